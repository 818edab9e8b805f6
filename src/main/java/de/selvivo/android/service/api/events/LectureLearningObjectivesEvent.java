package de.selvivo.android.service.api.events;

/**
 * The learning objectives of a lecture were fetched and stored.
 */
public class LectureLearningObjectivesEvent {
    private long lectureId;

    public LectureLearningObjectivesEvent(long lectureId) {
        this.lectureId = lectureId;
    }

    public long getLectureId() {
        return lectureId;
    }
}
