package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Exam preparation (learning paths): the catalogs, then a category's steps and items. The keys
 * below carry the ids between its fragments.
 */
public class ExamPreparationActivity extends RequestedOrientationActivity {

    public static final String CATALOG_ID = "catalog_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String PARENT_CATEGORY_ID = "parent_category_id";

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_exam_preparation);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_exam_preparation);
        }
        if (savedInstanceState == null) {
            ExamPreparationCatalogsFragment fragment = new ExamPreparationCatalogsFragment();
            Bundle arguments = new Bundle();
            // The activity's own action bar already has the up button.
            arguments.putBoolean(ExamPreparationCatalogsFragment.SHOW_BACK_NAV, false);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, fragment)
                    .commit();
        }
    }

    /** Up goes back through the fragments (category -> catalogs) before leaving the screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
