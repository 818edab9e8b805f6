/*
 * Shows one course with its price, rating and call-to-action button, and runs the steps that buy,
 * try or add that course. Views are bound in onCreateView; injection and init follow in
 * onActivityCreated. init loads the course from a fragment-owned Realm or builds it from the
 * arguments, then sets up the header, both buttons and a tab host kept in step with a view pager
 * of detail and content fragments. Purchases go either through PaymentController's in-app billing
 * or a web dialog, and the course is then added via AddCoursesService. Refresh results come back
 * through onRequestCompleted, which reloads the course from the same Realm and rebuilds the UI;
 * onDestroy closes that Realm.
 */
package de.selvivo.android.module.discover;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;
import de.selvivo.android.utils.CalculationUtils;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the details of a course together with its purchase options.
 *
 */
public class PaymentFragment
        extends BaseAppFragment
        implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener,
        CommunicationService<Course>,
        PaymentCommunicationService<SkuDetails>,
        IPaymentCallbacks, ISwipeRefreshCallbacks, IAnimationCallBacks,
        ICtaFlow,
        INetworkConnectionDelegate,
        ICourseOperationCallBacks {

    /** Tag for the current class attached with logs */
    private static final String LOG_TAG = PaymentFragment.class.getSimpleName();

    /** Main application. from dependency injection */
    @Inject
    SelvivoApplication application;
    /**
     * Used to open the payment wall and the course screen; it is injected in onActivityCreated, so
     * it is not set before init runs.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * The tab host and the pager mirror each other: onTabChanged moves the pager and
     * onPageSelected moves the tab host.
     */
    @BindView(android.R.id.tabhost)
    TabHost tabHostView;
    @BindView(R.id.viewpager)
    ViewPager tabsViewPager;
    /**
     * Replaced with a new adapter each time intiViewPager runs.
     */
    private FragmentStateTabsPagerAdapter pagerAdapter;
    /**
     * Only showBuyButton decides whether this button is visible and what it says.
     */
    @BindView(R.id.action_buy)
    Button coursePriceButton;
    @BindView(R.id.title)
    TextView courseTitleView;
    /**
     * Its text and click listener come from initializeCtaButton through buyCourse, takeFreeCourse
     * or startTestingCourse; shakeButton animates it.
     */
    @BindView(R.id.action_cta)
    Button ctaButton;

    /**
     * Both child fragments are created once with this fragment; intiViewPager updates their
     * argument bundles in place rather than creating new fragments.
     */
    CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
    private DiscoverCourseContentFragment discoverCourseContentFragment
            = new DiscoverCourseContentFragment();
    /**
     * Kept for the later findViewById lookups and the swipe-refresh calls that run after
     * onCreateView.
     */
    private View rootView;
    /**
     * Either an object read from the realm field or an unmanaged Course built from the arguments;
     * onRequestCompleted replaces it after a successful refresh.
     */
    private Course course;
    /** Realm instance backing the managed course, closed in onDestroy */
    private Realm realm;
    /**
     * Created lazily in init with this fragment as its callback target, and released in onDestroy.
     */
    private PaymentController paymentController;
    /**
     * Looked up in the host activity's layout, not in rootView; the blur task draws the course
     * banner into it.
     */
    ImageView imageView;
    /** Flag to decide user came from where? like tile tap or purchase wall */
    private boolean isPurchaseWall;

    /**
     * Only defers to the base class; view binding, injection and init happen later in onCreateView
     * and onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate payment fragment layout
        rootView = inflater.inflate(R.layout.fragment_course_shop, container, false);
        // The @BindView fields stay null until this bind runs, and init reads them.
        ButterKnife.bind(this, rootView);
        // The activity's own layout must contain R.id.image at this point, otherwise imageView is
        // null when the blur task receives it.
        imageView = getActivity().findViewById(R.id.image);

        // Registers this fragment as the delegate of the no-internet screen inside rootView.
        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Injection runs before init so that application and moduleMediator are set by the time
        // init and its button listeners use them.
        init();
    }

    /**
     * Shows the up indicator as a close icon with an empty title; onRequestCompleted calls it
     * again after a refresh.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        getActionBar().setTitle("");
    }

    /**
     * Runs the setup in a fixed order: course first, because every later step reads it; then
     * header and buttons; then the tab host before intiViewPager, because intiViewPager selects a
     * tab on it. Missing arguments fall back to "", so with no uid the lookup uses "" and, if
     * nothing matches, the course is built from empty strings.
     */
    @Override
    public void init() {
        // Get Course Id From Course Fragment
        String courseUid = getArguments().getString("arg_course_uid", "");
        String courseNormalizedTitle = getArguments().getString("normalized_title", "");
        String courseTitle = getArguments().getString("title", "");

        // The Realm is opened only once, so a repeated init reuses the instance that onDestroy
        // later closes.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // A course found here stays bound to the realm field and is valid only while that instance
        // is open.
        course = Course.getCourse(realm, courseUid);
        if(course == null) {
            // Course is not stored locally, build it from the arguments
            course = new Course();
            course.setUId(courseUid);
            course.setNormalizedTitle(courseNormalizedTitle);
            course.setTitle(courseTitle);
        }
        // This flag is set when User opens from purchase wall
        isPurchaseWall = getArguments().getBoolean("is_purchase_wall");

        // Labels are read from resources; the tab count depends on isPurchaseWall below.
        String courseDetailsTabLabel = getString(R.string.tab_course_details);
        String courseContentTabLabel = getString(R.string.tab_course_content);

        // Course title view
        courseTitleView.setText(course.getTitle());

        // To show banner image of the course
        if (course.getImageURL() != null) {
            // No banner loading is started when the course has no image URL.
            initializeImageLoader(course.getImageURL());
        }

        // Rating, price button and call-to-action button all read the course and isPurchaseWall
        // resolved above.
        updateCourseRating();
        showBuyButton();
        initializeCtaButton();

        // Same helper for both entry points; only the list of tab labels differs.
        PagerUtils pagerUtils = new PagerUtils();
        // hide/show tabs according to user entry point
        if (isPurchaseWall) {
            //noinspection ConstantConditions
            rootView.findViewById(android.R.id.tabs).setVisibility(View.GONE);

            // On the purchase wall the tab strip is hidden and only the details tab is registered,
            // matching the single page that intiViewPager creates.
            List<String> tabs = new ArrayList<String>();
            tabs.add(courseDetailsTabLabel);
            pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.tab_indicator_holo, null, tabs);
        } else {
            // Details then content, in the same order as the fragment list in intiViewPager, so a
            // tab index equals a page index.
            List<String> tabs = new ArrayList<String>();
            tabs.add(courseDetailsTabLabel);
            tabs.add(courseContentTabLabel);
            pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.tab_indicator_holo, null, tabs);
        }

        // Passes the course resolved above to the child fragments.
        intiViewPager(course);

        // Kept across repeated init calls so billing state is not reset.
        if (paymentController == null) {
            paymentController = new PaymentController(this);
        }

        // Run last, after all views are filled.
        setupActionBar();
    }

    /**
     * Initialize image loader
     * @param imageURL - course image url
     */
    private void initializeImageLoader(String imageURL) {
        // The task receives the activity and the target view; execute passes the URL as its only
        // parameter.
        BlurredImageViewAsyncTask blurImageTask = new BlurredImageViewAsyncTask(getActivity(), imageView);

        blurImageTask.execute(imageURL);
    }

    /**
     * Initialize Cta button
     * Behaviour
     * 1. Purchase Wall - Buy button with course price.
     * 2. Owned course - button hidden
     * 3. Course with free content and no price - Take free course button
     * 4. Course with free content and a price - Start trial course button
     * 5. Otherwise - Buy course button
     */
    private void initializeCtaButton() {
        // On the purchase wall the label joins the resource text and the normalized price with a
        // euro sign in Locale.US; a price of "49" gives "<text> 49 €". A click goes to
        // onPurchaseButtonClick, just as with the price button.
        if(isPurchaseWall) {
            // On purchase wall
            ctaButton.setText(String.format(Locale.US, "%s %s \u20AC",
                    getString(R.string.action_buy_course_for_price),
                    course.getNormalizedPrice()));

            ctaButton.setOnClickListener(this::onPurchaseButtonClick);
        } else {
            // For courses not yet owned, the button is shown only for packages or courses with
            // content, but the text and listener are set below even when it is hidden.
            if(!course.isOwned()) {
                // On course wall
                ctaButton.setVisibility(course.hasContent() || course.isPackage() ? View.VISIBLE : View.GONE);

                // Packages always take the buy path. A non-package course with free contents
                // becomes a free take when it has no price and a trial when it has one; for
                // example, free lessons and a price give startTestingCourse.
                if(!course.isPackage() && course.hasFreeContents(course)) {
                    // Course with content accessible
                    if(course.getPrice() == null) {
                        takeFreeCourse();
                    } else {
                        startTestingCourse();
                    }
                } else {
                    buyCourse();
                }
            } else {
                // Owned courses get no call-to-action at all.
                ctaButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * To initialize call to action button for purchasable course
     */
    @Override
    public void buyCourse() {
        // getActivity is needed for the string below; a detached or finishing activity leaves the
        // button unchanged.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        ctaButton.setText(getActivity().getString(R.string.action_buy_course));
        // Buying is not started here; the click opens the payment wall through the mediator.
        ctaButton.setOnClickListener(view -> openPurchaseDialog());
    }

    /**
     * To initialize call to action button for take free course
     */
    @Override
    public void takeFreeCourse() {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        ctaButton.setText(getActivity().getString(R.string.action_take_free_course));
        // A free course is added to the account with the OWNED relation.
        ctaButton.setOnClickListener(view -> setCourseTo(course, RelationState.OWNED));
    }

    /**
     * To initialize call to action button for start trial course
     */
    @Override
    public void startTestingCourse() {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        ctaButton.setText(getActivity().getString(R.string.action_test_course));
        // A trial is added with the TRIAL relation instead of OWNED.
        ctaButton.setOnClickListener(view -> setCourseTo(course, RelationState.TRIAL));
    }

    @Override
    public void startCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * To open purchase course
     */
    void openPurchaseDialog() {
        // To open purchase dialog and also take data for further use.
        Bundle bundle = new Bundle();
        // Uses the same keys init reads; "open_course" is the flag that openDeciderContainer
        // checks.
        bundle.putString("arg_course_uid", course.getUId());
        bundle.putString("normalized_title", course.getNormalizedTitle());
        bundle.putBoolean("open_course", true);

        moduleMediator.openPaymentWall(bundle);
    }

    /**
     * To perform add course api call
     * @param course course to add for the user
     * @param courseStatus relation state to store for the course
     */
    private void setCourseTo(Course course, RelationState courseStatus) {
        // The spinner starts here, and the callback stops it first in every case, including when
        // the fragment has been detached.
        startSwipeRefreshing(rootView);

        // API call to add the course to the user's account
        List<String> listOfCourses = new ArrayList<>();
        // The service takes a list, here with the single course uid.
        listOfCourses.add(course.getUId());
        // Each branch below needs the activity, so nothing happens once it is detached; a status
        // code with no case only stops the spinner.
        AddCoursesService addCoursesService = new AddCoursesService(requestStatusCode -> {
            stopSwipeRefreshing(rootView);
            if (getActivity() == null) {
                return;
            }

            switch (requestStatusCode) {
                // The server did not accept the add, so the relation is fetched again so the local
                // state matches the server; that result arrives in onRequestCompleted.
                case NO_CONTENT_ACCESSIBLE:
                    if(getActivity().isFinishing()) {
                        break;
                    }
                    // Show message
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_server_not_accessible), 7000);

                    // To refresh course detail to get correct course status in case of server error
                    new GetCourseRelationService(this, getActivity())
                            .execute(this.course.getUId());
                    break;
                // On success a toast appears at once. ActiveContentService refreshes all courses
                // right away with no callback, and the local relation update and navigation run
                // about 1000 ms later.
                case CONTENT_ACCESSIBLE:
                    uiMessagesHandler.showCustomToastMessageFor(getActivity(),
                            getString(R.string.message_course_added_to_pa), R.drawable.ic_action_accept);

                    // The activity check is done again because it may be gone after the delay;
                    // openDeciderContainer relies on it being present.
                    new Handler().postDelayed(() -> {
                        // Once the fragment is gone its Realm is closed; ActiveContentService
                        // below stores the added course.
                        if (getActivity() == null) {
                            return;
                        }
                        // To update course status at client side
                        updateCourseRelation(course, courseStatus);
                        // To open course after adding to account
                        openDeciderContainer(course);
                    }, 1000);

                    //To refresh all course call
                    new ActiveContentService(null, getActivity()).execute();
                    break;

                // An internal server error only shows the blocker message; the relation is not
                // fetched again.
                case SERVER_INTERNAL_ERROR:
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker), 7000);
                    break;
            }
        }, getActivity());
        // The result comes back through the lambda above.
        addCoursesService.execute(listOfCourses);
    }

    /**
     * Opens the course through the mediator with uid, title and normalized title only when this
     * fragment's arguments carry "open_course" true; either way the host activity is finished, so
     * callers must make sure it is still attached.
     */
    private void openDeciderContainer(Course course) {
        if(getArguments().getBoolean("open_course")) {
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("title", course.getTitle());
            bundle.putString("normalized_title", course.getNormalizedTitle());
            moduleMediator.openCourse(bundle);
        }
        getActivity().finish();
    }

    /**
     * To Update course status
     * @param course - course to update
     * @param status - course status to save in realm
     */
    private void updateCourseRelation(Course course, RelationState status) {
        // The fragment's realm field stays open: this try-with-resources closes only the instance
        // it obtains itself.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Both changes are written in one transaction, so the accessible flag and the
                // relation state change together.
                course.setInAccessibleArea(true);
                course.getRelation().saveRelation(status);
            });
        }
    }

    /**
     * Starts the spinner and reloads the course; results and the spinner stop arrive in
     * onRequestCompleted.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        callCourseAPI(course.getNormalizedTitle());
    }

    /**
     * To call course API to get updated course data
     * @param normalizedTitle - course normalized title
     */
    private void callCourseAPI(String normalizedTitle) {
        Log.d(LOG_TAG, "Call API");

        // The path template carries a %s placeholder and the is_discovery=1 query; the normalized
        // title is the value given to execute.
        CoursesContentService coursesContentService = new CoursesContentService(this, getActivity(), "course/content/%s.json?is_discovery=1");
        coursesContentService.execute(normalizedTitle);
        // To get relation details of course
        if (!isPurchaseWall) {
        	// The relation is fetched only off the purchase wall; both services report back to
        	// onRequestCompleted through this fragment.
        	GetCourseRelationService coursesRelationService = new GetCourseRelationService(this, getActivity());
        	coursesRelationService.execute(course.getUId());
        }
    }

    /**
     * To initiate course viewPager
     * @param course - course that user opens
     */
    private void intiViewPager(Course course) {
        // getChildFragmentManager and the adapter need an attached fragment.
        if(getActivity() == null)
            return;

        // The selected page is remembered and restored after the adapter is replaced, so a refresh
        // does not jump back to the first tab.
        int currentTab = tabsViewPager.getCurrentItem();

        //To create and send course title data to course content fragment
        if (discoverCourseContentFragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("normalized_title", course.getNormalizedTitle());
            discoverCourseContentFragment.setArguments(bundle);
        } else {
            // The existing bundle is updated in place, so any other keys it holds are kept.
            Bundle bundle = discoverCourseContentFragment.getArguments();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("normalized_title", course.getNormalizedTitle());
            discoverCourseContentFragment.setArguments(bundle);
        }

        //To create and send course title data to course details fragment
        if (courseDetailsFragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("normalized_title", course.getNormalizedTitle());
            bundle.putBoolean("is_purchase_wall", isPurchaseWall);
            courseDetailsFragment.setArguments(bundle);
        } else {
            // Like the content fragment, plus the purchase-wall flag so the details page knows the
            // entry point.
            Bundle bundle = courseDetailsFragment.getArguments();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("normalized_title", course.getNormalizedTitle());
            bundle.putBoolean("is_purchase_wall", isPurchaseWall);
            courseDetailsFragment.setArguments(bundle);
        }

        // The order must match the tab labels set up in init; the purchase wall gets only the
        // details page.
        List<Fragment> fragments = new Vector<Fragment>();
        fragments.add(courseDetailsFragment);
        if (!isPurchaseWall) {
            fragments.add(discoverCourseContentFragment);
        }

        // A fresh adapter is built on the child fragment manager each time.
        pagerAdapter = new FragmentStateTabsPagerAdapter(getChildFragmentManager(), fragments);

        // With at most two pages, a limit of 2 keeps both created while switching.
        tabsViewPager.setOffscreenPageLimit(2);
        tabsViewPager.setAdapter(pagerAdapter);
        // Tab host and pager are both set to the remembered index before the listeners are
        // attached.
        tabHostView.setCurrentTab(currentTab);
        tabsViewPager.setCurrentItem(currentTab);
        // Removing before adding keeps repeated intiViewPager calls from registering this listener
        // more than once.
        tabsViewPager.removeOnPageChangeListener(this);
        tabsViewPager.addOnPageChangeListener(this);
        tabHostView.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // A tab change moves the pager to the page with the same index.
        int pos = this.tabHostView.getCurrentTab();
        this.tabsViewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // A page swipe moves the tab host to the matching tab.
        this.tabHostView.setCurrentTab(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle in-app result of buy course request
        final int REQUEST_IN_APP_BUY = 10003;

        // For this request code with RESULT_OK, the course is added as OWNED only while the app
        // reports a connection; offline, nothing is added here.
        if (requestCode == REQUEST_IN_APP_BUY && resultCode == Activity.RESULT_OK) {
            if (application.isConnected()) {
                setCourseTo(course, RelationState.OWNED);
            }
        }

        // handle in-app result of buy course request
        if (requestCode == REQUEST_IN_APP_BUY && resultCode == 10008) {
            // A second result code for the same request finishes the host activity.
            getActivity().finish();
        }

        //In-app Billing
        if (paymentController != null) {
            // Every result is also offered to the controller, and only results it does not handle
            // reach the base class; with no controller nothing is forwarded.
            boolean success = paymentController.handleActivityResult(requestCode, resultCode, data);
            if (!success) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(LOG_TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Callback for the course content and relation services created with this fragment. The
     * spinner always stops, and nothing else happens when the course is null or the fragment is
     * detached.
     */
    @Override
    public void onRequestCompleted(Course course) {

        stopSwipeRefreshing(rootView);
        if (course != null && getActivity() != null) {
            switch (course.getRequestStatusCode()) {
                // showConnectionView shows the no-internet view only when there is no description
                // to display.
                case NO_SERVER_RESPONSE:
                    showConnectionView();
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    showConnectionView();
                    Toast.makeText(getActivity(), getActivity().getString(R.string.message_search_no_acssesible_course), Toast.LENGTH_LONG).show();
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    showConnectionView();
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker), 7000);
                    break;
                // The Realm is refreshed before the lookup so this instance sees what the service
                // wrote; the UI steps then run again in roughly the same order as in init.
                case CONTENT_ACCESSIBLE:
                    showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
                    // Updated course data
                    realm.refresh();
                    this.course = Course.getCourse(realm, this.course.getUId());
                    // To update rating
                    updateCourseRating();
                    // To update buy button after successful payment
                    showBuyButton();
                    // To update view pager
                    intiViewPager(course);
                    // To update Cta button
                    initializeCtaButton();
                    // To update action bar
                    setupActionBar();
                    break;
                // Only an accessible updated course is marked OWNED; the screen then opens the
                // course if requested and finishes.
                case CONTENT_UPDATED:
                    if(course.isAccessible()) {
                        updateCourseRelation(this.course, RelationState.OWNED);
                        openDeciderContainer(this.course);
                    }
                    break;
            }
        }
    }

    /**
     * Show view of no internet view if description is null
     */
    private void showConnectionView() {
        // If description text is already loaded, the existing content stays visible instead of the
        // no-internet view.
        if(course == null || course.getDescription() == null) {
            showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
        }
    }

    /**
     * Skipped when the course has no review or the layout lacks either view.
     */
    private void updateCourseRating() {
        if (course.getReview() != null) {
            RatingBar ratingBar = (RatingBar) rootView.findViewById(R.id.rating_bar);
            TextView textViewRatingCount = (TextView) rootView.findViewById(R.id.rating_bar_count);

            if (ratingBar != null && textViewRatingCount != null) {
                ratingBar.setRating(course.getReview().getRating());
                // A count of 12 is shown as "( 12 )".
                textViewRatingCount.setText(String.format(Locale.US, "( %d )", course.getReview().getCount()));
            }
        }
    }

    /**
     * The price button appears only when a price exists, the course is not owned, the user is not
     * on the purchase wall and subscription mode is off; a price of "49" shows "49 €".
     */
    private void showBuyButton() {

        String priceString = course.getNormalizedPrice();

        if (priceString != null && !course.isOwned() && !isPurchaseWall && !WSConfig.isInSubscriptionMode()) {
            coursePriceButton.setVisibility(View.VISIBLE);
            coursePriceButton.setText((priceString == null ? "0" : priceString) + " \u20AC");

            coursePriceButton.setOnClickListener(this::onPurchaseButtonClick);
        } else {
            coursePriceButton.setVisibility(View.GONE);
        }
    }

    /**
     * The clicked view is not used; the course flag chooses between in-app billing and the web
     * purchase dialog.
     */
    public void onPurchaseButtonClick(View view) {
        if (course.isInAppPurchaseEnabled()) {
            onGooglePurchaseButtonClicked(course);
        } else {
            // Show the web link
            getActivity().runOnUiThread(() -> {
                if(getActivity() == null || getActivity().isFinishing())
                    return;

                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.information_buy_course_in_web_title))
                        .setMessage(R.string.information_buy_course_in_web_text)

                        .setPositiveButton(R.string.button_buy_course_on_web_site, (dialog, which) -> {
                            // Open the course purchase page in the browser
                            String coursePurchaseUrl = WSConfig.getUriToLockCourse(getActivity(), course.getNormalizedTitle());

                            Intent myIntent = new Intent(Intent.ACTION_VIEW);
                            myIntent.setData(Uri.parse(coursePurchaseUrl));
                            getActivity().startActivity(myIntent);

                            application.trackEvent("Payment", "Purchase Request > 199\u20AC", "Jump to Website");
                        })

                        .setNegativeButton(R.string.button_close, (dialog, which) -> application.trackEvent("Payment", "Purchase Request > 199\u20AC", "Dialog canceled"))
                        .show();
            });
        }
    }

    /**
     * Tracks the request, starts billing through the controller with request code 10001, then
     * saves payment data for the logged-in user and product. The save happens only if buy does not
     * throw. A controller exception is turned into readable text, any other exception into the
     * billing-unavailable string, and an empty message shows no toast.
     */
    private void onGooglePurchaseButtonClicked(Course course) {
        String errorMessage = null;

        try {
            application.trackEvent("Payment", "Google In App Billing Request", "Purchase Request sent");
            paymentController.buy(getActivity(), course, 10001);

            // Store purchase data of current user for same course till course is added in user account at server side
            PaymentUtils paymentUtils = new PaymentUtils();
            paymentUtils.savePaymentDataForProduct(application.getLoggedInUser(), course.getProductId());
        } catch (PaymentController.CannotProcessPaymentException e) {

            Log.e(LOG_TAG, "Exception occur while purchase process.", e);

            errorMessage = paymentController.convertErrorToHumanReadable(getActivity(), e.getResult());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception occur while purchase process.", e);
            errorMessage = getString(R.string.payment_billing_unavailable);
        }

        if (errorMessage != null && !errorMessage.isEmpty()) {
            uiMessagesHandler.showToastMessage(getActivity(), errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the controller, then closes the Realm and clears the field; course objects read
        // from it become unusable after this.
        if (paymentController != null) {
            paymentController.onDestroy();
        }
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    /**
     * Called when the in-app purchase flow finishes. Stores the payment result and, on success,
     * verifies the purchase with the server.
     */
    @Override
    public void onPurchaseFinishedListener(IabResult result, Purchase info, SkuDetails skuDetails) {
        Log.d("LOG", "Purchase finished: " + result + ", purchase: " + info);
        // handle failure callback if paymentHelper object is null
        if (paymentController.getPaymentHelperInstance() == null) {
            return;
        }
        application.getLoggedInUser();

        PaymentUtils utils = new PaymentUtils();


        // A separate Realm is opened and closed here; the payment record is found by the course
        // product id in lower case.
        try (Realm realm = Realm.getDefaultInstance()) {
            PaymentUserData userData = realm.where(PaymentUserData.class)
                    .equalTo("productId", course.getProductId().toLowerCase())
                    .findFirst();

            // execute this transaction to store payment data
            realm.executeTransaction(r -> {
                // A cancel by the user stores USER_CANCELED and any other failure stores PENDING;
                // both cases then show the readable error if one exists.
                if (result.isFailure()) {
                    if (result.getResponse() == Response.USER_CANCELED) {
                        application.trackEvent("Payment", "Google In App Billing Request", "Purchasing Canceled by User");

                        utils.updatePaymentStatusTo(getActivity(), userData, PaymentStatus.USER_CANCELED);
                    } else {
                        utils.updatePaymentStatusTo(getActivity(), userData, PaymentStatus.PENDING);
                        application.trackEvent("Payment", "Google In App Billing Request", "Purchasing Error");
                    }

                    String errorMessage = paymentController.convertErrorToHumanReadable(getActivity(), result);
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        uiMessagesHandler.showToastMessage(getActivity(), errorMessage);
                    }

                } else if (result.isSuccess()) {
                    // On success the order id and token are stored and the status stays PENDING
                    // while the purchase is verified with the server, using the course title,
                    // product id, price and "EUR".
                    application.trackEvent("Payment", "Google In App Billing Request", "Purchase successful");

                    userData.setOrderId(info.getOrderId());
                    userData.setToken(info.getToken());

                    // update payment status in database
                    utils.updatePaymentStatusTo(getActivity(), userData, PaymentStatus.PENDING);

                    // Verify purchase with server
                    utils.verifyPurchaseWithFragmentContext(this, userData, course.getTitle(),
                            course.getProductId(), course.getPrice(), "EUR");

                }
            });
        }
    }

    @Override
    public void trackSuccessfulPayment(int transactionId, String productId, String productName, String value, String currencyCode) {
        // Double.valueOf throws NumberFormatException when value is not numeric.
        Double valueDouble = Double.valueOf(value);
        CalculationUtils calculationUtils = new CalculationUtils();

        // Tax share of the gross value at a rate of 19 %
        Double v = calculationUtils.roundNumber(valueDouble - valueDouble / 1.19, 2);
        // Gross value and tax share are reported with zero shipping; for "119" the tax is 119 −
        // 119/1.19 ≈ 19.0. The item below is recorded with quantity 1.
        application.trackTransaction(transactionId, "Google In App Product", valueDouble, v, 0.0, currencyCode);
        application.trackItem(transactionId, productId, productName, "", Double.valueOf(value), 1L, currencyCode);

        // Invoke adjust.io track event call after successful purchase of course
        AdjustEvent event = new AdjustEvent("<ADJUST_EVENT_TOKEN>");
        // The event is sent after both tracking calls.
        Adjust.trackEvent(event);
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        // The toast needs the activity, so a detached fragment shows nothing.
        if(getActivity() == null)
            return;

        uiMessagesHandler.showToastMessageFor(getActivity(),
                getString(R.string.message_successfull_payment), 6000);
    }

    /**
     * Adds the course to the account as OWNED, which also runs the navigation in setCourseTo's
     * success branch.
     */
    @Override
    public void updateViewAfterSuccessfulPayment() {
        // Call add course API
        setCourseTo(course, RelationState.OWNED);
    }

    @Override
    public void onPullDown() {
        // A pull-down triggers the same reload as a swipe refresh.
        onRefresh();
    }

    /**
     * Nothing is done once billing preparation finishes.
     */
    @Override
    public void onPaymentPreparationFinished(Inventory inventory) {}

    /**
     * To shake the call to action button
     */
    @Override
    public void shakeButton() {
        //Load animation
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.shake);

        //Start current button animation
        ctaButton.startAnimation(animation);
    }

    @Override
    public void openDescription() {
        // The modal activity chooses its fragment from "arg_fragment_intance"; here it gets the
        // description text and the banner URL.
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "description");
        intent.putExtra("arg_description", course.getDescription());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }

    @Override
    public void openReviews() {
        // The reviews view also receives the review total, read from course.getReview().
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "reviews");
        intent.putExtra("arg_course_uid", course.getUId());
        intent.putExtra("total_reviews", course.getReview().getTotal());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }
}
