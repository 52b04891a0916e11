/*
 * Builds a FragmentToolbarHelper from a toolbar fragment and its activity, typed as ToolbarHelper
 * so callers depend only on that type.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.mvi.view.helper.activity.FragmentToolbarHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper

class MviToolbarFragmentExtensionModule {

    fun provideToolbarHelper(fragment: MviToolbarFragment<*>, activity: AppCompatActivity): ToolbarHelper =
        FragmentToolbarHelper(fragment, activity)
}
