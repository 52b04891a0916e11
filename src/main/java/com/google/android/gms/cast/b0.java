/*
 * Remote call that sends a message string with options h to the connected cast service. It first
 * requires the session's E to be 3, failing with "Not connected to device" otherwise. It then
 * writes the message and options into the service's parcel and dispatches it as code 13 through
 * d3. Finally, under the session's q lock, it stores the caller's task source in n_3, first
 * calling i(2477) if an earlier source is still there.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class b0 implements com.google.android.gms.common.api.internal.l {
  public final s0 a;
  public final String b;
  public final h c;
  
  public b0(s0 session, String message, h options){
    super();
    this.a = session;
    this.b = message;
    this.c = options;
  }
  @Override
  public final void accept(Object instance, Object call) throws RemoteException {
    com.google.android.gms.common.internal.b client = (com.google.android.gms.cast.internal.n0)instance;
    TaskCompletionSource taskSource = (TaskCompletionSource)call;
    s0 session = this.a;
    String message = this.b;
    h options = this.c;
    com.google.android.gms.common.internal.l.j(session.E == 3, "Not connected to device");

    // The client's w result is cast to the cast service interface so that the message can be
    // written and sent.
    com.google.android.gms.internal.cast.a service = (com.google.android.gms.cast.internal.j)client.w();
    Parcel parcel = service.y();
    parcel.writeString(message);
    com.google.android.gms.internal.cast.k0.c(parcel, options);
    service.d3(parcel, 13);
    // The lock q guards n_3, so only one pending task source is held at a time; the new call
    // always replaces the older one.
    synchronized(session.q){
      if(session.n_3 != null) {
        session.i(2477);
      }
      session.n_3 = taskSource;
    }
  }
}
