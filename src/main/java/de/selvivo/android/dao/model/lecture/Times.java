package de.selvivo.android.dao.model.lecture;

/**
 * The Times class is only responsible for creating the times data. It is getting data from its parent class.
 */
public class Times extends TimesBase {

    public Times() {
    }

    public Times(Long id) {
        super(id);
    }

    /**
     * Both values go to TimesBase unchanged.
     */
    public Times(Long id, int timesId) {
        super(id, timesId);
    }

}
