/*
 * Two subjects that signal a pause creative starting and stopping, the latter with its arguments.
 */
package com.evtetec.dmp.sgai.pause

import io.reactivex.subjects.PublishSubject

class PauseCreativeSession {

    val started = PublishSubject.create<Unit>()

    val stopped = PublishSubject.create<PauseCreativeStoppedArgs>()
}
