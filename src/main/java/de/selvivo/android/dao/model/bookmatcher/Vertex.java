package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** A corner of a recognised text box, in photo pixels; the OCR leaves out a coordinate that is 0. */
public class Vertex implements Serializable {

    @Expose
    private Integer x;
    @Expose
    private Integer y;

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }
}
