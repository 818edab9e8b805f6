package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The OCR result for an uploaded page photo: the whole text first, then each word with its box. */
public class ScanResponse implements Serializable {

    @Expose
    @SerializedName("responses")
    private Responses responses;

    public Responses getResponses() {
        return responses;
    }

    public static class Responses implements Serializable {
        @Expose
        @SerializedName("textAnnotations")
        private List<TextAnnotation> textAnnotations;

        public List<TextAnnotation> getTextAnnotations() {
            return textAnnotations;
        }
    }
}
