package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * The Question class is only responsible for creating the Question data. It is getting data from its parent class.
 */
public class Question extends QuestionBase implements Serializable {
    /**
     * Changing this value makes previously serialized Question objects unreadable.
     */
    private static final long serialVersionUID = 3798875498257274239L;

    public Question() {
    }

    public Question(Long id) {
        super(id);
    }

    /**
     * All values go to QuestionBase unchanged and in the same order as its constructor.
     */
    public Question(Long id, int type, String question, String answer, String explanation, int difficulty, Long times,
                    int index, int uid, boolean answered) {
        super(id, type, question, answer, explanation, difficulty, times, index, uid, answered);
    }

}
