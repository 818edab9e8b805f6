/*
 * Serves pages by position from two parallel lists, the fragments and their titles. The page count
 * comes from the fragment list alone, so the title list may be shorter.
 */
package de.selvivo.android.module.structure.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pages of a tabbed screen: one fragment per tab, titled like the tab. */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; its neighbours stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null. For example, 3 fragments with 2 titles leave page 2 without
        // a title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
