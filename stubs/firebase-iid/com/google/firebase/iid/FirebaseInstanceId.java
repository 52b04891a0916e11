// Stands in for Firebase's instance id service com.google.firebase.iid.FirebaseInstanceId (firebase-iid, not served):
// this build has no push service, so no instance id or push token can be had and getInstanceId's task fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The instance id with its push token: a failed task, as no push service is registered.
     */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("No push service: no instance id"));
    }
}
