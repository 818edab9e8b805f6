package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The catalog picker as a screen of its own: it opens CatalogsPickerFragment on the catalog and
 * category in the extras ("param_selected_catalog_id", "param_selected_category_id"); the picker
 * fragments then move between the catalog and category levels inside R.id.container.
 */
public class PickerActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);

        if (savedInstanceState == null) {
            CatalogsPickerFragment fragment = new CatalogsPickerFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_course")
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
