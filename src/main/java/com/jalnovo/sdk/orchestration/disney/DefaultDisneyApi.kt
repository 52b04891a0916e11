/*
 * Implements DisneyApi and is built by injection with a ServiceTransaction provider,
 * DisneyManager, RenewSessionTransformers and SessionApi. The internal constructor limits direct
 * construction to this module.
 */
package com.jalnovo.sdk.orchestration.disney

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.internal.disney.DisneyManager
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionApi
import javax.inject.Inject
import javax.inject.Provider

class DefaultDisneyApi @Inject internal constructor(
    private val transactionProvider : Provider<ServiceTransaction> ,
    private val manager: DisneyManager ,
    private val renewSessionTransformers: RenewSessionTransformers ,
    private val sessionApi: SessionApi
) : DisneyApi
