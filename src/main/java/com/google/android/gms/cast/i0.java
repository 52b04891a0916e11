/*
 * Sends a message to the service as call code 5 once the session is in state 3. It then places the
 * caller's task in session.o while holding the session.r lock.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class i0 implements com.google.android.gms.common.api.internal.l {
    public final s0 a;
    public final String b;

    public i0(s0 session, String message) {
        this.a = session;
        this.b = message;
    }


    @Override
    public final void accept(Object clientArg, Object taskArg) throws RemoteException {
        s0 session = this.a;
        String message = this.b;
        com.google.android.gms.common.internal.b client = (com.google.android.gms.cast.internal.n0) clientArg;
        TaskCompletionSource taskSource = (TaskCompletionSource) taskArg;
        com.google.android.gms.common.internal.l.j(session.E == 3, "Not connected to device");
        com.google.android.gms.internal.cast.a service = (com.google.android.gms.cast.internal.j) client.w();
        Parcel parcel = service.y();
        parcel.writeString(message);
        // The message is sent before the slot is checked, so a second call still reaches d3 even
        // though its own task then fails.
        service.d3(parcel, 5);
        synchronized (session.r) {
            // Only one pending request is kept; a second one fails with status 2001.
            if (session.o == null) {
                session.o = taskSource;
                return;
            }
            Status status = new Status(2001, null, null, null);
            // The exception type depends on status.c_3: a non-null value gives common.api.g and
            // null gives common.api.b. On success, accept returns without completing the task and
            // leaves it in session.o.
            taskSource.a(status.c_3 != null ? new com.google.android.gms.common.api.g(status)
                    : new com.google.android.gms.common.api.b(status));
        }
    }
}
