/*
 * Serves a fixed list of tab fragments to a view pager, one page per list entry, in list order.
 */
package de.selvivo.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of tab fragments, one per tab, in the given order.
 */
public class FragmentStateTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public FragmentStateTabsPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
