package com.fentatia.sdk4.workmanager.internal

/**
 * Abstraction for persistence of input data.
 */
interface WorkInputPersistence<INPUT> {

    /**
     * Save input data object, return identifier of stored data.
     */
    fun persistInput(input: INPUT): String

    /**
     * Try retrieving input data object based on given identifier.
     */
    fun getInput(inputDataId: String): INPUT?

    /**
     * Delete persisted input object.
     */
    fun deleteInputDataById(inputDataId:String)

    /**
     * Delete all work inputs that are older than the given timestamp.
     */
    fun pruneStaleInputData(staleDataThresholdTimestamp:Long)
}
