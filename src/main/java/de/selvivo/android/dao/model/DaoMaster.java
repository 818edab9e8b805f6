/*
 * Defines the SQLite schema of the greenDAO layer as one set of DAO classes that are created,
 * dropped and registered, plus helpers that build or migrate the database. An OpenHelper subclass
 * opens the database at SCHEMA_VERSION. On a fresh database onCreate builds every table, while
 * DevOpenHelper's onUpgrade creates any missing tables and then calls updateTable on a subset of
 * DAOs. A DaoMaster built over the opened database registers its DAO classes, and each newSession
 * call wraps that database and config map in a DaoSession. When an entity is added, the create,
 * drop and register lists must all gain it.
 */
package de.selvivo.android.dao.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.selvivo.android.dao.model.datasync.LearnProgressDao;
import de.selvivo.android.dao.model.datasync.PaymentUserDataDao;
import de.selvivo.android.dao.model.datasync.UserQuestionDao;
import de.selvivo.android.dao.model.datasync.UserQuestionsDataDao;
import de.selvivo.android.dao.model.lecture.AnswerDao;
import de.selvivo.android.dao.model.lecture.CaptionDao;
import de.selvivo.android.dao.model.lecture.ChapterDao;
import de.selvivo.android.dao.model.lecture.CommentDao;
import de.selvivo.android.dao.model.lecture.DlmsDao;
import de.selvivo.android.dao.model.lecture.LectureContentDao;
import de.selvivo.android.dao.model.lecture.LectureDao;
import de.selvivo.android.dao.model.lecture.MediaDao;
import de.selvivo.android.dao.model.lecture.NoteDao;
import de.selvivo.android.dao.model.lecture.QuestionDao;
import de.selvivo.android.dao.model.lecture.QuestionsDataDao;
import de.selvivo.android.dao.model.lecture.QuestionsDataShellDao;
import de.selvivo.android.dao.model.lecture.ResumeLectureDao;
import de.selvivo.android.dao.model.lecture.SlideDao;
import de.selvivo.android.dao.model.lecture.TimesDao;
import de.selvivo.android.dao.model.lecture.UrlsDao;

