/*
 * Combines the session API and the whole SDK surface into one type.
 */
package com.jalnovo.sdk

import com.jalnovo.sdk.session.SessionApi

interface Session : SessionApi, SDK
