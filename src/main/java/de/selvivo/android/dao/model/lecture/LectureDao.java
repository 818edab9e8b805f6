/*
 * Maps Lecture entities to and from rows of the LECTURE table through greenDAO, and also loads
 * them together with their linked Times, Urls, LectureContent and QuestionsDataShell rows in a
 * single joined query. createTable builds the base columns and then relies on updateTable to
 * append the last three, so the column order matches the Properties ordinals that bindValues and
 * readEntity use. The deep-loading path runs from getSelectDeep through loadDeep or queryDeep to
 * loadCurrentDeep, which walks each joined row block by block. The deep methods need the
 * DaoSession from the two-argument constructor, because they ask it for the other DAOs.
 */
package de.selvivo.android.dao.model.lecture;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.selvivo.android.dao.model.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "LECTURE".
*/
public class LectureDao extends AbstractDao<Lecture, Long> {

    public static final String TABLENAME = "LECTURE";

    /**
     * Properties of entity Lecture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's index in a row, so readEntity reads it at offset plus
         * ordinal and bindValues binds it at ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UId = new Property(1, String.class, "uId", false, "U_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ShowBuy = new Property(5, boolean.class, "showBuy", false, "SHOW_BUY");
        public final static Property IsFree = new Property(6, boolean.class, "isFree", false, "IS_FREE");
        public final static Property SellableInCourseOnly = new Property(7, boolean.class, "sellableInCourseOnly", false, "SELLABLE_IN_COURSE_ONLY");
        public final static Property Price = new Property(8, String.class, "price", false, "PRICE");
        public final static Property DownloadStateIndex = new Property(9, int.class, "downloadStateIndex", false, "DOWNLOAD_STATE_INDEX");
        public final static Property StatsId = new Property(10, long.class, "statsId", false, "STATS_ID");
        public final static Property UrlsId = new Property(11, long.class, "urlsId", false, "URLS_ID");
        public final static Property NormalizedTitle = new Property(12, String.class, "normalizedTitle", false, "NORMALIZED_TITLE");
        public final static Property LectureContentId = new Property(13, long.class, "lectureContentId", false, "LECTURE_CONTENT_ID");
        public final static Property QuestionDataShellId = new Property(14, long.class, "questionDataShellId", false, "QUESTION_DATA_SHELL_ID");
        public final static Property UserId = new Property(15, long.class, "userId", false, "USER_ID");
        public final static Property PurchasableStateIndex = new Property(16, int.class, "purchasableStateIndex", false, "PURCHASABLE_STATE_INDEX");
        public final static Property Vtt = new Property(17, String.class, "vtt", false, "VTT");
        public final static Property LocalVtt = new Property(18, String.class, "localVtt", false, "LOCAL_VTT");
    };

    /**
     * Stays null when the one-argument constructor is used, and then attachEntity and every deep
     * query see no session.
     */
    private DaoSession daoSession;

    /**
     * The deep SELECT text is built once by getSelectDeep and then reused.
     */
    private String selectDeep;


    public LectureDao(DaoConfig config) {
        super(config);
    }
    
