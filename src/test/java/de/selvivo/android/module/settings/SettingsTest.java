package de.selvivo.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.utils.AppSharedPreferences;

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

import java.util.HashMap;
import java.util.Map;

/** The settings screen, opened by the mediator: a chosen content language is stored for the user on the server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest {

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

    private static TextView rowStartingWith(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = rowStartingWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chosenContentLanguageIsStored() throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", "anna@example.org");
        form.put("password", "anna-pass-1");
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form,
                new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());

        new ModuleMediators(app).moduleMediator.openSettings();
        Intent settings = host.nextStartedActivity(1000);
        assertEquals(SettingsContainerActivity.class.getName(), settings.getComponent().getClassName());
        Activity activity = host.launch(settings);
        String title = activity.getString(R.string.title_prefs_content_language);
        TextView language = rowStartingWith(activity.getWindow().getDecorView(), title);
        assertNotNull(language);
        for (int i = 0; i < 500 && language.getText().toString().equals(title); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals(title + "\nEnglish", language.getText().toString());

        language.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        for (int i = 0; i < 500 && !DevServer.shared().store().userByEmail("anna@example.org").has("contentLanguage"); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals("de", DevServer.shared().store().userByEmail("anna@example.org").get("contentLanguage").getAsString());
        assertEquals(title + "\nDeutsch", language.getText().toString());
    }
}
