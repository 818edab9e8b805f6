package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows quiz questions one after another; the question fragment moves on and closes the screen
 * at the end. Callers pass the question ids ("question_ids_lis") and their scope in the extras.
 * "final_exam_view" shows an exam's questions (QuestionFragment, answers saved together at the end),
 * "use_old_quiz" picks the plain lecture quiz (answers saved per question), otherwise the
 * spaced-repetition quiz runs (with the overview, counts and status the callers pass).
 */
public class QuizActivity extends RequestedOrientationActivity {

    @Inject
    @Named("medicine")
    ModuleMediator mediator;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    FirebaseAnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_quiz);

        Toolbar toolbar = findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.action_quiz);
        }

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            extras.putInt("question_position", 0);
            Fragment fragment;
            if (extras.getBoolean("final_exam_view", false)) {
                fragment = new QuestionFragment();
            } else if (extras.getBoolean("use_old_quiz", false)) {
                extras.putString("lecture_id", extras.getString("arg_lecture_uid"));
                fragment = new RegularQuestionFragment();
            } else {
                fragment = new SpacedRepetitionQuestionFragment();
            }
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_quiz")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
