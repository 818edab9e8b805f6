/*
 * Maps Courses entities to rows of the SQLite table COURSES through greenDAO's AbstractDao. It
 * covers building and widening the table, binding an entity into an insert or update statement,
 * reading a cursor row back into an entity, and several filtered list queries. The ordinal of each
 * constant in Properties is shared by every step: a value is bound at ordinal + 1 and read at
 * cursor offset + ordinal, so the three must stay in step. String lists travel as comma-joined
 * TEXT. Deep loads go getSelectDeep, then a raw cursor, then loadCurrentDeep, and need the
 * DaoSession given to the two-argument constructor.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 
 * DAO for table "COURSES".
*/
public class CoursesDao extends AbstractDao<Courses, Long> {

    public static final String TABLENAME = "COURSES";

    /**
     * Only the two-argument constructor sets this. It is used by attachEntity and by every
     * deep-load method to reach the other DAOs, so those paths need that constructor.
     */
    private DaoSession daoSession;

    /**
     * Cached SQL prefix for joined loads, built once on first use by getSelectDeep and reused
     * afterwards.
     */
    private String selectDeep;

    /**
     * Properties of entity Courses.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal. bindValues binds each value at ordinal +
         * 1, and both readEntity methods read it at offset + ordinal. Reordering or inserting a
         * constant therefore shifts every later column in all three methods.
         */
        public final static Property UserId = new Property(0, long.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property ParentCourseId = new Property(2, long.class, "parentCourseId", false, "PARENT_COURSE_ID");
        public final static Property UId = new Property(3, String.class, "uId", false, "U_ID");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property NormalizedTitle = new Property(6, String.class, "normalizedTitle", false, "NORMALIZED_TITLE");
        public final static Property Price = new Property(7, String.class, "price", false, "PRICE");
        public final static Property ImageURL = new Property(8, String.class, "imageURL", false, "IMAGE_URL");
        public final static Property ShowBuy = new Property(9, boolean.class, "showBuy", false, "SHOW_BUY");
        public final static Property FreeLecturesCount = new Property(10, int.class, "freeLecturesCount", false, "FREE_LECTURES_COUNT");
        public final static Property IsLecture = new Property(11, boolean.class, "isLecture", false, "IS_LECTURE");
        public final static Property IsBasic = new Property(12, boolean.class, "isBasic", false, "IS_BASIC");
        public final static Property IsFree = new Property(13, boolean.class, "isFree", false, "IS_FREE");
        public final static Property IsPackage = new Property(14, boolean.class, "isPackage", false, "IS_PACKAGE");
        public final static Property LastDownloadId = new Property(15, long.class, "lastDownloadId", false, "LAST_DOWNLOAD_ID");
        public final static Property DownloadQueueId = new Property(16, long.class, "downloadQueueId", false, "DOWNLOAD_QUEUE_ID");
        public final static Property DownloadStateIndex = new Property(17, int.class, "downloadStateIndex", false, "DOWNLOAD_STATE_INDEX");
        public final static Property FileSize = new Property(18, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property HasDownloadedLectures = new Property(19, boolean.class, "hasDownloadedLectures", false, "HAS_DOWNLOADED_LECTURES");
        public final static Property LearnProgressId = new Property(20, long.class, "learnProgressId", false, "LEARN_PROGRESS_ID");
        public final static Property Duration = new Property(21, int.class, "duration", false, "DURATION");
        /**
         * Stored as a BLOB; it is bound only when non-null and otherwise stays NULL.
         */
        public final static Property Image = new Property(22, byte[].class, "image", false, "IMAGE");
        public final static Property Order = new Property(23, int.class, "order", false, "ORDER");
        public final static Property RalationId = new Property(24, long.class, "relationIndex", false, "RELATION_ID");
        public final static Property PurchasableStateIndex = new Property(25, int.class, "purchasableStateIndex", false, "PURCHASABLE_STATE_INDEX");
        /**
         * Held in Java as a list, but kept in the table as one TEXT value joined with commas (see
         * serializeStringList).
         */
        public final static Property ParentIds = new Property(26, List.class, "parentIds", false, "PARENT_IDS");
        public final static Property IsUserAccessible = new Property(27, boolean.class, "isUserAccessible", false, "IS_USER_ACCESSIBLE");
        public final static Property ReviewId = new Property(28, Integer.class, "reviewId", false, "REVIEW_ID");
        public final static Property ExamId = new Property(29, long.class, "examIndex", false, "EXAM_ID");
        public final static Property HasExam = new Property(30, Boolean.class, "hasExam", false, "HAS_EXAM");
        public final static Property QuestionDataShellId = new Property(31, long.class, "questionDataShellId", false, "QUESTION_DATA_SHELL_ID");
        /**
         * Like ParentIds, a string list saved as comma-joined TEXT; queryUserCourses(userId,
         * phaseId) runs a LIKE match on this text.
         */
        public final static Property PhaseId = new Property(32, List.class, "phaseId", false, "PHASE_ID");
        public final static Property ProgressId = new Property(33, long.class, "progressId", false, "PROGRESS_ID");
        public final static Property InAppBrowserUrl = new Property(34, String.class, "inAppBrowserUrl", false, "IN_APP_BROWSER_URL");
        public final static Property FreeMobileLecturesCount = new Property(35, int.class, "freeMobileLecturesCount", false, "FREE_MOBILE_LECTURES_COUNT");
        public final static Property LecturesCount = new Property(36, int.class, "lecturesCount", false, "LECTURES_COUNT");
        public final static Property QuestionsCount = new Property(37, int.class, "questionsCount", false, "QUESTIONS_COUNT");
        public final static Property FreeQuestionsCount = new Property(38, int.class, "freeQuestionsCount", false, "FREE_QUESTIONS_COUNT");
        public final static Property TopicReviewsCount = new Property(39, int.class, "topicReviewsCount", false, "TOPIC_REVIEWS_COUNT");
        public final static Property FreeTopicReviewsCount = new Property(40, int.class, "freeTopicReviewsCount", false, "FREE_TOPIC_REVIEWS_COUNT");
        public final static Property ProgressTopicAll = new Property(41, int.class, "progressTopicAll", false, "PROGRESS_TOPIC_ALL");
        public final static Property ProgressTopicPercent = new Property(42, int.class, "progressTopicPercent", false, "PROGRESS_TOPIC_PERCENT");
        public final static Property ProgressCourseDuration = new Property(43, int.class, "progressCourseDuration", false, "PROGRESS_COURSE_DURATION");
        public final static Property ProgressCoursePercent = new Property(44, int.class, "progressCoursePercent", false, "PROGRESS_COURSE_PERCENT");
        public final static Property ProgressQuestionsAll = new Property(45, int.class, "progressQuestionsAll", false, "PROGRESS_QUESTIONS_ALL");
        public final static Property ProgressQuestionsCorrect = new Property(46, int.class, "progressQuestionsCorrect", false, "PROGRESS_QUESTIONS_CORRECT");
        public final static Property ProgressQuestionsWrong = new Property(47, int.class, "progressQuestionsWrong", false, "PROGRESS_QUESTIONS_WRONG");
        public final static Property IsBookmarked = new Property(48, boolean.class, "isBookmarked", false, "IS_BOOKMARKED");
        public final static Property ServerId = new Property(49, int.class, "serverId", false, "SERVER_ID");
    };

    /**
     * Each query method overwrites these four fields with the query it has just built; none of
     * them is read again before being rebuilt.
     */
    private Query<Courses> userCoursesQuery;
    private Query<Courses> userLecturesQuery;
    private Query<Courses> courses_CoursesQuery;
    private Query<Courses> courses_LecturesQuery;

    /**
     * With this constructor daoSession stays null, so attachEntity and the deep loads have no
     * session to use.
     */
    public CoursesDao(DaoConfig config) {
        super(config);
    }
    
    public CoursesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing ifNotExists as true lets the call run against a database that already has the
        // table without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only columns 0–21 plus IS_BOOKMARKED and SERVER_ID are created here; updateTable adds
        // the rest. The physical column order therefore differs from the Properties ordinals.
        // Reads still line up because greenDAO's SELECT lists columns by name in Properties order,
        // as getSelectDeep also does with getAllColumns.
        db.execSQL("CREATE TABLE " + constraint + "'COURSES' (" + //
                "'USER_ID' INTEGER NOT NULL ," + // 0: userId
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "'PARENT_COURSE_ID' INTEGER NOT NULL ," + // 2: parentCourseId
                "'U_ID' TEXT NOT NULL ," + // 3: uId
                "'PRODUCT_ID' TEXT," + // 4: productId
                "'TITLE' TEXT," + // 5: title
                "'NORMALIZED_TITLE' TEXT," + // 6: normalizedTitle
                "'PRICE' TEXT," + // 7: price
                "'IMAGE_URL' TEXT," + // 8: imageURL
                "'SHOW_BUY' INTEGER NOT NULL ," + // 9: showBuy
                "'FREE_LECTURES_COUNT' INTEGER NOT NULL ," + // 10: freeLecturesCount
                "'IS_LECTURE' INTEGER NOT NULL ," + // 11: isLecture
                "'IS_BASIC' INTEGER NOT NULL ," + // 12: isBasic
                "'IS_FREE' INTEGER NOT NULL ," + // 13: isFree
                "'IS_PACKAGE' INTEGER NOT NULL ," + // 14: isPackage
                "'LAST_DOWNLOAD_ID' INTEGER NOT NULL ," + // 15: lastDownloadId
                "'DOWNLOAD_QUEUE_ID' INTEGER NOT NULL ," + // 16: downloadQueueId
                "'DOWNLOAD_STATE_INDEX' INTEGER NOT NULL ," + // 17: downloadStateIndex
                "'FILE_SIZE' INTEGER NOT NULL ," + // 18: fileSize
                "'HAS_DOWNLOADED_LECTURES' INTEGER NOT NULL ," + // 19: hasDownloadedLectures
                "'LEARN_PROGRESS_ID' INTEGER NOT NULL ," + // 20: learnProgressId
                "'DURATION' INTEGER NOT NULL ," + // 21: duration
                "'IS_BOOKMARKED' INTEGER NOT NULL, " + // 48 IS_BOOKMARKED
                "'SERVER_ID' INTEGER NOT NULL  );"); // 49 SERVER_ID

        // Must follow the CREATE, because the later columns exist only through these ALTERs. On a
        // fresh table the ALTERs for IS_BOOKMARKED and SERVER_ID fail as duplicates and are
        // ignored.
        updateTable(db);
    }

