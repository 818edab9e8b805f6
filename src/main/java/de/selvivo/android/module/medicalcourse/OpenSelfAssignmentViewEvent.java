package de.selvivo.android.module.medicalcourse;

/**
 * Asks the screen showing an assignment to open the self-assignment (due date) dialog. From an
 * assignment list it names the content (type "course"/"lecture" and id), the assignment and its
 * current due date; from a content's own assignment card (no arguments) the screen uses its content.
 */
public class OpenSelfAssignmentViewEvent {
    private final String type;
    private final int contentId;
    private final Integer assignmentId;
    private final String dueDate;

    public OpenSelfAssignmentViewEvent() {
        this(null, 0, null, null);
    }

    public OpenSelfAssignmentViewEvent(String type, int contentId, Integer assignmentId, String dueDate) {
        this.type = type;
        this.contentId = contentId;
        this.assignmentId = assignmentId;
        this.dueDate = dueDate;
    }

    public String getType() {
        return type;
    }

    public int getContentId() {
        return contentId;
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public String getDueDate() {
        return dueDate;
    }
}
