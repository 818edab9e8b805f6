package de.selvivo.android.dao.model.datasync;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.DaoSession;
import java.util.List;

/**
 * A batch of answered questions of a user, kept until it is sent to the server.
 */
public class UserQuestionsData {

    private Long id;
    private Long userId;
    private boolean isExam;
    private List<UserQuestion> questions;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserQuestionsDataDao myDao;

    public UserQuestionsData() {
    }

    public UserQuestionsData(Long id) {
        this.id = id;
    }

    public UserQuestionsData(Long id, Long userId, boolean isExam) {
        this.id = id;
        this.userId = userId;
        this.isExam = isExam;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserQuestionsDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean getIsExam() {
        return isExam;
    }

    public void setIsExam(boolean isExam) {
        this.isExam = isExam;
    }

    /** The answered questions: as set, or else those stored for this batch. */
    public synchronized List<UserQuestion> getQuestions() {
        if (questions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            questions = daoSession.getUserQuestionDao()._queryUserQuestionsData_Questions(id);
        }
        return questions;
    }

    public void setQuestions(List<UserQuestion> questions) {
        this.questions = questions;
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
