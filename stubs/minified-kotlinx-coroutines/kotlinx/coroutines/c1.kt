// Stands in for the minified kotlinx-coroutines name `kotlinx.coroutines.c1`: the dispatcher type that the
// playback service wrappers (com.solrotix.media.init) take, built with Executor.asCoroutineDispatcher().
// It hands on to the served library's type.
package kotlinx.coroutines

typealias c1 = ExecutorCoroutineDispatcher
