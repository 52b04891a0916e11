package com.solrotix.fantasy.injection

import com.evtetec.identity.token.TokenRepository

/**
 * The app's token repository as the web view screens take it (WebViewDependencies): the same
 * TokenRepository that the component provides to the rest of the app.
 */
typealias FantasyTokenRepository = TokenRepository
