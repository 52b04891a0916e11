/*
 * Declares the support code dialog's dependency graph in MviScope, whose Builder must receive the
 * container dependencies before build creates the graph.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class SupportCodeDialogDependencies {

    interface Builder {

        fun build(): SupportCodeDialogDependencies

        fun supportCodeDialogDependencies(subscriptionSupportContainerDependencies: SupportCodeDialogContainerDependencies): Builder
    }
}
