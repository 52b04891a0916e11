/*
 * Groups three unrelated entry points. b turns a numeric code into a null-argument message naming
 * a parameter and a method, then throws it. a checks that a serialized key carries the KmsAeadKey
 * type URL, parses its value and requires version 0. It then wraps the key string and output
 * variant into an aw2 through qy2.a. accept issues call code 19 on the client's service and then
 * completes the task with true.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aw2;
import com.google.android.gms.internal.ads.i93;
import com.google.android.gms.internal.ads.k23;
import com.google.android.gms.internal.ads.ka3;
import com.google.android.gms.internal.ads.mb3;
import com.google.android.gms.internal.ads.p63;
import com.google.android.gms.internal.ads.qy2;
import com.google.android.gms.internal.ads.ry2;
import com.google.android.gms.internal.ads.sy2;
import com.google.android.gms.internal.ads.t03;
import com.google.android.gms.internal.ads.u83;
import com.google.android.gms.internal.ads.uy2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;

public final class g0 implements com.google.android.gms.common.api.internal.l, t03 {
    // Reports a null argument passed to a @NotNull parameter.
    public static void b(int i) {
        // Two separate switches on the same code fill the array: slot 0 gets the parameter name,
        // slot 1 the class path and slot 2 the method. For example, b(9) yields parameter
        // 'typeProjection' of method capture, and b(11) yields 'supertype' of
        // noCorrespondingSupertype.
        Object[] objectArray = new Object[3];
        switch(i) {
            case 1: case 4:
                objectArray[0] = "b";
                break;
            case 5: case 10:
                objectArray[0] = "subtype";
                break;
            case 8:
                objectArray[0] = "type";
                break;
            case 6: case 11:
                objectArray[0] = "supertype";
                break;
            case 9:
                objectArray[0] = "typeProjection";
                break;
            case 7:
                objectArray[0] = "typeCheckingProcedure";
                break;
            case 2:
                objectArray[0] = "typeCheckingProcedure";
                break;
            case 3:
                objectArray[0] = "a";
                break;
            case 0:
            default:
                objectArray[0] = "a";
        };
        objectArray[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch(i) {
            case 10: case 11:
                objectArray[2] = "noCorrespondingSupertype";
                break;
            case 8: case 9:
                objectArray[2] = "capture";
                break;
            case 5: case 6: case 7:
                objectArray[2] = "assertSubtype";
                break;
            case 3: case 4:
                objectArray[2] = "assertEqualTypeConstructors";
                break;
            case 1: case 2:
                objectArray[2] = "assertEqualTypes";
                break;
            case 0:
            default:
                objectArray[2] = "assertEqualTypes";
                break;
        };
        String s = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objectArray);
        // Never returns normally: every code ends in this exception, and an unknown code falls to
        // the default branches and produces the same message as code 0.
        throw new IllegalArgumentException(s);
    }

    
    @Override
    public aw2 a(k23 serialization) throws GeneralSecurityException {
        // The URL is compared before any parsing, so a key of another type fails fast with
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            u83 serializedValue = serialization.c;
            i93 registry = i93.b;
            mb3 ignoredInstance = mb3.c;
            p63 keyProto = p63.D(serializedValue, i93.c);
            // Any version other than 0 is rejected, and the error message includes the whole
            // parsed proto.
            if (keyProto.B() != 0) {
                throw new GeneralSecurityException(new StringBuilder(49).append("KmsAeadKey are only accepted with version 0, got ").append(String.valueOf(keyProto)).toString());
            }
            String keyString = keyProto.E().E();
            ry2 keyVariant = uy2.a(serialization.e);
            sy2 parameters = new sy2(keyString, keyVariant);
            // serialization.e selects the variant, and serialization.f is passed together with the
            // parameters to qy2.a, whose result is returned unchanged.
            return qy2.a(parameters, serialization.f);
        } catch (ka3 e) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }


    @Override
    public void accept(Object clientArg, Object taskArg) throws RemoteException {
        com.google.android.gms.common.internal.b client = (com.google.android.gms.cast.internal.n0) clientArg;
        TaskCompletionSource taskSource = (TaskCompletionSource) taskArg;
        com.google.android.gms.cast.internal.b logger = s0.F;
        com.google.android.gms.internal.cast.a service = (com.google.android.gms.cast.internal.j) client.w();
        Parcel parcel = service.y();
        // If d3 throws RemoteException, accept exits before the task is set, so true is reported
        // only after the call has returned.
        service.d3(parcel, 19);
        taskSource.b(Boolean.TRUE);
    }

}
