package de.selvivo.android.service.api.events;

/**
 * The notes of a lecture were fetched and stored.
 */
public class LectureNotesEvent {
    private String lectureId;

    public LectureNotesEvent(String lectureId) {
        this.lectureId = lectureId;
    }

    public String getLectureId() {
        return lectureId;
    }
}
