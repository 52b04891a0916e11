// Stand-in for a minified name of com.google.android.play:age-signals (not served): the manager of the connection
// to a Play service, which the tree's f, g, h, i, l and m work on. It binds the service's intent on the first call,
// queues calls (d) until the connection (m, then k) is up, counts the calls that use it (k) and the task sources
// still pending (e, under the lock f), and runs all of it on its own handler thread (a()).
package com.google.android.gms.internal.playcore_age_signals;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class n {
    public final Context a;
    public final d b;
    public final String c;
    public final ArrayList<e> d = new ArrayList<>();
    public final HashSet<TaskCompletionSource> e = new HashSet<>();
    public final Object f = new Object();
    public boolean g;
    public final Intent h;
    public final WeakReference<j> i;
    public final IBinder.DeathRecipient j = new f(this);
    public final AtomicInteger k = new AtomicInteger();
    public ServiceConnection l;
    public IInterface m;
    private Handler handler;

    public n(Context context, d logger, String name, Intent intent, j binderDeathListener) {
        this.a = context;
        this.b = logger;
        this.c = name;
        this.h = intent;
        this.i = new WeakReference<>(binderDeathListener);
    }

    /** The handler of the manager's own thread, started on first use. */
    public final Handler a() {
        synchronized (this) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(c, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Runs the call on the service: at once when connected, queued while binding, and on a first call it binds
     * the service. A failed bind fails every queued call.
     */
    public static void b(n manager, e call) {
        if (manager.m == null && !manager.g) {
            manager.b.a("Initiate binding to the service.");
            manager.d.add(call);
            m connection = new m(manager);
            manager.l = connection;
            manager.g = true;
            if (!manager.a.bindService(manager.h, connection, Context.BIND_AUTO_CREATE)) {
                manager.b.a("Failed to bind to the service.");
                manager.g = false;
                for (e pending : manager.d) {
                    pending.a(new o("Failed to bind to the service."));
                }
                manager.d.clear();
            }
        } else if (manager.g) {
            manager.b.a("Waiting to bind to the service.");
            manager.d.add(call);
        } else {
            call.run();
        }
    }
}
