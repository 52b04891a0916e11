// Stands in for RxJava 2's minified io.reactivex.schedulers.a (Schedulers): its scheduler fields as the app's code
// reads them, handing on to the served Schedulers: a_4 the single-thread scheduler (the app queues work that must run
// one item after another on it), b the computation scheduler (the app's interval and timer calls run on it), c the
// I/O scheduler (the app observes network results on it).
package io.reactivex.schedulers;

import io.reactivex.Scheduler;

public final class a {

    public static final Scheduler a_4 = Schedulers.single();

    public static final Scheduler b = Schedulers.computation();

    public static final Scheduler c = Schedulers.io();

    private a() {
    }
}
