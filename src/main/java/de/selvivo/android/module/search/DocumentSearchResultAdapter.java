/*
 * Binds a list of learning materials found by search into rows that show a name, a status line and
 * download and delete controls, and drives each row's download. onBindViewHolder reads each item's
 * preparing and downloading flags and whether a downloaded file exists for the logged-in user,
 * then picks the icons, progress bar and status text to show. A row click goes to
 * downloadOrOpenFile, which either opens the local file or sets the preparing flag, asks
 * DownloadDmlsService for a URL, and on reply sets downloading and hands the URL to the download
 * manager. The flags live on the shared LearnMaterial objects, so each change is followed by
 * notifyItemChanged to rebind the row.
 */
package de.selvivo.android.module.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for search results which contains documents
 */

public class DocumentSearchResultAdapter extends RecyclerView.Adapter<DocumentSearchResultViewHolder> {
    protected UIMessagesHandler uiMessagesHandler;
    /**
     * Backing list held by reference to the one passed in; appendData adds to it in place, while
     * clearData swaps in a new empty list.
     */
    private List<LearnMaterial> documentResultList;
    private Activity activity;
    SelvivoApplication application;
    ApplicationDownloadManager fileDownloadManager;

    public DocumentSearchResultAdapter(Activity activity, List<LearnMaterial> documentResultList, SelvivoApplication application, ApplicationDownloadManager fileDownloadManager, UIMessagesHandler uiMessagesHandler) {
        this.documentResultList = documentResultList;
        this.activity = activity;
        this.application = application;
        this.fileDownloadManager = fileDownloadManager;
        this.uiMessagesHandler = uiMessagesHandler;
    }

    @NonNull
    @Override
    public DocumentSearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_document_search_result, parent, false);

        return new DocumentSearchResultViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing when the recycler asks for its size.
        return documentResultList != null ? documentResultList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentSearchResultViewHolder holder, int position) {
        LearnMaterial dlms = documentResultList.get(position);

        holder.documentTitleTextView.setText(dlms.getName());

        // Looked up with the logged-in user's id; the delete menu below reuses this same File
        // object, so it acts on the path found at bind time.
        final File downloadedMedia = dlms.getDownloadedMedia(activity, application.getLoggedInUser().getUId());

        // A file on disk overrides the flags: both are cleared here, so the progress bar and
        // status text further down show the finished state.
        if (downloadedMedia != null && downloadedMedia.exists()) {
            dlms.setPreparing(false);
            dlms.setDownloading(false);
            holder.downloadImageView.setVisibility(View.GONE);
        } else {
            // Without a file, the download icon shows only while the item is idle; for example
            // preparing=true hides it while the progress bar appears.
            holder.downloadImageView.setVisibility(!dlms.isDownloading() && !dlms.isPreparing() ? View.VISIBLE : View.GONE);
        }


        // The delete icon appears only when there is a local file to delete.
        if (downloadedMedia != null && downloadedMedia.exists()) {
            holder.deleteImageView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImageView.setVisibility(View.GONE);
        }

        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, holder.deleteImageView);
                popup.inflate(R.menu.context_dlms);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the delete item has an action; returning false reports the click as
                        // not consumed by this listener.
                        switch (item.getItemId()) {
                            case R.id.delete:
                                showDeleteDialog(downloadedMedia, holder);
                                break;
                        }
                        return false;
                    }
                });

                popup.show();
            }
        });

        // The progress bar covers both busy states: waiting for the URL and downloading.
        holder.progressBar.setVisibility(dlms.isDownloading() || dlms.isPreparing() ? View.VISIBLE : View.GONE);

        // Preparing is checked first, so it wins if both flags are set; when idle the size is
        // shown with Locale.US so the decimal separator is a dot, e.g. size 2.5 with metric "MB"
        // gives "2.5MB" (one decimal, minimum width two).
        if (dlms.isPreparing()) {
            holder.statusTextView.setText(activity.getResources().getString(R.string.action_preparing_download));
        } else if (dlms.isDownloading()) {
            holder.statusTextView.setText(activity.getResources().getString(R.string.action_downloading));
        } else {
            holder.statusTextView.setText(String.format(Locale.US, "%2.1f%s", dlms.getSize(), dlms.getSizeMetric()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadOrOpenFile(dlms, holder);
            }
        });
    }

    /**
     * Opens the local copy if there is one; otherwise starts a download unless one is already
     * running. A null download URL means the material cannot be downloaded, and only an alert is
     * shown.
     */
    private void downloadOrOpenFile(final LearnMaterial dlms, final DocumentSearchResultViewHolder holder) {
        final File downloadedMedia = dlms.getDownloadedMedia(activity, application.getLoggedInUser().getUId());
        if (dlms.getDownloadUrl() != null) {
            if (downloadedMedia != null && downloadedMedia.exists()) {
                FileUtils.openDocument(activity, downloadedMedia);
            } else {
                // Repeated clicks are ignored while the URL request or the download itself is in
                // flight.
                if (dlms.isPreparing() || dlms.isDownloading()) {
                    return;
                }
                if (application.isConnected()) {
                    // The flag is set and the row rebound before the request starts, so the
                    // progress bar appears at once.
                    dlms.setPreparing(true);
                    //update UI
                    notifyItemChanged(holder.getAdapterPosition());
                    // The service is run with the item's download URL and calls back with a string
                    // URL; null is treated as failure and shown as an error alert.
                    new DownloadDmlsService(new CommunicationService<String>() {
                        @Override
                        public void onRequestCompleted(String url) {
                            dlms.setPreparing(false);
                            if (url != null) {
                                dlms.setDownloading(true);
                                // Only the enqueue happens here; the downloading flag stays set
                                // until a later bind finds the file on disk and clears it.
                                fileDownloadManager.enqueue(url, dlms.getName(), application.getLoggedInUser().getUId());
                            } else {
                                dlms.setDownloading(false);
                                String errorTitle = activity.getString(R.string.title_error_dialog);
                                String message = activity.getString(R.string.error_downloading_learning_material);
                                uiMessagesHandler.setAlert(activity, errorTitle, message);
                            }
                            // The position is looked up now by item, not by holder, so it follows any
                            // moves made while the request ran.
                            int position = documentResultList.indexOf(dlms);
                            if (position != -1) {
                                notifyItemChanged(position);
                            }
                        }
                    }, activity).execute(dlms.getDownloadUrl());
                } else {
                    // Offline clicks change no flags, so the row stays idle and can be tapped
                    // again.
                    uiMessagesHandler.setAlert(activity, activity.getString(R.string.no_internet_connection));
                }
            }
        } else {
            uiMessagesHandler.setAlert(activity, activity.getString(R.string.error_learning_material_download_disabled));
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must answer; after deleting,
     * the row is rebound so the delete icon hides and the download icon returns.
     */
    private void showDeleteDialog(final File downloadedMedia, final DocumentSearchResultViewHolder holder) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.app_name))
                .setMessage(activity.getResources().getString(R.string.message_delete_dlms))
                .setPositiveButton(R.string.answer_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadedMedia.delete();
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                })
                .setNegativeButton(R.string.answer_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Adds to the current list without notifying; the caller must send the matching
     * notifyItemRangeInserted, as the fragment does.
     */
    public void appendData(ArrayList<LearnMaterial> dlmsList) {
        documentResultList.addAll(dlmsList);
    }

    /**
     * Replaces the list instead of emptying it, so a list passed to the constructor keeps its
     * items; the caller must notify the change itself.
     */
    public void clearData() {
        documentResultList = new ArrayList<>();
    }
}
