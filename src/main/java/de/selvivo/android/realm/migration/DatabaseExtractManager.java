/*
 * Copies a user's data from the legacy SQLite tables into Realm by reading rows through Android
 * cursors, building unmanaged model objects and saving each with copyToRealmOrUpdate. extractUser
 * must run first, because it opens the SQLite handle kept in sqLiteDatabase, which every other
 * read uses. The Realm field is shared by all methods and is reopened there if it was closed.
 * Courses come from getCoursesIfExists, which recurses into child courses through PARENT_COURSE_ID
 * and collects lectures with getLecturesIfExists. Each lecture's media, chapters, captions,
 * comments, notes, materials and quiz questions are filled in by readLectureContent. Both course
 * entry points, by accessible area or by phase, finish with migrateLearnProgressIfExists, and
 * closeDatabase releases both stores.
 */
package de.selvivo.android.realm.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Answer;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.LectureContent;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Relation;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Times;
import de.selvivo.android.model.User;
import de.selvivo.android.model.Video;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Copies one user's data from the legacy SQLite database "selvivo-db" into the default Realm.
 * Each record is written in its own transaction, so a failure partway leaves the earlier records
 * in Realm.
 */
public class DatabaseExtractManager {
    /**
     * Tag passed to every Log.d call except the one in extractUser.
     */
    private static final String LOG = DatabaseExtractManager.class.getSimpleName();
    /**
     * File name resolved through getDatabasePath in checkDataBase, so the file is looked up in the
     * application's standard database directory.
     */
    private static final String DATABASE_NAME = "selvivo-db";

    /**
     * Set only in checkDataBase; every query method dereferences it, so nothing but extractUser
     * may be called before a successful open.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Shared by all methods for every transaction; closed by closeDatabase and reopened by
     * checkDataBase when found closed.
     */
    private Realm realm;

