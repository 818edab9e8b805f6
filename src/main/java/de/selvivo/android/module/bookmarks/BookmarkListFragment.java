/*
 * Shows one bookmark list as three swipeable tabs (videos, questions, topic reviews), each built
 * with the bookmark id taken from the fragment arguments. onCreateView binds the views, injects
 * dependencies, loads a detached copy of the bookmark from Realm for the title and then builds the
 * tabs, so binding and injection must come before setupTabs. The ViewPager and the TabHost listen
 * to each other, so a swipe or a tab tap leaves both at the same position. While resumed, the
 * fragment is registered on the default EventBus, asks ApiService for the list and reacts to show
 * and delete events. The toolbar menu checks connectivity and then starts delete and rename
 * requests through ApiService.
 */
package de.selvivo.android.module.bookmarks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for showing bookmark list details.
 */

public class BookmarkListFragment extends BaseAppFragment
    implements TabHost.OnTabChangeListener,
    ViewPager.OnPageChangeListener {

  @SuppressWarnings("unused")
  private static final String LOG_TAG = "BookmarkListFragment";

  @BindView(android.R.id.tabhost) TabHost tabHostView;
  @BindView(R.id.pager_tabs_search) ViewPager pager;
  @BindView(R.id.no_search_results_view) View noResultsView;
  @BindView(R.id.search_in_app_text_view) TextView searchInAppTextView;
  @BindView(de.selvivo.android.SelvivoMed.R.id.toolbar) Toolbar toolbar;

  @Inject @Named("medicine") ModuleMediator moduleMediator;
  /**
   * Tab content fragments in tab order; set by setupTabs rather than injected.
   */
  List<Fragment> fragments;
  /**
   * createTabs appends one icon and one title per tab to these injected lists, in the same order
   * as the fragments.
   */
  @Inject List<Integer> tabImages;
  @Inject List<String> titles;

  @Inject UIMessagesHandler uiMessagesHandler;
  @Inject AppSharedPreferences appSharedPreferences;
  @Inject PagerUtils pagerUtils;
  @Inject Bundle bundle;
  @Inject SelvivoApplication application;

  /**
   * Read from the "bookmark" argument and passed to every tab fragment and every ApiService
   * request.
   */
  private int bookmarkId;
  /**
   * Detached copy used for the toolbar title and as the starting text of the rename field; it
   * stays null when Realm has no such bookmark, until a ShowBookmarkListEvent supplies one.
   */
  private Bookmark bookmark;

  private void setPagerItem(int position) {
    // Ignores positions past the adapter's end: with three tabs the count is 3, so positions 0 to
    // 2 are applied and 3 would be dropped.
    if (pager != null && pager.getAdapter().getCount() - 1 >= position) {
      pager.setCurrentItem(position);
    }
  }

  /**
   * Runs on every resume; it installs the toolbar as the activity's action bar, sets the title
   * only when a bookmark is known, and sends the navigation tap to the activity's back handling.
   */
  private void setTitle() {
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

    if (bookmark != null) {
      toolbar.setTitle(bookmark.getTitle());
    }

    toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
  }

  /**
   * Shared by delete and rename when offline; its single button only closes the dialog and sends
   * nothing.
   */
  private void showNoInternetConnectionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(getString(R.string.message_no_internet_connection))
        .setMessage(getString(R.string.content_no_bookmarks_while_offline));
    // Add the buttons
    builder.setPositiveButton(
        getString(R.string.response_ok),
        (dialog, which) -> {
          // Do nothing since no Bookmarks can be displayed offline
        });

    builder.show();
  }

  /**
   * Builds the tabs in the order videos (0), questions (1), topic reviews (2). The videos and
   * reviews tabs both use VideoResultFragment, each with a different content type.
   * initialiseHomeTabHost comes last because it reads the icon and title lists, which must already
   * hold all three entries.
   */
  public List<Fragment> createTabs(TabHost tabHost) {
    List<Fragment> fragments = new ArrayList<>();

    // create videos tab:
    tabImages.add(R.drawable.ic_play_circle_outline_24px);
    titles.add(getString(R.string.title_tab_videos));
    fragments.add(
        VideoResultFragment.createInstance(
            "contentTypeVideo", false, "bookmarks", bookmarkId));

    // create questions tab:
    tabImages.add(R.drawable.ic_quiz_circle_24px);
    titles.add(getString(R.string.title_tab_questions));
    fragments.add(
        QuizBookmarksFragment.createInstance("bookmarks", bookmarkId));

    // create reviews tab:
    tabImages.add(R.drawable.ic_article_circle_24px);
    titles.add(getString(R.string.title_tab_topic_reviews));
    fragments.add(
        VideoResultFragment.createInstance(
            "contentTypeArticle", false, "bookmarks", bookmarkId));

    pagerUtils.initialiseHomeTabHost(
        getActivity(),
        tabHost,
        R.layout.layout_trinity_tab,
        tabImages,
        titles);

    return fragments;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflates the delete and rename items into the toolbar itself rather than into the passed
    // menu; this callback runs because onCreateView calls setHasOptionsMenu(true).
    toolbar.inflateMenu(R.menu.context_bookmarks);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_medical_search, container, false);
    ButterKnife.bind(this, view);

    ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

    // Bundle.getInt yields 0 when the "bookmark" key is absent.
    bookmarkId = getArguments().getInt("bookmark");
    // copyFromRealm returns an unmanaged copy, which is why the bookmark can still be read after
    // the Realm closes in the finally block.
    Realm realm = Realm.getDefaultInstance();
    try {
      Bookmark savedBookmark = Bookmark.getBookmark(realm, bookmarkId);
      if (savedBookmark != null) {
        bookmark = realm.copyFromRealm(savedBookmark);
      }
    }
    finally {
      realm.close();
    }

    setHasOptionsMenu(true);

    getSwipeLayout(view);

    // Must follow injection and the bookmarkId read, because the tab fragments and the tab host
    // use the injected lists, PagerUtils and the id.
    setupTabs();

    noResultsView.setVisibility(View.GONE);

    return view;
  }

  @Subscribe
  public void onDeleteBookmarkList(DeleteBookmarkListEvent e) {
    uiMessagesHandler.showToastMessage(
        getContext(),
        getString(R.string.message_bookmark_deleted));

    getActivity().finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.delete:
        // Deletion needs a connection, otherwise the offline dialog appears. The request is sent
        // only when OK is tapped in the confirmation; the screen closes when
        // DeleteBookmarkListEvent arrives.
        if (application.isConnected()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle(getString(R.string.action_context_delete))
              .setMessage(getString(R.string.message_delete_bookmark));

          // Add the buttons
          builder
              .setPositiveButton(
                  getString(R.string.response_ok),
                  (dialog, which) -> {
                    ApiService
                        .startActionDeleteBookmarkList(getContext(), bookmarkId);
                  })

              .setNegativeButton(
                  getResources().getString(R.string.response_cancel),
                  (dialog, which) -> {
                    dialog.dismiss();
                  })

              .show();
        }
        else {
          showNoInternetConnectionDialog();
        }

        // Both menu ids return true, so the item counts as handled even when the dialog is
        // cancelled or the offline dialog is shown.
        return true;

      case R.id.rename:
        if (application.isConnected()) {
          InputMethodManager inputMethodManager =
              (InputMethodManager) getContext()
                  .getSystemService(getContext().INPUT_METHOD_SERVICE);

          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle(getString(R.string.action_rename_bookmark_list));

          LinearLayout llDialog =
              new LinearLayout(getContext(), null, R.style.MeDefaultEditView);

          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT);

          layoutParams.gravity = Gravity.CENTER;

          final AppCompatEditText input = new AppCompatEditText(getContext());
          // Prefills the current name, or an empty field when no bookmark is loaded yet; the
          // cursor is then placed at the end.
          input.setText(bookmark != null ? bookmark.getTitle() : "");
          input.setTextColor(getResources().getColor(R.color.raccoon_900));
          input.setSelection(input.length());
          input.setHint(R.string.action_rename_bookmark_list_hint);
          input.requestFocus();
          input.setLayoutParams(layoutParams);
          llDialog.addView(input);
          llDialog.setPadding(60, 0, 60, 0);
          builder.setView(llDialog);

          // Add the buttons
          builder
              .setPositiveButton(
                  getString(R.string.response_ok),
                  (dialog, which) -> {
                    // The name is trimmed, so a name of only spaces such as "   " becomes "" and
                    // gets the warning dialog instead of a rename request.
                    String bookmarkListName =
                        input.getEditableText().toString().trim();

                    if (bookmarkListName.isEmpty()) {
                      AlertDialog.Builder dialogBuilder =
                          new AlertDialog.Builder(getContext());
                      dialogBuilder
                          .setTitle(getString(R.string.title_empty_bookmark_list_name))
                          .setMessage(getString(R.string.content_missing_bookmark_list_name));

                      dialogBuilder.setNegativeButton(
                          getString(R.string.response_ok),
                          new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                DialogInterface dialog,
                                int which) {

                              dialog.dismiss();
                            }
                          }).show();
                    }
                    else {
                      // Sends the trimmed name; the toolbar title is not changed here.
                      ApiService
                          .startActionRenameBookmarkList(
                              getContext(),
                              bookmarkId,
                              bookmarkListName);
                    }
                  });

          builder.setNegativeButton(
              getString(R.string.response_cancel),
              (dialog, which) -> {
                dialog.cancel();
              });

          AlertDialog dialog = builder.create();
          // Forces the soft keyboard open before the dialog shows, so the focused input is ready
          // for typing.
          inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
          dialog.show();
        }
        else {
          showNoInternetConnectionDialog();
        }

        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Interface method. Not used in here.
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Interface method. Not used in here.
  }

  @Override
  public void onPageSelected(int position) {
    // Mirrors a swipe onto the tab host; when the tab actually changes, the tab host calls
    // onTabChanged, which moves the pager to the same position.
    tabHostView.setCurrentTab(position);
  }

  @Override
  public void onPause() {
    // Unregisters so that show and delete events are not handled while paused; onResume registers
    // again.
    EventBus.getDefault().unregister(this);

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The check avoids a second registration, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    setTitle();

    // Requests the bookmark list again on each resume.
    ApiService
        .startActionGetBookmarkList(getContext(), bookmarkId);
  }

  @Subscribe
  public void onShowBookmarkList(ShowBookmarkListEvent e) {
    // Replaces the cached bookmark, so a later rename dialog starts from this title.
    bookmark = e.getBookmark();

    toolbar.setTitle(bookmark.getTitle());
  }

  @Override
  public void onTabChanged(String tabId) {
    // The position is read from the tab host instead of tabId, which is why setupTabs can pass
    // null.
    int position = tabHostView.getCurrentTab();
    setPagerItem(position);

    // Stores the position under the "selected_tab" preference on every change, including the
    // initial call from setupTabs.
    appSharedPreferences.writePreference("selected_tab", position);

    // Position 1 is the questions tab in createTabs order, so selecting it posts
    // QuizOverviewRefreshEvent.
    if (position == 1) {
      EventBus.getDefault().post(new QuizOverviewRefreshEvent());
    }

    // Change the image and text color if a tab is selected:
    TabWidget tabWidget = tabHostView.getTabWidget();
    if (tabWidget != null) {
      // Resets every tab's icon and title to raccoon_600 first, then colors only the current tab
      // with the application color.
      for (int i = 0; i < tabWidget.getTabCount(); i++) {
        ((ImageView) tabWidget.getChildTabViewAt(i).findViewById(R.id.image)).setColorFilter(
            ContextCompat.getColor(getActivity(), R.color.raccoon_600));
        ((TextView) tabWidget.getChildTabViewAt(i).findViewById(R.id.title)).setTextColor(
            ContextCompat.getColor(getActivity(), R.color.raccoon_600));
      }
      ((ImageView) tabHostView.getCurrentTabView().findViewById(R.id.image)).setColorFilter(
          ContextCompat.getColor(getActivity(), R.color.application));
      ((TextView) tabHostView.getCurrentTabView().findViewById(R.id.title)).setTextColor(
          ContextCompat.getColor(getActivity(), R.color.application));
    }
  }

  protected void setupTabs() {
    fragments = createTabs(tabHostView);

    ViewPagerAdapter adapter =
        new ViewPagerAdapter(fragments, titles, getChildFragmentManager());

    // With three pages, a limit of 3 keeps every tab fragment alive while swiping.
    pager.setOffscreenPageLimit(3);
    pager.setAdapter(adapter);
    pager.addOnPageChangeListener(this);

    // Pager and tab host now listen to each other; the onTabChanged(null) call below then applies
    // the initial position, preference and highlight without waiting for a user change.
    tabHostView.setOnTabChangedListener(this);
    tabHostView.getTabWidget().setDividerDrawable(null); // remove dividers
    // Initialize current tab:
    onTabChanged(null);
  }
}
