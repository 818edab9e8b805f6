package de.selvivo.android.dao.model.lecture;

import com.google.gson.annotations.SerializedName;
import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.DaoSession;
import java.io.Serializable;
import java.util.List;

/**
 * The base class of a lecture content: its type and media files.
 */
public abstract class LectureContentBase implements Serializable {

    protected Long id;
    protected String type;
    @SerializedName("media")
    protected List<Media> lectureMedia;

    /** Used to resolve relations */
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    protected transient LectureContentDao myDao;

    public LectureContentBase() {
    }

    public LectureContentBase(Long id) {
        this.id = id;
    }

    public LectureContentBase(Long id, String type) {
        this.id = id;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLectureContentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The media files: as parsed, or else those stored for this content. */
    public synchronized List<Media> getLectureMedia() {
        if (lectureMedia == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            lectureMedia = daoSession.getLectureMediaDao()._queryLectureContent_LectureMedia(id);
        }
        return lectureMedia;
    }

    public synchronized void resetLectureMedia() {
        lectureMedia = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete((LectureContent) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update((LectureContent) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh((LectureContent) this);
    }

}
