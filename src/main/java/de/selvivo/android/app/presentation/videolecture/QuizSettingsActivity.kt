/*
 * Lets the user switch the quiz-question popup on or off. onCreate injects the preferences and the
 * user repository and sets up the toolbar with an up button. It then sets the switch from the
 * value stored for the current user. Finally it attaches a listener that writes every change back
 * under that user's id.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class QuizSettingsActivity : RequestedOrientationActivity() {

  companion object {
    fun newInstance(context: Context): Intent {
      return Intent(context, QuizSettingsActivity::class.java)
    }
  }

  @Inject
  lateinit var preferences: AppSharedPreferences

  @Inject
  lateinit var userRepository: UserRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_quiz_settings)

    (applicationContext as SelvivoApplication).component().inject(this)

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)

    val popupEnabled = findViewById<SwitchCompat>(R.id.popup_switch)

    val user = userRepository.requireUserOrForceLogout()
    // The safe call passes a null id to the preferences when no user is returned.
    val isChecked = preferences.getQuizQuestionsPopupEnabled(user?.uId)
    popupEnabled.isChecked = isChecked

    // The listener is attached only after isChecked has been set, so setting the initial state
    // does not trigger a write.
    findViewById<SwitchCompat>(R.id.popup_switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        // The user is looked up again on each toggle rather than reusing the one from onCreate.
        val user = userRepository.requireUserOrForceLogout()
        preferences.setQuizQuestionsPopupEnabled(b, user?.uId)
      }


    })

  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up button acts like back, and the event is still passed to super, whose result is
    // returned.
    if(item.itemId == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
