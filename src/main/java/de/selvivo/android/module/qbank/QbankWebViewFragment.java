/*
 * Hosts a WebView that shows question-bank pages. onCreateView picks the start URL from the
 * fragment arguments: a serialized item with a URL type, an assignments path, or a
 * question-of-the-day URL; init then configures the view and loads that URL. As each page starts,
 * URL substrings from a static table decide whether the action bar is hidden, and some URLs close
 * or back out of the activity after flagging in preferences that assignments must reload.
 * shouldOverride intercepts payment and resend-mail links. Between onResume and onPause the
 * fragment is on the event bus, receiving connectivity changes and resend-email results.
 */
package de.selvivo.android.module.qbank;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankWebViewFragment extends BaseAppFragment {

    public static final String LOG_TAG = "QbankWebViewFragment";

    /**
     * Argument key for the serialized QbankItem; when present, its URL from WSConfig.getQbankUrl
     * wins over the assignments and question-of-the-day URLs.
     */
    public static final String EXTRA_QBANK = "extra_qbank";

    /**
     * Argument key for the QbankUrlType, which feeds the URL builder, picks the action bar title
     * and decides whether reaching previous tests backs out of the screen.
     */
    public static final String EXTRA_QBANK_URL_TYPE = "extra_qbank_type_url";

    /**
     * Bound in onCreateView before init runs, since init configures and loads this view.
     */
    @BindView(de.selvivo.android.R.id.qbank_webview)
    WebView qbankWebview;

    /**
     * Injected in onCreateView; supplies the connectivity check, the debuggable flag and the
     * logged-in user's name.
     */
    @Inject
    SelvivoApplication application;

    /**
     * Opens the payment wall and performs logout on an HTTP 401.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * Shown while offline; tapping it reloads the page.
     */
    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    AppSharedPreferences preferences;

    // URL fragments mapped to whether the action bar is hidden while they are shown
    private static HashMap<String, Boolean> whiteListUrlMap = new HashMap<>();

    static {

        // A URL containing qbank/configurator-test/ also contains qbank/configurator, but the
        // longer key (24 against 18 characters) wins, so the test configurator hides the action
        // bar while the plain configurator keeps it.
        whiteListUrlMap.put("qbank/configurator#/qbank/", false);
        whiteListUrlMap.put("qbank/configurator-test/", true);
        whiteListUrlMap.put("qbank/previous-tests#qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests#/qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests", false);
        whiteListUrlMap.put("qbank/configurator", false);

        // Test
        whiteListUrlMap.put("qb-test#test/", true);
        // Test-taking, shared, result and review pages all hide the action bar.
        whiteListUrlMap.put("qb-test/shared#test/", true);
        whiteListUrlMap.put("/qb-test/result#", true);
        whiteListUrlMap.put("qb-test/null#test/", true);
        whiteListUrlMap.put("qb-test/review#test/", true);
        whiteListUrlMap.put("qb-test#test", true);

        // Reset pages are also shown without the action bar.
        whiteListUrlMap.put("qb-reset/", true);
    }

    /**
     * Set from the arguments in onCreateView; null means one of the string URLs is used instead.
     */
    private QbankItem qbank;

    private QbankUrlType qbankUrlType;

    /**
     * Path appended to a fixed mobile base URL; when non-empty, every page start hides the action
     * bar and reaching previous tests closes the activity.
     */
    private String qbankUrlAssignments;

    private String qotdUrl;

    /**
     * Last state passed to setFullScreen, re-applied in onResume so the action bar matches the
     * current page after returning.
     */
    private boolean isFullScreen = false;

    /**
     * Host of the start URL; HTTP auth challenges from this host, compared case-insensitively, are
     * answered with fixed credentials.
     */
    private String authHost;

    /**
     * No-argument constructor used by the Dagger factory; all fields stay unset until injection
     * and onCreateView.
     */
    @Inject
    public QbankWebViewFragment() {

    }

    /**
     * Requires injection, view binding and the argument fields from onCreateView to be done first,
     * because it reads all of them.
     */
    private void init() {
        // Sets only the starting visibility; later connectivity changes are handled by
        // onConnectionChanged.
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        qbankWebview.getSettings().setJavaScriptEnabled(true);
        // With multiple windows supported, links that ask for a new window are routed to
        // onCreateWindow below.
        qbankWebview.getSettings().setSupportMultipleWindows(true);
        qbankWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        qbankWebview.getSettings().setAppCacheEnabled(false);

        // Remote WebView debugging is enabled only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        qbankWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The link URL comes from the last hit test, so only a tapped link with a URL is
                // passed on; returning true without sending resultMsg creates no second window,
                // and links shouldOverride does not handle are not loaded.
                WebView.HitTestResult hit = view.getHitTestResult();
                if (hit != null) {
                    String url = hit.getExtra();
                    if (url != null) {
                        shouldOverride(url);
                    }
                }
                return true;
            }

        });

        qbankWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getActivity() != null) {
                    // The question-of-the-day activity closes itself once the site navigates to
                    // its empty page.
                    if (getActivity() instanceof QOTDWebviewActivity && url.contains("mobile/empty-page")) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(LOG_TAG, "Page started:" + url);

                // Keys are substrings, so "qbank/configurator" also matches every longer
                // configurator URL. When several keys match, the longest matching key decides.
                String bestKey = null;
                // Example: .../qbank/previous-tests#/qbank/7 matches both qbank/previous-tests and
                // qbank/previous-tests#/qbank/; the longer key is kept.
                for (Map.Entry<String, Boolean> entry : whiteListUrlMap.entrySet()) {
                    if (url != null) {
                        if (url.contains(entry.getKey())) {
                            if (bestKey == null || entry.getKey().length() > bestKey.length()) {
                                bestKey = entry.getKey();
                            }
                        }
                    }
                }
                // With no matching key, the action bar state is left as it was.
                if (bestKey != null) {
                    setFullScreen(whiteListUrlMap.get(bestKey));
                    super.onPageStarted(view, url, favicon);
                }

                // Runs after the table lookup, so in the assignments and question-of-the-day flows
                // the action bar ends up hidden even when the matched key maps to false.
                if (!TextUtils.isEmpty(qotdUrl) || !TextUtils.isEmpty(qbankUrlAssignments)) {
                    if (getActivity() != null) {
                        getActionBar().hide();
                    }
                }

                if (url != null) {

                    // In the assignments flow, arriving at a previous-tests page ends the screen
                    // and tells the assignments list to reload.
                    if (!TextUtils.isEmpty(qbankUrlAssignments)) {
                        if (url.contains("mobile/qbank/previous-tests#/qbank/")) {
                            if (getActivity() != null) {
                                getActivity().finish();
                                preferences.setShouldReloadAssignments(true);
                            }
                        }
                    }

                    // A previous-tests URL with a null id closes the screen in every flow.
                    if (url.contains("qbank/previous-tests#/qbank/null")) {
                        if (getActivity() != null) {
                            getActivity().finish();
                            preferences.setShouldReloadAssignments(true);
                        }
                    }

                    if (!TextUtils.isEmpty(url)) {
                        // Any URL containing /assignments closes the screen and requests a reload.
                        if (url.contains("/assignments")) {
                            if (getActivity() != null) {
                                getActivity().finish();
                                preferences.setShouldReloadAssignments(true);
                            }
                        }
                    }

                    // These checks are not exclusive; in flows other than showing previous tests,
                    // reaching previous tests goes back instead of staying on the page.
                    if (getActivity() != null) {
                        if (url.contains("qbank/previous-tests#/qbank/")) {
                            if (qbankUrlType == null || !qbankUrlType.equals(QbankUrlType.SHOW_PREVIOUS_TESTS)) {
                                preferences.setShouldReloadAssignments(true);
                                getActivity().onBackPressed();
                            }
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Both host and authHost must be non-null; challenges from other hosts get the
                // default handling.
                if (host != null && authHost != null && host.equalsIgnoreCase(authHost)) {
                    handler.proceed("YOUR_AUTH_USERNAME", "YOUR_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse != null) {
                    Log.d(LOG_TAG, "onReceivedHttpError:" + errorResponse.getStatusCode());
                    int error = errorResponse.getStatusCode();
                    // A 401 status on a loaded resource logs the user out through the mediator.
                    if (error == 401) {
                        moduleMediator.logout(true);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intercepted URLs are consumed so the WebView never loads them; all others get
                // the default handling.
                if (shouldOverride(url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The start URL is chosen in priority order: the qbank item, then the assignments path,
        // then the question-of-the-day URL; if none is set, nothing is loaded.
        String url;
        if (qbank != null) {
            url = WSConfig.getQbankUrl(qbank, qbankUrlType);
            // authHost stays null if the builder returns no URL.
            authHost = url != null ? Uri.parse(url).getHost() : null;
            qbankWebview.loadUrl(url);
            Log.d(LOG_TAG, url);
        } else if (qbankUrlAssignments != null) {
            url = "https://app.provider.example/mobile" + qbankUrlAssignments;
            authHost = Uri.parse(url).getHost();
            Log.d(LOG_TAG, url);
            qbankWebview.loadUrl(url);
        } else if (qotdUrl != null) {
            authHost = Uri.parse(qotdUrl).getHost();
            qbankWebview.loadUrl(qotdUrl);
            Log.d(LOG_TAG, "" + qotdUrl);
        } else {
            Log.d(LOG_TAG, "All urls empty, error occured.");
        }
    }

    /**
     * Plain substring tests, checked in this order: pricing anywhere in the URL opens the payment
     * wall, and the resend-mail path starts a resend request for the logged-in user; returns true
     * when either handled the URL.
     */
    private boolean shouldOverride(String url) {
        if (url.contains("pricing")) {
            moduleMediator.openPaymentWall((Bundle) null);
            return true;
        }

        if (url.contains("resend/ack/mail")) {
            // The outcome comes back as a ResendEmailEvent, handled by onResendEmail while the
            // fragment is registered on the event bus.
            ApiService.startActionResendEmail(getActivity(), application.getLoggedInUser().getUsername());
            return true;
        }

        return false;
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: injection and binding must precede reading the arguments and init, which
        // use the injected fields and bound views.
        View view = inflater.inflate(de.selvivo.android.R.layout.fragment_qbank_webview, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, view);

        // getArguments() must be non-null, while any of the four argument values may be absent.
        qbank = (QbankItem) getArguments().getSerializable(EXTRA_QBANK);
        qbankUrlType = (QbankUrlType) getArguments().getSerializable(EXTRA_QBANK_URL_TYPE);
        qotdUrl = getArguments().getString("extra_qotd_url");
        qbankUrlAssignments = getArguments().getString("extra_qbank_assignments_url");
        noInternetConnectionView.setOnClickListener(view1 -> onRefresh());

        // SHOW_PREVIOUS_TESTS gets its own title and any other type gets the create-test title; a
        // null type leaves the title unchanged.
        if (qbankUrlType != null) {
            switch (qbankUrlType) {
                case SHOW_PREVIOUS_TESTS:
                    getActionBar().setTitle(de.selvivo.android.R.string.title_previous_tests);
                    break;
                default:
                    getActionBar().setTitle(de.selvivo.android.R.string.title_create_test);
                    break;
            }
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);

        init();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Matches the register call in onResume.
        EventBus.getDefault().unregister(this);

        if (qbankWebview != null) {
            // Cache and back history are cleared every time the screen pauses.
            qbankWebview.clearCache(true);
            qbankWebview.clearHistory();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        Log.d("http", "reload:" + qbankWebview.getUrl());
        qbankWebview.reload();
    }

    @Subscribe
    public void onResendEmail(ResendEmailEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(String.format(getString(de.selvivo.android.R.string.message_resent_email_successfully), application.getLoggedInUser().getUsername()));
        builder.setPositiveButton(de.selvivo.android.R.string.response_got_it, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The saved action bar state is re-applied 100 ms later on this thread's looper rather
        // than immediately.
        new Handler().postDelayed(() -> {
            setFullScreen(isFullScreen);
        }, 100);

        EventBus.getDefault().register(this);

        // A pending successful-payment flag is cleared on resume.
        if (preferences.getBoolean("has_successful_payment", false)) {
            preferences.writePreference("has_successful_payment", false);
        }
    }

    /**
     * The value is stored even when no activity is attached, so onResume can apply it later.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (getActivity() != null) {
            if (isFullScreen) {
                getActionBar().hide();
            } else {
                getActionBar().show();
            }
        }
    }
}
