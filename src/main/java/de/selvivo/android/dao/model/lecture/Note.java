package de.selvivo.android.dao.model.lecture;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.BaseContentRequestResult;
import de.selvivo.android.dao.model.DaoSession;
import de.selvivo.android.service.response.ResponseStatusCode;
import java.io.Serializable;

/**
 * A note of the user at a point of a lecture, kept until it is synchronized.
 */
public class Note extends BaseContentRequestResult implements Serializable {

    private Long id;
    private int uId;
    private String time;
    private String content;
    private int position;
    private boolean forDeletion;
    private boolean isSynchronized;
    private long createdAt;
    private long lastModifiedAt;
    private long lectureId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NoteDao myDao;

    /** A result of a request, carrying only its status. */
    public Note(ResponseStatusCode requestStatusCode) {
        super(requestStatusCode);
    }

    public Note() {
    }

    public Note(Long id) {
        this.id = id;
    }

    public Note(Long id, int uId, String time, String content, int position, boolean forDeletion, boolean isSynchronized, long createdAt, long lastModifiedAt, long lectureId) {
        this.id = id;
        this.uId = uId;
        this.time = time;
        this.content = content;
        this.position = position;
        this.forDeletion = forDeletion;
        this.isSynchronized = isSynchronized;
        this.createdAt = createdAt;
        this.lastModifiedAt = lastModifiedAt;
        this.lectureId = lectureId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNoteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getLastModifiedAt() {
        return lastModifiedAt;
    }

    public void setLastModifiedAt(long lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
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
    public void updateNotNull(Note other) {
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
