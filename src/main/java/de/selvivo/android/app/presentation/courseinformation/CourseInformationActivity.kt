/*
 * Hosts the course information screen. onCreate copies the course uid, title, description and
 * picture URL from the launching intent into a bundle and hands it to a new
 * CourseInformationFragment in the container. Up navigation is sent to the back handler.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class CourseInformationActivity : RequestedOrientationActivity() {

    override fun onBackPressed() {

        // An IllegalStateException from the default back handling is logged and swallowed, so such
        // a press does not crash the screen.
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            Log.e("CourseInformationActivity", "", e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_course_information)


        val courseInformationBundle = Bundle()
        // A missing uid becomes 0, and missing strings are stored as null.
        courseInformationBundle.putInt("arg_course_uid", intent.getIntExtra("arg_course_uid", 0))
        courseInformationBundle.putString("courseTitle", intent.getStringExtra("courseTitle"))
        courseInformationBundle.putString("courseDescription", intent.getStringExtra("courseDescription"))
        courseInformationBundle.putString("courseUrl", intent.getStringExtra("courseUrl"))

        // show the course fragment when there is no existing state
        if (null == savedInstanceState) {
            // On recreation the fragment manager restores the earlier fragment, so adding one here
            // as well would stack a second copy.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, CourseInformationFragment.newInstance(courseInformationBundle),
                            "fragment_course")
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home press is handled above, but the item still goes to super, and its return value
        // is passed on.
        return super.onOptionsItemSelected(item)
    }


}
