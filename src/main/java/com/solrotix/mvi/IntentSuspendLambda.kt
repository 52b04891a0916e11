/*
 * Runs the given suspend block with the supplied view model as receiver.
 */
package com.solrotix.mvi

suspend fun IntentSuspendLambda(
    block: suspend MviViewModel2<Any>.() -> Unit,
    viewModel: DefaultMviViewModel<Any>,
) {
    block(viewModel)
}
