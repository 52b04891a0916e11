// Stands in for RxJava 2's minified io.reactivex.internal.operators.maybe.g: the shared empty Maybe, handing on to
// Maybe.empty().
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;

public final class g {

    public static final Maybe<Object> a = Maybe.empty();

    private g() {
    }
}
