/*
 * Fills the placeholders of an event subject template with session data. The transaction overload
 * reads the session asynchronously and adds the profile id when there is one. The other overload
 * only inserts the given session id and always blanks the profile placeholder.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.SessionInfoExtension
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultEventSubjectUpdater @Inject constructor(
    private val sessionInfoProvider: Provider<SessionInfoExtension>
): EventSubjectUpdater {

    override fun updateSubject(transaction: ServiceTransaction, template: String): Single<String> {
        val sessionInfoExtension = sessionInfoProvider.get()
        // Example: session "s1" with profile "p9" turns "a{sdkSessionIdSubject}{profileIdSubject}"
        // into "as1,profileId=p9". With no profile it gives "as1".
        val fillSessionSubject: (Session) -> String = { session ->
            val subjectWithSessionId = template.replace("{sdkSessionIdSubject}", session.sessionId)
            session.profile?.id?.let {
                subjectWithSessionId.replace("{profileIdSubject}", ",profileId=$it")
            } ?: subjectWithSessionId.replace("{profileIdSubject}", "")
        }
        return sessionInfoExtension.getSession(transaction)
            .map(fillSessionSubject)
    }

    override fun updateSubject(template: String, sessionId: String): Single<String> {
        // No session lookup happens here, so the result is emitted at once.
        return Single.just(template.replace("{sdkSessionIdSubject}", sessionId).replace("{profileIdSubject}", ""))
    }
}
