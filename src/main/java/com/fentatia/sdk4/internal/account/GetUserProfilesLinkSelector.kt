/*
 * Picks the getUserProfiles link from the account section of the given Services configuration.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Link
import com.fentatia.sdk4.internal.configuration.Services

object GetUserProfilesLinkSelector : (Services) -> Link {
    override fun invoke(services: Services): Link = services.account.getUserProfiles
}
