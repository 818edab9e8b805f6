/*
 * Migrates the Realm schema by adding counter fields to the existing Progress type. For stored
 * versions up to 3, it looks up Progress and adds seven int fields. Each field is guarded by
 * hasField, so a rerun, or a schema that already has a field, adds nothing twice. The bumped
 * oldVersion stays local and is only logged.
 */
package de.selvivo.android.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * <h1>Field changes</h1>
 * [X] Created migration script for {@link Progress}<br>
 * */
public class RealmMigration3to4 implements RealmMigration {
    private static final String LOG = RealmMigration3to4.class.getSimpleName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema progress;

        Log.d(LOG, "Old version:" + oldVersion + " to newVersion:" + newVersion);

        // Original V3.
        if (oldVersion <= 3) {
            // Progress
            progress = schema.get("Progress");

            // Progress must already exist in the schema; the new int columns start at 0 for rows
            // already stored.
            if (!progress.hasField("total"))                progress.addField("total", int.class);
            if (!progress.hasField("lecturesCount"))        progress.addField("lecturesCount", int.class);
            if (!progress.hasField("finishedCount"))        progress.addField("finishedCount", int.class);
            if (!progress.hasField("videosCount"))          progress.addField("videosCount", int.class);
            if (!progress.hasField("questionsCount"))       progress.addField("questionsCount", int.class);
            if (!progress.hasField("answersCount"))         progress.addField("answersCount", int.class);
            if (!progress.hasField("correctAnswersCount"))  progress.addField("correctAnswersCount", int.class);

            // Increase the old version. For now not more migrations needed use the check above and increase the oldVersion.
            oldVersion ++;
        }

        Log.d(LOG, "Old version increased to " + oldVersion);
    }
}
