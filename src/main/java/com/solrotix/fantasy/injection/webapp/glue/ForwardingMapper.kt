package com.solrotix.fantasy.injection.webapp.glue

import androidx.compose.ui.text.z0
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.d1
import io.reactivex.ObservableSource

/**
 * Syntactic sugar for forwarding a call directly to the underlying function, passing along
 * the results.
 */
internal class ForwardingMapper(private val target: Any) :
    io.reactivex.functions.Function<Any, ObservableSource<String>>, OnCompleteListener<Any> {
    /**
     * The target must be a z0 whose result is an ObservableSource of strings; the cast is
     * unchecked.
     */
    override fun apply(t: Any) = (target as z0).invoke(t) as ObservableSource<String>

    /**
     * Ignores the task result and passes null to the wrapped d1.a, whether the task succeeded or
     * failed.
     */
    override fun onComplete(task: Task<Any>) {
        (target as d1.a).b.d(null)
    }
}
