/*
 * Shows one course area as three swipeable tabs for videos, questions and topic reviews, with the
 * TabHost headers and the ViewPager kept on the same position. onCreateView binds the views,
 * injects fields and reads the newInstance arguments before setupTabs builds the child fragments,
 * because those fragments are created with scope and scopeId. onResume registers on the default
 * EventBus, sets the toolbar and calls onRefresh, which starts ApiService and the swipe spinner;
 * onPause unregisters. Course results and errors come back as events and are passed to the child
 * fragments by fixed index. Selection events either reload this scope with a new scopeId or push a
 * nested instance for one course.
 */
package de.selvivo.android.module.phase;

import de.selvivo.android.module.structure.SelectedPhaseEvent;
import de.selvivo.android.module.structure.CurriculumRefreshEvent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseDao;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.module.courselist.CourseListFragment;
import de.selvivo.android.module.courselist.ViewPagerAdapter;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhaseTrinityTabsFragment extends BaseAppFragment implements TabHost.OnTabChangeListener,
    ViewPager.OnPageChangeListener {

  @Inject List<String> titles;
  @Inject List<Integer> tabImages;
  @Inject PagerUtils pagerUtils;
  @Inject SelvivoApplication application;
  @Inject MixpanelHelper mixpanelHelper;
  @Inject AppSharedPreferences appSharedPreferences;

  @BindView(android.R.id.tabhost) TabHost tabHostView;
  @BindView(R.id.pager_tabs) ViewPager pager;
  @BindView(R.id.trinity_no_internet_connection) View noConnectionView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Filled by setupTabs in tab order; onCourseListReceived casts entries 0 and 2 to
   * CourseListFragment and entry 1 to QuizPhaseFragment, so this order must match createTabs.
   */
  List<Fragment> fragments;

  private String scope;
  private long scopeId;
  private String toolbarTitle;
  private ViewPagerAdapter pagerAdapter;
  private CourseListResponseEvent event;
  private MenuItem curriculumPickerMenuItem;
  private View rootView;

  private final String LOG_TAG = PhaseTrinityTabsFragment.class.getSimpleName();

  /**
   * Selected tab index: read from the arguments, updated by onTabChanged, and handed to nested
   * course instances so they open on the same tab.
   */
  private int tab;

  /**
   * Stores the values under the keys that onCreateView reads back; nested instances are made with
   * scope "course" and the course id as scopeId.
   */
  public static PhaseTrinityTabsFragment newInstance(final String scope, final long scopeId, String toolbarTitle, int tab) {
    PhaseTrinityTabsFragment fragment = new PhaseTrinityTabsFragment();

    Bundle args = new Bundle();
    args.putString("scope", scope);
    args.putLong("scopeId", scopeId);
    args.putString("toolbarTitle", toolbarTitle);
    args.putInt("tab", tab);

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_trinity_tabs, container, false);
    // Binding and injection must come before setupTabs, which uses tabHostView, pager and the
    // injected pagerUtils.
    ButterKnife.bind(this, rootView);
    ((SelvivoApplication) getActivity().getApplication()).inject(this);

    // Without arguments the fields keep their defaults: null scope, scopeId 0 and the first tab.
    if (getArguments() != null) {
      scope = getArguments().getString("scope");
      scopeId = getArguments().getLong("scopeId");
      tab = getArguments().getInt("tab");
      toolbarTitle = getArguments().getString("toolbarTitle");
    }

    getSwipeLayout(rootView);

    setHasOptionsMenu(true);
    setupTabs();

    return rootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The search menu is inflated into the toolbar's own menu rather than the passed one, which is
    // why onPrepareOptionsMenu looks the item up through toolbar.getMenu().
    toolbar.inflateMenu(R.menu.context_search);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    curriculumPickerMenuItem = toolbar.getMenu().findItem(R.id.action_curriculum_picker_course);
    // The curriculum picker is shown only at phase scope, so nested course instances hide it.
    if (TextUtils.equals(scope, "phase")) {
      curriculumPickerMenuItem.setVisible(true);
    } else {
      curriculumPickerMenuItem.setVisible(false);
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_curriculum_picker_course:
        showCurriculumPicker();
        return true;
      // Home runs the child back handling but then still falls through to the superclass.
      case android.R.id.home:
        onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showCurriculumPicker() {
    FragmentManager fm = getChildFragmentManager();
    CurriculumPickerCourseFragment dialogFragment = new CurriculumPickerCourseFragment();
    dialogFragment.show(fm, "tag");
  }

  protected void setupTabs() {

    fragments =
        createTabs(tabHostView);

    // Uses the titles list that createTabs has just rebuilt, so pager titles and tab headers share
    // one order.
    pagerAdapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());
    pager.setAdapter(pagerAdapter);
    // With three pages, a limit of 3 keeps every page's fragment attached while swiping.
    pager.setOffscreenPageLimit(3);
    pager.addOnPageChangeListener(this);
    pager.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        // While a finger is down on the pager, the swipe-refresh layout is disabled so the gesture
        // goes to the pager; ACTION_UP enables it again. Returning false leaves the touch for the
        // pager to handle.
        if (event.getAction() != MotionEvent.ACTION_UP) {
          if (getSwipeLayout(rootView).isEnabled()) {
            getSwipeLayout(rootView).setEnabled(false);
          }
        } else {
          if (!getSwipeLayout(rootView).isEnabled()) {
            getSwipeLayout(rootView).setEnabled(true);
          }
        }
        return false;
      }
    });
    tabHostView.setOnTabChangedListener(this);
    tabHostView.getTabWidget().setDividerDrawable(null);
    tabHostView.setCurrentTab(tab);
    // The direct call makes sure the pager position and header colours match the start tab even if
    // setCurrentTab fires no change.
    onTabChanged(tabHostView.getCurrentTabTag());

  }

  @Override
  public void onTabChanged(String tabId) {
    // The index is read from the TabHost rather than from tabId, because the pager and the headers
    // are addressed by position.
    this.tab = tabHostView.getCurrentTab();
    setPagerItem(tab);

    TabWidget widget = tabHostView.getTabWidget();

    if (widget != null) {

      // Each header is greyed first, then only the current one gets the application colour; every
      // header view must hold an ImageView R.id.image and a TextView R.id.title, or the lookup or
      // cast fails.
      for (int i = 0; i < widget.getTabCount(); i++) {
        ((ImageView) widget.getChildTabViewAt(i).
            findViewById(R.id.image)).setColorFilter(
            ContextCompat.getColor(getActivity(), R.color.muted_gray));
        ((TextView) widget.getChildTabViewAt(i).
            findViewById(R.id.title)).setTextColor(
            ContextCompat.getColor(getActivity(), R.color.muted_gray));
      }
      ((ImageView) tabHostView.getCurrentTabView().findViewById(R.id.image))
          .setColorFilter(
              ContextCompat.getColor(getActivity(), R.color.application));
      ((TextView) tabHostView.getCurrentTabView().findViewById(R.id.title))
          .setTextColor(
              ContextCompat.getColor(getActivity(), R.color.application));
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The TabHost listener then calls setPagerItem with this same position, which keeps the
    // headers and pages in step after a swipe.
    tabHostView.setCurrentTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Switches the pager to the given tab if the adapter has it.
   *
   * @param tabId
   */
  protected void setPagerItem(int tabId) {

    // With three pages the highest index is 2, so a stored tab of 3 leaves the pager where it is.
    // The adapter must already be set, as setupTabs does before the first call.
    if (pager != null && (pager.getAdapter().getCount() - 1) >= tabId) {
      pager.setCurrentItem(tabId);
    }

  }

  /**
   * Builds the three tab fragments for the current scope and scopeId, replaces the injected titles
   * and tabImages with new lists filled in the same order, then has pagerUtils add one header per
   * entry using layout_trinity_tab.
   */
  public List<Fragment> createTabs(TabHost tabHost) {

    List<Fragment> containers = new ArrayList<>();

    tabImages = new ArrayList<>();
    titles = new ArrayList<>();

    tabImages.add(R.drawable.video_normal);
    titles.add(getString(R.string.title_tab_videos));
    containers.add(
        CourseListFragment.createInstanceVideo(scope, scopeId, false));

    tabImages.add(R.drawable.quiz_normal);
    titles.add(getString(R.string.title_tab_questions));
    containers.add(QuizPhaseFragment.createInstance(scope, scopeId));

    tabImages.add(R.drawable.topicreview_normal);
    titles.add(getString(R.string.title_tab_topic_reviews));
    containers.add(
        CourseListFragment.createInstanceArticle(scope, scopeId, false));

    pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, R.layout.layout_trinity_tab, tabImages,
        titles);

    return containers;
  }

  /**
   * Returns true only when the newest child fragment is a nested PhaseTrinityTabsFragment and
   * either it handles the back press itself or the child back stack can be popped, so deeper
   * course levels unwind one at a time. An empty back stack or another newest child gives false,
   * and any exception is swallowed and also gives false.
   */
  public boolean onBackPressed() {
    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
      try {
        List<Fragment> fragmentsList = getChildFragmentManager().getFragments();
        if (fragmentsList != null && fragmentsList.size() > 0) {
          if (fragmentsList.get(fragmentsList.size() - 1)
              instanceof PhaseTrinityTabsFragment) {
            return ((PhaseTrinityTabsFragment) fragmentsList.get(fragmentsList.size() - 1))
                .onBackPressed() || getChildFragmentManager().popBackStackImmediate();
          }
        } else {
          return false;
        }
      } catch (Exception e) {
        // back handling failures are ignored
      }
    } else {
      return false;
    }

    return false;
  }

  @Subscribe
  public void onCourseSelected(final CourseListFragment.OpenCourseEvent event) {

    // Only the instance whose scope and scopeId match the event reacts, so parent instances ignore
    // course clicks that come from nested ones.
    if (TextUtils.equals(scope, event.getScope()) && event.getScopeId() == scopeId) {
      PhaseTrinityTabsFragment fragment =
          PhaseTrinityTabsFragment.newInstance("course", event.getCourse().getId().intValue(), event.getCourse().getTitle(), tab);
      // addToBackStack gives onBackPressed an entry to pop; commitAllowingStateLoss lets the
      // replace go through even after the state has been saved.
      getChildFragmentManager().beginTransaction()
          .replace(R.id.content_container, fragment, null)
          .addToBackStack(null)
          .commitAllowingStateLoss();
    }
  }

  @Subscribe
  public void onPhaseSelectedEvent(final SelectedPhaseEvent event) {
    Log.d(LOG_TAG, "on Event SelectedPhaseEvent");
    // Only the phase-level instance follows the picked mission: it takes the stored id (0 if none)
    // as the new scopeId, updates the title when the phase exists locally, reloads, and posts
    // CurriculumRefreshEvent for subscribers elsewhere.
    if (TextUtils.equals(scope, "phase")) {
      scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
      Phase phase = new PhaseModel(DBHelper.getInstance()).findBy(PhaseDao.Properties.Uid, scopeId);
      if (phase != null) {
        toolbarTitle = phase.getTitle();
        setToolbarTitle();
      }
      onRefresh();
      EventBus.getDefault().post(new CurriculumRefreshEvent(scope, scopeId));
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    mixpanelHelper.trackEvent(MixpanelHelper.EVENT_CURRICULUM_PAGE_VIEW);
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseListReceived(final CourseListResponseEvent event) {
    // Offline results still fill the lists, but they leave the spinner running and the
    // no-connection view unchanged.
    if (!event.isOffline()) {
      stopSwipeRefreshing(rootView);
      noConnectionView.setVisibility(View.GONE);
    }
    // Stored before the scope check, so any response, even one for another scope, counts as having
    // data when onCourseListError decides whether to show the no-connection view.
    this.event = event;
    if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)) {
      Log.d(LOG_TAG, event.getScope() + event.getScopeId() + event.getResponse().toString() + scope + scopeId);
      if (fragments != null && !fragments.isEmpty()) {
        ((CourseListFragment) fragments.get(0)).onCoursesReceived(event.getResponse(), scope,
            scopeId);
        ((QuizPhaseFragment) fragments.get(1)).onCoursesReceived(event.getResponse(), scope,
            scopeId);
        ((CourseListFragment) fragments.get(2)).onCoursesReceived(event.getResponse(), scope,
            scopeId);
      }
    }

  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseListError(final CourseListErrorEvent event) {

    stopSwipeRefreshing(rootView);
    // Offline with no response yet shows the full no-connection view; offline after some response
    // keeps the old content; a failure while connected only shows a toast.
    if (!application.isConnected()) {
      if (this.event == null) {
        noConnectionView.setVisibility(View.VISIBLE);
      }
    } else {
      Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The check skips a second registration when onResume runs again, since EventBus throws if a
    // subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    setToolbarTitle();

    // Every resume reloads the course list for the current scope.
    onRefresh();

  }

  @Override
  public void onPause() {
    super.onPause();

    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    triggerCoursePageRefresh();
  }

  /**
   * The spinner started here is stopped by onCourseListError or by a non-offline
   * onCourseListReceived.
   */
  private void triggerCoursePageRefresh() {
    ApiService.startActionGetCoursesList(getContext(), scope, scopeId);
    startSwipeRefreshing(rootView);
  }

  @Subscribe
  public void onNetworkConnectionChanged(final ConnectionChangeReceiver.ConnectionChangeEvent event) {
    // Reloads on every connectivity change, both when the connection is lost and when it returns.
    onRefresh();
  }

  @OnClick(R.id.trinity_no_internet_connection)
  public void onRetryClicked() {
    onRefresh();
  }

  /**
   * At phase scope the navigation icon is removed; nested scopes get a listener that passes back
   * presses to the activity. Both navigation steps need getActionBar() to be non-null, which the
   * setSupportActionBar call in onResume comes before.
   */
  public void setToolbarTitle() {
    if (toolbar != null) {
      toolbar.setTitle(toolbarTitle);

      toolbar.setVisibility(View.VISIBLE);
    }
    if (getActionBar() != null) {
      if (TextUtils.equals(scope, "phase")) {
        toolbar.setNavigationIcon(null);
      } else {
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
      }
    }
  }
}
