/*
 * Contract for adding tabs to a TabHost and returning one page fragment per tab index.
 */
package de.selvivo.android.module.tabbar;

import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface ITabsConfigurator {

	List<Fragment> createTabs(TabHost tabsHost);
}
