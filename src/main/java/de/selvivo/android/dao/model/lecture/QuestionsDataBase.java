package de.selvivo.android.dao.model.lecture;

import com.google.gson.annotations.SerializedName;
import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.DaoSession;
import java.io.Serializable;
import java.util.List;

/**
 * The base class of the questions data of a lecture, holding its questions.
 */
public abstract class QuestionsDataBase implements Serializable {

    protected Long id;
    /** The questions as parsed from the server response. */
    @SerializedName("questions")
    protected List<Question> questionsBU;
    protected List<Question> questions;

    /** Used to resolve relations */
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    protected transient QuestionsDataDao myDao;

    public QuestionsDataBase() {
    }

    public QuestionsDataBase(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getQuestionsDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Question> getQuestionsBU() {
        return questionsBU;
    }

    /** The stored questions of this data. */
    public synchronized List<Question> getQuestions() {
        if (questions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            questions = daoSession.getQuestionDao()._queryQuestionsData_Questions(id);
        }
        return questions;
    }

    public synchronized void resetQuestions() {
        questions = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete((QuestionsData) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update((QuestionsData) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh((QuestionsData) this);
    }

}
