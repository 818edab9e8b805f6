package de.selvivo.android.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * <h1>Field changes</h1>
 * [X] Created migration script for {@link Lecture}<br>
 * */
public class RealmMigration4to5 implements RealmMigration {
    private static final String LOG = RealmMigration4to5.class.getSimpleName();

    /**
     * For version 4 or lower, adds hasVideo to the existing Lecture class. A repeat run adds
     * nothing.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema lecture;

        Log.d(LOG, "Old version:" + oldVersion + " to newVersion:" + newVersion);

        // Original V4.
        if (oldVersion <= 4) {
            // Lecture
            lecture = schema.get("Lecture");

            // hasVideo is stored as an int, not a boolean, so the model must declare it as an int
            // too.
            if (!lecture.hasField("hasVideo")) lecture.addField("hasVideo", int.class);

            // Increase the old version. For now not more migrations needed use the check above and increase the oldVersion.
            oldVersion ++;
        }

        Log.d(LOG, "Old version increased to " + oldVersion);
    }
}
