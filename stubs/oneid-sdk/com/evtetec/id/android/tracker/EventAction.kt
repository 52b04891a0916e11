// Stands in for the newer sign-in SDK's tracked event actions (its source is not in the tree): the actions its callers
// name, each tracked under its own name.
package com.evtetec.id.android.tracker

enum class EventAction {
    LOG_INIT_UNID,
    LOG_REFRESH_SCALP_BUNDLE;

    val actionName: String
        get() = name
}
