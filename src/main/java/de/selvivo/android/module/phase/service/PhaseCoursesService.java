/*
 * Loads the courses of one phase from the server in the background and stores them as a tree for
 * the logged in user. doInBackground requests the course list for the first phase UID and parses
 * it. It merges the list with the user's locally stored courses of that phase through
 * mergeCourses, wraps the result in a container course and persists every level through the
 * recursive updateCourseChildren. onPostExecute hands the container, or null when the request,
 * parsing or storing failed, to the injected CommunicationService.
 */
package de.selvivo.android.module.phase.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.module.course.service.CourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the courses of a phase and stores them for the logged in user.
 */
public class PhaseCoursesService extends CourseService {

    private static final String LOG_TAG = PhaseCoursesService.class.getSimpleName();

    private final Context context;

    /**
     * Callback that receives the value returned by doInBackground once onPostExecute runs.
     */
    private final CommunicationService<Courses> communicationService;

    public PhaseCoursesService(final CommunicationService<Courses> communicationService,
                               final Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    /**
     * @param phaseId phase UIDs; the first one is requested
     * @return the courses
     */
    @Override
    protected Courses doInBackground(final String... phaseId) {
        // Stays null unless the server answers 200 and a user is logged in, so callers must handle
        // a null result.
        Courses course = null;

        try {
            final JsonObject topicJson = new JsonObject();

            final JsonArray topics = new JsonArray();

            // Ends as the last UID in phaseId, while the request URL uses phaseId[0]; with a
            // single UID both refer to the same phase.
            String selectedUid = null;
            for(final String uId: phaseId) {
                selectedUid = uId;
                final JsonPrimitive topic = new JsonPrimitive(uId);
                topics.add(topic);
            }

            topicJson.add("topics", topics);

            // An empty phaseId makes phaseId[0] throw here, which the outer catch turns into a
            // null result.
            final RequestResponse verifyLecturesResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context,
                            WSConfig.buildServiceURL("topic/%s/courses.json", phaseId[0])));

            if (verifyLecturesResponse != null) {
                // Only status 200 is handled; every other status falls through to default and
                // leaves course null.
                switch (verifyLecturesResponse.getStatusCode()) {
                    case 200: {
                        // A TypeToken is needed because List<Courses>.class cannot carry the
                        // element type, and Gson would otherwise not build Courses objects.
                        final Type type = new TypeToken<List<Courses>>(){}.getType();
                        List<Courses> serverCourses = new Gson().fromJson(verifyLecturesResponse.getResult(), type);
                        // Update the local db courses

                        final User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();

                        if (loggedInUser != null) {
                            List<Courses> localCourses = loggedInUser.getCoursesByPhaseId(selectedUid);

                            if (localCourses != null && !localCourses.isEmpty()) {
                                // Merge local and server courses by uid
                                serverCourses = mergeCourses(localCourses, serverCourses);
                                // After the merge the list holds local instances for courses the
                                // server still lists, so their locally stored fields survive the
                                // update.
                                Log.d(LOG_TAG, "Merged courses:" + serverCourses.size());
                            }

                            // Each course is checked for already downloaded lectures before it is
                            // saved below.
                            for(Courses subCourse: serverCourses) {
                                subCourse.hasDownloadedLectures(context, subCourse);
                            }


                            // The container is never saved itself; it only carries the server list
                            // so that updateCourseChildren can walk it.
                            course = new Courses();
                            course.setCourses(serverCourses);
                            // Update User accessible
                            course.updateUserAccessible(course);

                            // The phase id applied here is selectedUid, the last UID passed in.
                            course.updatePhaseId(selectedUid);

                            // Save the course tree
                            updateCourseChildren(course, loggedInUser, true);
                        }

                        break;
                    }
                    default:
                        break;
                }

            }

        } catch (Exception ex) {
            // Any failure, including a JSON syntax error or a database error inside
            // updateCourseChildren, ends here and the method returns the current value of course.
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        return course;
    }

    /**
     * Merges local and server courses: local courses present on the server get the server title,
     * server courses missing locally are appended.
     */
    private List<Courses> mergeCourses(final List<Courses> localCourses,
                                       final List<Courses> serverCourses) {
        // Result order is matched local courses in local order, then new server courses in server
        // order. Example: local [A, B] and server [B', C] give [B with the title of B', C]; A is
        // dropped because the server no longer lists it.
        final List<Courses> newCourses = new ArrayList<>();

        for (Courses localCourse: localCourses) {
            for (Courses serverCourse: serverCourses) {
                // A null server UID throws here, and the exception reaches the catch in
                // doInBackground. If the server lists one UID twice, the same local course is
                // added twice.
                if (serverCourse.getUId().equals(localCourse.getUId())) {
                    localCourse.setTitle(serverCourse.getTitle());
                    newCourses.add(localCourse);
                }
            }
        }

        // Second pass: any server course whose UID has no entry in newCourses yet is appended
        // unchanged.
        for (Courses serverCourse: serverCourses) {
            Courses match = null;
            for (Courses newCourse: newCourses) {
                if (newCourse.getUId().equals(serverCourse.getUId())) {
                    match = newCourse;
                    break;
                }
            }

            if (match == null) {
                newCourses.add(serverCourse);
            }
        }

        return newCourses;
    }

    /**
     * Iterate over each child course, save it and update it's parent course and children
     *
     * @param course Course to be updated
     * @param user The user that is going to be the owner of the course
     * @param forceOrder If to update the order of the courses
     */
    public static Courses updateCourseChildren(Courses course, final User user, final boolean forceOrder) {
        // Courses without a backing child list are returned untouched, which ends the recursion.
        if (course.hasCoursesBU()) {
            final List<Courses> courses = new ArrayList<>();

            // Set order
            int order = 1;
            // Save course
            final List<Courses> coursesBU = course.getCoursesBU();
            for (Courses subCourse: coursesBU) {
                // Children get a parent reference only when this course has a UID. A container
                // course without a UID leaves its direct children without a parent.
                if (course.getUId() != null) {
                    subCourse.setParentCourse(course);
                }

                subCourse.setUser(user);

                // Only the top-level call from doInBackground passes true, so direct children are
                // numbered 1, 2, 3 in list order. The recursive calls pass false, so every deeper
                // level gets order 0.
                if (forceOrder) {
                    subCourse.setOrder(order);
                    order++;
                } else {
                    subCourse.setOrder(0);
                }

                // The instance returned by save is used from here on, so the related updates and
                // the recursion work on the stored object.
                subCourse = coursesModel.save(subCourse);

                updateLearnProgress(subCourse);

                updateRelation(subCourse);

                updateReviews(subCourse);

                // Recursively update the child
                subCourse = updateCourseChildren(subCourse, user, false);
                courses.add(subCourse);
            }

            // Replaces the children with the saved instances collected above, in the same order.
            course.setCourses(courses);
        }

        return course;
    }

    @Override
    protected void onPostExecute(final Courses requestCodeStatus) {
        // Forwards the result unchanged, which includes null.
        communicationService.onRequestCompleted(requestCodeStatus);
    }
}
