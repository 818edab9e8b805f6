package de.selvivo.android;

import de.selvivo.android.realm.RealmMigration1to2;
import de.selvivo.android.realm.RealmMigration2to3;
import de.selvivo.android.realm.RealmMigration3to4;
import de.selvivo.android.realm.RealmMigration4to5;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

/**
 * One Realm per user: selects the user's database (named after the user id) as the default one, at the
 * schema version the migrations in de.selvivo.android.realm lead to.
 */
public class RealmConfig {
    public static final long SCHEMA_VERSION = 5;

    /** Each step checks the old version itself, so running all of them in order migrates from any version. */
    private static final RealmMigration MIGRATION = (realm, oldVersion, newVersion) -> {
        new RealmMigration1to2().migrate(realm, oldVersion, newVersion);
        new RealmMigration2to3().migrate(realm, oldVersion, newVersion);
        new RealmMigration3to4().migrate(realm, oldVersion, newVersion);
        new RealmMigration4to5().migrate(realm, oldVersion, newVersion);
    };

    public static void setDefaultRealmForUser(String uid) {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(uid.isEmpty() ? "default.realm" : uid + ".realm")
                .schemaVersion(SCHEMA_VERSION)
                .migration(MIGRATION)
                .build());
    }
}
