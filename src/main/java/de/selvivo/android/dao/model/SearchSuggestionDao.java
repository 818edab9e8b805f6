/*
 * Stores SearchSuggestion objects in the SEARCH_SUGGESTION table through greenDAO. The static
 * methods create and drop the table, bindValues copies an entity into an insert or update
 * statement, and readKey and the readEntity overloads turn a cursor row back into an entity.
 * Position 0 is the id and position 1 the suggestion text, in Properties, in the SQL and in every
 * bind and read, and these must stay in step.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_SUGGESTION".
*/
public class SearchSuggestionDao extends AbstractDao<SearchSuggestion, Long> {

    public static final String TABLENAME = "SEARCH_SUGGESTION";

    /**
     * Properties of entity SearchSuggestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Suggestion = new Property(1, String.class, "suggestion", false, "SUGGESTION");
    };

    public SearchSuggestionDao(DaoConfig config) {
        super(config);
    }
    
    public SearchSuggestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SUGGESTION has no NOT NULL, so a suggestion with null text can be stored, and the read
        // side maps that NULL back to a null string.
        db.execSQL("CREATE TABLE " + constraint + "'SEARCH_SUGGESTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SUGGESTION' TEXT);"); // 1: suggestion
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEARCH_SUGGESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchSuggestion entity) {
        // The statement is reused across entities, so clearing first stops a value bound for the
        // previous entity from staying in a slot this one leaves unbound, such as a null
        // suggestion.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(2, suggestion);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchSuggestion readEntity(Cursor cursor, int offset) {
        // offset lets the same code read an entity whose columns start later in a wider row; with
        // offset 3 the id is read from column 3 and the text from column 4.
        SearchSuggestion entity = new SearchSuggestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // suggestion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchSuggestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuggestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchSuggestion entity, long rowId) {
        // rowId is the key SQLite produced for the insert; storing it on the entity makes getKey
        // return it from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchSuggestion entity) {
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
