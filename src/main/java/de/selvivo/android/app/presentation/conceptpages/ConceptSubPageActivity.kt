/*
 * Hosts ConceptSubPageFragment for one category. onCreate sets up the toolbar with an up arrow and
 * uses the title extra as the screen title. It then copies the catalog, category and title extras
 * into a Bundle for the fragment. The fragment is added only on a fresh start, and the up arrow
 * goes through the same back handling as the back button.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class ConceptSubPageActivity : RequestedOrientationActivity() {

    override fun onBackPressed() {
        // An IllegalStateException thrown by the default back handling is logged instead of
        // crashing the activity.
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            Log.e("ConceptPageActivity", "", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_concept_page)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = intent.getStringExtra(ConceptPageFragment.titleId)
        val data = Bundle()
        // Missing id extras become 0, and a missing title is stored as null.
        data.putInt(ConceptPageFragment.catalogId, intent.getIntExtra(ConceptPageFragment.catalogId, 0))
        data.putInt(ConceptPageFragment.categotyId, intent.getIntExtra(ConceptPageFragment.categotyId, 0))
        data.putString(ConceptPageFragment.titleId, intent.getStringExtra(ConceptPageFragment.titleId))
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            val fragment: Fragment = ConceptSubPageFragment.newInstance(data)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, "fragment_course")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts like the back button. The super call's result is still returned
            // for every item.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
