/*
 * Contract for building the Intent that opens one app screen.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

public interface ApplicationModule {

    Intent buildIntent();
    Intent buildIntent(Bundle data);
}
