package de.selvivo.billing.exceptions

/** Thrown by BillingResponse.unwrapResult when Play Billing answers so: Billing is not available on this device (response code 3). */
class BillingUnavailable : Exception("Billing is not available on this device (response code 3)")
