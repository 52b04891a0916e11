/*
 * Abstract exception base; concrete license errors extend it.
 */
package com.jalnovo.sdk.internal.media.offline

abstract class UnrecoverableLicenseError : Exception()
