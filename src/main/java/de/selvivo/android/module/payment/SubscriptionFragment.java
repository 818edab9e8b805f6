/*
 * Shows the subscription plans as cards and drives their purchase through a PaymentController,
 * which onCreate builds with this fragment as its callback target. A progress view stays visible
 * from onActivityCreated until the controller calls onPaymentPreparationFinished, which builds
 * three cards from store prices or stored fallback prices. Tapping a card saves payment data for
 * its SKU and starts the purchase flow. The flow's activity result is passed back to the
 * controller through onActivityResult. onPurchaseFinishedListener records the outcome on a Realm
 * PaymentUserData and passes successful purchases on for verification. The success callbacks track
 * revenue, show a dialog and a toast, and close the host activity with RESULT_OK.
 */
package de.selvivo.android.module.payment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.iab.IabException;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.payment.adapter.SubscriptionPlanCardViewAdapter;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.module.payment.utils.SubscriptionParser;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.CalculationUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.IntentsHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionFragment extends BaseAppFragment implements PaymentCommunicationService<SkuDetails>, IPaymentCallbacks {
    private final String LOG_TAG = SubscriptionFragment.class.getSimpleName();
    @Inject SelvivoApplication application;
    @Inject FirebaseAnalyticsTracker tracker;
    @Inject AppSharedPreferences appSharedPreferences;
    private View rootView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Scroll animation length in milliseconds, as ObjectAnimator.setDuration expects.
     */
    public static final int DURATION_SCROLL_ANIMATION=250;
    private PaymentController paymentController;
    @BindView (R.id.grid_view) RecyclerView subscriptionsGridView;
    @BindView (R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.top_container) LinearLayout topContainer;
    @BindView(R.id.bottom_container) LinearLayout bottomContainer;
    @BindView(R.id.bottom_container_second) LinearLayout secondBottomContainer;
    private SubscriptionPlanCardViewAdapter subscriptionPlanCardViewAdapter;
    /**
     * Display size in pixels, measured in onCreateView and measured again on each configuration
     * change.
     */
    private Point size;

    @Inject
    public SubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is built before injection runs, so it must not rely on the injected
        // fields being set at construction.
        paymentController = new PaymentController(this);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated views against this root, so the layout must contain
        // every bound id.
        rootView = inflater.inflate(R.layout.fragment_subsription, container, false);
        ButterKnife.bind(this, rootView);
        mLayoutManager = new LinearLayoutManager(getContext());
        subscriptionsGridView.setLayoutManager(mLayoutManager);
        setupSizes();
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupSizes();
    }

    private void setupSizes() {
        // Reads the current window's display; it needs an attached activity, which holds in
        // onCreateView and onConfigurationChanged.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
    }

    @OnClick (R.id.arrow_down)
    public void onArrowDownClick() {
        // Animates scrollY from its current value to the bottom container's Y offset within its
        // parent, bringing that container to the top of the scroll view.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY",  (int)bottomContainer.getY());
        anim.setDuration(DURATION_SCROLL_ANIMATION).start();
    }

    @OnClick (R.id.tv_email)
    public void onEmailClick() {
        String name = getResources().getString(R.string.label_organization_mail_address);
        // Opens an external mail app addressed to the organisation address held in string
        // resources.
        IntentsHelper.openExternalEmailApplication(getContext(), name);
    }

    private void setupActionBar() {
        // Replaces the usual up arrow with a close icon.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActionBar();
        // The spinner stays visible until onPaymentPreparationFinished hides it.
        rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    private void initCard() {
        // The preparation callback may arrive after the fragment has detached; building the
        // adapter needs an activity.
        if (getActivity() == null)  return;

        List<SubscriptionParser> cardList = getSkuDetails();
        subscriptionPlanCardViewAdapter = new SubscriptionPlanCardViewAdapter(getActivity(), cardList);
        subscriptionPlanCardViewAdapter.SetOnItemClickListener(new SubscriptionPlanCardViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A card's pointer is the product id set in getSkuDetails, so the tapped position
                // maps straight to the SKU to buy.
                String sku = subscriptionPlanCardViewAdapter.getItem(position).getPointer();
                launchPurchaseFlowFor(sku);
            }
        });
        subscriptionsGridView.setAdapter(subscriptionPlanCardViewAdapter);
        subscriptionPlanCardViewAdapter.setData(cardList);
    }

    /**
     * Builds exactly three cards: monthly, quarterly and annual, in that order. The product ids
     * come from preferences and default to "". Note that twoMonth reads the 3-month key and gets
     * the quarterly header.
     */
    private List<SubscriptionParser> getSkuDetails() {
        List<SubscriptionParser> skuDetailsList = new ArrayList<>();

        String oneMonth = appSharedPreferences.getString("subscription_medicineflat_1month", "");
        String twelveMonth = appSharedPreferences.getString("subscription_medicineflat_12months", "");
        String twoMonth = appSharedPreferences.getString("subscription_medicineflat_3months", "");

        SkuDetails oneMonthItem = null;
        SkuDetails twoMonthItem = null;
        SkuDetails yearItem = null;

        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(oneMonth);
        skuList.add(twoMonth);
        skuList.add(twelveMonth);

        try {
            // If the query throws IabException, all three details stay null and every card falls
            // back to its stored price.
            Inventory inventory = paymentController.getPaymentHelperInstance().queryInventory(true, null, skuList);
            oneMonthItem = inventory.getSkuDetails(oneMonth);
            twoMonthItem = inventory.getSkuDetails(twoMonth);
            yearItem = inventory.getSkuDetails(twelveMonth);
        } catch (IabException e) {
            Log.e(LOG_TAG, "", e);
        }

        // Fall back to the stored price when the store returned no details
        SubscriptionParser oneMonthParsePrice;
        // With store details, the price comes from the currency code and micros. Otherwise it
        // comes from parsePrice on "$" plus the stored "<key>_price" value. For example, a stored
        // "9.99" is parsed as "$9.99", and a missing value as "$0".
        if (oneMonthItem != null)
            oneMonthParsePrice = new SubscriptionParser(oneMonthItem.getPriceCurrencyCode(), oneMonthItem.getPriceAmountMicros());
        else
            oneMonthParsePrice = SubscriptionParser.parsePrice("$" + appSharedPreferences.getString("subscription_medicineflat_1month".concat("_price"), "0"));
        oneMonthParsePrice.setHeader(getString(R.string.title_subscription_monthly));
        oneMonthParsePrice.setPointer(oneMonth);
        skuDetailsList.add(oneMonthParsePrice);

        SubscriptionParser twoMonthParsePrice;
        if (twoMonthItem != null)
            twoMonthParsePrice = new SubscriptionParser(twoMonthItem.getPriceCurrencyCode(), twoMonthItem.getPriceAmountMicros());
        else
            twoMonthParsePrice = SubscriptionParser.parsePrice("$" + appSharedPreferences.getString("subscription_medicineflat_3months".concat("_price"), "0"));
        twoMonthParsePrice.setHeader(getString(R.string.title_subscription_quarterly));
        twoMonthParsePrice.setPointer(twoMonth);
        skuDetailsList.add(twoMonthParsePrice);

        SubscriptionParser yearParsePrice;
        if (yearItem != null)
            yearParsePrice = new SubscriptionParser(yearItem.getPriceCurrencyCode(), yearItem.getPriceAmountMicros());
        else
            yearParsePrice = SubscriptionParser.parsePrice("$" + appSharedPreferences.getString("subscription_medicineflat_12months".concat("_price"), "0"));
        yearParsePrice.setHeader(getString(R.string.title_subscription_annually));
        yearParsePrice.setPointer(twelveMonth);
        skuDetailsList.add(yearParsePrice);

        return skuDetailsList;
    }

    private void launchPurchaseFlowFor(String sku) {
        String errorMessage = null;

        try {
            // Payment data for the SKU is saved before the store flow starts. The purchase
            // callback later looks up a PaymentUserData by this productId.
            application.trackEvent("Payment", "Google In App Billing Request", "Purchase Request sent");
            new PaymentUtils().savePaymentDataForProduct(application.getLoggedInUser(), sku);
            // 10001 is the request code of the purchase flow; the matching result is routed to the
            // controller in onActivityResult.
            paymentController.subscribe(getActivity(), sku, 10001);
        } catch (PaymentController.CannotProcessPaymentException e) {
            Log.e(LOG_TAG, "Exception occur while purchase process.", e);
            // Controller errors get a readable message from their result; any other exception
            // shows the generic billing-unavailable text.
            errorMessage = paymentController.convertErrorToHumanReadable(getActivity(), e.getResult());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception occur while purchase process.", e);
            errorMessage = getString(R.string.payment_billing_unavailable);
        }

        // A null or empty message shows no toast.
        if (errorMessage != null && !errorMessage.isEmpty())
            uiMessagesHandler.showToastMessage(getActivity(), errorMessage);
    }

    @Override
    public void onPaymentPreparationFinished(Inventory inventory) {
        // Reached once the controller has finished preparing; the cards are built only now,
        // because getSkuDetails queries the controller's helper.
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        initCard();
    }

    @Override
    public void onPurchaseFinishedListener(final IabResult result, Purchase purchase, final SkuDetails skuDetails) {
        Log.d(LOG_TAG, "Purchase finished: " + result + ", purchase: " + purchase + skuDetails);

        // Results are ignored once the controller has no helper.
        if (paymentController.getPaymentHelperInstance() == null) return;

        final User user = application.getLoggedInUser();
        final PaymentUtils paymentUtils = new PaymentUtils();

        // Without SKU details nothing is recorded, not even a failure.
        if (skuDetails != null) {
            // try-with-resources closes this Realm instance when the block ends, including after a
            // failure.
            try (Realm realm = Realm.getDefaultInstance()) {
                // The first payment record whose productId matches the purchased SKU.
                final PaymentUserData temp = realm.where(PaymentUserData.class).equalTo("productId", skuDetails.getSku()).findFirst();
                // Writes to a managed Realm object must happen inside a write transaction, so
                // every status change and field update is made in this lambda.
                realm.executeTransaction(realm1 -> {
                    if (result.isFailure()) {
                        // A user cancel is marked USER_CANCELED; every other failure leaves the
                        // record PENDING. Both cases then show the controller's readable message.
                        if (result.getResponse() == Response.USER_CANCELED) {
                            application.trackEvent("Payment", "Google In App Billing Request", "Purchasing Canceled by User");
                            paymentUtils.updatePaymentStatusTo(getActivity(), temp, PaymentStatus.USER_CANCELED);
                        } else {
                            paymentUtils.updatePaymentStatusTo(getActivity(), temp, PaymentStatus.PENDING);
                            application.trackEvent("Payment", "Google In App Billing Request", "Purchasing Error");
                        }

                        if (paymentController != null) {
                            String message = paymentController.convertErrorToHumanReadable(getActivity(), result);
                            if (message != null && !message.isEmpty())
                                uiMessagesHandler.showToastMessage(getActivity(), message);
                        }
                    } else if (result.isSuccess()) {
                        application.trackEvent("Payment", "Google In App Billing Request", "Purchase successful");
                        // Stores an empty user id when nobody is logged in.
                        temp.setUserId( (user != null) ? user.getUId() : "");
                        temp.setOrderId(purchase.getOrderId());
                        temp.setToken(purchase.getToken());
                        // Stays PENDING until the server verification that follows reports back.
                        paymentUtils.updatePaymentStatusTo(getActivity(), temp, PaymentStatus.PENDING);

                        // The store's display price string is parsed to a number, which is then
                        // passed on as text with the currency code.
                        SubscriptionParser parsePrice = SubscriptionParser.parsePrice(skuDetails.getPrice());
                        // Inside the lambda, this still refers to the fragment, which receives the
                        // verification callbacks.
                        paymentUtils.verifyPurchaseWithFragmentContext(this, temp, skuDetails.getTitle(), purchase.getSku(), String.valueOf(parsePrice.getValue()), skuDetails.getPriceCurrencyCode());
                    }
                });
            }
        }
    }

    @Override
    public void trackSuccessfulPayment(int orderId, String sku, String title, String price, String currencyCode) {
        // Double.valueOf throws NumberFormatException if price is not numeric.
        Double priceValue = Double.valueOf(price);
        // Computes price minus price divided by 1.19, rounded below to two places. For example,
        // 11.90 gives 11.90 − 10.00 = 1.90.
        Double noTaxation = priceValue - (priceValue / 1.19);

        CalculationUtils calculationUtils = new CalculationUtils();
        Double roundedNoTaxation = calculationUtils.roundNumber(noTaxation, 2);
        // Reports the full price and the derived amount as one transaction, and the SKU as a
        // single item of quantity 1.
        application.trackTransaction(orderId, "Google In App Product", priceValue, roundedNoTaxation, 0d, currencyCode);
        application.trackItem(orderId, sku, title, "", priceValue, 1L, currencyCode);

        // Sends an Adjust revenue event for the full price in the purchase currency.
        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
        event.setRevenue(priceValue, currencyCode);
        Adjust.trackEvent(event);
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        // Verification can finish after the fragment has detached; the dialog and toast both need
        // the activity.
        if (getActivity() == null) return;

        showServerPurchaseVerificationSuccessMessage(getActivity());
        // 6000 is passed as the toast's display duration.
        uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_successfull_payment), 6000);
        // Marks the analytics user as subscribed only after the server has confirmed the payment.
        tracker.setUserPropertySubscribed(true);
    }

    public void showServerPurchaseVerificationSuccessMessage(Context context) {
        String dialogTitle = context.getString(R.string.dialog_title_subcription_success);
        String dialogContentSuccess = context.getString(R.string.dialog_content_subscription_success);

        new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setMessage(dialogContentSuccess)
                .setPositiveButton(R.string.response_got_it, (dialog, which) -> {  })
                .show();
    }

    @Override
    public void updateViewAfterSuccessfulPayment() {
        // Written before the detach check, so the flag persists even when no activity remains.
        appSharedPreferences.writePreference("has_successful_payment", true);
        // Verification may finish after the fragment has detached.
        if (getActivity() == null) return;
        // Reports RESULT_OK to the caller of the host activity, then closes it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no controller nothing is forwarded, not even to super. Otherwise super runs only
        // for results the controller did not handle.
        if (paymentController != null) {
            if (!paymentController.handleActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);
            else
                Log.d(LOG_TAG, "onActivityResult handled by IABUtil.");
        }
    }

    @OnClick(R.id.terms)
    public void openTermsOfUse() {
        // The terms page path comes from a string resource appended to a fixed base URL. It opens
        // in WebViewActivity with the app name as title and a close icon.
        String url = "https://portal.example/".concat(getString(R.string.company_term_of_use));
        Intent intent = WebViewActivity.createIntent(getActivity(), url, getString(R.string.app_name), R.drawable.ic_close_black_24dp);
        startActivity(intent);
    }

    @OnClick (R.id.privacy_policy)
    public void openPrivacyPolicy() {
        // Same pattern as the terms link, using the privacy-policy path resource.
        String url = "https://portal.example/".concat(getString(R.string.company_data_privacy));
        Intent intent = WebViewActivity.createIntent(getActivity(), url, getString(R.string.app_name), R.drawable.ic_close_black_24dp);
        startActivity(intent);
    }
}
