/*
 * RecyclerView adapter for the full list. Rows are zero to two header rows followed by the
 * locales, and headerCount converts between adapter positions and locale indexes. The view toggles
 * the auto and geo rows, fills the locales and marks the selection. Every setter calls
 * notifyDataSetChanged, so each change redraws all rows. Taps go back to the Listener, split by
 * row kind.
 */
package com.zenvafen.helper.languageselection.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.ArrayList;
import java.util.List;

/**
 * All languages, after an optional "auto-detect" row and an optional "language of my location"
 * row. The selected language (or auto) is highlighted.
 */
public class AllLanguagesAdapter extends RecyclerView.Adapter<AllLanguagesAdapter.LanguageViewHolder> {

    public interface Listener {
        void onAutoDetectClick();
        void onExtendedLocaleClick(ExtendedLocale extendedLocale);
        void onGeoDetectClick();
    }

    private final Listener listener;
    private final List<ExtendedLocale> locales = new ArrayList<>();
    /**
     * When true, the auto row sits at position 0.
     */
    private boolean autoDetect;
    /**
     * When true, the geo row is shown, right after the auto row when both are on.
     */
    private boolean geoDetect;
    /**
     * Auto and a locale selection exclude each other; each setter clears the other.
     */
    private boolean autoSelected;
    private ExtendedLocale selectedLocale;
    /**
     * When null, the row shows the generic geo label instead of a language name.
     */
    private String geoLanguage;

    public AllLanguagesAdapter(Listener listener, boolean userInVoiceToVoice, boolean inVoiceToVoice) {
        this.listener = listener;
        // Speech can't be auto-detected, so voice-to-voice starts without the auto row.
        autoDetect = !userInVoiceToVoice && !inVoiceToVoice;
    }

    public void setEnableAutoDetect(boolean enable) {
        autoDetect = enable;
        notifyDataSetChanged();
    }

    public void setEnableGeoDetect(boolean enable) {
        geoDetect = enable;
        notifyDataSetChanged();
    }

    /**
     * The geo row then shows the language found at the user's location.
     */
    public void setGeoData(boolean found, String displayLanguage, int bestIndex) {
        geoLanguage = found ? displayLanguage : null;
        notifyDataSetChanged();
    }

    public void setLocales(List<ExtendedLocale> newLocales) {
        locales.clear();
        locales.addAll(newLocales);
        notifyDataSetChanged();
    }

    public void setSelectedAuto() {
        autoSelected = true;
        selectedLocale = null;
        notifyDataSetChanged();
    }

    /**
     * @return the row of the locale, or -1 if it is not listed
     */
    public int setSelectedLocale(ExtendedLocale locale) {
        autoSelected = false;
        selectedLocale = locale;
        notifyDataSetChanged();
        int index = locales.indexOf(locale);
        // Example: with both header rows on, the locale at index 3 is row 5.
        return index < 0 ? -1 : index + headerCount();
    }

    private int headerCount() {
        return (autoDetect ? 1 : 0) + (geoDetect ? 1 : 0);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // When shown, auto always takes position 0.
        if (autoDetect && position == 0) {
            holder.bind(R.drawable.zlib_flag_auto, holder.itemView.getContext().getString(R.string.zlib_auto_detect), autoSelected);
            holder.itemView.setOnClickListener(v -> listener.onAutoDetectClick());
        } else if (geoDetect && position == headerCount() - 1) {
            String text = geoLanguage != null ? geoLanguage : holder.itemView.getContext().getString(R.string.zlib_geo_detect);
            // The geo row is never drawn as selected.
            holder.bind(R.drawable.zlib_flag_geo, text, false);
            holder.itemView.setOnClickListener(v -> listener.onGeoDetectClick());
        } else {
            // Locale rows are shifted by the header count, so position 2 with both headers is
            // locales[0].
            ExtendedLocale locale = locales.get(position - headerCount());
            holder.bind(locale.getFlagId(), locale.getDisplayLanguage(), locale.equals(selectedLocale));
            // Rebound on every bind because holders are reused for different rows.
            holder.itemView.setOnClickListener(v -> listener.onExtendedLocaleClick(locale));
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + locales.size();
    }

    /**
     * RecentLanguageAdapter shares this holder, so both row layouts must contain
     * language_flag_image_view and language_name_text_view.
     */
    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView flag;
        private final TextView name;

        LanguageViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.language_flag_image_view);
            name = itemView.findViewById(R.id.language_name_text_view);
        }

        void bind(int flagId, String text, boolean selected) {
            flag.setImageResource(flagId);
            name.setText(text);
            // setSelected drives any selected-state styling in the row layout.
            itemView.setSelected(selected);
        }
    }
}
