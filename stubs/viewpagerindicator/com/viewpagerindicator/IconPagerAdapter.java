// Stand-in for ViewPagerIndicator's IconPagerAdapter (com.viewpagerindicator), because the build
// that Maven Central serves works on the old support library's ViewPager: a pager adapter that names an icon per page.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
