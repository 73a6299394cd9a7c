/*
 * Base screen for listing apps. Subclasses supply the models through createMoreApps, and onCreate
 * sets up the toolbar and a RecyclerView with one row per model. A tap on a row hands the model's
 * package name to Helper.launchAppOrPlayStore, with this activity as the context. The list is
 * fetched once per onCreate and kept by the adapter.
 */
package com.zenvafen.helper.moreapps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.Helper;
import com.zenvafen.helper.R;

import java.util.List;

/**
 * Lists the apps that createMoreApps returns. A tap opens the app when it is installed, or its
 * store page otherwise.
 */
public abstract class MoreAppsBasedActivity extends AppCompatActivity {

    /**
     * Called once from onCreate, after setContentView. The returned list must not be null, because
     * getItemCount calls size on it.
     */
    public abstract List<MoreAppsModel> createMoreApps();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps_based);

        Toolbar toolbar = findViewById(R.id.more_apps_toolbar);
        toolbar.setTitle(getString(R.string.more_apps));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The back arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        RecyclerView recyclerView = findViewById(R.id.more_apps_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // createMoreApps runs here, so any subclass state it relies on must be set up before
        // super.onCreate is called.
        recyclerView.setAdapter(new MoreAppsAdapter(createMoreApps()));
    }

    private class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsHolder> {
        private final List<MoreAppsModel> apps;

        MoreAppsAdapter(List<MoreAppsModel> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public MoreAppsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MoreAppsHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_more_apps, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MoreAppsHolder holder, int position) {
            // The lambda below captures this model, so a tap opens the app bound at this position
            // at bind time.
            MoreAppsModel app = apps.get(position);
            holder.background.setImageResource(app.getBackground());
            holder.icon.setImageResource(app.getIcon());
            holder.name.setText(app.getAppName());
            holder.description.setText(app.getDescription());
            // The listener is replaced on every bind, so a recycled row never opens the app it
            // showed before.
            holder.itemView.setOnClickListener(view ->
                    Helper.launchAppOrPlayStore(MoreAppsBasedActivity.this, app.getPackageName()));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    private static class MoreAppsHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per holder and reused across binds.
         */
        final ImageView background;
        final ImageView icon;
        final TextView name;
        final TextView description;

        MoreAppsHolder(View view) {
            super(view);
            background = view.findViewById(R.id.more_apps_item_background);
            icon = view.findViewById(R.id.more_apps_item_icon);
            name = view.findViewById(R.id.more_apps_item_name);
            description = view.findViewById(R.id.more_apps_item_description);
        }
    }
}
