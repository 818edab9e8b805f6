package de.selvivo.android.dao.model;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Mission entity that lazily links to one TopicProgress through progressId and to many Phases
 * through its local identifier.
 */
public class Mission implements SupportsUpdate<Mission> {

    /**
     * Local primary key, exposed as getId and setId. It is separate from uid, which is read from
     * the JSON field "id".
     */
    private Long identifier;

    @SerializedName("id")
    private int uid;

    private String title;

    private long progressId;
    /**
     * The progressId that the cached topicProgress was loaded for. It stays null until the first
     * resolution.
     */
    private Long topicProgress__resolvedKey;

    private TopicProgress topicProgress;

    private List<Phase> phases;

    /**
     * Used to resolve relations
     */
    @SuppressWarnings("UnusedDeclaration")
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MissionDao myDao;

    @SuppressWarnings("UnusedDeclaration")
    public Mission() {}

    public Mission(Long identifier) {
        this.identifier = identifier;
    }

    public Mission(Long identifier, int uid, String title, long progressId) {
        this.identifier = identifier;
        this.uid = uid;
        this.title = title;
        this.progressId = progressId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw.
        myDao = daoSession != null ? daoSession.getMissionDao() : null;
    }

    public Long getId() {
        return identifier;
    }

    public void setId(Long id) {
        this.identifier = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    /** To-one relationship, resolved on first access. */
    public TopicProgress getTopicProgress() {
        long __key = this.progressId;
        // Reloads only when progressId has changed since the last load, for example after
        // setProgressId.
        if ( this.topicProgress__resolvedKey == null || !this.topicProgress__resolvedKey.equals(__key) ) {
            // Without a session nothing is loaded, and the current cached value, which may be
            // null, is returned.
            if (daoSession != null) {
                TopicProgressDao targetDao = daoSession.getTopicProgressDao();
                // A missing target is cached as null together with its key, so it is not queried
                // again until progressId changes.
                TopicProgress topicProgressNew = targetDao.load(__key);
                // The object and its key are written under one lock so that they always describe
                // the same load.
                synchronized (this) {
                    topicProgress = topicProgressNew;
                    topicProgress__resolvedKey = __key;
                }
            }
        }
        return topicProgress;
    }

    public void setTopicProgress(TopicProgress topicProgress) {
        // progressId is a primitive long and cannot hold a null target.
        if (topicProgress == null) {
            throw new DaoException("To-one property 'progressId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.topicProgress = topicProgress;
            // Setting the key together with the object means the next get reuses it without a
            // query.
            progressId = topicProgress.getId();
            topicProgress__resolvedKey = progressId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Phase> getPhases() {
        // A loaded or set list is kept until resetPhases. Without a session the list stays null.
        if (phases == null) {
            if (daoSession != null) {
                PhaseDao targetDao = daoSession.getPhaseDao();
                List<Phase> phasesNew = targetDao._queryMission_Phases(identifier);
                synchronized (this) {
                    // Checked again under the lock so that a list set by another thread in the
                    // meantime is kept.
                    if(phases == null) {
                        phases = phasesNew;
                    }
                }
            }
        }
        return phases;
    }

    public void setPhases(List<Phase> phases) {
        this.phases = phases;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPhases() {
        phases = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public void updateNotNull(Mission existingMission) {
        if (existingMission.getTitle() != null) {
            title = existingMission.getTitle();
        }
    }
}
