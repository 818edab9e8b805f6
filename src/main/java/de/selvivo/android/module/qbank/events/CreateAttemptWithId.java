package de.selvivo.android.module.qbank.events;

/** The id of a newly created qbank test attempt; 0 when none was created. */
public class CreateAttemptWithId {

    private final int id;

    public CreateAttemptWithId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