/**
 * Master of DAO (schema version 1075): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper passes this to SQLiteOpenHelper, which compares it with the version stored in the
     * database file; raising it makes existing installs run onUpgrade on next open.
     */
    public static final int SCHEMA_VERSION = 1075;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists decides whether an existing table is skipped or makes the statement fail.
        // onCreate passes false, and the upgrade path passes true.
        UserDao.createTable(db, ifNotExists);
        CoursesDao.createTable(db, ifNotExists);
        DownloadQueueDao.createTable(db, ifNotExists);
        ChapterDao.createTable(db, ifNotExists);
        LectureDao.createTable(db, ifNotExists);
        TimesDao.createTable(db, ifNotExists);
        UrlsDao.createTable(db, ifNotExists);
        MediaDao.createTable(db, ifNotExists);
        SlideDao.createTable(db, ifNotExists);
        LectureContentDao.createTable(db, ifNotExists);
        QuestionsDataShellDao.createTable(db, ifNotExists);
        QuestionsDataDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        AnswerDao.createTable(db, ifNotExists);
        LearnProgressDao.createTable(db, ifNotExists);
        UserQuestionsDataDao.createTable(db, ifNotExists);
        UserQuestionDao.createTable(db, ifNotExists);
        PaymentUserDataDao.createTable(db, ifNotExists);
        SearchSuggestionDao.createTable(db, ifNotExists);
        CourseLearnProgressDao.createTable(db, ifNotExists);
        ResumeLectureDao.createTable(db, ifNotExists);
        ConfigurationsDao.createTable(db, ifNotExists);
        RelationDao.createTable(db, ifNotExists);
        ReviewsDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        DlmsDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        ExamDao.createTable(db, ifNotExists);
        MissionDao.createTable(db, ifNotExists);
        PhaseDao.createTable(db, ifNotExists);
        TopicProgressDao.createTable(db, ifNotExists);
        CaptionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Names the same DAO classes, in the same order, as createAllTables; a table missing here
        // would survive a drop-all.
        UserDao.dropTable(db, ifExists);
        CoursesDao.dropTable(db, ifExists);
        DownloadQueueDao.dropTable(db, ifExists);
        ChapterDao.dropTable(db, ifExists);
        LectureDao.dropTable(db, ifExists);
        TimesDao.dropTable(db, ifExists);
        UrlsDao.dropTable(db, ifExists);
        MediaDao.dropTable(db, ifExists);
        SlideDao.dropTable(db, ifExists);
        LectureContentDao.dropTable(db, ifExists);
        QuestionsDataShellDao.dropTable(db, ifExists);
        QuestionsDataDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        AnswerDao.dropTable(db, ifExists);
        LearnProgressDao.dropTable(db, ifExists);
        UserQuestionsDataDao.dropTable(db, ifExists);
        UserQuestionDao.dropTable(db, ifExists);
        PaymentUserDataDao.dropTable(db, ifExists);
        SearchSuggestionDao.dropTable(db, ifExists);
        CourseLearnProgressDao.dropTable(db, ifExists);
        ResumeLectureDao.dropTable(db, ifExists);
        ConfigurationsDao.dropTable(db, ifExists);
        RelationDao.dropTable(db, ifExists);
        ReviewsDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        DlmsDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        ExamDao.dropTable(db, ifExists);
        MissionDao.dropTable(db, ifExists);
        PhaseDao.dropTable(db, ifExists);
        TopicProgressDao.dropTable(db, ifExists);
        CaptionDao.dropTable(db, ifExists);
    }
    
    /**
     * No onUpgrade is defined here, so a concrete subclass such as DevOpenHelper has to supply
     * one.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.d("ggreenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine because onCreate only runs when the database has no version
            // yet, so no table can exist.
            createAllTables(db, false);
        }
    }
    
    /** On upgrade creates missing tables and adds new columns to existing ones. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The message speaks of dropping tables, but the code below drops nothing; it only
            // creates and updates.
            Log.d("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            
            // KEEP METHOD - put your custom code here
            createAllTables(db, true);

            // Migration
            if (newVersion > oldVersion) {
                // Only these eleven DAOs get updateTable; tables of the other DAOs receive nothing
                // beyond createTable on upgrade.
                QuestionDao.updateTable(db);
                UserDao.updateTable(db);
                CourseLearnProgressDao.updateTable(db);
                LearnProgressDao.updateTable(db);
                PaymentUserDataDao.updateTable(db);
                CoursesDao.updateTable(db);
                LectureDao.updateTable(db);
                AnswerDao.updateTable(db);
                ResumeLectureDao.updateTable(db);

                UserQuestionsDataDao.updateTable(db);
                PhaseDao.updateTable(db);
            }
            // KEEP METHOD END
        }
    }

    /**
     * Registers no DAO classes and keeps the given version as is, so sessions from this instance
     * hold only what daoConfigMap already contains.
     */
    public DaoMaster(SQLiteDatabase db, int schemaVersion) {
        super(db, schemaVersion);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DAO config to daoConfigMap, which every session created by
        // newSession receives.
        registerDaoClass(UserDao.class);
        registerDaoClass(CoursesDao.class);
        registerDaoClass(DownloadQueueDao.class);
        registerDaoClass(ChapterDao.class);
        registerDaoClass(LectureDao.class);
        registerDaoClass(TimesDao.class);
        registerDaoClass(UrlsDao.class);
        registerDaoClass(MediaDao.class);
        registerDaoClass(SlideDao.class);
        registerDaoClass(LectureContentDao.class);
        registerDaoClass(QuestionsDataShellDao.class);
        registerDaoClass(QuestionsDataDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(AnswerDao.class);
        registerDaoClass(LearnProgressDao.class);
        registerDaoClass(UserQuestionsDataDao.class);
        registerDaoClass(UserQuestionDao.class);
        registerDaoClass(PaymentUserDataDao.class);
        registerDaoClass(SearchSuggestionDao.class);
        registerDaoClass(CourseLearnProgressDao.class);
        registerDaoClass(ResumeLectureDao.class);
        registerDaoClass(ConfigurationsDao.class);
        registerDaoClass(RelationDao.class);
        registerDaoClass(ReviewsDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(DlmsDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(ExamDao.class);
        registerDaoClass(MissionDao.class);
        registerDaoClass(PhaseDao.class);
        registerDaoClass(TopicProgressDao.class);
        registerDaoClass(CaptionDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With the Session scope, entities loaded within one session are cached by key, so loading
        // the same key twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example one without caching, over the same
        // database and DAO configs.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
