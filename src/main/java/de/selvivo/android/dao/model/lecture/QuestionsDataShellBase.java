package de.selvivo.android.dao.model.lecture;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.DaoSession;

import java.io.Serializable;

/**
 * Model class for shell for questions data held in it.
 */
public abstract class QuestionsDataShellBase implements Serializable {

    protected Long id;

    protected String status;

    protected String error;

    /** Used to resolve relations */
    protected Long questionsDataId;

    /** Used for active entity operations. */
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    protected transient QuestionsDataShellDao myDao;

    /**
     * Gson fills this field on its own, leaving questionsDataId and the resolved key unset.
     */
    @SerializedName("data")
    protected QuestionsData questionsData;

    /**
     * Records which questionsDataId the cached questionsData belongs to. Null means it has not
     * been resolved yet.
     */
    protected Long questionsData__resolvedKey;


    public QuestionsDataShellBase() {
    }

    public QuestionsDataShellBase(Long id) {
        this.id = id;
    }

    public QuestionsDataShellBase(Long id, String status, String error, Long questionsDataId) {
        this.id = id;
        this.status = status;
        this.error = error;
        this.questionsDataId = questionsDataId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getQuestionsDataShellDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Long getQuestionsDataId() {
        return questionsDataId;
    }

    public void setQuestionsDataId(Long questionsDataId) {
        this.questionsDataId = questionsDataId;
    }

    /** To-one relationship, resolved on first access. */
    public QuestionsData getQuestionsData() {
        // Reloads when nothing has been resolved yet or the id has changed since. A detached
        // entity returns the cached object without marking it resolved.
        if (questionsData__resolvedKey == null || !questionsData__resolvedKey.equals(questionsDataId)) {
            if (daoSession == null) {
                return questionsData;
            }
            // The result is cached even when it is null. With a null questionsDataId, though, the
            // resolved key stays null and the lookup repeats on every call.
            QuestionsData questionsDataNew = daoSession.getQuestionsDataDao().load(questionsDataId);
            questionsData = questionsDataNew;
            questionsData__resolvedKey = questionsDataId;
        }
        return questionsData;
    }

    public void setQuestionsData(QuestionsData questionsData) {
        this.questionsData = questionsData;
        // Keeps the object, its id and the resolved key consistent, so the next get does not
        // reload.
        questionsDataId = questionsData == null ? null : questionsData.getId();
        questionsData__resolvedKey = questionsDataId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        // Only attached entities can delete, update or refresh themselves.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete((QuestionsDataShell) this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update((QuestionsDataShell) this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh((QuestionsDataShell) this);
    }

    /**
     * Updates only not null values of current model from given other one
     */
    public void updateNotNull(QuestionsDataShell other) {

        // Merging with itself changes nothing.
        if (this == other) {
            return;
        }

        // Null fields in other never overwrite, so this cannot clear a value.
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.status != null) {
            this.status = other.status;
        }
        if (other.error != null) {
            this.error = other.error;
        }
        if (other.questionsDataId != null) {
            this.questionsDataId = other.questionsDataId;
        }
        // On an attached other, this may query the database. setQuestionsData also replaces
        // questionsDataId with that object's id.
        if (other.getQuestionsData() != null) {
            this.setQuestionsData(other.getQuestionsData());
        }
    }

    /** Callback invoked just before an entity is saved by DAO. * */
    public void onBeforeSave() {
    }
}
