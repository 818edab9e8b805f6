package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: The item is already owned (response code 7). */
class InAppItemAlreadyOwned : Exception("The item is already owned (response code 7)")
