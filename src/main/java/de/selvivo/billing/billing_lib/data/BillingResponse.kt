/*
 * Wraps a billing result code together with a value. Boolean checks pick out particular codes, and
 * unwrapResult returns the value only for code 0 and otherwise throws a matching billing
 * exception.
 */
package de.selvivo.billing.billing_lib.data

import de.selvivo.billing.exceptions.BillingUnavailable
import de.selvivo.billing.exceptions.ClientClosed
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.exceptions.FeatureNotSupported
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.exceptions.UserCancelled

/**
 * Response class which holds an [Int] that represents the outcome of the current billing
 * operation and a [T] result that might be the desired response.
 */
data class BillingResponse<T> internal constructor(val responseCode: Int, private val result: T) {

    /**
     * Only code 0 counts as success, and each flag below matches exactly one other code.
     */
    val isOK: Boolean
        get() = responseCode == 0

    val didUserCancelled: Boolean
        get() = responseCode == 1

    val isFeatureNotSupported: Boolean
        get() = responseCode == -2

    val isBillingUnavailable: Boolean
        get() = responseCode == 3

    val isClientClosed: Boolean
        get() = responseCode == -1

    val isItemOwned: Boolean
        get() = responseCode == 7

    /**
     * Any code that no property matches, for example 5, ends in DisconnectedFromGooglePlay.
     */
    fun unwrapResult(): T {
        when {
            isOK -> return result
            isFeatureNotSupported -> throw FeatureNotSupported()
            isBillingUnavailable -> throw BillingUnavailable()
            isClientClosed -> throw ClientClosed()
            isItemOwned -> throw InAppItemAlreadyOwned()
            didUserCancelled -> throw UserCancelled()
            else -> throw DisconnectedFromGooglePlay()
        }
    }
}
