/*
 * Holds a question list and a topic progress in one lazily created, process-wide instance. The
 * question list is handed over only once: reading it returns a copy and clears the stored list.
 */
package de.selvivo.android.module.phase;

import android.util.Log;

import de.selvivo.android.dao.model.TopicProgress;
import de.selvivo.android.dao.model.lecture.Question;

import java.util.ArrayList;
import java.util.List;

public class QuizSingleton {
    private static QuizSingleton instance;

    List<Question> userQuestions;
    TopicProgress topicProgress;

    private QuizSingleton() { }

    public static QuizSingleton getInstance() {
        // Created on the first call; each later call returns the same object.
        if (instance == null) {
            instance = new QuizSingleton();
        }
        return instance;
    }

    public List<Question> getUserQuestions() {
        List<Question> questions = new ArrayList<>();
        if (userQuestions != null) {
            questions.addAll(userQuestions);
            // Clearing after the copy means a second call returns an empty list until
            // setUserQuestions is called again.
            userQuestions = null;
            Log.d("LOG", "Q:" + questions.size() + "-" + userQuestions);
        }
        return questions;
    }

    public void setUserQuestions(List<Question> userQuestions) {
        this.userQuestions = userQuestions;
    }

    public TopicProgress getTopicProgress() {
        return topicProgress;
    }

    public void setTopicProgress(TopicProgress topicProgress) {
        this.topicProgress = topicProgress;
    }
}
