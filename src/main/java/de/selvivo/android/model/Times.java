/*
 * Stores a single integer stats value, which Gson reads from the JSON key "stats", as a Realm
 * object under a random UUID key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_TimesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Times extends RealmObject implements de_selvivo_android_model_TimesRealmProxyInterface {
    @PrimaryKey
    private String id;

    @SerializedName("stats")
    private int stats;

    public int getStats() {
        return realmGet$stats();
    }

    /**
     * id has no public setter in this class and is assigned once per construction, after proxy
     * context injection, so each Times object gets its own row.
     */
    public Times() {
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
    public int realmGet$stats() {
        return stats;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$stats(int stats) {
        this.stats = stats;
    }

    public void setStats(int stats) {
        realmSet$stats(stats);
    }
}
