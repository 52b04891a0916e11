package unnamed

import com.jalnovo.sdk.internal.service.ServiceTransaction
import okhttp3.Call

class ServiceErrorHandler(private val transaction: ServiceTransaction,
                          private val call: Call,
                          private val operationName: String) : (Throwable) -> Unit {

    /**
     * Records the call name and error as reasons on the transaction first, then reports the error
     * with no extra argument.
     */
    override fun invoke(e: Throwable) {
        val req = callName(call)
        transaction.addReasonsFromError(req, e)
        reportError(transaction, operationName, e, null)
    }
}
