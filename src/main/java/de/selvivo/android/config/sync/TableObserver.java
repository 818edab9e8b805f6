package de.selvivo.android.config.sync;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * Watches the synchronised tables: a change asks for a sync, which uploads it.
 */
public class TableObserver extends ContentObserver {

    public TableObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri changeUri) {
        Log.d(TableObserver.class.getSimpleName(), "table changed: " + changeUri);
        SyncUtils.TriggerRefresh();
    }
}
