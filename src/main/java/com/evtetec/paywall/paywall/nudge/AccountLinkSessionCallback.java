/*
 * Function wrapper that captures a presenter and request data when it is created. When invoked
 * with a session, it passes all three to AccountLinkPresenter.startIdentityFlow and returns that
 * method's result.
 */
package com.evtetec.paywall.paywall.nudge;

import com.evtetec.mydisney.OneIdRequestData;
import com.evtetec.mydisney.OneIdSession;

import kotlin.jvm.functions.Function1;

public final class AccountLinkSessionCallback implements Function1 {
    public final AccountLinkPresenter presenter;

    public final OneIdRequestData requestData;

    public AccountLinkSessionCallback(AccountLinkPresenter accountLinkPresenter, OneIdRequestData oneIdRequestData) {
        this.presenter = accountLinkPresenter;
        this.requestData = oneIdRequestData;
    }

    @Override
    public final Object invoke(Object obj) {
        OneIdRequestData oneIdRequestData = this.requestData;
        // The argument is cast to the session type, so any other object throws ClassCastException.
        return AccountLinkPresenter.startIdentityFlow(this.presenter, oneIdRequestData, (OneIdSession) obj);
    }
}
