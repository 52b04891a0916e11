package unnamed

/**
 * The state combiners here are RxJava 2 BiFunctions, the type the MVI framework takes them as.
 */
typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
