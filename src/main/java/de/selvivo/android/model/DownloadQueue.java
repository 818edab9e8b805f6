/*
 * Keeps a Realm-backed queue of lecture downloads, one row per lecture uid. insert adds or resets
 * the row for a lecture under the first stored user, gives it the next sequence id and marks the
 * lecture INQUEUE. getNextInQueue picks the pending row with the lowest id, flags it running and
 * returns a detached copy, and setCompletedDownload marks it completed and no longer running.
 * getCurrentQueue finds the row that is running and not completed, so a download moves through
 * insert, getNextInQueue and setCompletedDownload in that order.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

public class DownloadQueue extends RealmObject {

    /**
     * The lecture uid serves as primary key, so inserting the same lecture again reuses its row
     * instead of adding a second one.
     */
    @PrimaryKey
    protected String uId;
    protected boolean running;
    protected boolean completed;
    protected String normalizedTitle;
    protected String userId;
    /**
     * Sequence number assigned by insert as the current maximum plus one; getNextInQueue sorts on
     * it to take the oldest pending entry first.
     */
    private int id;//auto increment

    public DownloadQueue() {
    }

    /**
     * Returns a managed object from the default Realm instance opened here, or null when no row is
     * both running and not completed.
     */
    public static DownloadQueue getCurrentQueue() {
        return Realm.getDefaultInstance().where(DownloadQueue.class).equalTo("running", true).and().equalTo("completed", false).findFirst();
    }

    public static DownloadQueue getNextInQueue(String normalizedName, String uid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // normalizedName names the field to filter on and uid is its value; among rows neither
            // completed nor running, ascending id picks the one queued earliest.
            final DownloadQueue downloadQueue = realm.where(DownloadQueue.class).equalTo(normalizedName, uid).and().equalTo("completed", false).and().equalTo("running", false).sort("id", Sort.ASCENDING).findFirst();
            if (downloadQueue != null) {
                // Realm allows changes to managed objects only inside a transaction, so the
                // running flag is set in one.
                realm.executeTransaction(new Realm.Transaction() {
                    public void execute(Realm realm) {
                        downloadQueue.setRunning(true);
                    }
                });
                // The Realm instance is closed when the try block ends, which invalidates managed
                // objects, so an unmanaged copy is returned instead.
                return realm.copyFromRealm(downloadQueue);
            }
        }
        return null;
    }

    public static void setCompletedDownload(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {
                    // An unknown lecture uid finds no row, and the transaction then changes
                    // nothing.
                    DownloadQueue downloadQueue = realm.where(DownloadQueue.class).equalTo("uId", lectureUid).findFirst();
                    if (downloadQueue != null) {
                        downloadQueue.setCompleted(true);
                        downloadQueue.setRunning(false);
                    }
                }
            });
        }
    }

    public static void insert(final String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {
                    // The first stored User owns the entry; with no user in Realm nothing is
                    // queued.
                    User user = realm.where(User.class).findFirst();
                    if (user != null) {
                        DownloadQueue downloadQueue = realm.where(DownloadQueue.class).equalTo("uId", lectureUid).findFirst();
                        if (downloadQueue == null) {
                            downloadQueue = new DownloadQueue();
                            downloadQueue.setUId(lectureUid);
                        }
                        // Re-queueing clears completed but leaves running at whatever value the
                        // row already had.
                        downloadQueue.setCompleted(false);
                        downloadQueue.setUserId(user.getUId());
                        // With rows whose ids are 1, 2 and 5, max gives 5 and the entry gets 6; on
                        // an empty table max is null and the id starts at 1. Re-inserting a
                        // lecture therefore moves it to the end of the queue.
                        Number lastQueueId = realm.where(DownloadQueue.class).max("id");
                        int nextQueueId = (lastQueueId == null) ? 1 : lastQueueId.intValue() + 1;
                        downloadQueue.setId(nextQueueId);
                        // Reassigning to the managed copy makes the title set below land in the
                        // stored row rather than in the detached object.
                        downloadQueue = realm.copyToRealmOrUpdate(downloadQueue);

                        // The lecture's state and queue id are changed in the same transaction as
                        // the queue row, so both are committed together.
                        Lecture lecture = Lecture.getLecture(realm, lectureUid);
                        downloadQueue.setNormalizedTitle(lecture.getNormalizedTitle());
                        lecture.saveDownloadState(DownloadState.INQUEUE);
                        lecture.setDownloadQueueId(downloadQueue.getId());
                        realm.copyToRealmOrUpdate(lecture);
                    }
                }
            });
        }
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * Keeps only the digits of uId and parses them, for example "lec-42a7" becomes 427; a null uId
     * gives 0. A uId with no digits or more digits than an int holds makes parseInt throw a
     * NumberFormatException.
     */
    public int getUidLong() {
        return Integer.parseInt(uId != null ? uId.replaceAll("\\D+", "") : "0");
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
