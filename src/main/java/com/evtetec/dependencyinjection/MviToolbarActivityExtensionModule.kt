/*
 * Builds menu and toolbar helpers for an MviToolbarActivity, constructing a new helper around the
 * given activity on every call.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper

class MviToolbarActivityExtensionModule {

    fun provideMenuHelper(activity: MviToolbarActivity<*>): MenuHelper {
        return MenuHelper(activity)
    }

    fun provideToolbarHelper(activity: MviToolbarActivity<*>): ActivityToolbarHelper {
        return ActivityToolbarHelper(activity)
    }
}
