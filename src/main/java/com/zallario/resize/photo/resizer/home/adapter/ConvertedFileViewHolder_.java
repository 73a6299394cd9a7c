/*
 * Row holder for one converted file in the home list. The constructor binds the views with
 * ButterKnife, and bind fills them from a ConvertedFile in three passes, each of which can
 * override the text and color left by the one before. The first pass sets a base view from the
 * output file and the error flag, the second applies the status and the progress widgets, and the
 * last checks the output path and whether the file still exists on disk. The click listener is set
 * on every bind and sends the current file to the home view.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eralp.circleprogressview.CircleProgressView;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.HomeContract;

import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder_ extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;
    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;
    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    /**
     * Replaced on each bind; the click listener reads this field, so a click after rebinding
     * reports the newest file.
     */
    private ConvertedFile convertedFile;
    private HomeContract.View homeView;

    public ConvertedFileViewHolder_(View itemView, HomeContract.View homeView) {
        super(itemView);
        // Has to run before bind, which uses the bound fields.
        ButterKnife.bind(this, itemView);
        this.homeView = homeView;
    }


    public void bind(Context context, ConvertedFile convertedFile) {
        this.convertedFile = convertedFile;

        // A null output file shows the damaged icon; a non-null file is loaded by URI, and the
        // last pass below can still swap it for the damaged icon if the file is missing.
        if (this.convertedFile.getOutputFile() != null) {
            thumbnailImageView.setImageURI(Uri.fromFile(this.convertedFile.getOutputFile()));
        } else {
            thumbnailImageView.setImageResource(R.drawable.ic_damaged_file);
        }

        fileNameTextView.setText(this.convertedFile.getOutputFileName());

        // Only a file with no error and an output gets the text of date and time to the minute
        // followed by a short size; otherwise only the color turns red, and the text is left to
        // the steps below.
        if (!this.convertedFile.hasError() && this.convertedFile.getOutputFile() != null) {
            lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
            String lastModified = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(this.convertedFile.getLastModified()) + " - " + Formatter.formatShortFileSize(context, this.convertedFile.getOutputFileSize());
            lastModifiedTextView.setText(lastModified);
        } else {
            lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        // The refresh icon follows the error flag and the progress layout follows the completed
        // flag, independently of the status switch below.
        refreshImage.setVisibility(this.convertedFile.hasError() ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(this.convertedFile.isCompleted() ? View.GONE : View.VISIBLE);

        // Every case sets both progress widgets except the done case, which leaves them as they
        // were; the circle shows a percentage in cases 3 and 1, and the plain bar is shown in the
        // starting case and in case 2.
        switch (this.convertedFile.getStatus()) {
            case ConvertedFile.STATUS_STARTING:
                lastModifiedTextView.setText(context.getText(R.string.starting));
                progressBar.setVisibility(View.VISIBLE);
                circleProgressView.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                circleProgressView.setVisibility(View.GONE);
                lastModifiedTextView.setText(context.getText(R.string.converting));
                break;
            case ConvertedFile.STATUS_DONE:
                 // When done, a file with an error or no output is shown as corrupted in red.
                 if (!this.convertedFile.hasError() && this.convertedFile.getOutputFile() != null) {
                    lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
                    String lastModified = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(this.convertedFile.getLastModified()) + " - " + Formatter.formatShortFileSize(context, this.convertedFile.getOutputFileSize());
                    lastModifiedTextView.setText(lastModified);
                } else {
                    lastModifiedTextView.setText(context.getString(R.string.file_corrupted));
                    lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
                break;
            case 3:
                lastModifiedTextView.setText(context.getText(R.string.downloading));
                progressBar.setVisibility(View.GONE);
                circleProgressView.setVisibility(View.VISIBLE);
                circleProgressView.setProgress(this.convertedFile.getDownloadPercentage());
                break;
            case ConvertedFile.STATUS_FAILED:
                lastModifiedTextView.setText(context.getString(R.string.failed_to_convert));
                progressBar.setVisibility(View.GONE);
                circleProgressView.setVisibility(View.GONE);
                break;
            case 1:
                lastModifiedTextView.setText(context.getText(R.string.uploading));
                progressBar.setVisibility(View.GONE);
                circleProgressView.setVisibility(View.VISIBLE);
                circleProgressView.setProgress(this.convertedFile.getUploadPercentage());
                break;
            // Other status values keep whatever text and widget visibility are already in place.
            default:
        }

        // Runs last, so its text wins over the status text: an empty output path reads as still
        // processing, and a path to a file that no longer exists turns the row red and shows the
        // damaged icon.
        if (this.convertedFile.getOutputFile() != null) {
            if(this.convertedFile.getOutputPath().equals("")){
                lastModifiedTextView.setText(context.getString(R.string.processing_file));
            } else if (!this.convertedFile.getOutputFile().exists()) {
                lastModifiedTextView.setText(context.getString(R.string.file_not_found));
                lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
                thumbnailImageView.setImageResource(R.drawable.ic_damaged_file);
            }
        }

        // Set again on each bind, replacing the listener from the previous item this holder
        // showed.
        itemView.setOnClickListener(v -> {
            homeView.clickConvertedFile(this.convertedFile);
        });

    }
}
