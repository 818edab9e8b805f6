/*
 * Maps PaymentUserData entities to PAYMENT_USER_DATA rows through the hooks that greenDAO's
 * AbstractDao calls to bind, read and key entities. The positions in Properties decide the column
 * order: bindValues uses position plus one as the parameter index, and both readEntity methods
 * read the cursor at offset plus position. createTable creates six columns and then calls
 * updateTable, which adds IS_TRACKED_FAILED_PAYMENT, so a new table and an upgraded one both hold
 * seven columns in the same order. Booleans are stored as 0 or 1, and null strings are stored as
 * NULL and read back as null.
 */
package de.selvivo.android.dao.model.datasync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.selvivo.android.dao.model.DaoSession;

/** 
 * DAO for table "PAYMENT_USER_DATA".
*/
public class PaymentUserDataDao extends AbstractDao<PaymentUserData, Long> {

    public static final String TABLENAME = "PAYMENT_USER_DATA";

    /**
     * Properties of entity PaymentUserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, and it must match the table, since cursor
         * offsets and bind indexes are derived from it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property OrderId = new Property(4, String.class, "orderId", false, "ORDER_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        /**
         * Stored as an INTEGER 0 or 1; it sits at position 6 because updateTable appends it after
         * the six columns from createTable.
         */
        public final static Property IsTrackedFailedPayment = new Property(6, boolean.class, "isTrackedFailedPayment", false, "IS_TRACKED_FAILED_PAYMENT");
    };

    public PaymentUserDataDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentUserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PAYMENT_USER_DATA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT," + // 1: productId
                "'STATUS' INTEGER NOT NULL ," + // 2: status
                "'TOKEN' TEXT," + // 3: token
                "'ORDER_ID' TEXT," + // 4: orderId
                "'USER_ID' TEXT);"); // 5: userId
        // Without this call a new table would lack IS_TRACKED_FAILED_PAYMENT, which bindValues
        // fills at index 7 and readEntity reads at position 6.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // DEFAULT(0) gives existing rows a value, which SQLite demands for an added NOT NULL
            // column; those rows then read as false.
            db.execSQL("ALTER TABLE 'PAYMENT_USER_DATA' ADD COLUMN 'IS_TRACKED_FAILED_PAYMENT' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PAYMENT_USER_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PaymentUserData entity) {
        // Resets all parameters first, so a field left unbound below is NULL rather than a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, so the AUTOINCREMENT key picks the next id on insert.
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        // Null strings are skipped here and stored as NULL; readEntity turns NULL back into null,
        // so a null value reads back as null.
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        stmt.bindLong(3, entity.getStatus());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        // true is bound as 1 and false as 0; readEntity reverses this with getShort != 0.
        stmt.bindLong(7, entity.getIsTrackedFailedPayment() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PaymentUserData readEntity(Cursor cursor, int offset) {
        // Reads positions 0 to 6 from offset on, mapping SQL NULL to null for the id and string
        // columns; for example, a stored flag of 1 becomes true.
        PaymentUserData entity = new PaymentUserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.getShort(offset + 6) != 0 // isTrackedFailedPayment
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PaymentUserData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsTrackedFailedPayment(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PaymentUserData entity, long rowId) {
        // Puts the row id SQLite assigned into the entity, so later updates and deletes of this
        // object address its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PaymentUserData entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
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
