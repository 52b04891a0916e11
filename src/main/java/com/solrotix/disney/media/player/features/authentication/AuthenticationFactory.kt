package com.solrotix.disney.media.player.features.authentication

import javax.inject.Inject

/**
 * Injectable with no dependencies and no members; it holds no state.
 */
class AuthenticationFactory @Inject constructor(){


}
