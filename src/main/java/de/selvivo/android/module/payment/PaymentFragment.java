/*
 * Shows the shop page for one course: title, blurred header image, rating, a price button, a
 * call-to-action button, and a tab host kept in step with a ViewPager that holds a details page
 * and, outside purchase-wall mode, a content page. init loads the course from a Realm instance
 * owned by the fragment (opened in init, closed in onDestroy), or builds a placeholder from the
 * arguments, then draws every widget. A pull-to-refresh starts the content and relation services,
 * whose results come back through onRequestCompleted and redraw the page. Purchases go through the
 * inherited billing flow or a website dialog. A confirmed purchase, free take or trial calls
 * AddCoursesService, then stores the relation locally, may open the course through the mediator,
 * and finishes the hosting activity.
 */
package de.selvivo.android.module.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.ICtaFlow;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.INetworkConnectionDelegate;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as the callback target for the tab host, the pager, the course services, swipe refresh, the
 * CTA flow and course operations, so most entry points arrive through the overrides below.
 */
public class PaymentFragment extends SubscriptionFragment
        implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener,
        CommunicationService<Course>,
        ISwipeRefreshCallbacks,
        IAnimationCallBacks, ICtaFlow, INetworkConnectionDelegate, ICourseOperationCallBacks {

    private static final String LOG_TAG = PaymentFragment.class.getSimpleName();

    @Inject SelvivoApplication application;

    @BindView(android.R.id.tabhost) TabHost tabHostView;

    @BindView(R.id.viewpager) ViewPager tabsViewPager;

    /**
     * Created once per fragment and reused each time intiViewPager rebuilds the adapter; only its
     * argument bundle is refreshed.
     */
    CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();

    private DiscoverCourseContentFragment discoverCourseContentFragment = new DiscoverCourseContentFragment();

    @BindView(R.id.title) TextView courseTitleView;

    private View rootView;

    private FragmentStateTabsPagerAdapter pagerAdapter;

    private Course course;

    private Realm realm;

    /**
     * Set from the "is_purchase_wall" argument in init. When true there is one tab and no content
     * page, the relation fetch is skipped, the price button stays hidden and the CTA always buys.
     */
    private boolean isPurchaseWall;

    @BindView(R.id.action_buy) Button coursePriceButton;

    @BindView(R.id.action_cta) Button ctaButton;

    @Inject @Named("medicine") ModuleMediator moduleMediator;

    /**
     * Looked up in the activity's view hierarchy, not in rootView, so it is null if the hosting
     * layout has no such id.
     */
    ImageView imageView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection runs here, so the @Inject fields stay null until this line and must not be
        // used earlier in the lifecycle.
        SelvivoApplication selvivoApplication = (SelvivoApplication) getActivity().getApplication();
        selvivoApplication.component().inject(this);
        // init runs before super.onViewCreated, so isPurchaseWall and course are already set when
        // the superclass continues.
        init();
        super.onViewCreated(view, savedInstanceState);
        // isPurchaseWall was just read by init; in purchase-wall mode the inherited billing-setup
        // callback is invoked directly with true.
        if (isPurchaseWall) {
            onBillingSetupFinished(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_shop, container, false);
        // Fills the @BindView fields from the inflated layout; every method that touches those
        // views depends on onCreateView having run first.
        ButterKnife.bind(this, rootView);
        imageView = getActivity().findViewById(R.id.image);
        initNoInternetConnectionScreen(rootView, this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void displayProducts() {

    }

    @Override
    public void init() {
        // Each argument defaults to an empty string when missing, but getArguments() itself must
        // be non-null here.
        String courseUid = getArguments().getString("arg_course_uid", "");
        String courseNormalizedTitle = getArguments().getString("normalized_title", "");
        String courseTitle = getArguments().getString("title", "");

        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // If the course is not stored locally, a placeholder holds only uid and titles, so image
        // URL, review and price stay null; the image and rating steps below check for that.
        course = Course.getCourse(realm, courseUid);
        if (course == null) {
            course = new Course();
            course.setUId(courseUid);
            course.setNormalizedTitle(courseNormalizedTitle);
            course.setTitle(courseTitle);
        }
        // getBoolean gives false when the argument is absent, so the normal two-tab page is the
        // default.
        isPurchaseWall = getArguments().getBoolean("is_purchase_wall");

        String courseDetailsTabTitle = getString(R.string.tab_course_details);
        String courseContentTabTitle = getString(R.string.tab_course_content);

        courseTitleView.setText(course.getTitle());
        if (course.getImageURL() != null) {
            initializeImageLoader(course.getImageURL());
        }

        updateCourseRating();
        showBuyButton();
        initializeCtaButton();

        // The tab count must match the fragment list built in intiViewPager: one title on the
        // purchase wall (with the tab strip hidden), two otherwise.
        PagerUtils pagerUtils = new PagerUtils();
        if (isPurchaseWall) {
            rootView.findViewById(android.R.id.tabs).setVisibility(View.GONE);
            List<String> titles = new ArrayList<>();
            titles.add(courseDetailsTabTitle);
            pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.tab_indicator_holo, null, titles);
        } else {
            List<String> titles = new ArrayList<>();
            titles.add(courseDetailsTabTitle);
            titles.add(courseContentTabTitle);
            pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.tab_indicator_holo, null, titles);
        }
        // Runs after the tab host is populated because intiViewPager calls onTabChanged, which
        // reads the tab widget.
        intiViewPager(course);
        setupActionBar();
    }

    @Override
    public ArrayList<String> getSkus() {
        // Returns a one-element list with the lower-cased product id, the same form
        // onPurchaseButtonClick passes to the purchase flow.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(course.getProductId().toLowerCase());
        return ids;
    }

    @Override
    public void addOnClickListeners() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentPage) {
        // Mirrors a swiped page onto the tab host; onTabChanged does the reverse for tab taps.
        tabHostView.setCurrentTab(currentPage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives results from both CoursesContentService and GetCourseRelationService. The parameter
     * shadows the field: this.course is the page's course, course is the response.
     */
    @Override
    public void onRequestCompleted(Course course) {
        stopSwipeRefreshing(rootView);
        // Results arrive asynchronously, so a detached fragment (no activity) ignores them.
        if (course != null && getActivity() != null) {
            switch (course.getRequestStatusCode()) {
                case CONTENT_UPDATED:
                    if (course.isAccessible()) {
                        // An accessible course is stored as owned, then openDeciderContainer may
                        // open it and always finishes the activity.
                        updateCourseRelation(this.course, RelationState.OWNED);
                        openDeciderContainer(this.course);
                    }
                    break;
                case CONTENT_ACCESSIBLE:
                    showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
                    // Advances this Realm instance to the latest data so the query below sees what
                    // the service just wrote.
                    realm.refresh();
                    this.course = Course.getCourse(realm, this.course.getUId());
                    updateCourseRating();
                    onBillingSetupFinished(true);
                    showBuyButton();
                    // Passes the response object, not the reloaded field, so the child fragments'
                    // arguments take uid and normalized title from the response.
                    intiViewPager(course);
                    initializeCtaButton();
                    setupActionBar();
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    showConnectionView();
                    Toast.makeText(getActivity(), getActivity().getString(R.string.message_search_no_acssesible_course), Toast.LENGTH_LONG).show();
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    showConnectionView();
                    uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_app_server_blocker));
                    break;
                case NO_SERVER_RESPONSE:
                    showConnectionView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the offline view only when nothing has been loaded yet (no course or no description);
     * otherwise the existing content stays on screen.
     */
    private void showConnectionView() {
        if (course == null || course.getDescription() == null) {
            showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The spinner started here is stopped at the top of onRequestCompleted, so the first of
        // the two service responses ends it.
        startSwipeRefreshing(rootView);
        callCourseAPI(course.getNormalizedTitle());
    }

    private void callCourseAPI(String courseName) {
        Log.d(LOG_TAG, "Call API");
        // The normalized title is the execute argument for the "%s" in the path template.
        new CoursesContentService(this, getActivity(), "course/content/%s.json?is_discovery=1").execute(courseName);
        // Relation state is only fetched outside purchase-wall mode.
        if(!isPurchaseWall) {
            new GetCourseRelationService(this, getActivity()).execute(course.getUId());
        }
    }

    private void initializeImageLoader(String imagePath) {
        new BlurredImageViewAsyncTask(getActivity(), imageView).execute(imagePath);
    }

    @Override
    public void onTabChanged(String tabId) {
        int currentTab = tabHostView.getCurrentTab();
        tabsViewPager.setCurrentItem(currentTab);

        TabWidget tabWidget = tabHostView.getTabWidget();

        if (tabWidget != null) {
            // Every tab background is tinted grey first and then the selected one gets the
            // application color; with two tabs and tab 1 selected, tab 0 ends grey and tab 1
            // colored.
            for (int i = 0; i < tabWidget.getTabCount(); i++) {
                tabWidget.getChildAt(i).getBackground().setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getContext(), R.color.raccoon_300), BlendModeCompat.SRC_IN));
            }
            tabWidget.getChildAt(tabHostView.getCurrentTab()).getBackground().setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getContext(), R.color.application), BlendModeCompat.SRC_IN));
        }

    }

    private void intiViewPager(Course course) {
        if (getActivity() != null) {
            onTabChanged(null);

            // Read before setAdapter so a rebuild, such as after CONTENT_ACCESSIBLE, keeps the
            // user on the same page; onTabChanged above has just aligned it with the current tab.
            int previousHighlightedPosition = tabsViewPager.getCurrentItem();

            // An existing argument bundle is updated in place rather than replaced, so any other
            // keys already in it are kept.
            if (discoverCourseContentFragment.getArguments() == null) {
                Bundle contentFragmentArgument = new Bundle();
                contentFragmentArgument.putString("arg_course_uid", course.getUId());
                contentFragmentArgument.putString("normalized_title", course.getNormalizedTitle());
                discoverCourseContentFragment.setArguments(contentFragmentArgument);
            } else {
                Bundle contentFragmentArgument = discoverCourseContentFragment.getArguments();
                contentFragmentArgument.putString("arg_course_uid", course.getUId());
                contentFragmentArgument.putString("normalized_title", course.getNormalizedTitle());
                discoverCourseContentFragment.setArguments(contentFragmentArgument);
            }
            if (courseDetailsFragment.getArguments() == null) {
                Bundle detailsFragmentArgument = new Bundle();
                detailsFragmentArgument.putString("arg_course_uid", course.getUId());
                detailsFragmentArgument.putString("normalized_title", course.getNormalizedTitle());
                detailsFragmentArgument.putBoolean("is_purchase_wall", isPurchaseWall);
                courseDetailsFragment.setArguments(detailsFragmentArgument);
            } else {
                Bundle detailsFragmentArgument = courseDetailsFragment.getArguments();
                detailsFragmentArgument.putString("arg_course_uid", course.getUId());
                detailsFragmentArgument.putString("normalized_title", course.getNormalizedTitle());
                detailsFragmentArgument.putBoolean("is_purchase_wall", isPurchaseWall);
                courseDetailsFragment.setArguments(detailsFragmentArgument);
            }

            // Details is always page 0; the content page is added only outside purchase-wall mode,
            // matching the one or two tab titles from init.
            List<Fragment> fragments = new Vector<Fragment>();
            fragments.add(courseDetailsFragment);
            if (!isPurchaseWall) {
                fragments.add(discoverCourseContentFragment);
            }

            pagerAdapter = new FragmentStateTabsPagerAdapter(getChildFragmentManager(), fragments);
            // A limit of 2 keeps both pages alive while switching.
            tabsViewPager.setOffscreenPageLimit(2);
            tabsViewPager.setAdapter(pagerAdapter);
            tabsViewPager.setCurrentItem(previousHighlightedPosition);
            // Removing before adding keeps repeated rebuilds from registering this listener more
            // than once.
            tabsViewPager.removeOnPageChangeListener(this);
            tabsViewPager.addOnPageChangeListener(this);
            tabHostView.setOnTabChangedListener(this);
        }
    }

    private void showBuyButton() {

        String coursePrice = course.getNormalizedPrice();

        // Hidden when there is no price, the course is owned, this is a purchase wall, or the app
        // runs in subscription mode; a normalized price of "19" otherwise shows as "19 €".
        if (coursePrice == null || course.isOwned() || isPurchaseWall || WSConfig.isInSubscriptionMode()) {
            coursePriceButton.setVisibility(View.GONE);
        } else {
            coursePriceButton.setVisibility(View.VISIBLE);

            if (coursePrice == null) coursePrice = "0";
            coursePriceButton.setText(coursePrice + " €");
            coursePriceButton.setOnClickListener(v -> onPurchaseButtonClick(v));
        }
    }

    /**
     * With in-app purchase enabled, the lower-cased product id starts the inherited billing flow
     * and is recorded as the selected plan; otherwise a dialog offers the course's website page.
     */
    public void onPurchaseButtonClick(View view) {
        if (course.isInAppPurchaseEnabled()) {
            launchPurchaseFlowFor(course.getProductId().toLowerCase());
            setSelectedPlan(course.getProductId().toLowerCase());
        } else {
            getActivity().runOnUiThread(() -> {
                // The dialog is built only when the activity still exists and is not finishing,
                // since the Builder needs a live activity.
                if (getActivity() != null && !getActivity().isFinishing()) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.information_buy_course_in_web_title))
                            .setMessage(R.string.information_buy_course_in_web_text)
                            .setPositiveButton(R.string.button_buy_course_on_web_site, (dialog, which) -> {

                                // The web address is built by WSConfig from the normalized title
                                // and opened with a generic ACTION_VIEW intent.
                                String uri = WSConfig.getUriToLockCourse(getActivity(), course.getNormalizedTitle());
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(uri));
                                getActivity().startActivity(i);
                            })
                            .setNegativeButton(R.string.button_close, (dialog, which) -> {
                                // do nothing
                            })
                            .show();
                }
            });
        }
    }

    @Override
    public void onPullDown() {
        // A pull-down gesture is handled exactly like a swipe refresh.
        onRefresh();
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        // Called after a successful purchase; the backend is then told the course is owned.
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_successfull_payment));
        setCourseTo(course, RelationState.OWNED);
    }

    /**
     * Sends the single uid to AddCoursesService and handles the status in the callback; state is
     * OWNED for purchases and free takes and TRIAL for test runs.
     */
    private void setCourseTo(final Course course, final RelationState state) {

        startSwipeRefreshing(rootView);
        List<String> uids = new ArrayList<>();
        uids.add(course.getUId());

        new AddCoursesService(
                responseStatusCode -> {
                    stopSwipeRefreshing(rootView);
                    // The fragment may have detached while the request ran, and every branch below
                    // needs the activity.
                    if (getActivity() == null) {
                        return;
                    }

                    switch (responseStatusCode) {
                        case CONTENT_ACCESSIBLE:
                            uiMessagesHandler.showCustomToastMessageFor(getActivity(), getString(R.string.message_course_added_to_pa), R.drawable.ic_done_24px);
                            Handler h = new Handler();
                            // After one second the relation is stored and the decider runs; the
                            // activity is checked again because it may have gone during the delay.
                            h.postDelayed(() -> {
                                if (getActivity() == null) {
                                    return;
                                }
                                updateCourseRelation(course, state);
                                openDeciderContainer(course);
                            }, 1000);
                            // Refreshes the active content list; passing null means no callback is
                            // registered for its result.
                            new ActiveContentService(null, getActivity()).execute();
                            break;
                        case NO_CONTENT_ACCESSIBLE:
                            if (!getActivity().isFinishing()) {
                                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_server_not_accessible));
                                // reload the course relation as the request was not successful
                                new GetCourseRelationService(this, getActivity()).execute(this.course.getUId());
                            }
                            break;
                        case SERVER_INTERNAL_ERROR:
                            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_app_server_blocker));
                            break;
                        default:
                            break;
                    }

                }, getActivity()).execute(uids);
    }

    private void openDeciderContainer(Course course) {
        // openPurchaseDialog puts "open_course" true into the bundle it hands to the payment wall;
        // when this flag is set, the course is opened through the mediator before the hosting
        // activity finishes.
        if (getArguments().getBoolean("open_course")) {
            Bundle courseBundle = new Bundle();
            courseBundle.putString("arg_course_uid", course.getUId());
            courseBundle.putString("title", course.getTitle());
            courseBundle.putString("normalized_title", course.getNormalizedTitle());
            moduleMediator.openCourse(courseBundle);
        }
        // Runs whether or not the course was opened, so every successful path leaves this screen.
        getActivity().finish();
    }

    private void setupActionBar() {
        // The up button is shown as a close icon and the title is cleared.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getActionBar().setTitle("");
    }

    @Override
    public void shakeButton() {
        // Plays the shake animation on the CTA button, not the price button.
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        ctaButton.startAnimation(shake);
    }

    @Override
    public void showServerPurchaseVerificationFailedMessage(String mPurchaseId, String errorMessage) {
        // The string resource receives the course title and price as its two format arguments,
        // with Locale.US formatting.
        String dialogMessage = String.format(Locale.US, getString(R.string.dialog_bought_content_backend_failed), course.getTitle(), course.getPrice());
        String dialogTitle = getString(R.string.dialog_title_bought_content_backend_failed);
        // The dialog cannot be cancelled, so the user must either retry the server verification
        // with the same purchase id or close it.
        new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.button_bought_content_backend_recall, (dialog, which) -> retryPurchase(mPurchaseId))
                .setNegativeButton(R.string.button_close, (dialog, which) -> {
                    /* Ignore */
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void openReviews() {
        // DiscoverModalActivity chooses its page from the "arg_fragment_intance" extra; "reviews"
        // also needs the uid, review total, normalized title and image URL.
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "reviews");
        intent.putExtra("arg_course_uid", course.getUId());
        intent.putExtra("total_reviews", course.getReview().getTotal());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }

    @Override
    public void openDescription() {
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        // The "description" page receives the description text and image URL directly rather than
        // loading them itself.
        intent.putExtra("arg_fragment_intance", "description");
        intent.putExtra("arg_description", course.getDescription());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }

    private void updateCourseRating() {
        // The rating views are looked up by id and may be missing from the layout, so both are
        // null-checked; a count of 12 displays as "( 12 )".
        if (course.getReview() != null) {
            RatingBar barRating = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.rating_bar);
            TextView barCount = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.rating_bar_count);
            if (barRating != null && barCount != null) {
                barRating.setRating(course.getReview().getRating());
                barCount.setText(String.format(Locale.US, "( %d )", course.getReview().getCount()));
            }
        }
    }

    /**
     * Chooses the CTA: purchase wall buys at the shown price; an unowned course shows it only with
     * content or as a package; an owned course hides it.
     */
    private void initializeCtaButton() {
        if (isPurchaseWall) {
            ctaButton.setText(String.format(Locale.US, "%s %s €", getString(R.string.action_buy_course_for_price), course.getNormalizedPrice()));
            ctaButton.setOnClickListener(v -> onPurchaseButtonClick(v));
        } else if (!course.isOwned()) {
            ctaButton.setVisibility(course.hasContent() || course.isPackage() ? View.VISIBLE : View.GONE);
            // Packages and courses without free contents go to the payment wall; with free
            // contents, no price means take it free (OWNED) and a price means start a trial
            // (TRIAL).
            if (course.isPackage() || !course.hasFreeContents(course)) {
                buyCourse();
            } else {
                if (course.getPrice() == null) {
                    takeFreeCourse();
                } else {
                    startTestingCourse();
                }
            }
        } else {
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the payment wall through the mediator with "open_course" true, so the course can open
     * after the purchase.
     */
    void openPurchaseDialog() {
        Bundle courseBundle = new Bundle();
        courseBundle.putString("arg_course_uid", course.getUId());
        courseBundle.putString("normalized_title", course.getNormalizedTitle());
        courseBundle.putBoolean("open_course", true);
        moduleMediator.openPaymentWall(courseBundle);
    }

    @Override
    public void startCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void startTestingCourse() {
        // Each CTA setter checks that the activity is alive before reading its strings and
        // replacing the click listener.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ctaButton.setText(getActivity().getString(R.string.action_test_course));
            ctaButton.setOnClickListener(v -> setCourseTo(course, RelationState.TRIAL));
        }
    }

    @Override
    public void takeFreeCourse() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ctaButton.setText(getActivity().getString(R.string.action_take_free_course));
            ctaButton.setOnClickListener(v -> setCourseTo(course, RelationState.OWNED));
        }
    }

    @Override
    public void buyCourse() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ctaButton.setText(getActivity().getString(R.string.action_buy_course));
            ctaButton.setOnClickListener(v -> openPurchaseDialog());
        }
    }

    @Override
    public void onDestroy() {
        // Closes the instance opened in init and clears the field, so a later init would open a
        // fresh one.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    private void updateCourseRelation(Course course, RelationState state) {
        // Opens its own Realm for the write; try-with-resources releases it after the transaction
        // commits.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                // Marks the course as in the accessible area and saves the new relation state
                // inside one transaction.
                course.setInAccessibleArea(true);
                course.getRelation().saveRelation(state);
            });
        }
    }

}
