/*
 * Shows a web page in a WebView, taking the URL, title, back icon and optional topic id from an
 * intent built by createIntent. onCreate reads those extras, sets up the action bar and WebView,
 * loads the page and starts the pull-to-refresh spinner. The nested WebViewClient stops that
 * spinner once a started page finishes, and it decides how each followed link is handled: it can
 * update the topic id and subtitle, return an oauth_verifier to the caller, open the payment wall,
 * or load the URL itself. The learned flag is shared by setIsLearned, the options menu and the
 * learned toggle, and data source callbacks update it asynchronously.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.IntentsHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * An activity to show external websites in a WebView.
 */

public class WebViewActivity extends RequestedOrientationActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys that createIntent writes and onCreate reads back, so both sides must use
     * these same constants.
     */
    public static final String PARAM_REQUESTED_URL = "requested_url";
    public static final String PARAM_TITLE = "webview_title";
    public static final String PARAM_BACK_NAVIGATION_ICON = "back_navigation_icon";
    public static final String PARAM_TOPIC_ID = "topic_id";

    private static final String LOG_TAG = "WebViewActivity";
    /**
     * Static map of URL fragments, filled by the static block at the end of the class;
     * shouldOverrideUrlLoading iterates over its entries.
     */
    private static HashMap<String, Boolean> whiteListUrlMap = new HashMap<>();
    private WebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String requestedURL;
    private String title;
    /**
     * Drawable resource id for the up indicator; 0 means none was passed and the default indicator
     * is kept.
     */
    private int backButtonIcon;
    /**
     * Topic id of the shown concept page; when null the learned menu is not inflated. It is
     * replaced while browsing when a followed link carries article_id.
     */
    private String topicId;
    /**
     * Learned state of the current topic, overwritten by data source callbacks and read when the
     * menu is built or the toggle is tapped.
     */
    private Boolean isLearned = false;

    /**
     * Filled by WebViewActivity_MembersInjector when onCreate asks the application component to
     * inject this activity, so it is usable only after that call.
     */
    @Inject
    ConceptPagesDataSource conceptPagesDataSource;
    @Inject @Named("medicine") ModuleMediator moduleMediator;

    /**
     * Builds an intent without a topic id, so the page shows no learned menu unless a later link
     * carries article_id.
     */
    public static Intent createIntent(final Context context, final String url, final String title, int iconResId) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_REQUESTED_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_BACK_NAVIGATION_ICON, iconResId);
        return intent;
                
    }

    /**
     * Same as the four-argument variant but also stores topicId, which makes the learned toggle
     * appear from the start.
     */
    public static Intent createIntent(final Context context, final String url, final String title, int iconResId, final String topicId) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_REQUESTED_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_BACK_NAVIGATION_ICON, iconResId);
        intent.putExtra(PARAM_TOPIC_ID, topicId);
        return intent;

    }

    private void setSubTitle(String requestedUrl, String pageTitle) {

        if(pageTitle != null && !pageTitle.isEmpty()) {
            String urlHost = getHostFromURL(requestedUrl);
            getSupportActionBar().setSubtitle(urlHost);
        }

    }

    /**
     * Joins protocol, "://" and host; if the URL cannot be parsed the exception is swallowed and
     * an empty string is returned, giving an empty subtitle.
     */
    public String getHostFromURL(String url) {
        String host = "";
        try {
            URL requestedURL = new URL(url);
            host = requestedURL.getProtocol() + "://" + requestedURL.getHost();
        } catch (MalformedURLException exc) {
        }
        return host;
    }

    /**
     * Returns false for null, otherwise whether the whole sequence matches Android's EMAIL_ADDRESS
     * pattern.
     */
    public boolean isValidEmail(CharSequence target){
        if (target == null)
            return false;
        else
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Sets RESULT_CANCELED before closing, so a caller waiting for an oauth_verifier gets a cancel
     * result; the up button in onOptionsItemSelected also routes here.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // Resets the up indicator before enabling it; a custom icon is applied further down only
        // if one was passed.
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        requestedURL = getIntent().getStringExtra(PARAM_REQUESTED_URL);
        title = getIntent().getStringExtra(PARAM_TITLE);
        backButtonIcon = getIntent().getIntExtra(PARAM_BACK_NAVIGATION_ICON, 0);
        topicId = getIntent().getStringExtra(PARAM_TOPIC_ID);

        // Starts an asynchronous learned-status lookup whose callback rebuilds the menu, so the
        // menu may first appear with the unlearned icon.
        setIsLearned(topicId);

        Log.d(LOG_TAG, "Requested URL" + this.requestedURL);


        // 0 is the getIntExtra default, meaning no icon was put into the intent.
        if(backButtonIcon != 0) {
            getSupportActionBar().setHomeAsUpIndicator(backButtonIcon);
        }

        getSupportActionBar().setTitle(title);
        setSubTitle(requestedURL, title);
        // The layout must be set before the WebView and refresh layout can be looked up below.
        setContentView(R.layout.fragment_webview);
        webView = (WebView) findViewById(R.id.webview);
        // Clears cached content so each opening fetches pages again; onDestroy clears it once
        // more.
        webView.clearCache(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Without a URL nothing is loaded here; onRefresh applies the same check.
        if (requestedURL != null) {
            webView.loadUrl(requestedURL);
        }

        // The client tracks page start and finish for the spinner and intercepts every link
        // navigation.
        webView.setWebViewClient(new WebViewURLTrackingBrowser());

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.application));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted to the view's message queue so the spinner is switched on after the layout has
        // been attached rather than during onCreate.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The learned toggle is offered only when a topic id is known; setIsLearned calls
        // invalidateOptionsMenu, which rebuilds this menu with the new state.
        if (topicId != null) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.context_concept_page, menu);

            MenuItem learnedMenuItem = menu.findItem(R.id.action_learned);

            if (isLearned) {
                learnedMenuItem.setIcon(getDrawable(R.drawable.ic_check_circle_24px));
                learnedMenuItem.getIcon().setTint(getResources().getColor(R.color.application));
            } else {
                learnedMenuItem.setIcon(getDrawable(R.drawable.ic_radio_button_unchecked_24px));
            }

        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against webView never having been assigned before the activity is destroyed.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView history and finishes only when there is no earlier
        // page; returning true stops the default handling, so onBackPressed is not called from
        // this key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if(webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        switch (menuItem.getItemId()) {

            // The up button closes the activity as a cancel instead of going back in WebView
            // history.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_learned:
                // Sends the inverse of the current state (1 learned, 0 not). The flag and icon
                // take the sent value only in the callback, so taps made before it returns send the same value.
                int isLearned = !this.isLearned ? 1 : 0;
                // The callback's result value is ignored; it returns null as the function-style
                // callback requires.
                conceptPagesDataSource.setConceptPageLearnedStatus(isLearned, topicId, result -> {
                    this.isLearned = isLearned == 1;
                    if (this.isLearned) {
                        menuItem.setIcon(getDrawable(R.drawable.ic_check_circle_24px));
                        menuItem.getIcon().setTint(getResources().getColor(R.color.application));
                    } else {
                        menuItem.setIcon(getDrawable(R.drawable.ic_radio_button_unchecked_24px));
                    }
                    return null;
                });
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    /**
     * Reloads the originally requested URL, not the page currently shown after following links.
     */
    @Override
    public void onRefresh() {
        if (requestedURL != null) {
            webView.loadUrl(requestedURL);
        }

    }

    private class WebViewURLTrackingBrowser extends WebViewClient {

        /**
         * webViewPreviousState starts at 0 and becomes PAGE_STARTED on the first page start, so
         * onPageFinished hides the spinner only after some page has started.
         */
        private final int PAGE_STARTED = 1;
        private int webViewPreviousState;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewPreviousState == PAGE_STARTED) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewPreviousState = PAGE_STARTED;
        }


        /**
         * Answers HTTP authentication with fixed credentials only when the challenging host equals
         * the host of the requested URL; any other host gets the default WebViewClient handling.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                              String realm) {

            if (isRequestedHost(host)) {
                handler.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER");
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        /**
         * Compares hosts case-insensitively, e.g. "HOST" matches a requested host "host"; scheme,
         * port and path are not compared, and a null host on either side gives false.
         */
        private boolean isRequestedHost(String host) {
            if (host == null || requestedURL == null) {
                return false;
            }
            String requestedHost = Uri.parse(requestedURL).getHost();
            return requestedHost != null && requestedHost.equalsIgnoreCase(host);
        }

        /**
         * Each branch ends in returning true, so the WebView never navigates on its own; the
         * branches load the URL explicitly, open another screen, or finish the activity.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Takes the article_id query parameter as the topic id, e.g. "...?article_id=42" gives
            // "42".
            if (url.contains("article_id=")) {

                // setIsLearned then fetches the stored status for the new topic and rebuilds the
                // menu.
                topicId = Uri.parse(url).getQueryParameter("article_id");
                setIsLearned(topicId);
            }

            // Shows the host of the link being followed as the subtitle, gated by the original
            // title.
            setSubTitle(url, title);

            Log.d(LOG_TAG, "Load URL: " + url);
            // A URL containing oauth_verifier ends the flow: its value goes back to the caller
            // with RESULT_OK, the keyboard is hidden and the activity finishes without loading the
            // page.
            if (url.contains("oauth_verifier")) {
                final Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                intent.putExtra("oauth_verifier", uri.getQueryParameter("oauth_verifier"));
                setResult(Activity.RESULT_OK, intent);
                // The keyboard is hidden through the focused view's window token; with no focused
                // view this step is skipped.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                finish();
            } else if(url.contains("pricing")) {
                // Pricing links open the payment wall instead of loading; since oauth_verifier is
                // checked first, a URL containing both takes the oauth branch.
                moduleMediator.openPaymentWall(null);
                return true;
            } else if(url != null && !url.contains("xing") && (url.startsWith("http://") || url.startsWith("https://"))) {
                // Reached only by http or https URLs that do not contain "xing"; a full match of
                // the email pattern opens the mail app with the organisation address instead of
                // loading.
                if (isValidEmail(url)) {
                    IntentsHelper.openExternalEmailApplication(getApplicationContext(), getResources().getString(R.string.label_organization_mail_address));
                } else {
                    // Each map entry leads to one loadUrl call whether or not the URL contains its
                    // key, so with the single entry from the static block the URL is loaded once.
                    for (Map.Entry<String, Boolean> entry : whiteListUrlMap.entrySet()) {
                        if (url != null && url.contains(entry.getKey())) {
                            view.loadUrl(url);
                        }
                        else {
                            try {
                                view.loadUrl(url);
                            } catch (ActivityNotFoundException e) {
                                // Shows a short toast if the load throws
                                // ActivityNotFoundException.
                                Toast.makeText(getApplicationContext(), getString(R.string.error_application_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                // Other URLs, such as non-http schemes or links containing "xing", are loaded in
                // the WebView as they are.
                view.loadUrl(url);
            }

            return true;
        }

    }

    /**
     * Looks up the stored learned status asynchronously; the callback stores it and calls
     * invalidateOptionsMenu so onCreateOptionsMenu redraws the icon. A null topic id skips the
     * lookup and keeps the previous flag.
     */
    public void setIsLearned(String topicId) {
        if (topicId != null) {
            conceptPagesDataSource.getConceptPageLearnedStatus(topicId, isLearned -> {
                this.isLearned = isLearned;
                invalidateOptionsMenu();
                return null;
            });
        }
    }

    static {
        // The map's single entry; shouldOverrideUrlLoading reads only the key, never the Boolean
        // value.
        whiteListUrlMap.put("resend/ack", false);
    }
}
