/*
 * Adds the shared options menu to the activity and routes its items through an injected module
 * mediator. Settings and feedback open only when no visible fragment with the "settings" or
 * "feedback" tag is already showing. Sync triggers a refresh and queues a confirmation toast.
 * Logout hands off to the mediator and shows a loading view, and the home button acts as back.
 */
package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;
import javax.inject.Named;

public class MenuOptionsActivity extends RequestedOrientationActivity {

    @Inject
    @Named("medicine")
    protected ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_preferences:
                SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("settings");
                // Skips opening settings when the settings fragment is already visible, so
                // repeated taps do not open it again.
                if (fragment == null || !fragment.isVisible())
                    moduleMediator.openSettings();
                break;
            case R.id.action_synchronize:
                SyncUtils.TriggerRefresh();
                // The toast is queued right after the refresh is requested and does not wait for
                // any result from the sync.
                ThreadInitializer.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        UIMessagesHandler uiMessagesHandler = new UIMessagesHandler();
                        uiMessagesHandler.showToastMessage(MenuOptionsActivity.this, getString(R.string.message_synhronizxation_done));
                    }
                }, 2000);
                break;
            case R.id.action_menu_logout:
                moduleMediator.logout(false);
                showLoadingScreen(findViewById(de.selvivo.android.SelvivoMed.R.id.progress), true);
                break;
            case R.id.action_feedback:
                Fragment fbFragment = getSupportFragmentManager().findFragmentByTag("feedback");
                if (fbFragment == null || !fbFragment.isVisible())
                    moduleMediator.showFeedbackView(this, "feedback");
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Every branch falls through to the superclass, so this returns the superclass result even
        // for items handled above.
        return super.onOptionsItemSelected(item);
    }
}
