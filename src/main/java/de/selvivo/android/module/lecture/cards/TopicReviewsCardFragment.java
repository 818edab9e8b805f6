package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;

/**
 * The articles card of the lecture screen: the topic review list of the lecture ("arg_course_uid"
 * holds the lecture id, "selected_topic_review_type" is "lecture"), reloaded when the screen
 * broadcasts "action_articles_changed".
 */
public class TopicReviewsCardFragment extends TopicReviewsFragment {

    private final BroadcastReceiver articlesChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadArticles();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().registerReceiver(articlesChangedReceiver, new IntentFilter("action_articles_changed"));
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(articlesChangedReceiver);
        super.onPause();
    }
}
