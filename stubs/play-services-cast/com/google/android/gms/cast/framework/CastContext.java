// Stand-in for com.google.android.gms.cast.framework.CastContext (Google Play services Cast framework, not served):
// the one Cast context of the application, made on the given executor and handed out as a Task (served
// play-services-tasks) or at once, with its session manager.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CastContext {
    private static volatile CastContext sharedInstance;

    private final Context context;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context context) {
        this.context = context;
    }

    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        return Tasks.call(executor, () -> getSharedInstance(context));
    }

    public static CastContext getSharedInstance(Context context) {
        synchronized (CastContext.class) {
            if (sharedInstance == null) {
                sharedInstance = new CastContext(context.getApplicationContext());
            }
            return sharedInstance;
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
