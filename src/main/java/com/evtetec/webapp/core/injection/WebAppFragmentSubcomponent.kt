/*
 * Abstract MviScope subcomponent. Its Builder takes a WebAppFragmentModule, then build() returns
 * the instance.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.mvi.inject.MviScope

/**
 * Subcomponent built from a [WebAppFragmentModule]
 */
@MviScope
abstract class WebAppFragmentSubcomponent : WebAppSubcomponent() {
    interface Builder {
        fun fragmentModule(module: WebAppFragmentModule): Builder

        fun build(): WebAppFragmentSubcomponent
    }
}
