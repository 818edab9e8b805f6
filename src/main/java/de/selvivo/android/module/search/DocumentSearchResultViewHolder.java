/*
 * Holds the views of one document search row, looked up once by id when the row is inflated so
 * each bind can reach them directly.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * view holder for displaying search result documents
 */

public class DocumentSearchResultViewHolder extends RecyclerView.ViewHolder {
    public TextView documentTitleTextView;
    public ProgressBar progressBar;
    public TextView statusTextView;
    public ImageView downloadImageView;
    public ImageView deleteImageView;
    public RelativeLayout container;

    /**
     * The inflated layout must contain these ids, since the adapter uses the fields it reads
     * without null checks.
     */
    public DocumentSearchResultViewHolder(View inflatedView) {
        super(inflatedView);
        documentTitleTextView = inflatedView.findViewById(R.id.title);
        progressBar = inflatedView.findViewById(R.id.download_progress_bar);
        statusTextView = inflatedView.findViewById(R.id.status);
        downloadImageView = inflatedView.findViewById(R.id.download_image_view);
        deleteImageView = inflatedView.findViewById(R.id.delete_image_view);
        container = inflatedView.findViewById(R.id.item_container);
    }
}
