/*
 * Wraps an OkHttp call as an RxJava Action that cancels the call when run.
 */
package unnamed

import io.reactivex.functions.Action
import okhttp3.Call

class CallCancelAction(private val call: Call) : Action {

    override fun run() {
        call.cancel()
    }
}
