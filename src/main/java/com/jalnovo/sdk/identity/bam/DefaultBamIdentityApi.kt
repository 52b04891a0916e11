/*
 * Implements BamIdentityApi with five constructor-injected dependencies: a ServiceTransaction
 * provider, an untyped provider, session access, session renewal transformers and DisneyApi; it
 * adds no members of its own.
 */
package com.jalnovo.sdk.identity.bam

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.disney.DisneyApi
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionApi
import javax.inject.Inject
import javax.inject.Provider

class DefaultBamIdentityApi @Inject constructor(
        private val transactionProvider: Provider<ServiceTransaction>,
        private val identityManager: Provider<Any>,
        private val sessionApi: SessionApi,
        private val renewSessionTransformers: RenewSessionTransformers,
        private val disneyApi: DisneyApi
) : BamIdentityApi
