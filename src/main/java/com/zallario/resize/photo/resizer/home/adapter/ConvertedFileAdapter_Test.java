/*
 * RecyclerView adapter for the home history list, which holds a mixed List<Object> of native ads,
 * MoreAppAndPremiumItem rows and ConvertedFile entries. getItemViewType picks the row kind from
 * the object's class, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the item back to that class. addItem, updateItem and removeItem expect
 * converted files to come after any leading non-file rows, and they find that boundary with
 * getConvertedFileStartIndex before touching a file. Each change is followed by the matching
 * notify call, so the RecyclerView redraws only the affected row.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.HomeContract;
import com.zenvafen.ads.UnifiedNativeAdAdvanceViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ConvertedFileAdapter_Test extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_NATIVE_ADS = 1;
    private static final int VIEW_TYPE_MORE_APP_PREMIUM = 2;
    private Context context;
    private List<Object> list;
    /**
     * Passed to every holder except the ad holder, so those rows can call back into the screen.
     */
    private HomeContract.View homeView;

    public ConvertedFileAdapter_Test(Context context, HomeContract.View homeView) {
        this.context = context;
        this.list = new ArrayList<>();
        this.homeView = homeView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is neither an ad nor a MoreAppAndPremiumItem counts as a history row,
        // and onBindViewHolder then casts it to ConvertedFile, so the list must hold only these
        // three classes.
        Object object = list.get(position);
        if (object instanceof UnifiedNativeAd) {
            return VIEW_TYPE_NATIVE_ADS;
        } else if (object instanceof MoreAppAndPremiumItem){
            return VIEW_TYPE_MORE_APP_PREMIUM;
        }  else {
            return VIEW_TYPE_HISTORY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NATIVE_ADS) {

            View unifiedNativeLayoutAdView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_native_ad_advance_item_layout, parent, false);
            return new UnifiedNativeAdAdvanceViewHolder(unifiedNativeLayoutAdView);

        } else if (viewType == VIEW_TYPE_MORE_APP_PREMIUM){
            View moreAppPremiumView = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_premium_layout, parent, false);
            return new MoreAppAndPremiumViewHolder(moreAppPremiumView, homeView);
        } else {
            View historyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.converted_file_item, parent, false);
            return new ConvertedFileViewHolder_(historyView, homeView);
        }
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            UnifiedNativeAd ad = (UnifiedNativeAd) list.get(position);
            ((UnifiedNativeAdAdvanceViewHolder) holder).bind(ad);
        } else if (viewType == VIEW_TYPE_MORE_APP_PREMIUM){
            ((MoreAppAndPremiumViewHolder) holder).bind((MoreAppAndPremiumItem) list.get(position));
            ((MoreAppAndPremiumViewHolder) holder).bind();
        } else if (viewType == VIEW_TYPE_HISTORY){
            ConvertedFile convertedFile = (ConvertedFile) list.get(position);
            ((ConvertedFileViewHolder_) holder).bind(context, convertedFile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds the ad only when the head of the list is not already an ad, so repeated calls keep one
     * ad at the top: [file] becomes [ad, file], and a second call leaves it unchanged.
     */
    public void insertNativeAds(UnifiedNativeAd ad){
        if(list.isEmpty() || !(list.get(0) instanceof UnifiedNativeAd)){
            list.add(0, ad);
            notifyItemInserted(0);
        }
    }

    private int getConvertedFileStartIndex(){
        // First index of converted files: the count of the rows before them, the ad that
        // insertNativeAds puts at the head and the MoreAppAndPremiumItem. For [ad, premiumItem,
        // file], the result is 2.
        int index = 0;
        while (index < list.size() && !(list.get(index) instanceof ConvertedFile)) index++;
        // When the list holds no converted file this returns the list size, so addItem then
        // appends at the end.
        return index;
    }

    public void updateItem(Long convertedFileId) {

        int startIndex = getConvertedFileStartIndex();
        // Falls back to the first position when the id is not found
        int position = 0;

        for (int i = startIndex; i < list.size(); i++) {
            if (list.get(i) instanceof ConvertedFile) {
                ConvertedFile convertedFile = (ConvertedFile) list.get(i);
                 if (convertedFile != null && convertedFile.getId().equals(convertedFileId)) {
                    position = i;
                    break;
                }
            }
        }

        notifyItemChanged(position);
    }


    /**
     * Keeps the caller's list itself, not a copy, so later calls to insertNativeAds, addItem and
     * removeItem also change that list; notifyDataSetChanged redraws every row.
     */
    public void setData(List<Object> filesChosen) {
        list = filesChosen;
        notifyDataSetChanged();
    }


    public void addItem(ConvertedFile convertedFile) {

        // Skips a file that is already present, as judged by ConvertedFile.equals. A new file goes
        // in at the start index, ahead of older files: [ad, premium, f1] gives index 2 and becomes
        // [ad, premium, new, f1].
        if(!list.contains(convertedFile)){
            int startIndex = getConvertedFileStartIndex();
            list.add(startIndex, convertedFile);
            notifyItemInserted(startIndex);
        }

    }

    public void removeItem(Long id){

        int startIndex = getConvertedFileStartIndex();
        // Stays -1, and nothing is removed, when the id is not found
        int position = -1;

        for (int i=startIndex; i<list.size(); i++) {
            if(list.get(i) instanceof ConvertedFile) {
                ConvertedFile convertedFile = (ConvertedFile) list.get(i);
                if (convertedFile != null && convertedFile.getId().equals(id)) {
                    position = i;
                    break;
                }
            }
        }

        if (position == -1) return;
        // position is an int, so this calls remove(int) and removes by index, not by object.
        list.remove(position);
        notifyItemRemoved(position);

    }


}
