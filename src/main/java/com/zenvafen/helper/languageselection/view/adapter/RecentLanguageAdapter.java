/*
 * RecyclerView adapter for the recent languages row, filled from the presenter's recent list by
 * setExtendedLocales. It reuses AllLanguagesAdapter's holder with its own layout and never marks a
 * row as selected.
 */
package com.zenvafen.helper.languageselection.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.view.LanguageSelectionView;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently chosen languages; a tap selects one through the view.
 */
public class RecentLanguageAdapter extends RecyclerView.Adapter<AllLanguagesAdapter.LanguageViewHolder> {

    /**
     * Taps go to the view's selectLanguage, not straight to the presenter.
     */
    private final LanguageSelectionView view;
    private final List<ExtendedLocale> extendedLocales = new ArrayList<>();

    public RecentLanguageAdapter(LanguageSelectionView view) {
        this.view = view;
    }

    public void setExtendedLocales(List<ExtendedLocale> locales) {
        // The entries are copied, so later changes to the caller's list reach the adapter only
        // through another call.
        extendedLocales.clear();
        extendedLocales.addAll(locales);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllLanguagesAdapter.LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllLanguagesAdapter.LanguageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllLanguagesAdapter.LanguageViewHolder holder, int position) {
        ExtendedLocale locale = extendedLocales.get(position);
        holder.bind(locale.getFlagId(), locale.getDisplayLanguage(), false);
        // Rebound on each bind because holders are reused.
        holder.itemView.setOnClickListener(v -> view.selectLanguage(locale));
    }

    @Override
    public int getItemCount() {
        return extendedLocales.size();
    }
}
