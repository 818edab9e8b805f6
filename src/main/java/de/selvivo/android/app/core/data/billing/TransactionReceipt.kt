package de.selvivo.android.app.core.data.billing

/**
 * A purchase the server has verified: the server's transaction id and the product it unlocked.
 */
data class TransactionReceipt(val transactionId: Int, val productId: String)
