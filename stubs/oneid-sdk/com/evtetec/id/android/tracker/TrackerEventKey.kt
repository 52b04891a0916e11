// Stands in for the newer sign-in SDK's tracker event key (its source is not in the tree): names one open event by its
// conversation and action.
package com.evtetec.id.android.tracker

class TrackerEventKey(val conversationId: String, val actionName: String)
