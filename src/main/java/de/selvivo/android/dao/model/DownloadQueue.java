/*
 * Concrete download-queue entity; each constructor only forwards to the matching DownloadQueueBase
 * constructor, which holds the fields and the update logic.
 */
package de.selvivo.android.dao.model;

public class DownloadQueue extends DownloadQueueBase {
    
    public DownloadQueue() {
    }

    public DownloadQueue(Long id) {
        super(id);
    }

    public DownloadQueue(String uId, String normalizedTitle, String userId) {
        super(uId, normalizedTitle, userId);
    }

    public DownloadQueue(Long id, String uId, String normalizedTitle, String userId) {
        super(id, uId, normalizedTitle, userId);
    }
    
    
    
}
