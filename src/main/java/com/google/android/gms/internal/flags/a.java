/*
 * Serves flag lookups over Binder for an object that must be a com.google.android.gms.flags.b.
 * Code 1 wraps the received strong binder with a_2.C0 and passes it to init. Codes 2 to 5 read a
 * flag name, a typed default and a trailing int, ask the provider for a boolean, int, long or
 * string value, and write that value after the no-exception header. Unknown codes return false.
 */
package com.google.android.gms.internal.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a extends Binder implements IInterface {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder's default handling; all others
        // must pass the interface token check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        com.google.android.gms.flags.c provider = (com.google.android.gms.flags.b) this;
        if (code != 1) {
            boolean defaultValue = false;
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        String stringValue = provider.getStringFlagValue(data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeString(stringValue);
                        return true;
                    }
                    long longValue = provider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
                    reply.writeNoException();
                    reply.writeLong(longValue);
                    return true;
                }
                int intValue = provider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intValue);
                return true;
            }
            String flagName = data.readString();
            // Reading b.a makes sure its static initializer has run.
            int initMarker = b.a;
            // The default arrives as an int in which any nonzero value means true, e.g. 2 gives
            // true and 0 gives false.
            if (data.readInt() != 0) {
                defaultValue = true;
            }
            boolean booleanValue = provider.getBooleanFlagValue(flagName, defaultValue, data.readInt());
            reply.writeNoException();
            // The result goes back the same way, as 1 for true or 0 for false.
            reply.writeInt(booleanValue ? 1 : 0);
            return true;
        }
        provider.init(com.google.android.gms.dynamic.a.a_2.C0(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
