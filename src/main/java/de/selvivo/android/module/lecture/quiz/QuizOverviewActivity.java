/*
 * Chooses and hosts one quiz overview fragment based on the kind extra, setting the matching
 * screen title. An unknown or missing kind shows a message and closes the screen before any
 * fragment is added.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts a quiz overview, picked by the "arg_fragment_intance" extra: "final_exam" shows a
 * course's final exam (FinalExamFragment: "arg_course_uid", "normalized_title"), "lecture_quiz"
 * the question list of a lecture (LectureQuizOverviewFragment: "arg_lecture_uid",
 * "normalized_title"), "learning_path_final_exam" a learning path's final exam (FinalExamOverviewFragment:
 * "param_selected_category_id"). Any other kind can't be shown here: the screen says so and closes.
 */
public class QuizOverviewActivity extends RequestedOrientationActivity {

    /**
     * The accepted values of the "arg_fragment_intance" extra.
     */
    public static final String FINAL_EXAM = "final_exam";
    public static final String LECTURE_QUIZ = "lecture_quiz";
    public static final String LEARNING_PATH_FINAL_EXAM = "learning_path_final_exam";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_quiz_overview);

        Toolbar toolbar = findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Null when the extra is missing.
        String kind = getIntent().getStringExtra("arg_fragment_intance");
        Fragment fragment;
        // The constant is the receiver, so a null kind falls through to the last branch instead of
        // throwing.
        if (FINAL_EXAM.equals(kind)) {
            fragment = new FinalExamFragment();
            // The title is set on every creation, also after a configuration change, while the
            // fragment is only added on the first.
            setTitle(R.string.title_activity_final_exam);
        } else if (LECTURE_QUIZ.equals(kind)) {
            fragment = new LectureQuizOverviewFragment();
            setTitle(R.string.title_activity_quiz_overview);
        } else if (LEARNING_PATH_FINAL_EXAM.equals(kind)) {
            fragment = new FinalExamOverviewFragment();
            setTitle(R.string.title_activity_final_exam);
        } else {
            Toast.makeText(this, R.string.message_content_not_supported, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // After recreation the fragment manager restores the earlier fragment, so the new instance
        // built above is left unused.
        if (savedInstanceState == null) {
            // All extras are passed on unchanged; each fragment reads its own keys.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_quiz_overview")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
