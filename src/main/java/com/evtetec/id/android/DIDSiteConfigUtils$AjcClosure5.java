/*
 * AspectJ around-closure for filterEditableProfileFields: running it passes the fields object from
 * state slot 0 and the join point from slot 1 to filterEditableProfileFieldsImpl.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSiteConfigUtils$AjcClosure5 extends AroundClosure {
    public Object run(final Object[] array) {
        return DIDSiteConfigUtils.filterEditableProfileFieldsImpl((JSONObject)this.state[0], (JoinPoint)this.state[1]);
    }

    public DIDSiteConfigUtils$AjcClosure5(final Object[] state) {
        super(state);
    }
}
