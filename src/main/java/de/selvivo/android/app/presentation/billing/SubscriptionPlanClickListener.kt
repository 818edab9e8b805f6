package de.selvivo.android.app.presentation.billing

import de.selvivo.billing.billing_lib.data.SubscriptionStatus

/**
 * A tapped plan card of the pay wall: the plan is remembered (so later billing errors are shown)
 * and its purchase flow starts, as long as Play still offers the product.
 */
class SubscriptionPlanClickListener(
    private val fragment: SubscriptionFragment,
    private val skuDetails: Map<String, SubscriptionStatus>
) : SubscriptionPlanCardViewAdapter.OnItemClickListener {

    override fun onItemClick(subscriptionPlan: SubscriptionStatus) {
        val productId = subscriptionPlan.productId ?: return
        if (skuDetails.containsKey(productId)) {
            fragment.selectedPlan = productId
            fragment.launchPurchaseFlowFor(productId)
        }
    }
}
