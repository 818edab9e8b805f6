/*
 * Abstract base for a question entity. It holds plain fields for the question, its stored answer
 * text, difficulty, order and the user's answer state, plus a list of Answer objects. The list is
 * either filled from JSON under "answers" or, while still null, loaded once through AnswerDao
 * using this question's id. A session set by __setDaoSession is needed for that lookup and for
 * delete, update and refresh, which cast this object to Question and pass it to QuestionDao.
 */
package de.selvivo.android.dao.model.lecture;

import com.google.gson.annotations.SerializedName;
import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.DaoSession;
import java.io.Serializable;
import java.util.List;

/**
 * The base class of a lecture question and its answers.
 */
public abstract class QuestionBase implements Serializable {

    protected Long id;
    protected int type;
    protected String question;
    protected String answer;
    protected String explanation;
    protected int difficulty;
    /**
     * A Long, unlike the int counters, so it can be null.
     */
    protected Long times;
    protected int index;
    protected int uid;
    protected boolean answered;
    /**
     * This field and the four after it are set by no constructor; they start as null or 0 until a
     * setter runs.
     */
    protected Long questionDataId;
    protected int userAnswerState;
    protected int lectureQuestionId;
    protected String title;
    protected int orderNumber;
    /**
     * Left null until parsed or loaded; a null value is what makes getAnswers query the database.
     */
    @SerializedName("answers")
    protected List<Answer> answers;

    /** Used to resolve relations */
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    protected transient QuestionDao myDao;

    public QuestionBase() {
    }

    public QuestionBase(Long id) {
        this.id = id;
    }

    public QuestionBase(Long id, int type, String question, String answer, String explanation, int difficulty, Long times, int index, int uid, boolean answered) {
        this.id = id;
        this.type = type;
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
        this.difficulty = difficulty;
        this.times = times;
        this.index = index;
        this.uid = uid;
        this.answered = answered;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the object: both fields become null, and the session checks below
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getQuestionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean getAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public Long getQuestionDataId() {
        return questionDataId;
    }

    public void setQuestionDataId(Long questionDataId) {
        this.questionDataId = questionDataId;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public int getLectureQuestionId() {
        return lectureQuestionId;
    }

    public void setLectureQuestionId(int lectureQuestionId) {
        this.lectureQuestionId = lectureQuestionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /** The answers: as parsed, or else those stored for this question. */
    public synchronized List<Answer> getAnswers() {
        // Only a null list triggers the lookup; an empty list, whether parsed or loaded, is kept
        // and is not reloaded until resetAnswers.
        if (answers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Asks AnswerDao for the answers of this id and caches the returned list, so later
            // database changes are not seen until resetAnswers is called.
            answers = daoSession.getAnswerDao()._queryQuestion_Answers(id);
        }
        return answers;
    }

    /**
     * Synchronized like getAnswers, so a reset cannot interleave with a load; the next getAnswers
     * call queries again.
     */
    public synchronized void resetAnswers() {
        answers = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // The cast requires this object to be a Question; any other subclass throws
        // ClassCastException here.
        myDao.delete((Question) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update((Question) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh((Question) this);
    }

}
