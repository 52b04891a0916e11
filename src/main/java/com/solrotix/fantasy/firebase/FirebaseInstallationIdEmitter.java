/*
 * When called with an emitter, asks Firebase for the installation id and attaches two listeners to
 * the resulting task, each wrapping that same emitter, so the emitter is only signalled once the
 * task completes.
 */
package com.solrotix.fantasy.firebase;

import androidx.compose.foundation.text.w;

import com.evtetec.advertising.id.CallbackAdapter;
import com.evtetec.commerce.variant.TaggedCallback;
import com.google.android.gms.tasks.k;
import com.google.android.gms.tasks.z;
import com.google.firebase.e;
import com.google.firebase.installations.f;
import com.google.firebase.installations.g;

import io.reactivex.m;
import io.reactivex.o;

public final class FirebaseInstallationIdEmitter implements o {
    // Requests the Firebase installation id and reports the task's outcome to the emitter.
    @Override
    public final void a(m emitter) {
        Object installationsField = f.m;
        // getId returns at once with a task; nothing reaches the emitter until that task finishes.
        z idTask = ((f) e.c().b(g.class)).getId();
        w emitterHandler = new w(emitter, 9);
        CallbackAdapter callback = new CallbackAdapter(emitterHandler, 4);
        idTask.f(k.a, callback);
        idTask.r(new TaggedCallback(emitter, 3));
    }
}
