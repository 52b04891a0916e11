/*
 * A Kotlin Function2 that casts its arguments to FireWebViewEvent and UserInfo and returns
 * AuthDisneyBrain.keepUserInfo applied to both.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo;
import com.evtetec.webapp.core.engine.FireWebViewEvent;

import kotlin.jvm.functions.Function2;

public final class UserInfoEventFunction implements Function2 {
    public UserInfoEventFunction() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return AuthDisneyBrain.keepUserInfo((FireWebViewEvent) p1, (UserInfo) p2);
    }
}
