package de.selvivo.android.config.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The provider behind SyncAdapter.AUTHORITY. The synchronised data lives in Realm, so this
 * provider holds no rows of its own: it answers with empty results, and a write through it only
 * announces a change on its URI, which TableObserver turns into a sync.
 */
public class SyncContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new MatrixCursor(projection != null ? projection : new String[0]);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + SyncAdapter.AUTHORITY;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        notifyChange(uri);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        notifyChange(uri);
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        notifyChange(uri);
        return 0;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null, false);
        }
    }
}
