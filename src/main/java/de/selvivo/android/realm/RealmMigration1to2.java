package de.selvivo.android.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * <h1>Field changes</h1>
 * [X] Added User field {@link User#deletionMarkDate}<br>
 * [X] Added User field {@link User#lastServerLoginDate}<br>
 * */
public class RealmMigration1to2 implements RealmMigration {
    private static final String LOG = RealmMigration1to2.class.getSimpleName();

    /**
     * Adds two Date fields to User. The hasField checks let it run again on an already migrated
     * schema.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        Log.d(LOG, "Old version:" + oldVersion + " to newVersion:" + newVersion);

        // Original V1.
        if (oldVersion <= 1) {
            // User
            RealmObjectSchema user = schema.get("User");
            if (!user.hasField("deletionMarkDate")) user.addField("deletionMarkDate", Date.class);
            if (!user.hasField("lastServerLoginDate")) user.addField("lastServerLoginDate", Date.class);

            // Both 0 and 1 end at 2. Here 0 becomes 1, and the increment below adds one.
            oldVersion = oldVersion == 0 ? oldVersion + 1 : oldVersion;
            // Increase the old version. For now not more migrations needed use the check above and increase the oldVersion.
            oldVersion ++;
        }

        // oldVersion is a local copy, so the increase only changes this log line.
        Log.d(LOG, "Old version increased to " + oldVersion);
    }
}
