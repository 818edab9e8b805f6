/*
 * Shows a lecture's learning materials and drives each one's download state, kept on the
 * LearnMaterial objects through their preparing and downloading flags. Binding derives what a row
 * shows from whether the file getDownloadedMedia returns for the logged-in user exists, plus these
 * flags. Clicks change the flags and call notifyItemChanged, which rebinds the row. A download
 * runs in two steps: DownloadDmlsService takes the material's download URL and calls back with a
 * URL or null, then ApplicationDownloadManager enqueues that URL under the material's name and the
 * user's id.
 */
package de.selvivo.android.module.lecture.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A lecture's learning materials (DLMs): name and size, or the download state. Tapping a material
 * opens the downloaded file, or asks the server to prepare it (DownloadDmlsService) and hands the
 * file to the download manager; a downloaded file can be deleted again.
 */
public class DlmsCardViewAdapter extends RecyclerView.Adapter<DlmsCardViewAdapter.DlmsViewHolder> {

    @Inject
    ApplicationDownloadManager fileDownloadManager;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    FirebaseAnalyticsTracker tracker;

    private final Context context;
    private final List<LearnMaterial> dlms;

    public DlmsCardViewAdapter(Context context, List<LearnMaterial> dlms) {
        this.context = context;
        this.dlms = dlms;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public DlmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DlmsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_dlms, parent, false));
    }

    @Override
    public int getItemCount() {
        return dlms != null ? dlms.size() : 0;
    }

    /**
     * Returns null when no user is logged in, and callers treat that as not downloaded.
     */
    private File getDownloadedFile(LearnMaterial dlm) {
        User user = application.getLoggedInUser();
        return user != null ? dlm.getDownloadedMedia(context, user.getUId()) : null;
    }

    @Override
    public void onBindViewHolder(DlmsViewHolder holder, int position) {
        LearnMaterial dlm = dlms.get(position);
        holder.titleTextView.setText(dlm.getName());
        File downloaded = getDownloadedFile(dlm);
        boolean isDownloaded = downloaded != null && downloaded.exists();
        // A file on disk overrides stale flags. Once the download has finished, the next bind
        // clears preparing and downloading, so the row switches from the progress bar to the
        // delete icon.
        if (isDownloaded) {
            dlm.setPreparing(false);
            dlm.setDownloading(false);
        }
        boolean busy = dlm.isDownloading() || dlm.isPreparing();
        // Exactly one of the three indicators shows: download when absent and idle, progress while
        // busy, delete when on disk.
        holder.downloadImageView.setVisibility(!isDownloaded && !busy ? View.VISIBLE : View.GONE);
        holder.deleteImageView.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        // Outside a download the size shows with one decimal and a dot separator, so a size of
        // 12.34 with metric MB reads 12.3MB.
        holder.statusTextView.setText(busy ? context.getString(R.string.action_preparing_download)
                : String.format(Locale.US, "%2.1f%s", dlm.getSize(), dlm.getSizeMetric()));
        holder.deleteImageView.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(R.string.title_card_learning_materials)
                .setMessage(R.string.message_delete_offline_unit)
                .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                    // The file was resolved at bind time. After deleting it, rebinding this row
                    // makes it show the download icon again.
                    if (downloaded != null) {
                        downloaded.delete();
                    }
                    notifyItemChanged(holder.getAdapterPosition());
                })
                .setNegativeButton(R.string.answer_no, (dialog, which) -> dialog.dismiss())
                .show());
        holder.itemView.setOnClickListener(v -> downloadOrOpenFile(dlm, holder));
    }

    private void downloadOrOpenFile(LearnMaterial dlm, DlmsViewHolder holder) {
        // The file is looked up again at click time, so a download that finished after the last
        // bind opens instead of starting again.
        File downloaded = getDownloadedFile(dlm);
        if (downloaded != null && downloaded.exists()) {
            // With a non-Activity context, an existing file is not opened and nothing else
            // happens.
            if (context instanceof Activity) {
                FileUtils.openDocument((Activity) context, downloaded);
            }
        } else if (dlm.getDownloadUrl() == null || application.getLoggedInUser() == null) {
            uiMessagesHandler.setAlert(context, context.getString(R.string.message_download_not_possible));
        } else if (!application.isConnected()) {
            uiMessagesHandler.setAlert(context, context.getString(R.string.no_internet_connection));
        } else {
            // Marking preparing and rebinding first shows the progress bar while the service
            // works.
            dlm.setPreparing(true);
            notifyItemChanged(holder.getAdapterPosition());
            // The user id is taken now, before the async call, and passed to the download manager
            // together with the URL.
            String userId = application.getLoggedInUser().getUId();
            new DownloadDmlsService(url -> {
                // Preparing is cleared in both outcomes; downloading stays true after enqueueing
                // until a bind finds the file on disk.
                dlm.setPreparing(false);
                if (url != null) {
                    dlm.setDownloading(true);
                    fileDownloadManager.enqueue(url, dlm.getName(), userId);
                } else {
                    uiMessagesHandler.setAlert(context, context.getString(R.string.message_download_not_possible));
                }
                notifyItemChanged(holder.getAdapterPosition());
            }, context).execute(dlm.getDownloadUrl());
        }
    }

    static class DlmsViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView statusTextView;
        final ProgressBar progressBar;
        final ImageView downloadImageView;
        final ImageView deleteImageView;

        DlmsViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
            statusTextView = view.findViewById(R.id.status);
            progressBar = view.findViewById(R.id.progress_bar);
            downloadImageView = view.findViewById(R.id.download);
            deleteImageView = view.findViewById(R.id.delete);
        }
    }
}
