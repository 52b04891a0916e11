/*
 * Retrofit service interface that PcsServiceFactory builds a proxy for.
 */
package com.jalnovo.mel.pcs

interface PcsApi
