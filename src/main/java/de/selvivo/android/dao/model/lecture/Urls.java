package de.selvivo.android.dao.model.lecture;

/**
 * The Urls class is only responsible for creating the urls data. It is getting data from its parent class.
 */
public class Urls extends UrlsBase {

    public Urls() {
    }

    public Urls(Long id) {
        super(id);
    }

    /**
     * The second argument becomes the slide value in UrlsBase.
     */
    public Urls(Long id, String urlsId) {
        super(id, urlsId);
    }
}
