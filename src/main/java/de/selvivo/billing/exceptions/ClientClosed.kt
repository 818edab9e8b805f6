package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: The billing client was closed (response code -1). */
class ClientClosed : Exception("The billing client was closed (response code -1)")
