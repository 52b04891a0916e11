package com.jalnovo.sdk.purchase.dss.models

/**
 * One store receipt in a claim sent to the purchase service; each store has its own fields.
 */
abstract class DssReceiptItem
