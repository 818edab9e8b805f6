package de.selvivo.android.module.authentication;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SSOLoginActivity extends RequestedOrientationActivity {
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    /**
     * The "medicine" qualifier means this field receives that named binding rather than an
     * unqualified ModuleMediator.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @BindView(R.id.webview_login)
    WebView loginWebView;
    @BindView(R.id.progress_login)
    LinearLayout progressLogin;

    @Inject
    protected UIMessagesHandler uiMessagesHandler;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endriss_login);

        // Views are bound before injection here. Nothing in onCreate reads an injected field; only
        // the WebView callbacks and the event handlers use them, later.
        ButterKnife.bind(this);

        ((SelvivoApplication) getApplication()).component().inject(this);
        getSupportActionBar().hide();

        // Passing true also clears the on-disk cache, so no stored copy of the login page is
        // reused.
        loginWebView.clearCache(true);
        loginWebView.getSettings().setJavaScriptEnabled(true);
        loginWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The login page redirects to "token://<token>" once the user is authenticated
                if (url != null && url.startsWith("token://")) {
                    String token = url.substring(8);
                    appSharedPreferences.setSSOLoginToken(token);
                    loginWebView.setVisibility(View.INVISIBLE);
                    progressLogin.setVisibility(View.VISIBLE);
                    ApiService.startActionSSOLogin(SSOLoginActivity.this, token);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Only a challenge from the login page's own host is answered with the fixed
                // credentials; any other host's challenge is cancelled.
                if ("app.example".equals(host)) {
                    handler.proceed("SSO_AUTH_USER", "SSO_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        // Fills the placeholders of the format string from resources with a base address and the
        // name "app", in that order.
        String url = String.format(getString(R.string.ws_sso_login), "https://app.example/", "app");
        loginWebView.loadUrl(url);
    }

    /**
     * Called by EventBus on a successful login. event.getUser() must not be null, since its UID is
     * read immediately.
     */
    @Subscribe
    public void onLoginCompleted(SSOLoginEvent event) {
        progressLogin.setVisibility(View.GONE);
        appSharedPreferences.writePreference("user_uid", event.getUser().getUId());
        appSharedPreferences.writePreference("is_user_autologged_in", true);

        // Use the user UID for the default Realm configuration
        RealmConfig.setDefaultRealmForUser(event.getUser().getUId());

        // Saving, updating user table of the database
        try (Realm realm = Realm.getDefaultInstance()) {
            // The default Realm was switched just above, so this instance, and the user write
            // inside the transaction, go to that user's database. try-with-resources closes the
            // instance even if the transaction throws.
            realm.executeTransaction(realm1 -> {
                realm.insertOrUpdate(event.getUser());
            });
        }

        // finish() is requested before the main screen opens, so this login page is closed either
        // way.
        finish();
        moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(EndrissLoginErrorEvent event) {
        progressLogin.setVisibility(View.GONE);
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        // Only a 404 shows a toast. Any other failure code closes the activity with no message.
        if (event.getStatusCode() == 404) {
            uiMessagesHandler.showToastMessage(this, getString(R.string.endriss_404_message));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means a login result posted while the activity is in the
        // background is not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on each resume to pair with the unregister in onPause. EventBus throws if the
        // same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
    }
}
