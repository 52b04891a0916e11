/*
 * Contract run by WorkManagerRetryWorker, which creates implementations without constructor
 * arguments. The worker stores each result through outputPersistence, and isSuccess chooses
 * between success and retry.
 */
package com.fentatia.sdk4.workmanager

import com.fentatia.sdk4.workmanager.internal.ShouldPostponeJobUntilAppStart
import com.fentatia.sdk4.workmanager.internal.WorkInputPersistence
import com.fentatia.sdk4.workmanager.internal.WorkOutputPersistence

interface BackgroundWorker<INPUT, OUTPUT> {
    val inputPersistence: WorkInputPersistence<INPUT>
    val outputPersistence: WorkOutputPersistence<OUTPUT>
    @Throws(ShouldPostponeJobUntilAppStart::class)
    fun performWork(attempt: Int, input: INPUT?): OUTPUT
    fun isSuccess(result: OUTPUT): Boolean
}
