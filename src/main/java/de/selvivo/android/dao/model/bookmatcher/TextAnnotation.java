/*
 * Holds one OCR hit as Gson reads it: the recognised text under "description" and its outline
 * under "boundingPoly", whose vertices list gives the corners.
 */
package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A piece of text the OCR found on the photo and the polygon around it. */
public class TextAnnotation implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("boundingPoly")
    private BoundingPoly boundingPoly;

    public String getDescription() {
        return description;
    }

    public BoundingPoly getBoundingPoly() {
        return boundingPoly;
    }

    /**
     * Wraps the vertices list the way the JSON nests it; each Vertex's x or y is an Integer that
     * stays null when the service leaves that coordinate out.
     */
    public static class BoundingPoly implements Serializable {
        @Expose
        @SerializedName("vertices")
        private List<Vertex> vertices;

        public List<Vertex> getVertices() {
            return vertices;
        }
    }
}
