/*
 * Holds one queued download request, keyed by a database id and carrying uId, normalizedTitle and
 * userId strings. updateNotNull lets one instance take over another's values.
 */
package de.selvivo.android.dao.model;

/**
 * Table used to queue download requests.
 */
public abstract class DownloadQueueBase implements SupportsUpdate<DownloadQueue> {

    protected Long id;

    protected String uId;
    protected String normalizedTitle;
    protected String userId;

    public DownloadQueueBase() {
    }

    public DownloadQueueBase(Long id) {
        this.id = id;
    }

    public DownloadQueueBase(Long id, String uId, String normalizedTitle, String userId) {
        this.id = id;
        this.uId = uId;
        this.normalizedTitle = normalizedTitle;
        this.userId = userId;
    }

    /**
     * This constructor leaves id null and sets only the three string fields.
     */
    public DownloadQueueBase(String uId, String normalizedTitle, String userId) {
        this.uId = uId;
        this.normalizedTitle = normalizedTitle;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void onBeforeSave() {
        // hook method just in case
    }

    /**
     * A null argument or the same instance returns at once. id is replaced only by a non-null
     * value, so merging a copy without an id keeps this row's key: with this.id 7 and object.id
     * null, id stays 7.
     */
    @Override
    public void updateNotNull(DownloadQueue object) {
        if (object == null || this == object) {
            return;
        }
        if (null != object.id) {
            id = object.id;
        }

        // the remaining fields are copied even when null
        normalizedTitle = object.normalizedTitle;
        uId = object.uId;
        userId = object.userId;
    }
}
