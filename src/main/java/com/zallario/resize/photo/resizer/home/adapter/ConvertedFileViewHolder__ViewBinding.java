/*
 * ButterKnife binding for ConvertedFileViewHolder_. The constructor finds the seven row views by
 * id and stores them into the holder's fields, and it throws an exception naming the field if an
 * id is missing or a view has another class. unbind nulls those fields and clears its target, so a
 * second unbind throws IllegalStateException.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eralp.circleprogressview.CircleProgressView;
import com.zallario.resize.photo.resizer.R;

public class ConvertedFileViewHolder__ViewBinding implements Unbinder {
  private ConvertedFileViewHolder_ target;

  public ConvertedFileViewHolder__ViewBinding(ConvertedFileViewHolder_ target, View source) {
    this.target = target;

    // Each id must exist in the layout the holder is built from; the adapter builds this holder
    // from converted_file_item.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConvertedFileViewHolder_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.progressLayout = null;
    target.circleProgressView = null;
    target.progressBar = null;
    target.refreshImage = null;
  }
}
