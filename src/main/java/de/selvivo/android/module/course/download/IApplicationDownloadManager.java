/*
 * Declares checks that the system downloader is enabled and that a user's downloaded lecture
 * content is accessible and present.
 */
package de.selvivo.android.module.course.download;

import de.selvivo.android.model.Lecture;

import java.util.List;

public interface IApplicationDownloadManager {
    boolean isDownloadManagerEnabled();
    void checkDownloadedContentAccess(String userId);
    void checkDownloadedContentsPresented(List<Lecture> lectures, String userId);
}
