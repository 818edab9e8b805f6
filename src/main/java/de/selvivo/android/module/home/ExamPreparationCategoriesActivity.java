package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * One learning-path category opened from the study planner: the extras CATALOG_ID and
 * CATEGORY_ID become the arguments of the categories fragment.
 */
public class ExamPreparationCategoriesActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_preparation);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt(ExamPreparationActivity.CATALOG_ID, getIntent().getIntExtra(ExamPreparationActivity.CATALOG_ID, 0));
            arguments.putInt(ExamPreparationActivity.CATEGORY_ID, getIntent().getIntExtra(ExamPreparationActivity.CATEGORY_ID, 0));
            ExamPreparationCategoriesFragment fragment = new ExamPreparationCategoriesFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
