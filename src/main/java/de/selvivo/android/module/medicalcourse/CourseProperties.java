/*
 * Read-only record of a course's id, content progress, lecture duration, question count and
 * whether questions are included in the calculation; nothing in the class assigns the fields, so
 * each getter returns 0 or false until they are populated.
 */
package de.selvivo.android.module.medicalcourse;

public class CourseProperties {

    private int id;
    private int contentProgress;
    private int lecturesDuration;
    private int questionsCount;
    private boolean calculateWithQuestions;

    public int getContentProgress() {
        return contentProgress;
    }

    public int getId() {
        return id;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public boolean isCalculateWithQuestions() {
        return calculateWithQuestions;
    }

}
