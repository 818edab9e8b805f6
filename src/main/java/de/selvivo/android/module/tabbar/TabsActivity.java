/*
 * Base activity that keeps a TabHost and a ViewPager in step. setLayout must run before onCreate,
 * because onCreate inflates that resource, finds the tab host and pager, injects dependencies, and
 * registers one content observer on three provider URIs, which onDestroy removes. setupTabs then
 * needs setTabsConfigurator to have been called: it takes the fragments from the configurator and
 * wires both listeners. After that, a tab change moves the pager and a page swipe moves the tab.
 */
package de.selvivo.android.module.tabbar;

import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.dao.model.datasync.LearnProgressContentProvider;
import de.selvivo.android.dao.model.datasync.PaymentUserDataContentProvider;
import de.selvivo.android.dao.model.datasync.UserQuestionContentProvider;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;

import java.util.List;

import javax.inject.Inject;

public class TabsActivity extends RequestedOrientationActivity implements TabHost.OnTabChangeListener,
		ViewPager.OnPageChangeListener {

	@Inject OfflineContentManager offlineContentManager;
	ITabsConfigurator tabsConfigurator;
	TabHost tabHostView;
	protected ViewPager pager;
	private PagerAdapter pagerAdapter;
	/**
	 * Layout resource id; it stays 0 until setLayout is called, and onCreate passes it to
	 * setContentView.
	 */
	private int layout;
	/**
	 * A single observer instance covers all three URIs; it is nulled after unregistering so
	 * onDestroy removes it at most once.
	 */
	private TableObserver observer;

	public void setLayout(int layout) {
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(layout);

		tabHostView = (TabHost) findViewById(android.R.id.tabhost);
		pager = (ViewPager) findViewById(R.id.pager);
		SelvivoApplication app = (SelvivoApplication) getApplication();
		// Injection runs before offlineContentManager is first used below; it must stay ahead of
		// that call.
		app.inject(this);

		setToolbar();

		ContentResolver resolver = getContentResolver();
		observer = new TableObserver(new Handler());
		// true makes changes under descendant URIs notify the observer as well.
		resolver.registerContentObserver(LearnProgressContentProvider.CONTENT_URI, true, observer);
		resolver.registerContentObserver(UserQuestionContentProvider.CONTENT_URI, true, observer);
		resolver.registerContentObserver(PaymentUserDataContentProvider.CONTENT_URI, true, observer);
		offlineContentManager.checkDownloadedContentAccess();
		handleDeepLink(getIntent());
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle("");
		}
	}

	@Override
	protected void onDestroy() {
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
			observer = null;
		}
		super.onDestroy();
	}

	public void setTabsConfigurator(ITabsConfigurator tabsConfigurator) {
		this.tabsConfigurator = tabsConfigurator;
	}

	/**
	 * Nothing in this class calls it. It needs tabsConfigurator set, else it throws
	 * NullPointerException. Fragment i is shown for tab i.
	 */
	protected void setupTabs() {
		List<Fragment> fragments = tabsConfigurator.createTabs(tabHostView);

		pagerAdapter = new FragmentStateTabsPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(this);
		// ViewPager keeps three pages on each side of the current one alive instead of destroying
		// them.
		pager.setOffscreenPageLimit(3);
		tabHostView.setOnTabChangedListener(this);
		// Syncs pager position and tab colors to the initial tab; the tag argument is never read.
		onTabChanged(null);
	}

	private void setToolbar() {
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
	}

	@Override
	public void onTabChanged(String tag) {
		// Example: a tap on tab 2 calls setCurrentItem(2), whose onPageSelected(2) calls
		// setCurrentTab(2); TabHost ignores setting its current tab, which ends the loop.
		setPagerItem(tabHostView.getCurrentTab());
		TabWidget tabWidget = tabHostView.getTabWidget();

		if (tabWidget != null) {
			// Every tab view must contain an ImageView with id image and a TextView with id title.
			// All tabs are greyed first, then the current one is recolored.
			for (int i = 0; i < tabWidget.getTabCount(); i++) {
				((ImageView) tabWidget.getChildTabViewAt(i).findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(this, R.color.muted_gray));
				((TextView) tabWidget.getChildTabViewAt(i).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.muted_gray));
			}

			((ImageView) tabHostView.getCurrentTabView().findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(this, R.color.application));
			((TextView) tabHostView.getCurrentTabView().findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.application));

		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		tabHostView.setCurrentTab(position);
	}

	protected void setPagerItem(int index) {
		// Needs an adapter set. With four pages, count - 1 is 3, so indexes up to 3 move the pager
		// and 4 is ignored.
		if (pager != null && pager.getAdapter().getCount() - 1 >= index) {
			pager.setCurrentItem(index);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Has effect only when the layout's pager is a TapableViewPager; any other pager keeps
	 * swiping.
	 */
	protected void disableSwipe() {
		if (pager instanceof TapableViewPager) {
			Log.d("LOG", "Disable swipe");
			((TapableViewPager) pager).setPagingEnabled(false);
		}
	}

	public TabHost getTabHostView() {
		return tabHostView;
	}

	public ViewPager getPager() {
		return pager;
	}

	/**
	 * Hides only the tab strip; the pager still changes pages.
	 */
	public void hideTabs() {
		tabHostView.getTabWidget().setVisibility(View.GONE);
	}

	public void showTabs() {
		tabHostView.getTabWidget().setVisibility(View.VISIBLE);
	}
}
