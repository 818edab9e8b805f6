package de.selvivo.android.utils.tracking;

import java.util.Objects;

/**
 * One timed measurement (e.g. how long a course page takes to load), identified by its
 * category, variable and label; Timer sets the start and end.
 */
public class Speed {
    private final String category;
    private final String variable;
    private final String label;
    private long startTime;
    private long endTime;

    public Speed(String category, String variable, String label) {
        this.category = category;
        this.variable = variable;
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public String getVariable() {
        return variable;
    }

    public String getLabel() {
        return label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** The measured time in milliseconds. */
    public long getValue() {
        return endTime - startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Speed)) {
            return false;
        }
        Speed other = (Speed) o;
        return Objects.equals(category, other.category) && Objects.equals(variable, other.variable)
                && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, variable, label);
    }
}
