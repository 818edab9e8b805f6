package de.selvivo.android.dao.model;

/**
 * Relation stores these as ordinals, so reordering or inserting constants changes what stored
 * indices mean.
 */
public enum RelationState {

    AVAILABLE("available"),
    TRIAL("trial"),
    OWNED("owned");

    private String code;

    RelationState(String code){
        this.code = code;
    }

    public String getRelationStateCode(){
        return code;
    }
}
