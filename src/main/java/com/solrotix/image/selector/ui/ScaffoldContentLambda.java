/*
 * Builds the selector screen's top bar. invoke assembles padding from the zero dimension, a
 * navigation slot holding ButtonLambda2 with onBack, and an actions slot holding
 * SelectorActionsLambda with the events subject. It then passes these to material3 b0.b along with
 * PreviewLambdas.titleContent and the shared scaffoldState. onBack reaches its clickable only
 * through ButtonLambda2, and events reach SelectorActionsLambda unchanged.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.foundation.layout.n2;
import androidx.compose.material3.c3;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final c3 scaffoldState;
    public final Function0 onBack;
    public final PublishSubject events;

    public ScaffoldContentLambda(c3 scaffoldState, Function0 onBack, PublishSubject events) {
        this.scaffoldState = scaffoldState;
        this.onBack = onBack;
        this.events = events;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            // Both padding values come from the same R.dimen.zero resource, so changing that
            // resource moves both at once.
            androidx.compose.foundation.layout.j0 padding = n2.a(0.0F,
                    androidx.compose.ui.res.d.a(composer, com.solrotix.fantasy.lm.football.R.dimen.zero),
                    androidx.compose.ui.res.d.a(composer, com.solrotix.fantasy.lm.football.R.dimen.zero), 5);
            // Each slot is wrapped through internal.i.c with its own fixed key and the current
            // composer.
            androidx.compose.runtime.internal.h navigationIcon = androidx.compose.runtime.internal.i.c(668045461, new ButtonLambda2(onBack), composer);
            androidx.compose.runtime.internal.h actions = androidx.compose.runtime.internal.i.c(-171261812, new SelectorActionsLambda(events), composer);
            androidx.compose.material3.b0.b(PreviewLambdas.titleContent, null, navigationIcon, actions, 0.0F, padding, scaffoldState, composer, 3462);
        }
        return Unit.a;
    }
}
