/*
 * Captures a session, a namespace and a payload. When run, it sends them to the service as call
 * code 9, tagged with a request id taken from session.p.incrementAndGet(), and keeps the caller's
 * task in the session's A map under that id.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class h0 implements com.google.android.gms.common.api.internal.l {
    public final s0 a;
    public final String b;
    public final String c;

    public h0(s0 session, String namespace, String data) {
        this.a = session;
        this.b = namespace;
        this.c = data;
    }

    @Override
    public final void accept(Object clientArg, Object taskArg) {
        String namespace = this.b;
        String data = this.c;
        com.google.android.gms.common.internal.b client = (com.google.android.gms.cast.internal.n0) clientArg;
        TaskCompletionSource taskSource = (TaskCompletionSource) taskArg;
        s0 session = this.a;
        HashMap pendingRequests = session.A;
        long requestId = session.p.incrementAndGet();
        com.google.android.gms.common.internal.l.j(session.E == 3, "Not connected to device");
        try {
            // The task is registered before d3 runs; if d3 throws RemoteException, the entry is
            // removed again and the task fails with that exception. Both put and remove key on a
            // boxed Long, so they address the same entry.
            pendingRequests.put(requestId, taskSource);
            com.google.android.gms.internal.cast.a service = (com.google.android.gms.cast.internal.j) client.w();
            Parcel parcel = service.y();
            parcel.writeString(namespace);
            parcel.writeString(data);
            parcel.writeLong(requestId);
            service.d3(parcel, 9);
        } catch (RemoteException e) {
            pendingRequests.remove(Long.valueOf(requestId));
            taskSource.a(e);
        }
    }
}
