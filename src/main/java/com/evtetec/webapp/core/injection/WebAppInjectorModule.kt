/*
 * Declares one internal string constant whose value repeats its own name.
 */
package com.evtetec.webapp.core.injection

internal const val WEB_APP_VIEW_MODEL_STORE_OWNER = "WEB_APP_VIEW_MODEL_STORE_OWNER"
