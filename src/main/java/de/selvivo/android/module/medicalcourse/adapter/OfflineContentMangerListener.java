package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;

import de.selvivo.android.model.Lecture;

/**
 * Callbacks for storing a lecture for offline use and cancelling its download.
 */
public interface OfflineContentMangerListener {
    boolean saveOffline(Context ctx, Lecture lecture);

    void cancelDownload(Lecture lecture);
}
