/*
 * Function1 that takes a String and returns the result of WebAppEngine.loadUrlAction called with
 * the captured engine, boolean flag and url.
 */
package com.evtetec.webapp.core.engine;

import kotlin.jvm.functions.Function1;

public final class WebAppEngineLoader implements Function1 {
    public final WebAppEngine engine;
    public final boolean flag;
    public final String url;

    public WebAppEngineLoader(WebAppEngine webAppEngine, boolean z, String str) {
        this.engine = webAppEngine;
        this.flag = z;
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The incoming string is passed after the captured url; a non-String argument throws
        // ClassCastException.
        return WebAppEngine.loadUrlAction(this.engine, this.flag, this.url, (String) obj);
    }
}
