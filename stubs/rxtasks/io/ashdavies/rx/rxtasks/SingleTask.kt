// Stand-in for io.ashdavies.rx.rxtasks (RxTasks, not served): a Google Play services Task as an RxJava 2 Single,
// succeeding with the task's result and failing with its exception.
package io.ashdavies.rx.rxtasks

import com.google.android.gms.tasks.Task
import io.reactivex.Single

fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    addOnSuccessListener { result -> emitter.onSuccess(result) }
    addOnFailureListener { exception -> emitter.tryOnError(exception) }
}
