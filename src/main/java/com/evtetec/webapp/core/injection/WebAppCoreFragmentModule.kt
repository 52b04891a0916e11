package com.evtetec.webapp.core.injection

import android.os.Bundle

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.webapp.core.WebAppFragment
import com.evtetec.webapp.core.view.JavascriptEventsListener

/**
 * Provides the dependencies bound to a [WebAppFragment]
 */
class WebAppCoreFragmentModule {

    /**
     * The listener is built around the fragment itself, so it shares the fragment's lifetime.
     */
    fun provideJavascriptEventsListener(fragment: WebAppFragment): JavascriptEventsListener = JavascriptEventsListener(fragment)

    /**
     * Exposes the [WebAppFragmentSubcomponent] as a [WebAppSubcomponent]
     *
     * @param subcomponent Subcomponent
     * @return Subcomponent
     */
    @WebAppScope
    fun provideWebAppSubcomponent(subcomponent: WebAppFragmentSubcomponent): WebAppSubcomponent = subcomponent

    /**
     * Builds the [WebAppFragmentSubcomponent] for the given [fragment]
     *
     * @param builder Subcomponent Builder
     * @param fragment [WebAppFragment] that hosts the Subcomponent
     * @return Subcomponent Instance
     */
    @WebAppScope
    fun subcomponent(
        builder: WebAppFragmentSubcomponent.Builder,
        fragment: WebAppFragment,
    ): WebAppFragmentSubcomponent = builder.fragmentModule(WebAppFragmentModule(fragment)).build()

    /**
     * The fragment is its own ViewModelStoreOwner, so its ViewModels are cleared with the fragment
     * rather than the activity.
     */
    fun provideViewModelStoreOwner(fragment: WebAppFragment): ViewModelStoreOwner = fragment

    /**
     * When no arguments were set, an empty Bundle is returned, so consumers never receive null.
     */
    @IntentExtras
    fun provideArguments(fragment: WebAppFragment): Bundle = fragment.arguments ?: Bundle.EMPTY
}
