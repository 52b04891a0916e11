package com.evtetec.webapp.core

import com.evtetec.helper.activity.ActivityHelper

/**
 * Closes a WebApp by finishing the hosting activity, whether it is hidden or removed.
 */
class ActivityCloseWebAppHandler(private val activityHelper: ActivityHelper) : CloseWebAppHandler {
    override fun hide(fragmentTag: String) {
        // The tag is ignored; the whole activity finishes, so hiding cannot be undone later.
        activityHelper.finish()
    }

    override fun remove(fragmentTag: String) {
        activityHelper.finish()
    }
}
