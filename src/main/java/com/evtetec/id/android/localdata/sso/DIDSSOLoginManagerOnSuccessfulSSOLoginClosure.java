/*
 * Lets the invocation counting aspect run onSuccessfulSSOLoginBody, which updates the guest,
 * stores its data and synchronizes the lightbox.
 */
package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSSOLoginManagerOnSuccessfulSSOLoginClosure extends AroundClosure {
    public DIDSSOLoginManagerOnSuccessfulSSOLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes follow the array built in onSuccessfulSSOLogin: manager, storage strategy, data,
        // join point.
        DIDSSOLoginManager.onSuccessfulSSOLoginBody((DIDSSOLoginManager) this.state[0], (DIDGuestDataStorageStrategy) this.state[1], (JSONObject) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
