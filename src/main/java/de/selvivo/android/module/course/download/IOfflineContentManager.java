package de.selvivo.android.module.course.download;

import android.content.Context;
import android.preference.SwitchPreference;

import de.selvivo.android.model.Lecture;

/**
 * Saving lectures for offline use: the checks before a download starts, and the downloads already
 * made or running.
 */
public interface IOfflineContentManager {
    boolean hasActiveDownloads(Context context, SwitchPreference switchPreference);
    void checkDownloadedContentAccess();
    void considerResumingDownloads();
    boolean saveOffline(Context context, Lecture lecture);
}
