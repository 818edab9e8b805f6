/*
 * Gives the system a stub account authenticator so that accounts of ACCOUNT_TYPE can exist for the
 * sync adapter. onCreate builds one Authenticator per service instance, and onBind returns its
 * binder; this relies on the service lifecycle running onCreate first. GetAccount builds the
 * Account for a name. The authenticator refuses or ignores every request to change or query an
 * account.
 */
package de.selvivo.android.config.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The authenticator of the local account that the sync adapter runs under. The account only
 * carries the user name: it has no password or token, the session cookie does the server login.
 */
public class GenericAccountService extends Service {

    /** Must match android:accountType in res/xml/authenticator.xml and syncadapter.xml. */
    public static final String ACCOUNT_TYPE = "de.selvivo.android.SelvivoMed.account";

    /**
     * Created in onCreate and returned by every onBind of this service instance.
     */
    private Authenticator authenticator;

    /**
     * Account equality uses name and type, so two calls with the same name describe the same
     * system account.
     */
    public static Account GetAccount(String accountName) {
        return new Account(accountName, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        // AbstractAccountAuthenticator needs a Context, and the service can supply itself as one
        // once onCreate runs.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    /** Accounts are made by SyncUtils only; there is nothing to authenticate or edit. */
    static class Authenticator extends AbstractAccountAuthenticator {

        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException("The sync account has no properties.");
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // Returns no result bundle and adds nothing here.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            // Nothing is checked, because there are no credentials to confirm.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException("The sync account has no auth token.");
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException("The sync account has no auth token.");
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException("The sync account has no credentials.");
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
                throws NetworkErrorException {
            throw new UnsupportedOperationException("The sync account has no features.");
        }
    }
}
