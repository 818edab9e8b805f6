package de.selvivo.android.realm.migration;

import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Moves one user's data out of the old database. A preference flag per user id makes a finished
 * migration skip on later calls.
 */
public class SelvivoMigration {

    @Inject AppSharedPreferences preferences;

    /**
     * Fills preferences from the application component. The field is null until this line returns.
     */
    public SelvivoMigration() {
        ((SelvivoApplication)SelvivoApplication
                .getInstance()
                .getApplicationContext()).component().inject(this);
    }

    /**
     * This method handles the migration for the current logged in user.
     * Firstly it extracts the data from the old database (if exists)
     * Saves the old phases (if progress exists)
     * Closes the old database
     */
    public void migrateForUserWithId(final String userId) {

        // the migration for this user has already been done
        if (preferences
                .getBoolean(String.format("has_migrated_database_for_user_%s", userId),
                        false)) {
            // The flag key embeds the user id, e.g. userId "42" gives
            // "has_migrated_database_for_user_42".
            return;
        }

        DatabaseExtractManager manager = new DatabaseExtractManager();

        // first extract the current logged in user
        final User user = manager.extractUser(userId);

        // no user found in the old database
        if (user == null) {
            // we store in the preferences that the migration for this user is done.
            preferences.writePreference(
                    String.format("has_migrated_database_for_user_%s", userId), true);
            // With no user in the old database the flag is set to true, so later calls stop at the
            // first check without opening the old database again.
            return;
        } else {

            if (preferences
                    .getBoolean(String.format("has_migrated_database_for_user_%s", userId),
                            false)) {
                Log.d("SelvivoMigration", "The migration for the current user is DONE.");
                return;
            } else {
                // not done so we migrate
                // now we check if there are phases for the current user
                boolean success = manager.hasMigratedPhasesIfExists(user.getInternalId());

                // we store in the preferences whether the migration for this user is done.
                preferences.writePreference(String.format("has_migrated_database_for_user_%s",
                        userId), success);

                // close the old database instance
                manager.closeDatabase();
            }
        }

    }
}
