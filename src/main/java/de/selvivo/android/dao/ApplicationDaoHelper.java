package de.selvivo.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import de.selvivo.android.dao.model.DaoMaster;

/**
 * The app's open helper of the greenDAO database: creates the tables of a new database and upgrades
 * an older one in place (new tables and columns, rows kept), as DaoMaster's DevOpenHelper does.
 */
public class ApplicationDaoHelper extends DaoMaster.DevOpenHelper {

    public ApplicationDaoHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }
}
