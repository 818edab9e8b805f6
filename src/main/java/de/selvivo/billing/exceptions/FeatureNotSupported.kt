package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: The requested billing feature is not supported (response code -2). */
class FeatureNotSupported : Exception("The requested billing feature is not supported (response code -2)")
