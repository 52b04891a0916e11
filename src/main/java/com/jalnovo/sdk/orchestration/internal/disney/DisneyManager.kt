/*
 * Interface with no members, implemented by DefaultDisneyManager.
 */
package com.jalnovo.sdk.orchestration.internal.disney

internal interface DisneyManager {
}
