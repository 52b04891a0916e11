/*
 * Creates the support code dialog's dependency graph once per dialog scope by handing the
 * container dependencies to the builder before calling build.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

class SupportCodeDialogModule {

    @SupportCodeDialogScope
    fun subcomponent(
        builder: SupportCodeDialogDependencies.Builder,
        dependencies: SupportCodeDialogContainerDependencies
    ): SupportCodeDialogDependencies {
        return builder
            .supportCodeDialogDependencies(dependencies)
            .build()
    }
}
