/*
 * Gives ContentResolver callers access to the PAYMENT_USER_DATA table, using the database held by
 * the greenDAO session that DBHelper provides. URIs are matched either as the whole table or as a
 * single row chosen by its numeric _id. Insert takes only the table form, while query, update and
 * delete take both; an unmatched URI raises IllegalArgumentException. Each write notifies
 * observers of the URI it received, and every cursor from query watches its URI, so open lists see
 * later changes.
 */
package de.selvivo.android.dao.model.datasync;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import de.greenrobot.dao.DaoLog;
import de.selvivo.android.dao.DBHelper;

/**
 * Content provider over the PAYMENT_USER_DATA table (rows of PaymentUserData). Changes are announced on {@link #CONTENT_URI},
 * so screens can observe the table.
 */
public class PaymentUserDataContentProvider extends ContentProvider {

    /**
     * Since BASE_PATH is empty, CONTENT_URI is the authority followed by a slash, and a row URI
     * appends the numeric id to it.
     */
    public static final String AUTHORITY = "de.selvivo.android.SelvivoMed.paymentuserdata";
    public static final String BASE_PATH = "";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH);
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + BASE_PATH;
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + BASE_PATH;

    private static final String TABLENAME = PaymentUserDataDao.TABLENAME;
    /**
     * Taken from the DAO's Properties, so this is the same "_id" column the DAO writes.
     */
    private static final String PK = PaymentUserDataDao.Properties.Id.columnName;

    private static final int PAYMENT_USER_DATA_DIR = 0;
    private static final int PAYMENT_USER_DATA_ID = 1;

    private static final UriMatcher sURIMatcher;

    static {
        sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The empty path stands for the whole table; "#" matches a single numeric segment, which
        // later selects a row by _id.
        sURIMatcher.addURI(AUTHORITY, BASE_PATH, PAYMENT_USER_DATA_DIR);
        sURIMatcher.addURI(AUTHORITY, BASE_PATH + "/#", PAYMENT_USER_DATA_ID);
    }

    @Override
    public boolean onCreate() {
        DaoLog.d("Content Provider started: " + CONTENT_URI);
        return true;
    }

    /**
     * Looked up anew on each call instead of being cached, so the provider works on whatever
     * session DBHelper holds at that moment.
     */
    protected SQLiteDatabase getDatabase() {
        return DBHelper.getInstance().getDaoSession().getDatabase();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (sURIMatcher.match(uri) != PAYMENT_USER_DATA_DIR) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The new row id, or -1 when SQLiteDatabase.insert fails, is appended to CONTENT_URI and
        // returned either way.
        long id = getDatabase().insert(TABLENAME, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted;
        switch (sURIMatcher.match(uri)) {
            case PAYMENT_USER_DATA_DIR:
                // The caller's selection goes through unchanged, so a null selection removes every
                // row in the table.
                rowsDeleted = getDatabase().delete(TABLENAME, selection, selectionArgs);
                break;
            case PAYMENT_USER_DATA_ID:
                // Only the id from the URI's last segment decides which row goes; any selection
                // the caller passed is dropped.
                rowsDeleted = getDatabase().delete(TABLENAME, PK + "=?", new String[]{uri.getLastPathSegment()});
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated;
        switch (sURIMatcher.match(uri)) {
            case PAYMENT_USER_DATA_DIR:
                rowsUpdated = getDatabase().update(TABLENAME, values, selection, selectionArgs);
                break;
            case PAYMENT_USER_DATA_ID:
                // As in delete, the row id from the URI takes the place of the caller's selection.
                rowsUpdated = getDatabase().update(TABLENAME, values, PK + "=?", new String[]{uri.getLastPathSegment()});
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (sURIMatcher.match(uri)) {
            case PAYMENT_USER_DATA_DIR:
                queryBuilder.setTables(TABLENAME);
                break;
            case PAYMENT_USER_DATA_ID:
                queryBuilder.setTables(TABLENAME);
                // The id is added as an escaped string literal; SQLiteQueryBuilder ANDs this
                // condition with the caller's selection, if any.
                queryBuilder.appendWhere(PK + "=");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        Cursor cursor = queryBuilder.query(getDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the requested URI, which the write methods notify after each change.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        switch (sURIMatcher.match(uri)) {
            case PAYMENT_USER_DATA_DIR:
                return CONTENT_TYPE;
            case PAYMENT_USER_DATA_ID:
                return CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }
}
