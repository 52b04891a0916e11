/*
 * An abstract base that is both an AdobeAuthStore and Loggable and adds no members of its own.
 */
package com.solrotix.auth.adobe.domain.usecase

import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.logging.Loggable

abstract class V2AdobeAuthUseCase : AdobeAuthStore, Loggable
