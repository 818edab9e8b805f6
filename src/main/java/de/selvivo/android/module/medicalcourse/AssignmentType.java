package de.selvivo.android.module.medicalcourse;

/** What an assignment is set on; the lower-case name is the API's scope ("lecture", "course"). */
public enum AssignmentType {
    LECTURE, COURSE;

    public String getScope() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
