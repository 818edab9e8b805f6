/*
 * Holds one phase record that Gson fills from JSON and greenDAO stores through a DaoSession, with
 * subphases read from the JSON key subPhases. Once __setDaoSession attaches a session, lazy
 * getters load the mission, topic progress, linked phase and subphases through that session's
 * DAOs, and delete, update and refresh go through the phase DAO. getMission and getPhase cache the
 * loaded object together with the key it was loaded for, so changing a foreign key id through its
 * setter makes the next get reload. updateNotNull merges titles from another instance.
 */
package de.selvivo.android.dao.model;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class Phase  implements SupportsUpdate<Phase> {

    /**
     * Unique identifier for database
     */
    private Long identifier;

    /**
     * Unique identifier for API
     */
    @SerializedName("id")
    private int uid;

    /**
     * Title
     */
    private String title;

    /**
     * Normalized title
     */
    private String normalizedTitle;

    /**
     * Description
     */
    private String description;

    /**
     * Foreign key ids read by getMission, getTopicProgress and getPhase; as primitives they are 0
     * until set, and the to-one setters overwrite them from the related entity's id.
     */
    private long missionId;
    private long progressId;
    private long phaseId;

    /**
     * Mission
     */
    private Mission mission;

    /**
     * Progress
     */
    private TopicProgress topicProgress;

    /**
     * Transient, so Gson and Java serialization skip it; it stays null until __setDaoSession
     * attaches the entity, and a to-one getter that needs to load throws DaoException while it is
     * null.
     */
    private transient DaoSession daoSession;

    /**
     * Filled by Gson from subPhases or lazily by getPhases from the DAO; null means not loaded
     * yet.
     */
    @SerializedName("subPhases")
    List<Phase> phases;

    /**
     * Key that mission was loaded for; null means never resolved, and getMission compares it with
     * missionId to decide whether the cached object is still valid.
     */
    private Long mission__resolvedKey;

    /**
     * Key of the last topic progress load; getTopicProgress writes it but reloads regardless.
     */
    private Long topicProgress__resolvedKey;

    private Phase phase;

    /**
     * Filled by Gson from the JSON key default.
     */
    @SerializedName("default")
    private boolean isDefault;

    /**
     * Key that phase was loaded for; getPhase compares it with phaseId the same way getMission
     * does.
     */
    private Long phase__resolvedKey;

    /**
     * Phase DAO taken from the attached session; delete, update and refresh throw DaoException
     * while it is null.
     */
    private transient PhaseDao myDao;

    public Phase() {
    }

    public Phase(Long identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets every persisted column; the related objects and subphases stay unloaded until their
     * getters run.
     */
    public Phase(Long identifier, int uid, String title, String normalizedTitle, String description, long missionId, long progressId, long phaseId) {
        this.identifier = identifier;
        this.uid = uid;
        this.title = title;
        this.normalizedTitle = normalizedTitle;
        this.description = description;
        this.missionId = missionId;
        this.progressId = progressId;
        this.phaseId = phaseId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, and myDao becomes null as well, so delete, update and
        // refresh then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPhaseDao() : null;
    }

    public Long getId() {
        return identifier;
    }

    public void setId(Long identifier) {
        this.identifier = identifier;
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

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long mission_id) {
        this.missionId = mission_id;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progress_id) {
        this.progressId = progress_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Mission getMission() {
        // Reloads when nothing is cached or missionId changed since the last load, for example a
        // cache for key 5 followed by setMissionId(7) loads key 7. The load runs outside the lock,
        // and the object and its key are written together under it.
        long __key = this.missionId;
        if (mission__resolvedKey == null || !mission__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MissionDao targetDao = daoSession.getMissionDao();
            Mission missionNew = targetDao.load(__key);
            synchronized (this) {
                mission = missionNew;
            	mission__resolvedKey = __key;
            }
        }
        return mission;
    }

    public void setMission(Mission mission) {
        if (mission == null) {
            throw new DaoException("To-one property 'missionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.mission = mission;
            // The related mission's id becomes both missionId and the resolved key, so a following
            // getMission returns this object without a query.
            missionId = mission.getId();
            mission__resolvedKey = missionId;
        }
    }

    /**
     * To-one relationship, loaded on every access.
     */
    public TopicProgress getTopicProgress() {
        // Even after setTopicProgress, every call queries the DAO and throws DaoException while
        // detached.
        long __key = this.progressId;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        TopicProgressDao targetDao = daoSession.getTopicProgressDao();
        TopicProgress topicProgressNew = targetDao.load(__key);
        synchronized (this) {
            topicProgress = topicProgressNew;
        	topicProgress__resolvedKey = __key;
        }
        return topicProgress;
    }

    public void setTopicProgress(TopicProgress topicProgress) {
        if (topicProgress == null) {
            throw new DaoException("To-one property 'progressId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.topicProgress = topicProgress;
            progressId = topicProgress.getId();
            topicProgress__resolvedKey = progressId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<Phase> getPhases() {
        // Only a null list triggers a query; a list set by Gson or setPhases is returned as is,
        // and a detached entity returns null instead of throwing.
        if (phases == null) {
            if (daoSession == null) {
                return phases;
            }
            PhaseDao targetDao = daoSession.getPhaseDao();
            // Queries the phase DAO with this entity's identifier; the second null check inside
            // the lock keeps a list another thread stored in the meantime rather than overwriting
            // it.
            List<Phase> rhases = targetDao._queryPhase_Phases(identifier);
            synchronized (this) {
                if(phases == null) {
                    phases = rhases;
                }
            }
        }
        return phases;
    }

    public void setPhases(List<Phase> rhases) {
        // Replaces the cached list without touching the database.
        phases = rhases;
    }

    public long getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(long phase_id) {
        this.phaseId = phase_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Phase getPhase() {
        // Same key-cached lazy load as getMission, driven by phaseId and the phase DAO.
        long __key = this.phaseId;
        if (phase__resolvedKey == null || !phase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhaseDao targetDao = daoSession.getPhaseDao();
            Phase phaseNew = targetDao.load(__key);
            synchronized (this) {
                phase = phaseNew;
            	phase__resolvedKey = __key;
            }
        }
        return phase;
    }

    public void setPhase(Phase phase) {
        if (phase == null) {
            throw new DaoException("To-one property 'missionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.phase = phase;
            // Stores the given phase's id in phaseId and marks it resolved, so getPhase returns it
            // without a query.
            phaseId = phase.getId();
            phase__resolvedKey = phaseId;
        }
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPhases() {
        phases = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each of the three convenience methods requires an attached entity and hands this
        // instance to the phase DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    @Override
    public void updateNotNull(Phase object) {

        // Only the two titles are merged and only when they are non-null in object; identifiers,
        // description, foreign keys and relations are left unchanged. object itself must be
        // non-null.
        if (object.getTitle() != null) {
            this.title = object.getTitle();
        }

        if (object.getNormalizedTitle() != null) {
            this.normalizedTitle = object.getNormalizedTitle();
        }
    }
}
