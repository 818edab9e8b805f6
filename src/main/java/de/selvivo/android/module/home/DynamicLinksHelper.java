/*
 * Reads a Firebase dynamic link from an activity's launch intent and turns its URL into in-app
 * navigation. checkForDynamicLinks starts the asynchronous lookup. On success it tests the link
 * for a series of path fragments and, for each match, opens a course or lecture through the
 * ModuleMediator, switches a bottom tab or starts an activity. getLastBitFromUrl extracts the id
 * used for course and lecture links.
 */
package de.selvivo.android.module.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.BookmatcherActivity;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;
import de.selvivo.android.ui.BottomTabBaseActivity;

import javax.inject.Inject;

public class DynamicLinksHelper {

    @Inject
    DynamicLinksHelper() {
    }

    public static String getLastBitFromUrl(final String url) {
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    public void checkForDynamicLinks(BottomTabBaseActivity baseActivity, ModuleMediator moduleMediator, boolean fullAccess) {

        // Passing the activity to addOnSuccessListener ties the listener to that activity's
        // lifecycle, so it is removed when the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(baseActivity.getIntent())
                .addOnSuccessListener(baseActivity, pendingDynamicLinkData -> {
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }
                    if (deepLink != null) {
                        String uri = deepLink.toString();
                        String lastPartOfUri = getLastBitFromUrl(uri);

                        // Pricing links open the payment wall only for users without full access;
                        // for others this check does nothing.
                        if (uri.contains("/pricing") && !fullAccess) {
                            moduleMediator.openPaymentWall(new Bundle());
                        }

                        if (uri.contains("/course/")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("arg_course_uid", lastPartOfUri);
                            moduleMediator.openCourse(bundle);
                        }

                        if (uri.contains("/lecture/")) {
                            Bundle args = new Bundle();
                            // Lecture ids get an l_ prefix: /lecture/123 is passed on as l_123.
                            args.putString("arg_lecture_uid", String.format("%s%s", "l_", lastPartOfUri));
                            moduleMediator.openLecture(args);
                        }

                        if (uri.contains("/assignments")) {
                            baseActivity.selectItem(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
                        }
                        if (uri.contains("/curriculum")) {
                            baseActivity.selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
                        }
                        if (uri.contains("/qbank")) {
                            baseActivity.selectItem(HomeMedActivity.BOTTOM_TAB_QBANK);
                        }
                        if (uri.contains("/bookmatcher")) {
                            baseActivity.startActivity(new Intent(baseActivity, BookmatcherActivity.class));

                        }

                        if (uri.contains("/learning-path")) {
                            baseActivity.startActivity(new Intent(baseActivity, ExamPreparationActivity.class));
                        }

                        if (uri.contains("/spaced-repetition-overview")) {
                            baseActivity.startActivity(new Intent(baseActivity, SpacedRepetitionActivity.class));

                        }
                        // Without full access, bookmark links open the unlock flow with view state
                        // 0 instead of the bookmarks screen.
                        if (uri.contains("/bookmarks")) {
                            if (!fullAccess) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("free_trial_on_demand_view_state", 0);
                                moduleMediator.unlockContent(bundle);
                            } else {
                                baseActivity.startActivity(new Intent(baseActivity, BookmarksActivity.class));
                            }

                        }
                        if (uri.contains("/question")) {
                            // The target URL comes from the static HomeCardsAdapter.qotd, not from
                            // the link itself.
                            baseActivity.startActivity(QOTDWebviewActivity.createIntent(baseActivity, HomeCardsAdapter.qotd.getUrl()));
                        }
                        Log.d("http", "onSuccess: " + deepLink);
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    // Lookup failures are ignored, so a failed lookup leads to no navigation.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });

    }


}
