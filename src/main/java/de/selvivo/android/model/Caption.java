/*
 * A Realm object whose three remote fields Gson fills from JSON, plus a localUri the app sets
 * through setLocalUri.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A subtitle track of a lecture: its language, the remote file and, once downloaded, the local copy.
 */
public class Caption extends RealmObject {

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("translatedLanguageCode")
    private String translatedLanguageCode;

    @SerializedName("url")
    private String url;

    /**
     * Null on a new instance until setLocalUri stores where the downloaded copy lies.
     */
    private String localUri;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    public void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }
}
