package de.selvivo.android.app.presentation.maintenance;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Tells the user that the server is in maintenance mode (it answered with its maintenance
 * status). "Try again" closes the screen, so the one below loads again.
 */
public class MaintenanceModeActivity extends RequestedOrientationActivity {

    /** Posted (sticky) when the server reports maintenance mode. */
    public static class MaintenanceModeEvent {
    }

    /** The same notice, as posted by the repositories. */
    public static class MaintenanceEvent extends MaintenanceModeEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_mode);
        findViewById(R.id.action_try_again).setOnClickListener(v -> finish());
    }
}
