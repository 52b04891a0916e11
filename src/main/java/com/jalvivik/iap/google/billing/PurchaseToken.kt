package com.jalvivik.iap.google.billing

/**
 * The store's token of an earlier purchase, which a plan switch replaces.
 */
data class PurchaseToken(val value: String)
