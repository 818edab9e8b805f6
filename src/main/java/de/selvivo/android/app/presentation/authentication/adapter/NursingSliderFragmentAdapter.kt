/*
 * Supplies the three fixed slider pages to the ViewPager in VideoSliderActivity, creating a fresh
 * fragment for each position it is asked for. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page currently shown reaches the resumed state.
 */
package de.selvivo.android.app.presentation.authentication.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.selvivo.android.app.presentation.authentication.VideoSlider1Fragment
import de.selvivo.android.app.presentation.authentication.VideoSlider2Fragment
import de.selvivo.android.app.presentation.authentication.VideoSlider3Fragment

class NursingSliderFragmentAdapter(val fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        // Must match the branches in getItem; a larger count would reach the throwing else.
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> VideoSlider1Fragment()
            1 -> VideoSlider2Fragment()
            2 -> VideoSlider3Fragment()
            else -> throw IllegalStateException("Unexpected value: $position")
        }
    }
}
