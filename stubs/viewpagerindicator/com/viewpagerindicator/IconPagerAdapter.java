// Stand-in for ViewPagerIndicator's IconPagerAdapter (com.viewpagerindicator), because that
// library is not on Maven Central: a pager adapter that names an icon per page.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