    public LectureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LECTURE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'U_ID' TEXT NOT NULL ," + // 1: uId
                "'TITLE' TEXT," + // 2: title
                "'IMAGE' TEXT," + // 3: image
                "'PRODUCT_ID' TEXT," + // 4: productId
                "'SHOW_BUY' INTEGER NOT NULL ," + // 5: showBuy
                "'IS_FREE' INTEGER NOT NULL ," + // 6: isFree
                "'SELLABLE_IN_COURSE_ONLY' INTEGER NOT NULL ," + // 7: sellableInCourseOnly
                "'PRICE' TEXT," + // 8: price
                "'DOWNLOAD_STATE_INDEX' INTEGER NOT NULL ," + // 9: downloadStateIndex
                "'STATS_ID' INTEGER NOT NULL ," + // 10: statsId
                "'URLS_ID' INTEGER NOT NULL ," + // 11: urlsId
                "'NORMALIZED_TITLE' TEXT," + // 12: normalizedTitle
                "'LECTURE_CONTENT_ID' INTEGER NOT NULL ," + // 13: lectureContentId
                "'QUESTION_DATA_SHELL_ID' INTEGER NOT NULL ," + // 14: questionDataShellId
                "'USER_ID' INTEGER NOT NULL );"); // 15: userId
        
        // The table is created without PURCHASABLE_STATE_INDEX, VTT and LOCAL_VTT; running this at
        // once appends them as columns 16 to 18, the positions that readEntity expects.
        updateTable(db);
    }

    public static void updateTable(SQLiteDatabase db) {
        // Each ALTER sits in its own try block, so one column that already exists does not stop
        // the others from being added. This makes the method safe to run again on a table that is
        // already upgraded.
        try {
            // SQLite only accepts adding a NOT NULL column when it has a default, and DEFAULT(0)
            // also fills the rows that already exist.
            db
                .execSQL("ALTER TABLE 'LECTURE' ADD COLUMN 'PURCHASABLE_STATE_INDEX' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }

        try {
            db
                    .execSQL("ALTER TABLE 'LECTURE' ADD COLUMN 'VTT' TEXT;");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }

        try {
            db
                    .execSQL("ALTER TABLE 'LECTURE' ADD COLUMN 'LOCAL_VTT' TEXT;");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LECTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Lecture entity) {
        // Clearing first means that a null field whose parameter is skipped below is bound as SQL
        // NULL instead of keeping the previous entity's value. For example, with title null,
        // parameter 3 is left NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uId is bound with no null check, which matches its NOT NULL column.
        stmt.bindString(2, entity.getUId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getShowBuy() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsFree() ? 1L: 0L);
        stmt.bindLong(8, entity.getSellableInCourseOnly() ? 1L: 0L);
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(9, price);
        }
        stmt.bindLong(10, entity.getDownloadStateIndex());
        // The getTimesId value fills the STATS_ID column, the eleventh parameter, and readEntity
        // restores it through setTimesId.
        stmt.bindLong(11, entity.getTimesId());
        stmt.bindLong(12, entity.getUrlsId());
 
        String normalizedTitle = entity.getNormalizedTitle();
        if (normalizedTitle != null) {
            stmt.bindString(13, normalizedTitle);
        }
        stmt.bindLong(14, entity.getLectureContentId());
        stmt.bindLong(15, entity.getQuestionDataShellId());
        stmt.bindLong(16, entity.getUserId());
        // Parameters 17 to 19 fill the columns that updateTable appended.
        stmt.bindLong(17, entity.getPurchasableStateIndex());
        if (entity.getVtt() != null)
            stmt.bindString(18, entity.getVtt());
        if (null != entity.getLocalVtt())
            stmt.bindString(19, entity.getLocalVtt());
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Lecture entity) {
        super.attachEntity(entity);
        // With the session attached, the entity can resolve its related objects and carry out
        // active-entity operations.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id. A NULL there, as in a row with no joined match, gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Lecture readEntity(Cursor cursor, int offset) {
        // The offset lets this read a Lecture block that is embedded in a wider row, as
        // loadCurrentDeep does at offset 0 of a joined row. Reads follow the Properties ordinals,
        // from offset + 0 to offset + 18.
        Lecture entity = new Lecture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productId
            cursor.getShort(offset + 5) != 0, // showBuy
            cursor.getShort(offset + 6) != 0, // isFree
            cursor.getShort(offset + 7) != 0, // sellableInCourseOnly
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // price
            cursor.getInt(offset + 9), // downloadStateIndex
            cursor.getLong(offset + 10), // statsId
            cursor.getLong(offset + 11), // urlsId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // normalizedTitle
            cursor.getLong(offset + 13), // lectureContentId
            cursor.getLong(offset + 14), // questionDataShellId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // userId
            cursor.getInt(offset + 16), // purchasableStateIndex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // vtt
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // localVtt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Lecture entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based overload, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUId(cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowBuy(cursor.getShort(offset + 5) != 0);
        entity.setIsFree(cursor.getShort(offset + 6) != 0);
        entity.setSellableInCourseOnly(cursor.getShort(offset + 7) != 0);
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadStateIndex(cursor.getInt(offset + 9));
        entity.setTimesId(cursor.getLong(offset + 10));
        entity.setUrlsId(cursor.getLong(offset + 11));
        entity.setNormalizedTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLectureContentId(cursor.getLong(offset + 13));
        entity.setQuestionDataShellId(cursor.getLong(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPurchasableStateIndex(cursor.getInt(offset + 16));
        entity.setVtt(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocalVtt(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Lecture entity, long rowId) {
        // Writes the row id that SQLite generated back into the entity, so a Lecture inserted with
        // a null id gets its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Lecture entity) {
        // A null entity yields a null key and does not throw.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update() on Lecture rows.
        return true;
    }
    
    protected String getSelectDeep() {
        // The SQL is built lazily on first use and then cached. Because it depends on the other
        // DAOs' column lists, daoSession must be set by then.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The columns are listed in the order T, T0, T1, T2, T3, and loadCurrentDeep reads its
            // blocks in exactly that order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTimesDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getUrlsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getLectureContentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getQuestionsDataShellDao().getAllColumns());
            builder.append(" FROM LECTURE T");
            // LEFT JOINs keep lectures that have no matching related row; that row's joined
            // columns then come back NULL.
            builder.append(" LEFT JOIN TIMES T0 ON T.'STATS_ID'=T0.'_id'");
            builder.append(" LEFT JOIN URLS T1 ON T.'URLS_ID'=T1.'_id'");
            builder.append(" LEFT JOIN LECTURE_CONTENT T2 ON T.'LECTURE_CONTENT_ID'=T2.'_id'");
            builder.append(" LEFT JOIN QUESTIONS_DATA_SHELL T3 ON T.'QUESTION_DATA_SHELL_ID'=T3.'_id'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Lecture loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lecture's own columns start at index 0. lock is forwarded so the identity scope is
        // locked here only when the caller does not already hold it.
        Lecture entity = loadCurrent(cursor, 0, lock);
        // The running offset marks where the next joined block starts. For example, if the lecture
        // block has 19 columns, the Times columns start at 19, and the Urls columns start at 19
        // plus the number of Times columns.
        int offset = getAllColumns().length;

        // A null result, such as when the LEFT JOIN found no Times row, leaves the lecture's
        // existing reference untouched.
        Times times = loadCurrentOther(daoSession.getTimesDao(), cursor, offset);
        if (times != null) {
            entity.setTimes(times);
        }
        // The offset moves forward even when times is null, so the following blocks stay aligned
        // with the SELECT column order.
        offset += daoSession.getTimesDao().getAllColumns().length;

        Urls urls = loadCurrentOther(daoSession.getUrlsDao(), cursor, offset);
        if (urls != null) {
            entity.setUrls(urls);
        }
        offset += daoSession.getUrlsDao().getAllColumns().length;

        LectureContent lectureContent = loadCurrentOther(daoSession.getLectureContentDao(), cursor, offset);
        if (lectureContent != null) {
            entity.setLectureContent(lectureContent);
        }
        offset += daoSession.getLectureContentDao().getAllColumns().length;

        QuestionsDataShell questionsDataShell = loadCurrentOther(daoSession.getQuestionsDataShellDao(), cursor, offset);
        if (questionsDataShell != null) {
            entity.setQuestionsData(questionsDataShell);
        }

        return entity;    
    }
    
    public Lecture loadDeep(Long key) {
        // Deep loading by key needs a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's key column with a ? placeholder, which is bound from
        // keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row for a single key throws, and the message
            // reports the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because no identity-scope lock is held on this path.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw.
            cursor.close();
        }
    }
    

    /** Reads all available rows from the given cursor and returns a list of new Lecture objects. */
    public List<Lecture> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count. An empty cursor returns an empty list and never
        // takes the lock.
        int count = cursor.getCount();
        List<Lecture> list = new ArrayList<Lecture>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole loop and room is reserved for
                // count entries. For this reason loadCurrentDeep is called with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally, so a failure while reading a row does not leave the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether or not reading succeeds, so callers do not need to.
     */
    protected List<Lecture> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Lecture> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the deep SELECT, so it must start with WHERE
        // (or another clause) and use the T, T0 to T3 aliases, for example "WHERE T.USER_ID=?"
        // with the argument "5".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
