/*
 * Realm record that groups a list of UserQuestion entries, with a flag for exam or not and a
 * course title. Each new instance gets a random UUID as its primary key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class UserQuestionsData extends RealmObject {

    @PrimaryKey
    private String id;

    private boolean isExam;

    private String courseNormalizedTitle;

    @Expose
    private RealmList<UserQuestion> questions;

    public UserQuestionsData() {
        // A new random id each time one is created means that saving a fresh instance adds a row
        // rather than replacing one. There is no setter for id.
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    public void setCourseNormalizedTitle(String courseNormalizedTitle) {
        this.courseNormalizedTitle = courseNormalizedTitle;
    }

    public RealmList<UserQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<UserQuestion> questions) {
        this.questions = questions;
    }

    public String getCourseNormalizedTitle() {
        return courseNormalizedTitle;
    }
}
