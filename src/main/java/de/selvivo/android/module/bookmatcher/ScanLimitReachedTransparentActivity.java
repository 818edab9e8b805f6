package de.selvivo.android.module.bookmatcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Shown over the current screen when the free scans are used up: the limit notice with the way to
 * subscribe (the unlock offer that mediator.unlockContent() opens too). Closing the notice closes the activity.
 */
public class ScanLimitReachedTransparentActivity extends RequestedOrientationActivity {

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.scan_limit_title_temp))
                .setMessage(getString(R.string.scan_limit_content_temp))
                .setNegativeButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.subscribe_now_button).toLowerCase(),
                        (dialog, which) -> startActivity(new Intent(this, UnlockContentActivity.class)))
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
