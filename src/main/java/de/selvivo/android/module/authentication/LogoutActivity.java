/*
 * Runs a logout as soon as it is created, then hands off to the slider screen and closes itself.
 * onCreate injects the fields and calls logout(). For a logged-in user, logout() disables
 * notifications and runs LogoutService, whose callback calls onLogoutEvent; otherwise
 * onLogoutEvent runs directly. onLogoutEvent blanks the stored user id, clears the cookie stores,
 * passes the forced-logout flag to the slider and finishes.
 */
package de.selvivo.android.module.authentication;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.LoginManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.authentication.service.LogoutService;
import de.selvivo.android.service.provider.SiCookieStore;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import java.net.CookieManager;
import java.net.CookiePolicy;

import javax.inject.Inject;
import javax.inject.Named;

public class LogoutActivity extends AppCompatActivity {

    /**
     * Intent extra key. onLogoutEvent reads it and forwards the value to showSlider under the same
     * key.
     */
    public static String IS_FORCED_LOGOUT = "is_forced_logout";

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    NotificationsDataSource repository;

    public void clearCookies() {

        LoginManager.getInstance().logOut();

        // Clears the app's own cookie store through a java.net CookieManager wrapper and directly,
        // then clears the WebView cookies, after ending the LoginManager session.
        final SiCookieStore cookieStore = new SiCookieStore(this);
        final CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);

        cookieManager.getCookieStore().removeAll();
        cookieStore.removeAll();

        final android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();
        webkitCookieManager.removeAllCookie();

        // removeAllCookies(callback) exists only from Lollipop on, so older devices rely on
        // removeAllCookie() alone. The null callback means nothing waits for the removal to
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webkitCookieManager.removeAllCookies(null);
        }
    }

    public void logout() {
        if (application.getLoggedInUser() != null) {
            repository.disableNotifications(this);
            // onLogoutEvent runs only from this callback, so local state is cleared after
            // LogoutService reports back, whatever the result.
            new LogoutService(this, (result) -> {
                onLogoutEvent();
            }, preferences).execute();
        } else {
            onLogoutEvent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SelvivoApplication app = ((SelvivoApplication) getApplication());
        // Injection must come before logout(), which reads application, repository and
        // preferences.
        app.component().inject(this);


        logout();
    }

    public void onLogoutEvent() {

        preferences.writePreference("user_uid", "");

        clearCookies();

        final Bundle extras = new Bundle();
        // Falls back to false when the launching intent lacks the extra.
        extras.putBoolean(IS_FORCED_LOGOUT, getIntent().getBooleanExtra(IS_FORCED_LOGOUT, false));

        moduleMediator.showSlider(extras);
        finish();
    }
}