    /**
     * Adds every column introduced after the base schema, so it can run on both old and new
     * databases. Each ALTER has its own try block: SQLite rejects adding a column that already
     * exists, and a single shared block would skip every later column after the first duplicate.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'ORDER' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'IMAGE' BLOB;");
        } catch (SQLiteException se) {
        }

        try {
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so
            // DEFAULT(0) is what lets existing rows receive this column.
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'RELATION_ID' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PURCHASABLE_STATE_INDEX' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PARENT_IDS' TEXT;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'IS_USER_ACCESSIBLE' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'REVIEW_ID' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'EXAM_ID' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException se) {
        }

        try {
            // Existing rows get 0 here, and both readEntity methods turn that into false.
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'HAS_EXAM' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'QUESTION_DATA_SHELL_ID' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PHASE_ID' TEXT;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_ID' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'IN_APP_BROWSER_URL' TEXT;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'FREE_MOBILE_LECTURES_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'LECTURES_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'QUESTIONS_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'FREE_QUESTIONS_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'TOPIC_REVIEWS_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'FREE_TOPIC_REVIEWS_COUNT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_TOPIC_ALL' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_TOPIC_PERCENT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_COURSE_DURATION' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_COURSE_PERCENT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_QUESTIONS_ALL' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_QUESTIONS_CORRECT' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'PROGRESS_QUESTIONS_WRONG' INTEGER;");
        } catch (SQLiteException se) {
        }

        try {
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'IS_BOOKMARKED' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException se) {
        }

        try {
            // Added without NOT NULL, so on databases upgraded through this path older rows hold
            // NULL in SERVER_ID, unlike freshly created tables.
            db.execSQL("ALTER TABLE " + "'COURSES'" + " ADD COLUMN " + "'SERVER_ID' INTEGER;");
        } catch (SQLiteException se) {
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists as true turns a missing table into a no-op instead of an
        // SQLiteException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COURSES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Courses entity) {
        // Clearing is required because a reused statement keeps earlier bindings; afterwards any
        // nullable field skipped below binds as SQL NULL.
        stmt.clearBindings();
 
        // Runs before any getter is read, so whatever it changes on the entity is reflected in the
        // bound values.
        entity.onBeforeSave();

        stmt.bindLong(1, entity.getUserId());
 
        // A null id leaves the key unbound, which lets SQLite assign the next rowid on insert;
        // updateKeyAfterInsert then copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getParentCourseId());
        // Bound without a null check, matching the NOT NULL U_ID column, so uId must be set before
        // saving.
        stmt.bindString(4, entity.getUId());
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String normalizedTitle = entity.getNormalizedTitle();
        if (normalizedTitle != null) {
            stmt.bindString(7, normalizedTitle);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(8, price);
        }
 
        String imageURL = entity.getImageURL();
        if (imageURL != null) {
            stmt.bindString(9, imageURL);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns, and the readers treat any non-zero
        // value as true.
        stmt.bindLong(10, entity.getShowBuy() ? 1L: 0L);
        stmt.bindLong(11, entity.getFreeLecturesCount());
        stmt.bindLong(12, entity.isLecture() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsBasic() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsFree() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsPackage() ? 1L: 0L);
        stmt.bindLong(16, entity.getLastDownloadId());
        stmt.bindLong(17, entity.getDownloadQueueId());
        // The getter returns a boxed value that is unboxed here, so it must not be null at save
        // time.
        stmt.bindLong(18, entity.getDownloadStateIndex().intValue());
        stmt.bindLong(19, entity.getFileSize());
        stmt.bindLong(20, entity.getHasDownloadedLectures() ? 1L: 0L);
        stmt.bindLong(21, entity.getLearnProgressId());
        stmt.bindLong(22, entity.getDuration());
 
        byte[] image = entity.getImageByte();
        if (image != null) {
            stmt.bindBlob(23, image);
        }
        stmt.bindLong(24, entity.getOrder());
        stmt.bindLong(25, entity.getRelationId());
        stmt.bindLong(26, entity.getPurchasableStateIndex());
 
        List<String> parentIds = entity.getParentIds();
        if (parentIds != null) {
            // For example, ["12","7"] is stored as "12,7"; a null list leaves the column NULL.
            stmt.bindString(27, serializeStringList(parentIds));
        }
        stmt.bindLong(28, entity.isUserAccessible() ? 1L: 0L);
        stmt.bindLong(29, entity.getReviewId());
        stmt.bindLong(30, entity.getExamnId());
 
        Boolean hasExam = entity.isHasExam();
        // A null Boolean is saved as 0, so after a round trip it reads back as false rather than
        // null.
        stmt.bindLong(31, hasExam != null && hasExam ? 1L: 0L);
        stmt.bindLong(32, entity.getQuestionDataShellId());
 
        ArrayList<String> phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindString(33, serializeStringList(phaseId));
        }
        stmt.bindLong(34, entity.getProgressId());
 
        String inAppBrowserUrl = entity.getInAppBrowserUrl();
        if (inAppBrowserUrl != null) {
            stmt.bindString(35, inAppBrowserUrl);
        }
        stmt.bindLong(36, entity.getFreeMobileLecturesCount());
        stmt.bindLong(37, entity.getLecturesCount());
        stmt.bindLong(38, entity.getQuestionsCount());
        stmt.bindLong(39, entity.getFreeQuestionsCount());
        stmt.bindLong(40, entity.getTopicReviewsCount());
        stmt.bindLong(41, entity.getFreeTopicReviewsCount());
        stmt.bindLong(42, entity.getProgressTopicAll());
        stmt.bindLong(43, entity.getProgressTopicPercent());
        stmt.bindLong(44, entity.getProgressCourseDuration());
        stmt.bindLong(45, entity.getProgressCoursePercent());
        stmt.bindLong(46, entity.getProgressQuestionsAll());
        stmt.bindLong(47, entity.getProgressQuestionsCorrect());
        stmt.bindLong(48, entity.getProgressQuestionsWrong());
        stmt.bindLong(49, entity.isBookmarked() ? 1L: 0L);
        stmt.bindLong(50, entity.getServerId());
    }

    /**
     * Joins with commas and no escaping, so an element that itself contains a comma reads back as
     * two elements.
     */
    private String serializeStringList(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Inverse of serializeStringList: "12,7" becomes ["12","7"]. Because String.split drops
     * trailing empty strings and "" yields [""], an empty list comes back as a one-element list
     * holding "", and "a," comes back as ["a"]. The copy into an ArrayList gives a resizable list,
     * since Arrays.asList is fixed-size.
     */
    private ArrayList<String> deserializeStringList(String serialized) {
        List<String> list = Arrays.asList(serialized.split(","));
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        return arrayList;
    }

    @Override
    protected void attachEntity(Courses entity) {
        super.attachEntity(entity);
        // Hands the session to each entity greenDAO attaches, so the entity can reach related DAOs
        // later; this is null when the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 1 (Id) relative to offset, not column 0, because USER_ID comes first.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Courses readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties ordinals exactly; offset is 0 for a plain
        // load, while a deep load reuses this on the same row at later offsets.
        Courses entity = new Courses( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // parentCourseId
            cursor.getString(offset + 3), // uId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // normalizedTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageURL
            cursor.getShort(offset + 9) != 0, // showBuy
            cursor.getInt(offset + 10), // freeLecturesCount
            cursor.getShort(offset + 11) != 0, // isLecture
            cursor.getShort(offset + 12) != 0, // isBasic
            cursor.getShort(offset + 13) != 0, // isFree
            cursor.getShort(offset + 14) != 0, // isPackage
            cursor.getLong(offset + 15), // lastDownloadId
            cursor.getLong(offset + 16), // downloadQueueId
            cursor.getInt(offset + 17), // downloadStateIndex
            cursor.getInt(offset + 18), // fileSize
            cursor.getShort(offset + 19) != 0, // hasDownloadedLectures
            cursor.getLong(offset + 20), // learnProgressId
            cursor.getInt(offset + 21), // duration
            cursor.getBlob(offset + 22), // image
            cursor.getInt(offset + 23), // order
            cursor.getLong(offset + 24), // relationIndex
            cursor.getInt(offset + 25), // purchasableStateIndex
            cursor.isNull(offset + 26) ? null : deserializeStringList(cursor.getString(offset + 26)), // parentIds
            cursor.getLong(offset + 27) != 0, // isUserAccessible
            cursor.getInt(offset + 28), // reviewId
            cursor.getLong(offset + 29), // examIndex
            !cursor.isNull(offset + 30) && cursor.getShort(offset + 30) != 0, // hasExam
            cursor.getLong(offset + 31), // questionDataShellId
            cursor.isNull(offset + 32) ? null : deserializeStringList(cursor.getString(offset + 32)), // phaseId
            cursor.getLong(offset + 33), // progressId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // inAppBrowserUrl
            cursor.getInt(offset + 35), // freeMobileLecturesCount
            cursor.getInt(offset + 36), // lecturesCount
            cursor.getInt(offset + 37), // questionsCount
            cursor.getInt(offset + 38), // freeQuestionsCount
            cursor.getInt(offset + 39), // topicReviewsCount
            cursor.getInt(offset + 40), // freeTopicReviewsCount
            cursor.getInt(offset + 41), // progressTopicAll
            cursor.getInt(offset + 42), // progressTopicPercent
            cursor.getInt(offset + 43), // progressCourseDuration
            cursor.getInt(offset + 44), // progressCoursePercent
            cursor.getInt(offset + 45), // progressQuestionsAll
            cursor.getInt(offset + 46), // progressQuestionsCorrect
            cursor.getInt(offset + 47), // progressQuestionsWrong
            cursor.getShort(offset + 48) != 0, // isBookmarked
            cursor.getInt(offset+49) // serverId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Courses entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity above.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParentCourseId(cursor.getLong(offset + 2));
        entity.setUId(cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNormalizedTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageURL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShowBuy(cursor.getShort(offset + 9) != 0);
        entity.setFreeLecturesCount(cursor.getInt(offset + 10));
        entity.setIsLecture(cursor.getShort(offset + 11) != 0);
        entity.setIsBasic(cursor.getShort(offset + 12) != 0);
        entity.setIsFree(cursor.getShort(offset + 13) != 0);
        entity.setIsPackage(cursor.getShort(offset + 14) != 0);
        entity.setLastDownloadId(cursor.getLong(offset + 15));
        entity.setDownloadQueueId(cursor.getLong(offset + 16));
        entity.setDownloadStateIndex(cursor.getInt(offset + 17));
        entity.setFileSize(cursor.getInt(offset + 18));
        entity.setHasDownloadedLectures(cursor.getShort(offset + 19) != 0);
        entity.setLearnProgressId(cursor.getLong(offset + 20));
        entity.setDuration(cursor.getInt(offset + 21));
        entity.setImage(cursor.getBlob(offset + 22));
        entity.setOrder(cursor.getInt(offset + 23));
        entity.setRelationId(cursor.getLong(offset + 24));
        entity.setPurchasableStateIndex(cursor.getInt(offset + 25));
        entity.setParentIds(cursor.isNull(offset + 26) ? null : deserializeStringList(cursor.getString(offset + 26)));
        entity.setIsUserAccessible(cursor.getShort(offset + 27) != 0);
        entity.setReviewId(cursor.getInt(offset + 28));
        entity.setExamId(cursor.getLong(offset + 29));
        entity.setHasExam(!cursor.isNull(offset + 30) && cursor.getShort(offset + 30) != 0);
        entity.setQuestionDataShellId(cursor.getLong(offset + 31));
        entity.setPhaseId(cursor.isNull(offset + 32) ? null : deserializeStringList(cursor.getString(offset + 32)));
        entity.setProgressId(cursor.getLong(offset + 33));
        entity.setInAppBrowserUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFreeMobileLecturesCount(cursor.getInt(offset + 35));
        entity.setLecturesCount(cursor.getInt(offset + 36));
        entity.setQuestionsCount(cursor.getInt(offset + 37));
        entity.setFreeQuestionsCount(cursor.getInt(offset + 38));
        entity.setTopicReviewsCount(cursor.getInt(offset + 39));
        entity.setFreeTopicReviewsCount(cursor.getInt(offset + 40));
        entity.setProgressTopicAll(cursor.getInt(offset + 41));
        entity.setProgressTopicPercent(cursor.getInt(offset + 42));
        entity.setProgressCourseDuration(cursor.getInt(offset + 43));
        entity.setProgressCoursePercent(cursor.getInt(offset + 44));
        entity.setProgressQuestionsAll(cursor.getInt(offset + 45));
        entity.setProgressQuestionsCorrect(cursor.getInt(offset + 46));
        entity.setProgressQuestionsWrong(cursor.getInt(offset + 47));
        // IS_BOOKMARKED is tested for NULL before being read, so a NULL value becomes false.
        entity.setBookmarked((cursor.isNull(offset + 48) || cursor.getShort(offset + 48) == 0) ? false : true);
        entity.setServerId(cursor.getInt(offset+49));
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Courses entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the rowid from
        // the insert is the entity's new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Courses entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Titled, user-accessible courses of the given user, sorted by order. */
    public synchronized List<Courses> queryUserCourses(long userId) {
        // A fresh builder and query are made on every call, and the result replaces
        // userCoursesQuery. The method is synchronized so concurrent callers do not interleave
        // these writes.
        QueryBuilder<Courses> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.UserId.eq(userId),
                Properties.IsLecture.eq(0),
                Properties.Title.isNotNull(),
                Properties.IsUserAccessible.eq(1));
        queryBuilder.orderAsc(Properties.Order);
        userCoursesQuery = queryBuilder.build();

        return userCoursesQuery.list();
    }

    /**
     * Same filter and order as the one-argument version, but it matches on phase instead of
     * IS_USER_ACCESSIBLE. PHASE_ID is comma-joined text, so "%1%" matches "1", and it also matches
     * "12,3". A null phaseId is concatenated as the text "null".
     */
    public synchronized List<Courses> queryUserCourses(long userId, String phaseId) {
        QueryBuilder<Courses> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.UserId.eq(userId),
                Properties.IsLecture.eq(0),
                Properties.Title.isNotNull(),
                Properties.PhaseId.like("%" + phaseId + "%"));
        queryBuilder.orderAsc(Properties.Order);
        userCoursesQuery = queryBuilder.build();

        return userCoursesQuery.list();
    }
    
    /** User-accessible lectures of the given user, newest id first. */
    public synchronized List<Courses> queryUserLectures(long userId) {
        // IS_LECTURE = 1 selects lectures, the opposite of the IS_LECTURE = 0 filter in
        // queryUserCourses.
        QueryBuilder<Courses> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.UserId.eq(userId),
                Properties.IsLecture.eq(1),
                Properties.IsUserAccessible.eq(1));
        queryBuilder.orderDesc(Properties.Id);
        userLecturesQuery = queryBuilder.build();

        return userLecturesQuery.list();
    }
    
    /** Child courses (not lectures) of the given parent course. */
    public synchronized List<Courses> querySubCourses(Long parentCourseId) {
        QueryBuilder<Courses> queryBuilder = queryBuilder();
        // Unlike querySubLectures, the result is ordered by _id ascending rather than ORDER, so
        // insertion order decides the sequence.
        queryBuilder.where(Properties.ParentCourseId.eq(parentCourseId),
                Properties.IsLecture.eq(0));
        queryBuilder.orderAsc(Properties.Id);
        courses_CoursesQuery = queryBuilder.build();

        return courses_CoursesQuery.list();
    }
    
    /** Lectures of the given parent course, sorted by order. */
    public synchronized List<Courses> querySubLectures(Long parentCourseId) {
        QueryBuilder<Courses> queryBuilder = queryBuilder();
        // Unlike querySubCourses, there is no user or accessibility filter; every lecture row
        // whose PARENT_COURSE_ID matches is returned.
        queryBuilder.where(Properties.ParentCourseId.eq(parentCourseId),
                Properties.IsLecture.eq(1));
        queryBuilder.orderAsc(Properties.Order);
        courses_LecturesQuery = queryBuilder.build();

        return courses_LecturesQuery.list();
    }
    
    /**
     * Builds the joined SELECT only once and caches it in selectDeep. Columns come out in blocks:
     * COURSES T, USER T0, parent COURSES T1, RELATION T2, EXAM T3, COURSE_LEARN_PROGRESS T4,
     * QUESTIONS_DATA_SHELL T5. loadCurrentDeep relies on that order to find each block.
     * TOPIC_PROGRESS T6 is joined, but none of its columns are selected.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCoursesDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getRelationDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getExamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getCourseLearnProgressDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getQuestionsDataShellDao().getAllColumns());
            // Every join is LEFT, so a course row is returned even when a referenced row is
            // missing, and that block then reads as all NULL.
            builder.append(" FROM COURSES T");
            builder.append(" LEFT JOIN USER T0 ON T.'USER_ID'=T0.'_id'");
            // COURSES is joined to itself under alias T1 to bring in the parent course's columns
            // on the same row.
            builder.append(" LEFT JOIN COURSES T1 ON T.'PARENT_COURSE_ID'=T1.'_id'");
            builder.append(" LEFT JOIN RELATION T2 ON T.'RELATION_ID'=T2.'_id'");
            builder.append(" LEFT JOIN EXAM T3 ON T.'EXAM_ID'=T3.'_id'");
            builder.append(" LEFT JOIN COURSE_LEARN_PROGRESS T4 ON T.'LEARN_PROGRESS_ID'=T4.'_id'");
            builder.append(" LEFT JOIN QUESTIONS_DATA_SHELL T5 ON T.'QUESTION_DATA_SHELL_ID'=T5.'_id'");
            builder.append(" LEFT JOIN TOPIC_PROGRESS T6 ON T.\"PROGRESS_ID\"=T6.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Courses loadCurrentDeep(Cursor cursor, boolean lock) {
        // The course itself comes from the T block at offset 0; lock tells greenDAO whether to
        // take the identity-scope lock for this row.
        Courses entity = loadCurrent(cursor, 0, lock);
        // offset walks across the column blocks. For example, if COURSES has 50 columns and USER
        // has U, the user block starts at 50 and the parent block at 50 + U.
        int offset = getAllColumns().length;

        User user = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
         if(user != null) {
            entity.setUser(user);
        }
        offset += daoSession.getUserDao().getAllColumns().length;

        // A NULL parent block leaves parentCourse null, and setParentCourse is then skipped.
        Courses parentCourse = loadCurrentOther(daoSession.getCoursesDao(), cursor, offset);
         if(parentCourse != null) {
            entity.setParentCourse(parentCourse);
        }
        // Here offset points at the RELATION (T2) block; it is kept there so the relation can be
        // read after the progress block.
        offset += daoSession.getCoursesDao().getAllColumns().length;

        // learn progress columns (T4) follow the relation (T2) and exam (T3) columns
        int progressOffset = offset + daoSession.getRelationDao().getAllColumns().length
                + daoSession.getExamDao().getAllColumns().length;
        // The T4 block sits past the RELATION and EXAM blocks, so its start is computed separately
        // without moving offset.
        CourseLearnProgress courseLearnProgress = loadCurrentOther(daoSession.getCourseLearnProgressDao(), cursor, progressOffset);
         if(courseLearnProgress != null) {
            entity.setCourseLearnProgress(courseLearnProgress);
        }

        // Still read at the T2 start, since offset was not advanced past the relation block before
        // this point.
        Relation relation = loadCurrentOther(daoSession.getRelationDao(), cursor, offset);
         if(relation != null) {
            entity.setRelation(relation);
        }
        offset += daoSession.getRelationDao().getAllColumns().length;

        return entity;    
    }

    /**
     * Returns null for a null key or when no row matches. Throws IllegalStateException when more
     * than one row comes back, which the LEFT JOINs allow if a joined table has several matching
     * rows.
     */
    public Courses loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality on alias T with a ? placeholder, which is filled from
        // keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single-row load does not already hold the identity-scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every exit path, including the null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Courses objects. */
    public List<Courses> loadAllDeepFromCursor(Cursor cursor) {
        // Does not close the cursor; loadDeepAllAndCloseCursor is the variant that does.
        int count = cursor.getCount();
        List<Courses> list = new ArrayList<Courses>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries; each row is then loaded with lock false, so the lock is not taken again per
            // row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so a failure while reading a row still releases the identity
                // scope. An empty cursor skips both lock and unlock and returns an empty list.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading even if loading throws.
     */
    protected List<Courses> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Courses> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the SELECT prefix, so it must start with "WHERE" or another
        // clause. Column names should be qualified with an alias such as T, because the joined
        // tables share names like _id; any ? placeholders are filled from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
