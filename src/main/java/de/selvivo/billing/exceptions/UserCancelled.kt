package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: The user cancelled the purchase (response code 1). */
class UserCancelled : Exception("The user cancelled the purchase (response code 1)")
