/*
 * Provides one process-wide greenDAO session over a writable SQLite database named selvivo-db,
 * created lazily by getInstance from the application context. If the database is locked while
 * opening, the failure is only logged and the session stays null. getDaoSession detects that and
 * builds a replacement instance.
 */
package de.selvivo.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.DaoMaster;
import de.selvivo.android.dao.model.DaoSession;

public class DBHelper {

	private static final String DATABASE_NAME = "selvivo-db";

	/**
	 * Always use {@link #getInstance()}
	 */
	private static DBHelper instance;

	private SQLiteDatabase sqLiteDatabase;
	private DaoSession daoSession;

	/**
	 * Generates schemas and prepare database session
	 */
	private DBHelper() {
		try {
			Context context = SelvivoApplication.getInstance();
			ApplicationDaoHelper applicationDaoHelper = new ApplicationDaoHelper(
					context, DATABASE_NAME, null
			);
			sqLiteDatabase = applicationDaoHelper.getWritableDatabase();
			daoSession = new DaoMaster(sqLiteDatabase).newSession();
			if (isDbInconsistent()) {
				clearDatabase();
			}
		} catch (SQLiteDatabaseLockedException e) {
			Log.d("DBHelper", "Database is locked");
		}
	}

	public static DBHelper getInstance() {
		if (instance == null) {
			instance = new DBHelper();
		}
		return instance;
	}

	public void clearDatabase() {
		daoSession.deleteAllData();
		daoSession.clear();
		clearInconsistentFlag();
	}

	public DaoSession getDaoSession() {
		// the session is missing when opening the database failed; retry with a fresh helper
		if (daoSession == null) {
			// Replacing the static field means later getInstance calls also get the retried
			// helper. The returned session is still null if the database is locked again.
			instance = new DBHelper();
			return instance.daoSession;
		}
		return daoSession;
	}

	private void clearInconsistentFlag() {
	}

	private boolean isDbInconsistent() {
		return false;
	}
}
