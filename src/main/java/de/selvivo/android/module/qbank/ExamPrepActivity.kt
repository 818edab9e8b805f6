/*
 * Hosts a QbankFragment in a layout whose app bar has no shadow, and passes it a flag asking for a
 * back button. The toolbar's home button is sent to the back-press dispatcher.
 */
package de.selvivo.android.module.qbank

import android.os.Bundle
import android.view.MenuItem

import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity


class ExamPrepActivity : RequestedOrientationActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.app_bar_without_shadow)
    // Adds the fragment only on a fresh start. After recreation the fragment manager restores it,
    // so adding it again would stack a second copy.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
      val qBankFragment = QbankFragment().apply {
        arguments = Bundle().apply {
          putBoolean("SHOW_BACK_BUTTON", true)
        }
      }
      add(R.id.container, qBankFragment, null)
      commit()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressedDispatcher.onBackPressed()
        false
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
