package com.evtetec.commerce

import com.evtetec.commerce.container.view.item.CommerceContainer
import io.reactivex.Single

/**
 * Source of the paywall container to show for a content action.
 */
interface PaywallRepository {
    fun checkPaywall(
        contentAction: PaywallContentAction,
        arguments: PaywallRepositoryArguments = PaywallRepositoryArguments()
    ): Single<CommerceContainer>
}
