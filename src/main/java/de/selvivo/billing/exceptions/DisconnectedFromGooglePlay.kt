package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: The connection to Google Play was lost. */
class DisconnectedFromGooglePlay : Exception("The connection to Google Play was lost")
