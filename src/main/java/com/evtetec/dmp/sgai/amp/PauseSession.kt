/*
 * Holds one pause's data plus subjects for its request, fetch, start, end and failure; failed
 * carries a nullable String.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Pause
import com.jalnovo.sdk.pqoe.models.ServerRequest
import io.reactivex.subjects.PublishSubject

abstract class PauseSession {
    abstract val pauseData: Pause
    val requested = PublishSubject.create<Unit>()
    val fetched = PublishSubject.create<ServerRequest>()
    val started = PublishSubject.create<Unit>()
    val ended = PublishSubject.create<Unit>()
    val failed = PublishSubject.create<String?>()
}
