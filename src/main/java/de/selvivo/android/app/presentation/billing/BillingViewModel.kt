/*
 * Bridges a shared billing-client singleton and a billing repository to the UI through LiveData.
 * The billing-client streams are read once, when the view model is constructed. Plan loading and
 * server registration go through the injected repository, which posts its results asynchronously.
 * The repository is lateinit, so it must be injected before either method is called.
 */
package de.selvivo.android.app.presentation.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.selvivo.android.app.core.data.billing.SubscriptionsResponse
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.app.core.repository.billing.BillingDataSource
import de.selvivo.android.model.PaymentUserData
import de.selvivo.billing.billing_lib.BillingClientLifeCycle
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import javax.inject.Inject

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Looks the singleton up through getInstance on every access rather than keeping it in a
     * field.
     */
    val billingClientObsLifecycle: BillingClientLifeCycle
        get() = BillingClientLifeCycle.getInstance(getApplication())

    val onReceiptsUpdated : MutableLiveData<List<Receipt>> = billingClientObsLifecycle.onReceiptsUpdated()
    val onBillingSetupFinished : MutableLiveData<Boolean> = billingClientObsLifecycle.onBillingSetupFinished()
    val skuDetails: MutableLiveData<Map<String, SubscriptionStatus>> = billingClientObsLifecycle.skusWithSkuDetails

    @Inject
    lateinit var repository: BillingDataSource

    var subscriptionOnServerUpdated = MutableLiveData<TransactionReceipt>()
    var subscriptionPlans = MutableLiveData<SubscriptionsResponse>()

    lateinit var payment: LiveData<PaymentUserData>

    var apiError = MutableLiveData<String?>()

    var errorStream: MutableLiveData<Exception> = billingClientObsLifecycle.errorsStream


    /**
     * The JvmName is needed because the var subscriptionPlans already generates a JVM getter named
     * getSubscriptionPlans, and this no-argument function would clash with it.
     */
    @JvmName("getSubscriptionPlans_2")
    fun getSubscriptionPlans() {
        repository.getSubscriptionPlans(
                getApplication(),
                { response: SubscriptionsResponse? -> subscriptionPlans.postValue(response) },
                {}
        )
    }

    /**
     * Acknowledges the purchase token with the billing client only after the server accepted the
     * receipt, then posts the returned TransactionReceipt. A server failure posts its message to
     * apiError and leaves the purchase unacknowledged.
     */
    fun registerSubscription(purchase: Receipt, userUid: String) {
        repository.registerSubscription(
                context = getApplication(),
                purchase = purchase,
                userUid = userUid,
                successHandler = {
                    billingClientObsLifecycle.acknowledgePurchase(purchase.purchaseToken)
                    subscriptionOnServerUpdated.postValue(it)},
                failureHandler = {apiError.postValue(it)}
        )
    }
}
