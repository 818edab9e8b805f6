/*
 * Stores a relation state as its raw string, which Gson reads from the JSON key "state", under a
 * random UUID key, and converts it to and from RelationState.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_RelationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Relation extends RealmObject implements de_selvivo_android_model_RelationRealmProxyInterface {
    @PrimaryKey
    private String id;

    @SerializedName("state")
    private String relation;

    /**
     * Returns null when no string is stored, and also when valueFor finds no case-insensitive
     * match; for example "Trial" gives TRIAL and "gift" gives null.
     */
    public RelationState getRelation() {
        return realmGet$relation() != null ? RelationState.valueFor(realmGet$relation()) : null;
    }

    public Relation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$relation() {
        return relation;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$relation(String relation) {
        this.relation = relation;
    }

    public void setRelation(String relation) {
        realmSet$relation(relation);
    }

    /**
     * Stores the enum's toString(), for example "OWNED", which getRelation maps back to OWNED
     * because valueFor ignores case; a null argument throws NullPointerException.
     */
    public void saveRelation(RelationState relationState) {
        realmSet$relation(relationState.toString());
    }
}
