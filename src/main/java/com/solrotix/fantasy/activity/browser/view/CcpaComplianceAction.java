/*
 * RxJava Action that, each time it runs, has the engine inject a script setting
 * AppWrap.supports.ccpaCompliance to the string "1".
 */
package com.solrotix.fantasy.activity.browser.view;

import io.reactivex.functions.Action;

public final class CcpaComplianceAction implements Action {
    public final CincoWebEngine engine;

    public CcpaComplianceAction(CincoWebEngine cincoWebEngine) {
        this.engine = cincoWebEngine;
    }

    @Override
    public final void run() {
        this.engine.injectScript("AppWrap.supports.ccpaCompliance = \"1\"");
    }
}
