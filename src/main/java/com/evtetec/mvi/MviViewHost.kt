/*
 * Lets an MVI cycle place its content into a host, either through a view binding or a Compose
 * composition, while exposing the host's lifecycle.
 */
package com.evtetec.mvi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

/**
 * Abstraction for the host of the [MviView].
 */
interface MviViewHost {
    val lifecycle: Lifecycle

    interface ViewBinding : MviViewHost {
        fun setContent(
            themeId: Int,
            viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding
        ): androidx.viewbinding.ViewBinding
    }

    interface Composable : MviViewHost {
        fun setContent(composition: @androidx.compose.runtime.Composable () -> Unit): View
    }
}