    /**
     * Filled by the application component during construction; it is read for the fallback phase
     * and written when the legacy file cannot be opened.
     */
    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection must happen before any method runs, because checkDataBase and
     * hasMigratedPhasesIfExists read preferences. The default Realm is opened here and kept for
     * the life of the object.
     */
    public DatabaseExtractManager(){
        ((SelvivoApplication)SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Opens the legacy file read-write and reports whether a handle is available. Reopening a
     * closed Realm first lets this object be reused after closeDatabase.
     */
    private boolean checkDataBase(String userId) {

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        try {
            String myPath = SelvivoApplication.getInstance().getDatabasePath(DATABASE_NAME).getPath();
            sqLiteDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (SQLiteException e) {

            // The user is recorded as migrated when the file cannot be opened. For user id 17 the
            // key becomes has_migrated_database_for_user_17, with the value true.
            preferences.writePreference(String.format("has_migrated_database_for_user_%s", userId),true);

            Log.d(LOG, e.getLocalizedMessage());
        }
        // If no handle was ever opened, the field is still null and false is returned, so
        // extractUser skips every query.
        return sqLiteDatabase != null;
    }

    /**
     * Splits a comma-separated column into a RealmList without trimming. For example "3,7" gives
     * "3" and "7", and "3, 7" gives "3" and " 7".
     */
    private RealmList<String> deserializeStringList(String stringList) {
        List<String> list = Arrays.asList(stringList.split(","));
        RealmList<String> realmStringList = new RealmList<>();
        realmStringList.addAll(list);
        return realmStringList;
    }

    /**
     * Reads non-lecture course rows for one user, saves each one, then attaches sub-courses and
     * lectures and saves it again. relativeTableColumn adds one more equality filter on that
     * column. Passing null selects all of the user's courses.
     */
    private RealmList<Course> getCoursesIfExists(String relativeTableColumn, long relativeColumnId, long userId, boolean isMigration){
        RealmList<Course> courses = new RealmList<>();
        String whereClause = "IS_LECTURE = 0";
        // With "PHASE_ID" and id 5 for user 9, the clause is "PHASE_ID= ? AND USER_ID = ? AND
        // IS_LECTURE = 0" with args {"5","9"}. With null, it is "USER_ID = ? AND IS_LECTURE = 0"
        // with args {"9"}.
        if(relativeTableColumn !=null){
            relativeTableColumn = relativeTableColumn + "= ? AND USER_ID = ? AND ";
            whereClause = relativeTableColumn + whereClause;
        }
        else
            whereClause ="USER_ID = ? AND " + whereClause;

        // The number of arguments must match the placeholders built above: two when a column
        // filter was added, one otherwise.
        String[] args = (relativeTableColumn != null) ? new String[] {String.valueOf(relativeColumnId), String.valueOf(userId)} : new String[] {String.valueOf(userId)};
        // Runs on every call, including each recursion level, and must come before the query
        // because the projection below names IS_BOOKMARKED. SQLite rejects a duplicate column, and
        // that exception is swallowed.
        try {
            sqLiteDatabase.execSQL("ALTER TABLE 'COURSES' ADD COLUMN 'IS_BOOKMARKED' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // the column might already exist
        }
        // The order of this column list fixes the indexes read by readCourse, for example 12
        // DURATION, 31 PARENT_IDS, 39 _id and 42 LEARN_PROGRESS_ID. The same list is used in
        // getLecturesIfExists so that readLecture sees the same layout. ORDER is quoted because it
        // is an SQL keyword.
        Cursor cursor = sqLiteDatabase.query("COURSES", new String[]{ "U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "IMAGE_URL", "SHOW_BUY", "IS_LECTURE", "IS_BASIC", "IS_FREE", "IS_PACKAGE", "FILE_SIZE", "HAS_DOWNLOADED_LECTURES", "DURATION", "IS_BOOKMARKED" , "IMAGE", "FREE_MOBILE_LECTURES_COUNT", "LECTURES_COUNT", "FREE_LECTURES_COUNT", "QUESTIONS_COUNT", "FREE_QUESTIONS_COUNT", "TOPIC_REVIEWS_COUNT", "FREE_TOPIC_REVIEWS_COUNT", "PROGRESS_TOPIC_ALL", "PROGRESS_TOPIC_PERCENT", "PROGRESS_COURSE_DURATION", "PROGRESS_COURSE_PERCENT", "PROGRESS_QUESTIONS_ALL", "PROGRESS_QUESTIONS_CORRECT", "PROGRESS_QUESTIONS_WRONG", "RELATION_ID", "PURCHASABLE_STATE_INDEX", "PARENT_IDS", "IS_USER_ACCESSIBLE", "REVIEW_ID", "EXAM_ID", "HAS_EXAM", "QUESTION_DATA_SHELL_ID", "PROGRESS_ID", "IN_APP_BROWSER_URL", "_id", "DOWNLOAD_STATE_INDEX", "\"ORDER\"", "LEARN_PROGRESS_ID" }, whereClause, args, null, null, null);
        while (cursor.moveToNext()) {
            // Offset 0 because the cursor holds only the projected columns, in the order above.
            Course course = readCourse(cursor, 0, userId, isMigration);
            if (course != null) {
                realm.executeTransaction(externalRealm -> {
                    // to update the unmanaged object with the managed data in case there is
                    course.update(externalRealm, course);

                    externalRealm.copyToRealmOrUpdate(course);
                });

                // The same unmanaged object is added to the result list, so the child lists set
                // below are visible to the caller too.
                courses.add(course);
                // check if there are subcourses inside of this course
                RealmList<Course> subCoursePackages = getCoursesIfExists("PARENT_COURSE_ID", course.getInternalId(), userId, isMigration);
                // The course is saved a second time only when children were found; otherwise the
                // earlier save stands.
                if(subCoursePackages !=null && !subCoursePackages.isEmpty()){
                    course.getCourses().clear();
                    course.setCourses(subCoursePackages);
                    // Clearing before setting replaces any children left from the update above,
                    // and the save then writes the course together with its sub-course list.
                    realm.executeTransaction(externalRealm -> realm.copyToRealmOrUpdate(course));
                }

                // Lectures are linked through the same _id value that PARENT_COURSE_ID refers to.
                RealmList<Lecture> courseLectures = getLecturesIfExists(course.getInternalId(), userId);

                if(courseLectures !=null && !courseLectures.isEmpty()){

                    course.getLectures().clear();
                    course.setLectures(courseLectures);
                    realm.executeTransaction(externalRealm -> realm.copyToRealmOrUpdate(course));
                }
            }
        }
        // The cursor is closed only after the whole loop, so each recursive call holds its own
        // open cursor until its rows are exhausted.
        cursor.close();
        return courses;
    }

    /**
     * Applies every LECTURE row that matches the lecture's UId and the user, so with several
     * matching rows the last one's lists win.
     */
    private void getLectureContent(Lecture lecture, long userId){

        String[] args = { lecture.getUId(), String.valueOf(userId)};
        // Indexes used by readLectureContent: 4 LECTURE_CONTENT_ID, 5 QUESTION_DATA_SHELL_ID, 6
        // STATS_ID and 8 _id.
        Cursor cursor = sqLiteDatabase.query("LECTURE", new String[]{ "U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "LECTURE_CONTENT_ID","QUESTION_DATA_SHELL_ID","STATS_ID","URLS_ID", "_id" }, "U_ID = ? AND USER_ID = ?", args, null, null, null);
        while (cursor.moveToNext()) {
            readLectureContent(cursor, lecture, 0);
        }
        cursor.close();

    }

    /**
     * Reads lecture rows (IS_LECTURE = 1) whose PARENT_COURSE_ID is the given course _id, and
     * saves each lecture after its content is filled in.
     */
    private RealmList<Lecture> getLecturesIfExists(long courseId, long userId){

        RealmList<Lecture> lectures = new RealmList<>();

        String[] args = { String.valueOf(courseId), String.valueOf(userId)};
        // Same projection as getCoursesIfExists, so readLecture can use the column indexes listed
        // there.
        Cursor cursor = sqLiteDatabase.query("COURSES", new String[]{ "U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "IMAGE_URL", "SHOW_BUY", "IS_LECTURE", "IS_BASIC", "IS_FREE", "IS_PACKAGE", "FILE_SIZE", "HAS_DOWNLOADED_LECTURES", "DURATION", "IS_BOOKMARKED" , "IMAGE", "FREE_MOBILE_LECTURES_COUNT", "LECTURES_COUNT", "FREE_LECTURES_COUNT", "QUESTIONS_COUNT", "FREE_QUESTIONS_COUNT", "TOPIC_REVIEWS_COUNT", "FREE_TOPIC_REVIEWS_COUNT", "PROGRESS_TOPIC_ALL", "PROGRESS_TOPIC_PERCENT", "PROGRESS_COURSE_DURATION", "PROGRESS_COURSE_PERCENT", "PROGRESS_QUESTIONS_ALL", "PROGRESS_QUESTIONS_CORRECT", "PROGRESS_QUESTIONS_WRONG", "RELATION_ID", "PURCHASABLE_STATE_INDEX", "PARENT_IDS", "IS_USER_ACCESSIBLE", "REVIEW_ID", "EXAM_ID", "HAS_EXAM", "QUESTION_DATA_SHELL_ID", "PROGRESS_ID", "IN_APP_BROWSER_URL", "_id", "DOWNLOAD_STATE_INDEX", "\"ORDER\"", "LEARN_PROGRESS_ID" }, "PARENT_COURSE_ID = ? AND USER_ID = ? AND IS_LECTURE = 1", args, null, null, null);
        while (cursor.moveToNext()) {
            Lecture lecture = readLecture(cursor, 0);
            if (lecture != null) {
                // The SQLite content reads run inside the Realm transaction, so the lecture is
                // complete before update and copyToRealmOrUpdate see it.
                realm.executeTransaction(externalRealm -> {
                    getLectureContent(lecture, userId);
                    lecture.update(externalRealm, lecture);
                    externalRealm.copyToRealmOrUpdate(lecture);
                });

                // The unmanaged lecture is returned so the caller can attach the list to its
                // course and save it again.
                lectures.add(lecture);
            }
        }
        cursor.close();
        return lectures;
    }

    /**
     * Builds every child list of a lecture from tables keyed by ids in the LECTURE row. The offset
     * is added to the column indexes of the nested cursors as well, and the only caller passes 0.
     */
    private void readLectureContent(Cursor cursor, Lecture lecture, int offset) {

        // lecture - lecturecontent mapping
        String[] lectureContentArgs = {String.valueOf(cursor.getInt(offset + 4))};
        // Media rows are tied to the lecture through its LECTURE_CONTENT_ID, column 4.
        Cursor mediaCursor = sqLiteDatabase.query("LECTURE_MEDIA", new String[]{"FILE", "LABEL", "FILE_SIZE", "IS_DEFAULT"}, "LECTURE_CONTENT_ID = ?", lectureContentArgs, null, null, null);
        RealmList<Media> mediaList = new RealmList<>();

        while (mediaCursor.moveToNext()) {
            Media media = new Media();
            media.setFile(mediaCursor.isNull(offset + 0) ? null : mediaCursor.getString(offset + 0));
            media.setLabel(mediaCursor.isNull(offset + 1) ? null : mediaCursor.getString(offset + 1));
            media.setFileSize(mediaCursor.isNull(offset + 2) ? 0 : mediaCursor.getInt(offset + 2));
            // A stored flag counts as true only when it is present and non-zero; NULL gives false.
            // The same rule is used for every boolean below.
            media.setDefault(!mediaCursor.isNull(offset + 3) && mediaCursor.getShort(offset + 3) != 0);

            mediaList.add(media);
        }

        mediaCursor.close();
        // The content type comes from the LECTURE_CONTENT row with the same id that was used for
        // the media.
        Cursor lectureContentCursor = sqLiteDatabase.query("LECTURE_CONTENT", new String[]{"TYPE"}, "_id = ?", lectureContentArgs, null, null, null);
        // The type stays "" when no content row exists, and becomes null when the row exists but
        // TYPE is NULL.
        String type = "";
        if (lectureContentCursor.moveToNext()) {
            type = lectureContentCursor.isNull(offset + 0) ? null : lectureContentCursor.getString(offset + 0);
        }
        lectureContentCursor.close();
        // A LectureContent is attached only when at least one media row exists, so a type without
        // media is dropped.
        if (!mediaList.isEmpty()) {
            LectureContent lectureContent = new LectureContent();
            lectureContent.setType(type);
            lectureContent.setLectureMedia(mediaList);

            lecture.setLectureContent(lectureContent);
        }

        // Lecture times
        String[] timeArgs = {String.valueOf(cursor.getInt(offset + 6))};
        // STATS_ID, column 6, points at a TIMES row.
        Cursor timesCursor = sqLiteDatabase.query("TIMES", new String[]{"STATS"}, "_id = ?", timeArgs, null, null, null);

        // Times is always attached; stats stays 0 when no TIMES row matches.
        int stats = 0;

        if (timesCursor.moveToNext()) {
            stats = timesCursor.getInt(offset + 0);
        }

        timesCursor.close();
        Times times = new Times();
        times.setStats(stats);

        lecture.setTimes(times);

        // The lecture's own _id, column 8, keys the CHAPTER, CAPTION, COMMENT, NOTE and DLMS
        // lookups below.
        String[] lectureChapterArgs = {String.valueOf(cursor.getInt(offset + 8))};
        Cursor chapterCursor = sqLiteDatabase.query("CHAPTER", new String[]{"TITLE", "TIME"}, "LECTURE_ID = ?", lectureChapterArgs, null, null, null);
        RealmList<Chapter> chapterList = new RealmList<>();

        while (chapterCursor.moveToNext()) {

            Chapter chapter = new Chapter();
            chapter.setTitle(chapterCursor.isNull(offset + 0) ? "" : chapterCursor.getString(offset + 0));
            chapter.setTime(chapterCursor.isNull(offset + 1) ? 0 : chapterCursor.getInt(offset + 1));

            chapterList.add(chapter);
        }
        chapterCursor.close();
        lecture.setChapters(chapterList);

        String[] lectureCaptionArgs = {String.valueOf(cursor.getInt(offset + 8))};
        Cursor captionCursor = sqLiteDatabase.query("CAPTION", new String[]{"LANGUAGE_CODE", "TRANSLATED_LANGUAGE_CODE", "URL", "LOCAL_URI"}, "LECTURE_ID = ?", lectureCaptionArgs, null, null, null);
        RealmList<Caption> captionList = new RealmList<>();

        while (captionCursor.moveToNext()) {

            Caption caption = new Caption();

            // A NULL language code becomes "", while the other caption fields stay null.
            caption.setLanguageCode(captionCursor.isNull(offset + 0) ? "" : captionCursor.getString(offset + 0));
            caption.setTranslatedLanguageCode(captionCursor.isNull(offset + 1) ? null : captionCursor.getString(offset + 1));
            caption.setUrl(captionCursor.isNull(offset + 2) ? null : captionCursor.getString(offset + 2));
            caption.setLocalUri(captionCursor.isNull(offset + 3) ? null : captionCursor.getString(offset + 3));

            captionList.add(caption);
        }

        captionCursor.close();
        lecture.setCaptions(captionList);

        String[] lectureCommentArgs = {String.valueOf(cursor.getInt(offset + 8))};
        Cursor commentCursor = sqLiteDatabase.query("COMMENT", new String[]{"UID", "AUTHOR_UID", "CONTENT", "AUTHOR_NAMES", "CREATED_AT_FORMATED", "CREATED_AT", "FOR_DELETION", "IS_SYNCHRONIZED"}, "LECTURE_ID = ?", lectureCommentArgs, null, null, null);
        RealmList<Comment> commentList = new RealmList<>();

        while (commentCursor.moveToNext()) {

            Comment comment = new Comment();
            // A NULL id or timestamp becomes 0, and NULL text stays null.
            comment.setUid(commentCursor.isNull(offset + 0) ? 0 : commentCursor.getInt(offset + 0));
            comment.setAuthorUid(commentCursor.isNull(offset + 1) ? null : commentCursor.getString(offset + 1));
            comment.setContent(commentCursor.isNull(offset + 2) ? null : commentCursor.getString(offset + 2));
            comment.setAuthorNames(commentCursor.isNull(offset + 3) ? null : commentCursor.getString(offset + 3));
            comment.setCreatedAtFormated(commentCursor.isNull(offset + 4) ? null : commentCursor.getString(offset + 4));
            comment.setCreatedAt(commentCursor.isNull(offset + 5) ? 0 : commentCursor.getInt(offset + 5));
            comment.setForDeletion(!commentCursor.isNull(offset + 6) && commentCursor.getShort(offset + 6) != 0);
            comment.setSynchronized(!commentCursor.isNull(offset + 7) && commentCursor.getShort(offset + 7) != 0);

            commentList.add(comment);
        }

        commentCursor.close();
        lecture.setComments(commentList);

        String[] lectureNoteArgs = {String.valueOf(cursor.getInt(offset + 8))};
        Cursor noteCursor = sqLiteDatabase.query("NOTE", new String[]{"U_ID", "TIME", "CONTENT", "POSITION", "FOR_DELETION", "IS_SYNCHRONIZED", "CREATED_AT", "LAST_MODIFIED_AT"}, "LECTURE_ID = ?", lectureNoteArgs, null, null, null);
        RealmList<Note> noteList = new RealmList<>();

        while (noteCursor.moveToNext()) {

            Note note = new Note();
            note.setUid(noteCursor.isNull(offset + 0) ? 0 : noteCursor.getInt(offset + 0));
            // Unlike the other text fields, a NULL note time becomes "".
            note.setTime(noteCursor.isNull(offset + 1) ? "" : noteCursor.getString(offset + 1));
            note.setContent(noteCursor.isNull(offset + 2) ? null : noteCursor.getString(offset + 2));
            note.setPosition(noteCursor.isNull(offset + 3) ? 0 : noteCursor.getInt(offset + 3));
            note.setForDeletion(!noteCursor.isNull(offset + 4) && noteCursor.getShort(offset + 4) != 0);
            note.setSynchronized(!noteCursor.isNull(offset + 5) && noteCursor.getShort(offset + 5) != 0);
            note.setCreatedAt(noteCursor.isNull(offset + 6) ? 0 : noteCursor.getInt(offset + 6));
            note.setLastModifiedAt(noteCursor.isNull(offset + 7) ? 0 : noteCursor.getInt(offset + 7));

            noteList.add(note);
        }

        noteCursor.close();
        lecture.setNotes(noteList);

        String[] lectureDlmsArgs = {String.valueOf(cursor.getInt(offset + 8))};
        Cursor dmlsCursor = sqLiteDatabase.query("DLMS", new String[]{"NAME", "SIZE", "SIZE_METRIC", "DOWNLOAD_URL", "_id"}, "LECTURE_ID = ?", lectureDlmsArgs, null, null, null);
        RealmList<LearnMaterial> learnMaterials = new RealmList<>();

        while (dmlsCursor.moveToNext()) {

            LearnMaterial learnMaterial = new LearnMaterial();
            // The material uid is the DLMS row's _id as a string, and "0" when that column is
            // NULL.
            learnMaterial.setUid(String.valueOf(dmlsCursor.isNull(offset + 4) ? 0 : dmlsCursor.getInt(offset + 4)));
            learnMaterial.setName(dmlsCursor.isNull(offset + 0) ? "" : dmlsCursor.getString(offset + 0));
            learnMaterial.setSize(dmlsCursor.isNull(offset + 1) ? 0 : dmlsCursor.getDouble(offset + 1));
            learnMaterial.setSizeMetric(dmlsCursor.isNull(offset + 2) ? "" : dmlsCursor.getString(offset + 2));
            learnMaterial.setDownloadUrl(dmlsCursor.isNull(offset + 3) ? "" : dmlsCursor.getString(offset + 3));

            learnMaterials.add(learnMaterial);
        }

        dmlsCursor.close();
        lecture.setLearnMaterials(learnMaterials);

        // The questions are reached in two steps. QUESTION_DATA_SHELL_ID (column 5) selects a
        // LECTURE_QUESTIONS_DATA row, whose QUESTIONS_DATA_ID then matches
        // LECTURE_QUESTION.QUESTION_DATA_ID.
        String[] lectureQuestionsDataArgs = {String.valueOf(cursor.getInt(offset + 5))};
        Cursor questionsDataCursor = sqLiteDatabase.query("LECTURE_QUESTIONS_DATA", new String[]{"QUESTIONS_DATA_ID"}, "_id = ?", lectureQuestionsDataArgs, null, null, null);

        // Only the first matching data row is used; when none exists, the lecture's questions are
        // left unset.
        if (questionsDataCursor.moveToNext()) {

            String[] lectureQuestionArgs = {String.valueOf(questionsDataCursor.getInt(offset + 0))};
            Cursor lectureQuestionCursor = sqLiteDatabase.query("LECTURE_QUESTION", new String[]{"TITLE", "IMAGE", "TYPE", "TIME", "ORDER_NUMBER", "USER_ANSWER_STATE", "IS_ANSWERED_IN_CURRENT_RUN", "LECTURE_QUESTION_ID", "_id"}, "QUESTION_DATA_ID = ?", lectureQuestionArgs, null, null, null);
            RealmList<Question> lectureQuestions = new RealmList<>();
            while (lectureQuestionCursor.moveToNext()) {

                Question question = new Question();
                question.setTitle(lectureQuestionCursor.isNull(offset + 0) ? "" : lectureQuestionCursor.getString(offset + 0));
                question.setImage(lectureQuestionCursor.isNull(offset + 1) ? "" : lectureQuestionCursor.getString(offset + 1));
                question.setType(lectureQuestionCursor.isNull(offset + 2) ? "" : lectureQuestionCursor.getString(offset + 2));
                question.setTime(lectureQuestionCursor.isNull(offset + 3) ? 0 : lectureQuestionCursor.getInt(offset + 3));
                question.setOrderNumber(lectureQuestionCursor.isNull(offset + 4) ? 0 : lectureQuestionCursor.getInt(offset + 4));
                // A NULL answer state becomes -1 rather than 0.
                question.setUserAnswerState(lectureQuestionCursor.isNull(offset + 5) ? -1 : lectureQuestionCursor.getInt(offset + 5));
                question.setAnsweredInCurrentRun(!lectureQuestionCursor.isNull(offset + 6) && lectureQuestionCursor.getShort(offset + 6) != 0);
                // The question id is taken from the row's _id (index 8), not from
                // LECTURE_QUESTION_ID (index 7), and answers are matched on that _id below.
                int questionId = lectureQuestionCursor.isNull(offset + 8) ? 0 : lectureQuestionCursor.getInt(offset + 8);
                question.setQuestionId(questionId);

                String[] questionAnswerArgs = {String.valueOf(questionId)};
                Cursor answerCursor = sqLiteDatabase.query("ANSWER", new String[]{"ANSWER_ID", "CORRECT", "TITLE", "EXPLANATION"}, "QUESTION_ID = ?", questionAnswerArgs, null, null, null);
                RealmList<Answer> answers = new RealmList<>();
                while (answerCursor.moveToNext()) {

                    Answer answer = new Answer();
                    answer.setId(answerCursor.isNull(offset + 0) ? 0 : answerCursor.getInt(offset + 0));
                    answer.setCorrect(!answerCursor.isNull(offset + 1) && answerCursor.getShort(offset + 1) != 0);
                    answer.setTitle(answerCursor.isNull(offset + 2) ? "" : answerCursor.getString(offset + 2));
                    answer.setExplanation(answerCursor.isNull(offset + 3) ? "" : answerCursor.getString(offset + 3));
                    answers.add(answer);
                }

                answerCursor.close();
                question.setAnswers(answers);
                lectureQuestions.add(question);
            }

            lectureQuestionCursor.close();
            lecture.setQuestions(lectureQuestions);
        }
        questionsDataCursor.close();
    }

    /**
     * Reads the current row's first four columns as UID, TITLE, NORMALIZED_TITLE and DESCRIPTION.
     * It neither moves nor closes the cursor, so the caller drives the iteration.
     */
    private Phase readPhase(Cursor cursor, int offset){
        Phase phase = new Phase();
        phase.setUid(cursor.getInt(offset + 0));
        phase.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        phase.setNormalizedTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        phase.setDescription( !cursor.isNull(offset + 3) ? cursor.getString(offset + 3) : null);
        return phase;
    }

    /**
     * Reads only the first row and closes the cursor on both paths, so the caller must not use the
     * cursor afterwards. It returns null when the query matched nothing.
     */
    private User readUser(Cursor cursor, int offset) {
        User entity ;
        if (cursor.moveToFirst()) {

            entity = new User();

            // U_ID is read without a NULL check, unlike the other text columns.
            entity.setUId(cursor.getString(offset + 0));
            entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setHasActiveContent(!cursor.isNull(offset + 3) && cursor.getShort(offset + 3) != 0);
            entity.setFreeLecturesCount(cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4));
            entity.setSecurityToken( !cursor.isNull(offset + 5) ? cursor.getString(offset + 5) : null);
            entity.setNewRegistration(!cursor.isNull(offset + 6) && cursor.getShort(offset + 6) != 0);
            entity.setDiscoveryAreaEnabled(!cursor.isNull(offset + 7) && cursor.getShort(offset + 7) != 0);
            // The internal id comes from _id, column 8 of the USER projection.
            entity.setInternalId(cursor.getInt(offset + 8));

            cursor.close();
            return entity;
        }else {
            cursor.close();
            return null;
        }
    }

    /**
     * Closes the legacy handle, and a failure is only logged. The Realm instance is closed as
     * well.
     */
    public void closeDatabase(){
        // The handle is null if the file was never opened; in that case only Realm is closed.
        if(sqLiteDatabase != null) {
            try {
                sqLiteDatabase.close();
            }catch(SQLiteException e) {
                Log.d(LOG, e.getLocalizedMessage(), e);
            }
        }
        // After this call, checkDataBase must reopen Realm before any further write can succeed.
        realm.close();
    }

    /**
     * Opens the legacy file, then reads and saves the user whose U_ID matches. It returns null
     * when the file cannot be opened or no user matches, and that same open serves every later
     * call on this object.
     */
    public User extractUser(String uId){

        if(this.checkDataBase(uId)) {
            String[] userArgs = {uId};

            Cursor cursor = sqLiteDatabase.query("USER", new String[]{"U_ID", "USERNAME", "NAME", "HAS_ACTIVE_CONTENT", "FREE_LECTURES_COUNT", "SECURITY_TOKEN", "NEW_REGISTRATION", "DISCOVERY_AREA_ENABLED", "_id"}, "U_ID = ?", userArgs, null, null, null);
            // readUser both reads and closes this cursor, so it is not closed here.
            if (cursor != null) {
                User user = readUser(cursor, 0);
                if (user != null) {
                    // The user is saved to Realm before it is returned, so the record exists even
                    // if later steps fail.
                    realm.executeTransaction(externalRealm -> externalRealm.copyToRealmOrUpdate(user));
                    Log.d("http", "Migration starts for user:" + user.getUId());
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Migrates courses whose IS_USER_ACCESSIBLE is 1, keeping their U_ID as stored, and then learn
     * progress.
     */
    public void getCoursesAndLecturesIfExists(long userId){

        // isMigration true skips the digit-only rewrite of U_ID in readCourse.
        RealmList<Course> coursesPackage = getCoursesIfExists("IS_USER_ACCESSIBLE",1,userId, true);

        for (Course course : coursesPackage) {
            // Each top-level course is flagged as in the accessible area and saved again. Nested
            // courses only keep the flag that readCourse read from column 32.
            course.setInAccessibleArea(true);
            realm.executeTransaction(externalRealm -> realm.copyToRealmOrUpdate(course));
        }
        migrateLearnProgressIfExists();

    }

    /**
     * Rebuilds phases and their courses. It returns false only when SQLite has no top-level phase
     * and the stored selected mission is 0; every other path returns true after migrating learn
     * progress.
     */
    public boolean hasMigratedPhasesIfExists(long userId){
        // PHASE_ID = 0 selects top-level phases. Column 4, _id, then links their subphases.
        Cursor cursor = sqLiteDatabase.query("PHASE", new String[]{"UID", "TITLE", "NORMALIZED_TITLE", "DESCRIPTION","_id"}, "PHASE_ID = 0", null, null, null, null);
        if (cursor == null) {
            migrateLearnProgressIfExists();
            return true;
        }
        // Without top-level phases, a phase is rebuilt from the stored selected mission and its
        // title.
        if (cursor.getCount() == 0){
            Log.d(LOG, "There is no phase in SQL lite");
            Phase newPhase = new Phase();
            int selectedMission = preferences.getInt("param_selected_mission",0);
            // Returning here skips learn progress migration.
            if (selectedMission == 0){
                cursor.close();
                return false;
            }
            newPhase.setUid(selectedMission);
            newPhase.setTitle(preferences.getString("param_selected_mission_title",""));

            realm.executeTransaction(externalRealm -> externalRealm.copyToRealmOrUpdate(newPhase));

            // Courses are looked up by PHASE_ID equal to the mission uid, with U_ID reduced to
            // digits by readCourse.
            RealmList<Course> coursesPackage = getCoursesIfExists("PHASE_ID",newPhase.getUid(), userId, false);

            // When no course carries that phase id, all of the user's non-lecture courses are
            // attached instead, whatever their phase.
            if(coursesPackage == null || coursesPackage.isEmpty()){
                coursesPackage = getCoursesIfExists(null,0, userId, false);
                newPhase.getCourses().clear();
                newPhase.setCourses(coursesPackage);
            }
            newPhase.getCourses().clear();
            newPhase.setCourses(coursesPackage);
            // The phase is saved again so the stored copy includes its course list.
            realm.executeTransaction(externalRealm -> realm.copyToRealmOrUpdate(newPhase));
        }
        // After the fallback branch the cursor has no rows, so this loop only runs for phases read
        // from SQLite.
        while (cursor.moveToNext()) {
            Phase missionPhase = readPhase(cursor, 0);
            // The phase row's _id becomes the PHASE_ID that its subphases carry.
            int phaseId = cursor.isNull(4) ? 0 : cursor.getInt(4);
            realm.executeTransaction(externalRealm -> externalRealm.copyToRealmOrUpdate(missionPhase));

            String[] subphaseArgs = {String.valueOf(phaseId)};
            // Subphases are read with the same first four columns, so readPhase can parse them.
            Cursor subphaseCursor = sqLiteDatabase.query("PHASE", new String[]{"UID", "TITLE", "NORMALIZED_TITLE", "DESCRIPTION"}, "PHASE_ID = ?", subphaseArgs, null, null, null);

            RealmList subphaseList = new RealmList<>();

            while (subphaseCursor.moveToNext()) {
                Phase subphase = readPhase(subphaseCursor, 0);
                realm.executeTransaction(externalRealm -> subphaseList.add(subphase));
            }
            subphaseCursor.close();
            // The subphase list replaces any existing one, and the mission phase is saved with it
            // in one transaction.
            realm.executeTransaction(externalRealm -> {
                missionPhase.getPhases().clear();
                missionPhase.setPhases(subphaseList);
                externalRealm.copyToRealmOrUpdate(missionPhase);
            });

            // Iterates the list just set. Each subphase's courses are matched on PHASE_ID equal to
            // its UID value, whereas subphases themselves were matched on the parent's _id.
            for (Phase phase : missionPhase.getPhases()) {
                RealmList<Course> coursesPackage = getCoursesIfExists("PHASE_ID", phase.getUid(), userId, false);
                    phase.getCourses().clear();
                    phase.setCourses(coursesPackage);

                realm.executeTransaction(externalRealm -> realm.copyToRealmOrUpdate(phase));
            }
        }
        cursor.close();
        // Learn progress is migrated after the phases, on both the fallback path and the regular
        // path.
        migrateLearnProgressIfExists();
        return true;

    }

    /**
     * Copies every LEARN_PROGRESS row with no user filter, each in its own transaction.
     */
    public void migrateLearnProgressIfExists(){
        // Column indexes: 0 LEACTURE_UID, 1 SECOND, 2 USER_ID and 3 TIME. The last two projected
        // columns are not read.
        Cursor cursor = sqLiteDatabase.query("LEARN_PROGRESS", new String[]{"LEACTURE_UID", "SECOND", "USER_ID","TIME","LECTURE_ID","_id"}, null, null, null, null, null);
        if(cursor !=null) {
            while (cursor.moveToNext()) {
                LearnProgress learnProgress = new LearnProgress();
                learnProgress.setLectureUId(cursor.isNull(0) ? null : cursor.getString(0));
                learnProgress.setSecond(cursor.getInt(1));
                learnProgress.setUserId(cursor.getInt(2));
                learnProgress.setTime(cursor.getInt(3));

                // The format needs integer values for %d, so the getters used here must return
                // integer types.
                Log.d(LOG, String.format("SAVED learn progress for user: %d LectureID: %s - %d %d", learnProgress.getUserId(), learnProgress.getLectureUId(), learnProgress.getSecond(), learnProgress.getTime()));

                realm.executeTransaction(externalRealm -> externalRealm.copyToRealmOrUpdate(learnProgress));
            }
            cursor.close();
        }
    }

    /**
     * Builds a Course from the current COURSES row, laid out as in getCoursesIfExists. It runs
     * five lookups (REVIEWS, RESUME_LECTURE, RELATION, EXAM, COURSE_LEARN_PROGRESS) and closes
     * each cursor, but saves nothing to Realm.
     */
    public Course readCourse(Cursor cursor, int offset, long userId, boolean isMigration) {

        Course entity = new Course();

        String uId = cursor.isNull(offset+0) ? null : cursor.getString(offset+0);
        // Outside migration mode, every non-digit run is removed, so "course-42" becomes "42".
        if(!isMigration)
            uId = uId.replaceAll("\\D+","");
        entity.setUId(uId);
        entity.setProductId(cursor.isNull(offset+1) ? null : cursor.getString(offset+1));
        entity.setTitle(cursor.isNull(offset+2) ? null : cursor.getString(offset+2));
        entity.setNormalizedTitle(cursor.isNull(offset+3) ? null : cursor.getString(offset+3));
        entity.setBasic(!cursor.isNull(offset+7) && cursor.getShort(offset+7) != 0);
        
        // DURATION, column 12, also feeds lecturesDuration in the details below.
        entity.setDuration(cursor.getInt(offset+12));
        entity.setBookmarked(!cursor.isNull(offset+13) && cursor.getShort(offset+13) != 0);

        // _id, column 39, is the key that child courses and lectures use in PARENT_COURSE_ID.
        entity.setInternalId(cursor.getLong(offset + 39));

        CourseDetails details = new CourseDetails();

        details.setLecturesCount(cursor.getInt(offset + 16));
        details.setLecturesDuration(cursor.getInt(offset + 12));
        details.setFreeLecturesCount(cursor.getInt(offset + 17));
        details.setQuestionsCount(cursor.getInt(offset + 18));
        details.setFreeQuestionsCount(cursor.getInt(offset + 19));
        // The article counts come from TOPIC_REVIEWS_COUNT and FREE_TOPIC_REVIEWS_COUNT, columns
        // 20 and 21.
        details.setArticlesCount(cursor.getInt(offset + 20));
        details.setFreeArticlesCount(cursor.getInt(offset + 21));

        entity.setCourseDetails(details);

        Progress progress = new Progress();

        Reviews reviews = new Reviews();

        // The review progress is read from PROGRESS_TOPIC_ALL and PROGRESS_TOPIC_PERCENT, columns
        // 22 and 23.
        reviews.setAll(cursor.getInt(offset + 22));
        reviews.setPercent(cursor.getInt(offset + 23));

        Video video = new Video();

        // The watched value is not stored in the row, so it starts at 0.
        video.setWatched(0);
        video.setDuration(cursor.getInt(offset + 24));
        video.setPercent(cursor.getInt(offset + 25));

        Questions questions = new Questions();

        int allQuestions = cursor.getInt(offset + 26);

        questions.setAll(allQuestions);
        int correctQuestions = cursor.getInt(offset + 27);
        questions.setCorrect(correctQuestions);
        questions.setWrong(cursor.getInt(offset + 28));
        // 3 correct out of 4 gives 0.75 * 100 = 75. When all is 0, the double division yields NaN,
        // which the int cast turns into 0.
        questions.setPercentCorrect((int)((double)correctQuestions/(double)allQuestions *100));

        progress.setReviews(reviews);
        progress.setQuestions(questions);
        progress.setVideo(video);

        entity.setProgress(progress);

        entity.setInAppBrowserUrl(cursor.isNull(offset+38) ? null : cursor.getString(offset+38));
        entity.setHasExam(!cursor.isNull(offset+35) && cursor.getShort(offset+35) != 0);

        Review review = new Review();

        // REVIEW_ID is column 33. If no REVIEWS row matches, the Review keeps its defaults.
        String[] reviewsId = { String.valueOf(cursor.getInt(offset + 33))};
        Cursor cursorR = sqLiteDatabase.query("REVIEWS", new String[]{ "COUNT", "RATING"}, "_id = ?", reviewsId, null, null, null);
        if(cursorR.moveToNext()) {
            review.setCount(cursorR.isNull(offset + 0) ? 0 : cursorR.getInt(offset + 0));
            review.setRating(cursorR.isNull(offset + 1) ? 0 : cursorR.getInt(offset + 1));
        }
        cursorR.close();
        entity.setReview(review);

        ResumeLecture resumeLecture = new ResumeLecture();

        // The possibly stripped uId is used here, so in phase mode the resume lookup matches
        // COURSE_ID against the digits-only id.
        String[] resumeLectureIds = { uId, String.valueOf(userId)};
        Cursor cursoresume = sqLiteDatabase.query("RESUME_LECTURE", new String[]{ "NORMALIZED_TITLE", "PRODUCT_ID", "SECONDS", "TIME","_id"}, "COURSE_ID = ? AND USER_ID =?", resumeLectureIds, null, null, null);
        if(cursoresume.moveToNext()) {
            resumeLecture.setNormalizedTitle(cursoresume.isNull(offset + 0) ? "" : cursoresume.getString(offset + 0));
            resumeLecture.setProductId(cursoresume.isNull(offset + 1) ? "" : cursoresume.getString(offset + 1));
            resumeLecture.setSeconds(cursoresume.isNull(offset + 2) ? 0 : cursoresume.getInt(offset + 2));
            resumeLecture.setTime(cursoresume.isNull(offset + 3) ? 0 : cursoresume.getInt(offset + 3));
            resumeLecture.setId(cursoresume.isNull(offset + 4) ? "" : cursoresume.getString(offset + 4));
        }
        cursoresume.close();
        entity.setResumeLecture(resumeLecture);

        // A NULL PARENT_IDS column is passed as an empty string rather than null, so the split
        // never sees null.
        entity.setParentIds(deserializeStringList(cursor.isNull(offset + 31) ? new String() : cursor.getString(offset + 31)));

        entity.setShowBuy(!cursor.isNull(offset + 5) && cursor.getShort(offset + 5) != 0);
        entity.setFree(!cursor.isNull(offset + 8) && cursor.getShort(offset + 8) != 0);
        entity.setPackage(!cursor.isNull(offset + 9) && cursor.getShort(offset + 9) != 0);

        Relation relation = new Relation();
        String[] relationIds = { String.valueOf(cursor.getInt(offset + 29))};
        Cursor cursorRelation = sqLiteDatabase.query("RELATION", new String[]{ "STATE"}, "_id = ?", relationIds, null, null, null);
        if(cursorRelation.moveToNext()) {
            // STATE holds an ordinal of RelationState, so it must lie within that enum's range for
            // the array lookup to succeed.
            relation.saveRelation(RelationState.values()[cursorRelation.getInt(offset + 0)]);
        }

        cursorRelation.close();
        entity.setRelation(relation);

        // ORDER is column 41, read from the quoted column name in the projection.
        entity.setOrder(cursor.getInt(offset + 41));

        // The course image is the IMAGE blob, column 14, whereas readLecture takes its image from
        // IMAGE_URL as text.
        entity.setImageByte(cursor.isNull(offset + 14) ? null: cursor.getBlob(offset + 14));

        Exam exam = new Exam();

        String[] examIds = { String.valueOf(cursor.getInt(offset + 34))};

        Cursor cursorExam = sqLiteDatabase.query("EXAM", new String[]{ "STATE","PERCENTAGE", "PERCENTAGE_THRESHOLD"}, "_id = ?", examIds, null, null, null);
        if(cursorExam.moveToNext()) {
            // The stored STATE must be a valid ExamState ordinal, in the same way as the relation
            // state.
            exam.saveExamState(ExamState.values()[cursorExam.getInt(offset + 0)]);
            exam.setPercentage(cursorExam.isNull(offset + 1) ? 0 : cursorExam.getInt(offset + 1));
            exam.setPercentageThreshold(cursorExam.isNull(offset + 2) ? 0 : cursorExam.getInt(offset + 2));
        }
        cursorExam.close();
        entity.setExam(exam);

        CourseLearnProgress courseLearnProgress = new CourseLearnProgress();

        // LEARN_PROGRESS_ID is column 42. Without a matching row, every progress value keeps its
        // default.
        String[] learnProgressIds = { String.valueOf(cursor.getInt(offset + 42))};

        Cursor cursorLearnProgress = sqLiteDatabase.query("COURSE_LEARN_PROGRESS", new String[]{ "VIDEO", "QUIZ","VIDEO_QUIZ", "ANSWERED_QUESTIONS", "TOTAL_QUESTIONS", "IMAGE", "VALUE"}, "_id = ?", learnProgressIds, null, null, null);
        if(cursorLearnProgress.moveToNext()) {
            courseLearnProgress.setVideo(cursorLearnProgress.isNull(offset + 0) ? 0 : cursorLearnProgress.getDouble(offset + 0));
            courseLearnProgress.setQuiz(cursorLearnProgress.isNull(offset + 1) ? 0 : cursorLearnProgress.getDouble(offset + 1));
            courseLearnProgress.setVideoQuiz(cursorLearnProgress.isNull(offset + 2) ? 0 : cursorLearnProgress.getDouble(offset + 2));
            courseLearnProgress.setAnsweredQuestions(cursorLearnProgress.isNull(offset + 3) ? 0 : cursorLearnProgress.getInt(offset + 3));
            courseLearnProgress.setTotalQuestions(cursorLearnProgress.isNull(offset + 4) ? 0 : cursorLearnProgress.getInt(offset + 4));
            courseLearnProgress.setImage(cursorLearnProgress.isNull(offset + 5) ? null : cursorLearnProgress.getString(offset + 5));
            courseLearnProgress.setValue(cursorLearnProgress.isNull(offset + 6) ? 0 : cursorLearnProgress.getInt(offset + 6));

        }

        cursorLearnProgress.close();
        entity.setCourseLearnProgress(courseLearnProgress);

        // IS_USER_ACCESSIBLE is column 32, the same column getCoursesAndLecturesIfExists filters
        // on.
        entity.setInAccessibleArea(!cursor.isNull(offset + 32) && cursor.getShort(offset + 32) != 0);

        return entity;

    }

    /**
     * Builds a Lecture from a COURSES row with the same column layout as readCourse. It sets no
     * internal id, review, exam or resume data, and its U_ID is never rewritten.
     */
    public Lecture readLecture(Cursor cursor, int offset) {
        Lecture entity = new Lecture();

        entity.setUId(cursor.isNull(offset+0) ? null : cursor.getString(offset+0));
        entity.setProductId(cursor.isNull(offset+1) ? null : cursor.getString(offset+1));
        entity.setTitle(cursor.isNull(offset+2) ? null : cursor.getString(offset+2));
        entity.setNormalizedTitle(cursor.isNull(offset+3) ? null : cursor.getString(offset+3));
        entity.setDuration(cursor.getInt(offset+12));
        entity.setBookmarked(!cursor.isNull(offset+13) && cursor.getShort(offset+13) != 0);
        // FILE_SIZE, column 10, is read only for lectures.
        entity.setFileSize(cursor.getInt(offset+10));
        entity.setImage(cursor.isNull(offset+4) ? null : cursor.getString(offset+4));

        // DOWNLOAD_STATE_INDEX (column 40) and PURCHASABLE_STATE_INDEX (column 30) below are enum
        // ordinals and must be within range of their enums.
        entity.saveDownloadState(DownloadState.values()[cursor.getInt(offset + 40)]);

        entity.savePurchasableState(PurchasableState.values()[cursor.getInt(offset + 30)]);

        CourseDetails details = new CourseDetails();
        // Only three detail counts are copied for a lecture: duration, articles and questions.
        details.setLecturesDuration(cursor.getInt(offset + 12));
        details.setArticlesCount(cursor.getInt(offset + 20));
        details.setQuestionsCount(cursor.getInt(offset + 18));

        entity.setDetails(details);

        Progress progress = new Progress();

        Reviews reviews = new Reviews();

        reviews.setAll(cursor.getInt(offset + 22));
        reviews.setPercent(cursor.getInt(offset + 23));

        Video video = new Video();

        video.setWatched(0);
        video.setDuration(cursor.getInt(offset + 24));
        video.setPercent(cursor.getInt(offset + 25));

        Questions questions = new Questions();

        int allQuestions = cursor.getInt(offset + 26);

        questions.setAll(allQuestions);
        int correctQuestions = cursor.getInt(offset + 27);
        questions.setCorrect(correctQuestions);
        questions.setWrong(cursor.getInt(offset + 28));
        // Same rule as in readCourse: 2 of 8 correct gives 25, and 0 of 0 gives 0 through the NaN
        // cast.
        questions.setPercentCorrect((int)((double)correctQuestions/(double)allQuestions *100));

        progress.setReviews(reviews);
        progress.setQuestions(questions);
        progress.setVideo(video);

        entity.setProgress(progress);

        // PARENT_IDS is split on commas the same way as for courses.
        entity.setParentIds(deserializeStringList(cursor.isNull(offset + 31) ? new String() : cursor.getString(offset + 31)));

        entity.setFree(!cursor.isNull(offset + 8) && cursor.getShort(offset + 8) != 0);

        Relation relation = new Relation();
        String[] relationIds = { String.valueOf(cursor.getInt(offset + 29))};
        Cursor cursorRelation = sqLiteDatabase.query("RELATION", new String[]{ "STATE"}, "_id = ?", relationIds, null, null, null);
        if(cursorRelation.moveToNext()) {
            relation.saveRelation(RelationState.values()[cursorRelation.getInt(offset + 0)]);
        }

        cursorRelation.close();
        entity.setRelation(relation);

        entity.setOrder(cursor.getInt(offset + 41));

        // The lecture learn progress comes from column 42, the same key and columns readCourse
        // uses.
        CourseLearnProgress courseLearnProgress = new CourseLearnProgress();

        String[] learnProgressIds = { String.valueOf(cursor.getInt(offset + 42))};

        Cursor cursorLearnProgress = sqLiteDatabase.query("COURSE_LEARN_PROGRESS", new String[]{ "VIDEO", "QUIZ","VIDEO_QUIZ", "ANSWERED_QUESTIONS", "TOTAL_QUESTIONS", "IMAGE", "VALUE"}, "_id = ?", learnProgressIds, null, null, null);
        if(cursorLearnProgress.moveToNext()) {
            courseLearnProgress.setVideo(cursorLearnProgress.isNull(offset + 0) ? 0 : cursorLearnProgress.getDouble(offset + 0));
            courseLearnProgress.setQuiz(cursorLearnProgress.isNull(offset + 1) ? 0 : cursorLearnProgress.getDouble(offset + 1));
            courseLearnProgress.setVideoQuiz(cursorLearnProgress.isNull(offset + 2) ? 0 : cursorLearnProgress.getDouble(offset + 2));
            courseLearnProgress.setAnsweredQuestions(cursorLearnProgress.isNull(offset + 3) ? 0 : cursorLearnProgress.getInt(offset + 3));
            courseLearnProgress.setTotalQuestions(cursorLearnProgress.isNull(offset + 4) ? 0 : cursorLearnProgress.getInt(offset + 4));
            courseLearnProgress.setImage(cursorLearnProgress.isNull(offset + 5) ? null : cursorLearnProgress.getString(offset + 5));
            courseLearnProgress.setValue(cursorLearnProgress.isNull(offset + 6) ? 0 : cursorLearnProgress.getInt(offset + 6));

        }

        cursorLearnProgress.close();
        entity.setCourseLearnProgress(courseLearnProgress);

        return entity;
    }
}
