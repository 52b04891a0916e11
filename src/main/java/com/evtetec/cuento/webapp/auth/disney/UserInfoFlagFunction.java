/*
 * A Function1 with two modes chosen by kind. Kind 0 hands a UserInfo and the stored
 * AuthDisneyBrain to AuthDisneyBrain.publishAttachUserInfo, and any other kind runs the stored
 * Function0 and returns Unit.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserInfoFlagFunction implements Function1<Object, Object> {
    // Selects which target the function forwards to.
    public final int kind;
    public final Object target;

    public UserInfoFlagFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AuthDisneyBrain.publishAttachUserInfo((AuthDisneyBrain) obj, (UserInfo) p1);
            default:
                Function0 function0 = (Function0) obj;
                ((Boolean) p1).booleanValue();
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
