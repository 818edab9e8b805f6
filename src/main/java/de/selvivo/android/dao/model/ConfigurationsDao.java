/*
 * Maps Configurations objects to the CONFIGURATIONS SQLite table through greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement. The readEntity pair and readKey rebuild objects and keys from a cursor. Column order
 * is shared by the table definition, the Property ordinals, the bind indexes and the cursor
 * offsets, so all four must change together.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ConfigurationsDao extends AbstractDao<Configurations, Long> {

    public static final String TABLENAME = "CONFIGURATIONS";

    /**
     * Properties of entity Configurations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position and matches the cursor offset used in
         * readEntity. The last argument is the SQL column name used by query builders.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property IsTelekomRulesEnabled = new Property(1, boolean.class, "isTelekomRulesEnabled", false, "IS_TELEKOM_RULES_ENABLED");
        public final static Property IsMixpanelForIpadEnabled = new Property(2, boolean.class, "isMixpanelForIpadEnabled", false, "IS_MIXPANEL_FOR_IPAD_ENABLED");
    }


    public ConfigurationsDao(DaoConfig config) {
        super(config);
    }

    public ConfigurationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeating it
        // on an existing schema is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CONFIGURATIONS' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "'IS_TELEKOM_RULES_ENABLED' INTEGER NOT NULL ," + // 1: isTelekomRulesEnabled
                "'IS_MIXPANEL_FOR_IPAD_ENABLED' INTEGER NOT NULL );"); // 2: isMixpanelForIpadEnabled
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONFIGURATIONS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Configurations entity) {
        stmt.clearBindings();
        // SQLite bind indexes start at 1, one above the Property ordinal. Booleans are stored as
        // integers, for example a true rules flag binds 1L and false binds 0L.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAreTelekomRulesEnabled() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsMixpanelEnabled() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Configurations readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the same code works when the row is part of a
        // wider joined cursor. A stored row (5, 1, 0) becomes id 5, rules flag true and analytics
        // flag false.
        Configurations entity = new Configurations( //
                cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // isTelekomRulesEnabled
                cursor.getShort(offset + 2) != 0 // isMixpanelForIpadEnabled
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Configurations entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTelekomRulesEnabled(cursor.getShort(offset + 1) != 0);
        entity.setIsMixpanelEnabled(cursor.getShort(offset + 2) != 0);
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Configurations entity, long rowId) {
        // After an insert, the row id assigned by SQLite is written back into the entity, so it
        // carries its database key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Configurations entity) {
        // Because id is a primitive long, a non-null entity always yields a key, 0 if it was never
        // set; only a null entity gives null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
