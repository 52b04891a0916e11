/*
 * Contract for turning a subject template into a concrete event subject, either from a
 * transaction's session or from a given session id.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

interface EventSubjectUpdater {

    fun updateSubject(transaction: ServiceTransaction, template: String): Single<String>

    fun updateSubject(template: String, sessionId: String): Single<String>
}
