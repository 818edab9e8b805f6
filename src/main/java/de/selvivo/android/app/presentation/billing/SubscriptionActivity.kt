package de.selvivo.android.app.presentation.billing

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * The pay wall (ModuleIdentifier.SUBSCRIPTION), opened by mediator.openPaymentWall for a user
 * without an active subscription. It hosts SubscriptionFragment, which finishes it with RESULT_OK
 * after a verified purchase; the close icon leaves it without one.
 */
class SubscriptionActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_gray_24dp)
        supportActionBar?.title = " "

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val fragment = SubscriptionFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
