/*
 * Asks Firebase Messaging for the registration token and hands the pending Task two callback
 * objects, both built around the emitter passed in. A separate helper reads one item from a parcel
 * into a list and advances an index.
 */
package com.evtetec.api.commerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.commerce.variant.ModuleVariantSuccessCallback;
import com.evtetec.mydisney.view.ViewActionHandler;
import com.jalnovo.sdk.internal.session.EmitterListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.m;
import io.reactivex.o;

import java.util.ArrayList;

public final class FcmTokenEmitter implements o {

    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        // The item goes to the end of the list whatever the index is; for example, index 4 with
        // step 2 returns 6.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    @Override
    public void a(m emitter) {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        // The handler and the listener get the same emitter, each with code 2.
        ViewActionHandler viewActionHandler = new ViewActionHandler(emitter, 2);
        token.e(new ModuleVariantSuccessCallback(viewActionHandler, 2)).r(new EmitterListener(emitter, 2));
    }
}
