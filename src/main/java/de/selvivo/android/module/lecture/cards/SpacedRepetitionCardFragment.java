package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * The quiz card of the lecture screen: the lecture quiz's start/continue/repeat action for the
 * lecture in "arg_course_uid", brought up to date when the screen broadcasts
 * "action_questions_changed".
 */
public class SpacedRepetitionCardFragment extends SRQuizQuestionsFragment {

    private final BroadcastReceiver questionsChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showQuizAction();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (!args.containsKey(EXTRA_LECTURE_UID)) {
            args.putInt(EXTRA_LECTURE_UID, args.getInt("arg_course_uid"));
        }
        setArguments(args);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().registerReceiver(questionsChangedReceiver, new IntentFilter("action_questions_changed"));
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(questionsChangedReceiver);
        super.onPause();
    }
}
