/*
 * RecyclerView adapter for a single-choice list in which each row is a radio button titled from a
 * CustomDialogItem. The adapter holds the single selected index that every row compares itself
 * against. Clicking a row moves the selection and redraws all rows, and the dialog then reads the
 * choice through getItemSelected or getSelectedIndex.
 */
package com.zenvafen.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CustomDialogItemsAdapter extends RecyclerView.Adapter {

    private ArrayList<CustomDialogItem> items;
    private int selectedIndex;

    CustomDialogItemsAdapter(ArrayList<CustomDialogItem> items, int defaultSelectedIndex) {
        this.items = items;
        // The starting index is not range-checked; a value outside the list leaves every row
        // unchecked.
        this.selectedIndex = defaultSelectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog, parent, false);
        return new CustomDialogItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomDialogItemsAdapter.CustomDialogItemViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    CustomDialogItem getItemSelected() {
        // Throws IndexOutOfBoundsException when the index is outside the list, for example index 0
        // on an empty list.
        return items.get(selectedIndex);
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    public class CustomDialogItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dialog_title)RadioButton radioButtonTitle;

        CustomDialogItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CustomDialogItem item, int position) {
            radioButtonTitle.setText(item.getTitle());
            radioButtonTitle.setChecked(position == selectedIndex);
            radioButtonTitle.setOnClickListener(view -> {
                // Uses the position captured when the row was bound; notifyDataSetChanged rebinds
                // every row so that the previously checked button is unchecked.
                selectedIndex = position;
                notifyDataSetChanged();
            });
        }
    }
}
