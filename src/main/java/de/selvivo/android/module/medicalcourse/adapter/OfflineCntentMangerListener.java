package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;

import de.selvivo.android.dao.model.Courses;

/**
 * Callbacks for storing a course for offline use and cancelling its download.
 */
public interface OfflineCntentMangerListener {
    boolean saveOffline(Context ctx, Courses courses);

    void cancelDownload(Courses courses);
}
