package com.fentatia.sdk4.workmanager.internal

/**
 * Abstraction for persistence of output data.
 */
interface WorkOutputPersistence<OUTPUT> {
    /**
     * Save work output.
     */
    fun persistOutput(output: OUTPUT): String

    /**
     * Try retrieving work output based on given identifier.
     */
    fun getOutput(outputDataId: String):OUTPUT?

    /**
     * Delete persisted output data.
     */
    fun deleteOutputDataById(outputDataId:String)

    /**
     * Delete all work outputs that are older than the given timestamp.
     */
    fun pruneStaleOutputData(staleDataThresholdTimestamp:Long)
}
