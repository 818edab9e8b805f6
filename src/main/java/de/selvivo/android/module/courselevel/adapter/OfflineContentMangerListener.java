/*
 * Callback through which the course list adapter starts or cancels saving a course for offline
 * use.
 */
package de.selvivo.android.module.courselevel.adapter;

import android.content.Context;

import de.selvivo.android.dao.model.Courses;

public interface OfflineContentMangerListener {
    boolean saveOffline(Context context, Courses course);
    void cancelDownload(Courses course);
}
