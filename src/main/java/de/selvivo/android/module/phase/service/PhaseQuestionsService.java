/*
 * Downloads the question data of one course, stores it together with its questions and answers,
 * and links it to the logged in user's course. doInBackground fills the constructor's URL pattern
 * with params[0] and parses a 200 response into a QuestionsDataShell. insertOrReplace saves the
 * data so that each question points to the saved data id and each answer to its saved question id,
 * and it uses params[0] again as the course's normalized title. onPostExecute passes the stored
 * shell, or null on any failure, to the callback.
 */
package de.selvivo.android.module.phase.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.WhereCause;
import de.selvivo.android.dao.model.AnswerModel;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesDao;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.dao.model.QuestionModel;
import de.selvivo.android.dao.model.QuestionsDataModel;
import de.selvivo.android.dao.model.QuestionsDataShellModel;
import de.selvivo.android.dao.model.lecture.Answer;
import de.selvivo.android.dao.model.lecture.Question;
import de.selvivo.android.dao.model.lecture.QuestionsData;
import de.selvivo.android.dao.model.lecture.QuestionsDataShell;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.List;

/**
 * Add the information for the questions data requested by the user
 */
public class PhaseQuestionsService extends AsyncTask<String, Integer, QuestionsDataShell> {
    private final static String LOG_TAG = PhaseQuestionsService.class.getSimpleName();

    private final CommunicationService<QuestionsDataShell> communicationService;

    private final Context context;

    /**
     * The service url request
     */
    private String url;

    public PhaseQuestionsService(final CommunicationService<QuestionsDataShell> communicationService,
                                 final Context context, String serviceUrl) {
        this.communicationService = communicationService;
        this.context = context;
        this.url = serviceUrl;
    }

    /**
     * Adds nothing to the default behaviour.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected QuestionsDataShell doInBackground(String... params) {
        RequestResponse requestResponse = null;

        try {
            // Without a context no request is made, and the task completes with a null result.
            if (context != null) {
                requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig
                        .getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(this.url, params[0])));
            }
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        // Stays null for any status other than 200, a null body, a JSON syntax error or data that
        // can not be stored.
        QuestionsDataShell questionsDataShell = null;

        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200: {
                    // Parse the JSON
                    final String result = requestResponse.getResult();

                    if (result != null) {
                        try {
                            questionsDataShell = new Gson().fromJson(result, QuestionsDataShell.class);
                            // Replaces the parsed shell with the stored one. If storing throws
                            // anything other than a NullPointerException, the exception is not
                            // caught here.
                            questionsDataShell = insertOrReplace(questionsDataShell, params[0]);
                        } catch (JsonSyntaxException ex) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", ex);
                        } catch (NullPointerException ex) {
                            Log.e(LOG_TAG, "Can not store the questions data", ex);
                            questionsDataShell = null;
                        }
                    }
                }
                // This break closes case 200, so a 200 response never reaches the error logging
                // below.
                break;
                // These statuses are only logged. Any other non-200 status returns null without a
                // log entry.
                case 401:
                case 403:
                case 404:
                case 500:
                case 501: {
                    Log.e(LOG_TAG, String.format("Lecture service error has occur. Code: %d. Result: %s",
                            requestResponse.getStatusCode(), requestResponse.getResult()));
                    break;
                }
            }

        }

        return questionsDataShell;
    }

    /**
     * Stores the questions data with its questions and answers and attaches it to the
     * logged in user's course with the given normalized title.
     */
    private QuestionsDataShell insertOrReplace(final QuestionsDataShell questionDataShell,
                                               final String courseNormalizedTitle) {
        final DBHelper dbHelper = DBHelper.getInstance();
        final CoursesModel coursesModel = new CoursesModel(dbHelper);
        final QuestionsDataModel questionsDataModel = new QuestionsDataModel(dbHelper);
        final QuestionsDataShellModel questionsDataShellModel = new QuestionsDataShellModel(dbHelper);
        final QuestionModel questionModel = new QuestionModel(dbHelper);
        final AnswerModel answerModel = new AnswerModel(dbHelper);

        // questionsData and its question list must be present; a missing one throws the
        // NullPointerException handled by the caller.
        final QuestionsData questionsData = questionDataShell.getQuestionsData();
        final List<Question> questions = questionsData.getQuestionsBU();

        // Saved first so that getId returns the database id that each question stores as its
        // foreign key.
        questionsDataModel.save(questionsData);
        for (Question question: questions) {
            question.setQuestionDataId(questionsData.getId());
        }
        questionModel.saveAll(questions);

        questionDataShell.setQuestionsData(questionsData);

        // Answers are handled after saveAll so that question.getId() already returns the stored id
        // of each question.
        for (Question question: questions) {
            final List<Answer> answers = question.getAnswers();
            for (Answer answer: answers) {
                answer.setQuestionId(question.getId());
            }
            answerModel.saveAll(answers);
        }

        // The shell is saved last, after the data it refers to has ids.
        questionsDataShellModel.save(questionDataShell);

        // Matches on normalized title and the logged in user's internal id; a missing logged in
        // user throws here.
        List<Courses> courses = coursesModel.findBy(
                new WhereCause(CoursesDao.Properties.NormalizedTitle, courseNormalizedTitle),
                new WhereCause(CoursesDao.Properties.UserId, ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser().getInternalId()));

        if (courses != null && !courses.isEmpty()) {
            // Only the first matching course is linked. Its previous shell is deleted first, so
            // the course never keeps two shells.
            Courses course = courses.get(0);
            if (course.getQuestionsData() != null) {
                questionsDataShellModel.delete(course.getQuestionsData());
            }
            course.setQuestionsData(questionDataShell);
            coursesModel.update(course);
        }

        // The stored shell is returned even when no course matched, in which case it is saved but
        // not linked.
        return questionDataShell;
    }

    @Override
    protected void onPostExecute(QuestionsDataShell requestCodeStatus) {
        this.communicationService.onRequestCompleted(requestCodeStatus);
    }
}
