/*
 * Handles incoming push messages before the Mixpanel receiver does. When the extras carry badge
 * equal to the string "true", it puts a count of 1 on the launcher icon, then sets the
 * notification icon extra and passes the intent on.
 */
package de.selvivo.android.config.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class GCMReceiver extends com.mixpanel.android.mpmetrics.GCMReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				String badge = extras.getString("badge");
				// TextUtils.equals tolerates a missing extra, so a null badge simply compares
				// unequal.
				if (TextUtils.equals(badge, "true")) {
					showNotificationBadge(context);
				}
			}
		}
		//set the icon
		intent.putExtra("mp_icnm", "ic_notification");
		super.onReceive(context, intent);
	}

	private void showNotificationBadge(Context context) {
		ShortcutBadger.applyCount(context, 1);
	}
}
