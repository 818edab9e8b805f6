/*
 * Onboarding screen that shows swipeable slides with a page indicator and a login button handled
 * by the "medicine" module mediator. onCreate sets the layout and injects dependencies from the
 * application component before building the slider and wiring the button, so moduleMediator is
 * ready when the button is clicked. When the launching intent flags a forced logout, a one-time
 * dialog explains it.
 */
package de.selvivo.android.app.presentation.authentication

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.viewpagerindicator.CirclePageIndicator
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.authentication.LogoutActivity
import de.selvivo.android.module.authentication.adapter.PlaceSlidesFragmentAdapter
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import javax.inject.Named

class SliderActivity : RequestedOrientationActivity() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    private fun showSlider() {
        val sliderAdapter = PlaceSlidesFragmentAdapter(
            supportFragmentManager,
            this
        )

        findViewById<ViewPager>(R.id.pager).adapter = sliderAdapter
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // while swiping.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 5

        // The indicator tracks the same pager that holds the adapter set above.
        findViewById<CirclePageIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.pager))

        // show dialog to describe forced logout
        if (intent.getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false)) {
            // Clearing the extra on the intent means a later call of showSlider with this intent
            // does not show the dialog again.
            intent.putExtra(LogoutActivity.IS_FORCED_LOGOUT, false)
            showForceLogout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_master_slider)
        (applicationContext as SelvivoApplication).component().inject(this)

        // Runs only after setContentView, since it looks up the pager and indicator views from
        // that layout.
        showSlider()

        findViewById<Button>(R.id.action_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                moduleMediator.showLogin()
            }
        })
    }

    /**
     * Forced Logout by mobile app when offline
     */
    fun showForceLogout() {
        // The dialog's single button just dismisses it and does nothing else.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.headline_forced_logout_when_offline))
            .setMessage(getString(R.string.message_forced_logout_when_offline))
            .setPositiveButton(
                getString(R.string.response_got_it),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }).create()
            .show()
    }

    companion object {

        fun newInstance(): SliderActivity {
            return SliderActivity()
        }
    }
}
