package de.selvivo.android.dao.model.lecture;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.BaseContentRequestResult;
import de.selvivo.android.dao.model.DaoSession;
import de.selvivo.android.service.response.ResponseStatusCode;
import java.io.Serializable;

/**
 * A discussion comment on a lecture, kept until it is synchronized.
 */
public class Comment extends BaseContentRequestResult implements Serializable {

    private Long id;
    private int uid;
    private String authorUid;
    private String content;
    private String authorNames;
    private String createdAtFormated;
    private long createdAt;
    private boolean forDeletion;
    private boolean isSynchronized;
    private long lectureId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CommentDao myDao;

    /** A result of a request, carrying only its status. */
    public Comment(ResponseStatusCode requestStatusCode) {
        super(requestStatusCode);
    }

    public Comment() {
    }

    public Comment(Long id) {
        this.id = id;
    }

    public Comment(Long id, int uid, String authorUid, String content, String authorNames, String createdAtFormated, long createdAt, boolean forDeletion, boolean isSynchronized, long lectureId) {
        this.id = id;
        this.uid = uid;
        this.authorUid = authorUid;
        this.content = content;
        this.authorNames = authorNames;
        this.createdAtFormated = createdAtFormated;
        this.createdAt = createdAt;
        this.forDeletion = forDeletion;
        this.isSynchronized = isSynchronized;
        this.lectureId = lectureId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCommentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public String getCreatedAtFormated() {
        return createdAtFormated;
    }

    public void setCreatedAtFormated(String createdAtFormated) {
        this.createdAtFormated = createdAtFormated;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean getForDeletion() {
        return forDeletion;
    }

    public void setForDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    public boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    /** The lecture this belongs to. */
    public Lecture getLecture() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession.getLectureDao().load(lectureId);
    }

    /**
     * Takes over the key of the stored row other (if any), so that saving this object replaces that row.
     */
    public void updateNotNull(Comment other) {
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}
