package de.selvivo.android.dao.model.lecture;

/**
 * The Slide class is only responsible for creating the slide data. It is getting data from its parent class.
 */
public class Slide extends SlideBase {

    public Slide() {
    }

    public Slide(Long id) {
        super(id);
    }

    /**
     * Values go to SlideBase unchanged, in this order.
     */
    public Slide(Long id, Long timesId, String title, int index) {
        super(id, timesId, title, index);
    }

}
