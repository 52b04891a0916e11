/*
 * Handles incoming Binder transactions on an object that must also be a
 * com.google.android.gms.signin.internal.e, since onTransact casts this to that type. After the
 * interface check, it matches the transaction code. Codes 3, 4, 6, 7 and 9 pass the data parcel
 * through c.a with the CREATOR of each expected type and then through c.b. Code 8 also hands its k
 * value to a posted o0 task, and any other code returns false.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o0;
import com.google.android.gms.common.api.internal.p0;
import com.google.android.gms.signin.internal.k;

public class b extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions, so Binder's own
        // handling gets them first; lower codes must carry this binder's interface token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A ClassCastException is thrown here if the binder is not a signin.internal.e subclass.
        com.google.android.gms.signin.internal.e signInCallbacks = (com.google.android.gms.signin.internal.e) this;
        switch (code) {
            case 3: {
                com.google.android.gms.common.b commonResult = (com.google.android.gms.common.b) c.a(data,
                        com.google.android.gms.common.b.CREATOR);
                com.google.android.gms.signin.internal.b signInData = (com.google.android.gms.signin.internal.b) c.a(data,
                        com.google.android.gms.signin.internal.b.CREATOR);
                c.b(data);
                break;
            }
            case 4: {
                Status status = (Status) c.a(data, Status.CREATOR);
                c.b(data);
                break;
            }
            case 6: {
                Status status = (Status) c.a(data, Status.CREATOR);
                c.b(data);
                break;
            }
            case 7: {
                Status status = (Status) c.a(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) c.a(data, GoogleSignInAccount.CREATOR);
                c.b(data);
                break;
            }
            case 8: {
                k response = (k) c.a(data, k.CREATOR);
                c.b(data);
                // Code 8 also needs the callbacks object to be a p0; the o0 task is posted through
                // its b field rather than run inline here.
                p0 client = (p0) signInCallbacks;
                o0 responseTask = new o0(client, response);
                client.b.post(responseTask);
                break;
            }
            case 9: {
                com.google.android.gms.signin.internal.g signInInfo = (com.google.android.gms.signin.internal.g) c.a(data,
                        com.google.android.gms.signin.internal.g.CREATOR);
                c.b(data);
                break;
            }
            default:
                return false;
        }
        // Only handled codes get here, because unknown codes return false before anything is
        // written to reply.
        reply.writeNoException();
        return true;
    }
}
