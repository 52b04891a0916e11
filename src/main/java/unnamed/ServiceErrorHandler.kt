/*
 * Handles errors from a service call. It reads the request id from the call and records the
 * error's reasons on the transaction under that id. It then updates the transaction's objects for
 * the named operation.
 */
package unnamed

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.getRequestId
import com.jalnovo.sdk.internal.service.updateObjectsOnError
import okhttp3.Call

class ServiceErrorHandler(private val transaction: ServiceTransaction,
                          private val call: Call,
                          private val operationName: String) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val req = call.getRequestId()
        transaction.addReasonsFromError(req, e)
        updateObjectsOnError(transaction, operationName, e, null)
    }
}
