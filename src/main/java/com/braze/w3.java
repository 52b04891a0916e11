/*
 * Calls Braze.g() each time it is invoked and returns the result.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class w3 implements Function0 {
    public final Object invoke() {
        return Braze.g();
    }
}
