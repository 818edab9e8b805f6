/*
 * Maps Phase entities to the PHASE table through greenDAO's AbstractDao, and answers two to-many
 * lookups that return phases by MISSION_ID or by PHASE_ID. The table is created with seven columns
 * and is then widened by updateTable, which appends PHASE_ID. Because that column is appended
 * last, PHASE_ID is ordinal 7 in Properties, bind index 8 and cursor offset 7. Like MissionDao, it
 * keeps its DaoSession and hands it to each attached entity. Each lookup query is built once on
 * first use, and every call runs a per-thread copy with its parameter set.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

/** 
 * DAO for table "PHASE".
*/
public class PhaseDao extends AbstractDao<Phase, Long> {

    public static final String TABLENAME = "PHASE";

    /**
     * Properties of entity Phase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key field is named identifier and is stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "identifier", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property NormalizedTitle = new Property(3, String.class, "normalizedTitle", false, "NORMALIZED_TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property MissionId = new Property(5, long.class, "missionId", false, "MISSION_ID");
        public final static Property ProgressId = new Property(6, long.class, "progressId", false, "PROGRESS_ID");
        /**
         * PHASE_ID is not in the CREATE statement; it exists only once updateTable has run, and
         * ordinal 7 depends on it being appended last.
         */
        public final static Property PhaseId = new Property(7, long.class, "phaseId", false, "PHASE_ID");
    };

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes it to every
     * entity.
     */
    private DaoSession daoSession;

    /**
     * Each query is built on first use and reused afterwards, and is created inside
     * synchronized(this).
     */
    private Query<Phase> mission_PhasesQuery;
    private Query<Phase> phase_PhasesQuery;

    public PhaseDao(DaoConfig config) {
        super(config);
    }
    
    public PhaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This creates seven columns; the eighth, PHASE_ID, is added by updateTable right after.
        db.execSQL("CREATE TABLE " + constraint + "'PHASE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: identifier
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'TITLE' TEXT," + // 2: title
                "'NORMALIZED_TITLE' TEXT," + // 3: normalizedTitle
                "'DESCRIPTION' TEXT," + // 4: description
                "'MISSION_ID' INTEGER NOT NULL ," + // 5: missionId
                "'PROGRESS_ID' INTEGER NOT NULL);"); // 6: progressId
        // Running updateTable after CREATE gives new databases the same eight columns as upgraded
        // ones, so each of the eight parameters in bindValues has a column to fill.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // SQLite cannot add a NOT NULL column without a default, so DEFAULT(0) is required;
            // rows that already exist read back with phaseId 0.
            db.execSQL("ALTER TABLE 'PHASE' ADD COLUMN 'PHASE_ID' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PHASE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Phase entity) {
        // Clearing keeps each null string column unbound, so it is stored as NULL rather than as a
        // value left from the previous row.
        stmt.clearBindings();
 
        Long identifier = entity.getId();
        if (identifier != null) {
            stmt.bindLong(1, identifier);
        }
        stmt.bindLong(2, entity.getUid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String normalizedTitle = entity.getNormalizedTitle();
        if (normalizedTitle != null) {
            stmt.bindString(4, normalizedTitle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        // MISSION_ID, PROGRESS_ID and PHASE_ID are primitives and are always bound, at parameters
        // 6, 7 and 8.
        stmt.bindLong(6, entity.getMissionId());
        stmt.bindLong(7, entity.getProgressId());
        stmt.bindLong(8, entity.getPhaseId());
    }

    @Override
    protected void attachEntity(Phase entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Phase readEntity(Cursor cursor, int offset) {
        // Reads eight values in column order; offset + 7 is PHASE_ID, the column that updateTable
        // appended.
        Phase entity = new Phase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // identifier
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // normalizedTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getLong(offset + 5), // missionId
            cursor.getLong(offset + 6), // progressId
            cursor.getLong(offset + 7) // phaseId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Phase entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNormalizedTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMissionId(cursor.getLong(offset + 5));
        entity.setProgressId(cursor.getLong(offset + 6));
        entity.setPhaseId(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Phase entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Phase entity) {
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
    
    /** Internal query to resolve the "phases" to-many relationship of Mission. */
    public List<Phase> _queryMission_Phases(Long missionId) {
        // Only the lazy build is synchronized, so the query is constructed once even when two
        // threads call in together.
        synchronized (this) {
            if (mission_PhasesQuery == null) {
                QueryBuilder<Phase> queryBuilder = queryBuilder();
                // eq(null) is a placeholder; the real missionId is set as parameter 0 on each
                // call.
                queryBuilder.where(Properties.MissionId.eq(null));
                mission_PhasesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting its parameter cannot change
        // a query that another thread is running.
        Query<Phase> query = mission_PhasesQuery.forCurrentThread();
        query.setParameter(0, missionId);
        // Returns each phase whose MISSION_ID equals missionId; for example, missionId 3 yields
        // every row with MISSION_ID 3.
        return query.list();
    }

    /** Internal query to resolve the "phases" to-many relationship of Phase. */
    public List<Phase> _queryPhase_Phases(Long phaseId) {
        synchronized (this) {
            // Uses the same build-once pattern as the mission query, but filters on PHASE_ID
            // instead.
            if (phase_PhasesQuery == null) {
                QueryBuilder<Phase> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PhaseId.eq(null));
                phase_PhasesQuery = queryBuilder.build();
            }
        }
        // Again a per-thread copy; parameter 0 takes phaseId, so phaseId 5 returns rows with
        // PHASE_ID 5, and phaseId 0 also matches rows that got the ALTER default.
        Query<Phase> query = phase_PhasesQuery.forCurrentThread();
        query.setParameter(0, phaseId);
        return query.list();
    }

}
