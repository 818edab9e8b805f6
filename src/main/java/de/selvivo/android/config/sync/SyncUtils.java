package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.User;

public class SyncUtils {

    private static final String CONTENT_AUTHORITY = SyncAdapter.AUTHORITY;
    /**
     * addPeriodicSync takes its period in seconds: 60 * 60 = 3600 s, which is one hour.
     */
    private static final long SYNC_FREQUENCY = 60 * 60; // 1 hour (in seconds)
    private static final String PREF_SETUP_COMPLETE = "setup_complete";

    /**
     * Create a new dummy account for the sync adapter.
     *
     * @param context The application context
     */
    public static void CreateSyncAccount( Context context, String username ) {
        // Create account, if it's missing.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( context );
        boolean newAccount = false;
        // This flag is read on entry, so a setup that was already completed triggers no extra
        // refresh unless the account is new.
        boolean setupComplete = prefs.getBoolean( PREF_SETUP_COMPLETE, false );

        // Create account type and default account
        Account account = GenericAccountService.GetAccount( username );

        // Get an instance of the Android account manager
        AccountManager accountManager = (AccountManager) context.getSystemService( Context.ACCOUNT_SERVICE );

        // Add the account and account type, no password or user data.
        // A security error is logged and treated as not created.
        boolean accCreated = false;
        try {
            // addAccountExplicitly returns false when the account already exists, so the sync
            // settings below are applied only when the account is first created.
            accCreated = accountManager.addAccountExplicitly( account, null, null );
        } catch ( SecurityException se ) {
            Log.e( SyncUtils.class.getSimpleName(), "", se );
        }
        if ( accCreated ) {
            // Inform the system that this account is eligible for auto sync when the network is up
            ContentResolver.setIsSyncable( account, CONTENT_AUTHORITY, 1 );
            // Enable automatic sync and schedule a periodic sync for this account.
            ContentResolver.setSyncAutomatically( account, CONTENT_AUTHORITY, true );

            // A periodic sync with the same account, authority and extras replaces the earlier one
            // rather than being added twice.
            ContentResolver.addPeriodicSync( account, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
            newAccount = true;
        }
        // Schedule an initial sync if the account was just created or the setup flag is missing. (App data can be cleared WITHOUT affecting the account list, so we need to check both.)
        if ( newAccount || !setupComplete ) {
            TriggerRefresh();
            // commit writes synchronously. The flag is set only after the refresh has been
            // requested.
            PreferenceManager.getDefaultSharedPreferences( context ).edit().putBoolean( PREF_SETUP_COMPLETE, true ).commit();;
        }
    }

    /**
     * Helper method to trigger an immediate, expedited sync ("refresh") for the logged-in user.
     */
    public static void TriggerRefresh() {
        Bundle b = new Bundle();
        b.putBoolean( ContentResolver.SYNC_EXTRAS_MANUAL, true );// Disable sync backoff and ignore sync preferences.
        b.putBoolean( ContentResolver.SYNC_EXTRAS_EXPEDITED, true );
        // No sync is requested without a logged-in user. The account is looked up by the user's
        // username, so it must match the name given to CreateSyncAccount.
        User u = SelvivoApplication.getInstance().getLoggedInUser();

        if ( u != null ) {
            ContentResolver.requestSync(
                GenericAccountService.GetAccount( u.getUsername() ),// Which account should be synced?
                SyncAdapter.AUTHORITY,// Which authority should be synced?
                b );// Extras
        }
    }

}
