package com.fentatia.sdk4.workmanager

import com.fentatia.sdk4.workmanager.internal.WorkInputPersistence
import com.fentatia.sdk4.workmanager.internal.WorkOutputPersistence
import kotlin.reflect.KClass

/**
 * This class should be used when using the WorkManagerExtension to know what type of backgroundWorker to create using its class
 *
 * In addition, it specifies the two WorkXPersistence used for the job: WorkInputPersistence and WorkOutputPersistence
 *
 */
interface WorkerSpecification<INPUT, OUTPUT> {
    /**
     * This class is instantiated by reflection when the job runs, so it needs a public no-argument
     * constructor.
     */
    val backgroundWorkerClass: KClass<out BackgroundWorker<INPUT, OUTPUT>>
    val workInputPersistence: WorkInputPersistence<INPUT>
    val workOutputPersistence: WorkOutputPersistence<OUTPUT>
    /**
     * Identifies the job when it is enqueued.
     */
    val tag: String
}
