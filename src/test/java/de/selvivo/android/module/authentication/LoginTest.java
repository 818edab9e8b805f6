package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.module.home.HomeMedActivity;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** Log in through LoginActivity, opened as the mediator opens it: right password leads home, a wrong one keeps the user on the form; the SSO login page gives its credentials only to its own host. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {

    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /** The login form as showLogin opens it. */
    private Activity openLogin() throws Exception {
        new ModuleMediators(app).moduleMediator.showLogin();
        Intent login = host.nextStartedActivity(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return host.launch(login);
    }

    /** The login form filled in and submitted. */
    private Activity submit(String email, String password) throws Exception {
        Activity activity = openLogin();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.authentication_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordLeadsHome() throws Exception {
        submit("anna@example.org", "anna-pass-1");
        Intent next = host.nextStartedActivity(20000);
        assertNotNull("the login opened nothing", next);
        assertEquals(HomeMedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }

    @Test
    public void wrongPasswordIsToldAndStays() throws Exception {
        Activity activity = submit("anna@example.org", "not-her-password");
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            assertNull("a wrong password opened a screen", host.nextStartedActivity(20));
        }
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.login_failed_request)));
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }

    @Test
    public void forgotPasswordOpensTheServersResetPage() throws Exception {
        Activity activity = openLogin();
        activity.findViewById(R.id.forgot_password_textview).performClick();
        Intent reset = host.nextStartedActivity(1000);
        assertEquals(ForgotPasswordActivity.class.getName(), reset.getComponent().getClassName());
        Activity page = host.launch(reset);
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(DevServer.shared().url() + "en/password/forgotten", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void ssoLoginAnswersOnlyItsOwnHostsAuthChallenge() throws Exception {
        Activity activity = host.launch(new Intent(app, SSOLoginActivity.class));
        WebView webView = activity.findViewById(R.id.webview_login);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        HttpAuthHandler own = mock(HttpAuthHandler.class), other = mock(HttpAuthHandler.class);
        client.onReceivedHttpAuthRequest(webView, own, "app.example", "login");
        client.onReceivedHttpAuthRequest(webView, other, "cdn.other.example", "login");
        verify(own).proceed(anyString(), anyString());
        verify(other, never()).proceed(anyString(), anyString());
    }
}
