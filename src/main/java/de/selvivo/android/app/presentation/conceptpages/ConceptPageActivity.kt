package de.selvivo.android.app.presentation.conceptpages

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/** The concept pages (catalogs and their categories) on their own screen, opened from the More menu. */
class ConceptPageActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_concept_page)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_concept_pages)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ConceptPageFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
