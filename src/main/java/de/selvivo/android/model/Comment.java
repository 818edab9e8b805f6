/*
 * Stores lecture comments and their replies in Realm, tracking which local changes have not yet
 * been matched with server data. Each comment gets a random local id as primary key, separate from
 * the numeric uid that server data carries. Comments made on the device start unsynchronized;
 * update(Comment) merges server values into a stored comment and marks it synchronized, while
 * update(String) and markForDeletion flag a local change. Replies marked for deletion stay in the
 * list but are left out of hasReplies and getRepliesCount.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * An entity representing a lecture comment. A comment may hold a list of
 * replies, which are comments themselves.
 */
public class Comment extends RealmObject {

    /**
     * Local primary key, a random UUID made in the constructor; static lookups and update(String,
     * Comment) find comments by it.
     */
    @PrimaryKey
    private String id;

    /**
     * Server-side number; update(Comment) treats 0 as absent and keeps the current value.
     */
    @SerializedName("uid")
    private int uid;

    @SerializedName("authorUid")
    private String authorUid;

    @SerializedName("authorNames")
    private String authorNames;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Has no annotation, so Gson maps it by its field name.
     */
    private String createdAtFormated;

    private boolean isExpanded;

    @SerializedName("replies")
    private RealmList<Comment> replies;

    /**
     * Deletion flag kept on the stored row; set together with clearing isSynchronized by
     * markForDeletion.
     */
    private boolean forDeletion;

    /**
     * Realm fills this for managed objects with every Lecture whose comments list holds this
     * comment; it is null on an unmanaged one.
     */
    @LinkingObjects("comments")
    private final RealmResults<Lecture> lectures = null;

    /**
     * False after a local edit or deletion mark, true after a merge through update(Comment).
     */
    private boolean isSynchronized;

    public Comment() {
        super();
        id = UUID.randomUUID().toString();
        replies = new RealmList<>();
    }

    /**
     * Returns the first comment with this uid, or null if none is stored.
     */
    public static Comment getComment(Realm realm, int uid) {
        return realm.where(Comment.class)
                .equalTo("uid", uid)
                .findFirst();
    }

    public static Comment getComment(Realm realm, String id) {
        return realm.where(Comment.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Opens its own Realm and runs its own transaction, so it cannot be called while a transaction
     * is already open on the thread. A stored comment gets the merge; otherwise updated merges
     * with itself, which only marks it synchronized, and is inserted under its own id.
     */
    public static void update(String id, Comment updated) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Comment comment = getComment(realm, id);
            if (comment != null) {
                realm.executeTransaction(r -> comment.update(updated));
            } else {
                realm.executeTransaction(r -> {
                    updated.update(updated);
                    r.insertOrUpdate(updated);
                });
            }
        }
    }

    /**
     * Copies the given comment's server fields into a new comment with a fresh local id and
     * appends it to the lecture; isSynchronized keeps its default of false.
     */
    public Comment add(Lecture lecture, Comment comment) {
        Comment reply = new Comment();
        reply.setUid(comment.getUid());
        reply.setContent(comment.getContent());
        reply.setCreatedAt(comment.getCreatedAt());
        reply.setAuthorUid(comment.getAuthorUid());
        reply.setAuthorNames(comment.getAuthorNames());

        lecture.getComments().add(reply);
        return reply;
    }

    /**
     * If no current user exists, the author uid is null and the author names are empty. The
     * lecture's list is changed, so a managed lecture needs an open transaction.
     */
    public Comment add(Lecture lecture, String reply) {
        Comment comment = new Comment();
        comment.setContent(reply);

        User user = User.currentUser();
        comment.setAuthorUid(user != null ? user.getUId() : null);
        comment.setAuthorNames(user != null ? user.getName() : "");

        lecture.getComments().add(comment);

        comment.setSynchronized(false);

        return comment;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtFormated() {
        return createdAtFormated;
    }

    public String getId() {
        return id;
    }

    /**
     * First linking lecture, or null when unmanaged or unlinked.
     */
    public Lecture getLecture() {
        if (lectures != null && !lectures.isEmpty()) {
            return lectures.first();
        }
        return null;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    public RealmList<Comment> getReplies() {
        return replies;
    }

    /**
     * Counts only replies not marked for deletion: three replies with one marked gives 2.
     */
    public int getRepliesCount() {
        int count = 0;

        if (hasReplies()) {
            for (Comment c : replies) {
                if (!c.isForDeletion()) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Stops at the first reply not marked for deletion; a list holding only marked replies gives
     * false.
     */
    public boolean hasReplies() {
        if (replies != null && !replies.isEmpty()) {
            for (Comment t : replies) {
                if (!t.isForDeletion()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isForDeletion() {
        return forDeletion;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void markForDeletion() {
        forDeletion = true;
        isSynchronized = false;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtFormated(String createdAtFormated) {
        this.createdAtFormated = createdAtFormated;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setForDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplies(RealmList<Comment> replies) {
        this.replies = replies;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Zero uid or createdAt and null content or formatted date leave the current values unchanged;
     * the comment is marked synchronized in every case.
     */
    public void update(Comment comment) {
        if (comment.getUid() != 0) {
            setUid(comment.getUid());
        }

        if (comment.getCreatedAt() != 0) {
            setCreatedAt(comment.getCreatedAt());
        }

        if (comment.getContent() != null) {
            setContent(comment.getContent());
        }

        if (comment.getCreatedAtFormated() != null) {
            setCreatedAtFormated(comment.getCreatedAtFormated());
        }

        setSynchronized(true);
    }

    /**
     * A local text edit, so the comment is flagged as not synchronized.
     */
    public void update(String comment) {
        setContent(comment);
        setSynchronized(false);
    }
}
