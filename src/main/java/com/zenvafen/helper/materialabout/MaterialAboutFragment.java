/*
 * Shows about cards in a RecyclerView inside an MVP fragment. The adapter and its holders read the
 * fragment's list field directly, so a refresh only needs to replace that field and notify the
 * adapter. The list starts empty, so nothing is drawn until createCardList swaps in a list from
 * getMaterialAboutList(Context). onDestroyView clears the adapter, which tells createCardList that
 * there is no view to update. Each card holder inflates one row per action item every time it is
 * bound.
 */
package com.zenvafen.helper.materialabout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.R;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

/**
 * An MVP fragment that shows a list of about cards. onCreateView only builds the empty list view
 * (with no parent), since the presenter is created after it; createCardList builds the cards
 * through getMaterialAboutList(Context) and shows them, and does nothing while there is no view.
 */
public abstract class MaterialAboutFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    /**
     * Starts as an empty list from the varargs constructor with no cards. So getItemCount is 0
     * until createCardList runs, and getMaterialAboutList() never returns null.
     */
    private MaterialAboutList list = new MaterialAboutList();
    /**
     * Non-null only between onCreateView and onDestroyView; createCardList uses it as its check
     * for whether a view exists.
     */
    private CardAdapter adapter;

    /**
     * Called once per effective createCardList call, with the fragment's current context.
     */
    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    /**
     * The list currently shown.
     */
    public MaterialAboutList getMaterialAboutList() {
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mal_material_about_content, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mal_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Each new view gets a new adapter, which reads whatever the list field holds at that
        // moment.
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base class tears the view down. A createCardList arriving after this
        // then returns early instead of notifying an adapter whose RecyclerView is gone.
        adapter = null;
        super.onDestroyView();
    }

    public void createCardList() {
        // No adapter means the view is not created yet or is already destroyed; no context means
        // the fragment is detached. In either case the call is dropped and the shown list stays as
        // it was, so it must be repeated once a view exists.
        if (adapter == null || getContext() == null) {
            return;
        }
        list = getMaterialAboutList(getContext());
        // The whole list object is replaced, so a full data-set change is reported rather than
        // per-item updates.
        adapter.notifyDataSetChanged();
    }

    private class CardAdapter extends RecyclerView.Adapter<CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mal_material_about_list_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            // Reads the fragment's list at bind time, so positions match the size that
            // getItemCount reported after the last notify.
            holder.bind(list.getCards().get(position));
        }

        @Override
        public int getItemCount() {
            return list.getCards().size();
        }
    }

    private static class CardHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final LinearLayout items;

        CardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mal_list_card_title);
            items = view.findViewById(R.id.mal_list_card_items);
        }

        void bind(MaterialAboutCard card) {
            title.setText(card.getTitle());
            // A colour of 0 leaves the title colour as the layout set it, or as the previous bind
            // left it.
            if (card.getTitleColor() != 0) {
                title.setTextColor(card.getTitleColor());
            }
            // Holders are recycled, so the rows of the card bound before are removed before this
            // card's rows are added.
            items.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(items.getContext());
            for (MaterialAboutActionItem item : card.getItems()) {
                View row = inflater.inflate(R.layout.mal_material_about_action_item, items, false);
                ((ImageView) row.findViewById(R.id.mal_item_image)).setImageResource(item.getIcon());
                ((TextView) row.findViewById(R.id.mal_item_text)).setText(item.getText());
                TextView subText = row.findViewById(R.id.mal_item_subtext);
                // A string sub text wins over a resource, and resource id 0 counts as none. With
                // neither, the TextView keeps the text it was inflated with.
                if (item.getSubText() != null) {
                    subText.setText(item.getSubText());
                }
                else if (item.getSubTextRes() != 0) {
                    subText.setText(item.getSubTextRes());
                }
                // Hidden whenever the resolved text is null or empty, so an item with no sub text
                // collapses to a single line of text.
                subText.setVisibility(TextUtils.isEmpty(subText.getText()) ? View.GONE : View.VISIBLE);
                // Rows without an action get no listener from this code.
                if (item.getOnClickAction() != null) {
                    // The item's action is looked up again on each tap.
                    row.setOnClickListener(v -> item.getOnClickAction().onClick());
                }
                items.addView(row);
            }
        }
    }
}
