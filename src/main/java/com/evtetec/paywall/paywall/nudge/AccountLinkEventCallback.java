/*
 * Function wrapper that passes an event to AccountLinkPresenter.isLoginEvent and returns its
 * result.
 */
package com.evtetec.paywall.paywall.nudge;

import com.evtetec.mydisney.OneIdEvent;

import kotlin.jvm.functions.Function1;

public final class AccountLinkEventCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AccountLinkPresenter.isLoginEvent((OneIdEvent) obj);
    }
}
