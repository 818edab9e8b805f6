/*
 * Hosts the patient notes screen, whose content is driven by a navigation controller on the
 * container view. It adds a close-style up button and an options menu whose save entry starts
 * hidden. Every menu selection clears the stored note UID before the item is routed to a
 * navigation destination.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class PatientNotesActivity: RequestedOrientationActivity() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_notes_activity)

        (application as SelvivoApplication).component().inject(this)

        supportActionBar?.setTitle(R.string.title_patient_notes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menuInflater.inflate(R.menu.context_patient_note, menu)
        val saveItem = menu.findItem(R.id.save)
        // The save action is inflated with the rest of the menu but kept hidden when the menu is
        // first built.
        saveItem.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home runs the back action but does not return early, so the note UID is still cleared
        // and the item still goes through the navigation handling below.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        preferences.setNoteUID(null)
        val navController = Navigation.findNavController(this, R.id.container)
        // Navigates when the item id matches a destination in the navigation graph and otherwise
        // falls back to the default handling.
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

}
