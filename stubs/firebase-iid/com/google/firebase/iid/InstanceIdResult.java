// Stands in for com.google.firebase.iid.InstanceIdResult (firebase-iid, not served): an instance id and its push
// token, as FirebaseInstanceId's task would give them (the stand-in's task never succeeds).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
