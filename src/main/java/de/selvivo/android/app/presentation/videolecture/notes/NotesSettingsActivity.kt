/*
 * Settings screen with one switch showing whether notes are enabled for the current user, as
 * stored in shared preferences under the user's id. It inflates the layout, injects its
 * dependencies, sets up the toolbar with up navigation, reads the stored state and only then
 * attaches the switch listener, which handles later user changes.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.ui.RequestedOrientationActivity
import insets.applyInsets
import databinding.ActivityNotesSettingsBinding
import de.selvivo.android.utils.AppSharedPreferences as Preferences
import javax.inject.Inject

class NotesSettingsActivity : RequestedOrientationActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var preferences: Preferences

    private lateinit var binding: ActivityNotesSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotesSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as SelvivoApplication).component().inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        val user = userRepository.getUser()
        val uid = user?.uId
        // With no user or no user id the switch starts off.
        val isChecked = user != null && uid != null && preferences.isNotesEnabled(uid)

        binding.switchNotes.isChecked = isChecked
        // Attached after the initial state is set, so setting that state does not call the
        // listener.
        binding.switchNotes.setOnCheckedChangeListener(NotesCheckedChangeListener(this))

        binding.content.applyInsets()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back button; the event is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultValue = 0
    }
}
