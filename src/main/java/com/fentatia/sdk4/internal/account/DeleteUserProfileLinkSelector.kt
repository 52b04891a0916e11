/*
 * Stateless function object that picks the deleteUserProfile link from the account section of
 * Services.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Link
import com.fentatia.sdk4.internal.configuration.Services

internal object DeleteUserProfileLinkSelector : (Services) -> Link {
    override fun invoke(sdk: Services) = sdk.account.deleteUserProfile
}
