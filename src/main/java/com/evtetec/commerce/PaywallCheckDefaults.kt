/*
 * Exposes a static entry point for Java callers that forwards to the repository's paywall check,
 * supplying default arguments when they are omitted.
 */
package com.evtetec.commerce

object PaywallCheckDefaults {
  @JvmStatic
  @JvmOverloads
  fun checkPaywall(
    repository: PaywallRepository,
    action: PaywallContentAction,
    arguments: PaywallRepositoryArguments = PaywallRepositoryArguments()
  ) = repository.checkPaywall(action, arguments)
}
