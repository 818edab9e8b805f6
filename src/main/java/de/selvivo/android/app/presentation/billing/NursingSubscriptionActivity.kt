/*
 * Hosts NursingSubscriptionFragment in an activity with a close icon in the toolbar. The fragment
 * receives the activity's intent extras unchanged. Closing by either route can also open the main
 * screen through the medicine module mediator, when the launching intent asked for it. Each pause
 * stores a check_offline flag in the app preferences.
 */
package de.selvivo.android.app.presentation.billing

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject
import javax.inject.Named

class NursingSubscriptionActivity : RequestedOrientationActivity() {

    companion object {
        private const val SHOW_HOME_AFTER_CLOSING = "show_home_after_closing"
    }

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    var showHomeAfterClosing = false

    /**
     * finish() only schedules the activity's destruction, so showMainScreen still runs afterwards
     * when the flag is set.
     */
    override fun onBackPressed() {
        finish()
        if (showHomeAfterClosing) {
            moduleMediator.showMainScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nursing_subscription)

        (applicationContext as SelvivoApplication).component().inject(this)
        showHomeAfterClosing = intent.getBooleanExtra(SHOW_HOME_AFTER_CLOSING, false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(" ")
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_gray_24dp)

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            val fragment = NursingSubscriptionFragment()

            /**
             * pass all arguments to the fragment
             */
            fragment.arguments = intent.extras

            /**
             * add the fragment to the Activity
             */
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, "fragment_course")
                    .commit()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar close icon through onBackPressed so that it also honours
        // showHomeAfterClosing.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Written on every pause, before the superclass handler runs.
        preferences.writePreference("check_offline", true)
        super.onPause()
    }
}
