/*
 * Builds the crop screen's top bar. invoke creates the same zero-dimension padding as
 * ScaffoldContentLambda and fills b0.b's first, third and fourth slots with TitleTextLambda,
 * CropActionsLambda and CropContentLambda. TitleTextLambda and CropContentLambda both receive
 * visibleState and animationSpec, so the title and the content read the same objects. The intents
 * subject goes to both the actions and the content.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.foundation.layout.n2;
import androidx.compose.material3.c3;
import androidx.compose.runtime.a2;

import com.solrotix.image.selector.model.SelectedImage;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLayoutLambda implements Function2 {
    public final c3 scaffoldState;
    public final androidx.compose.animation.core.c animationSpec;
    public final a2 visibleState;
    public final PublishSubject intents;
    public final SelectedImage model;
    public final a2 expandedState;

    public ScaffoldLayoutLambda(c3 scaffoldState, androidx.compose.animation.core.c animationSpec, a2 visibleState, PublishSubject intents, SelectedImage model, a2 expandedState) {
        this.scaffoldState = scaffoldState;
        this.animationSpec = animationSpec;
        this.visibleState = visibleState;
        this.intents = intents;
        this.model = model;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            androidx.compose.foundation.layout.j0 padding = n2.a(0.0F,
                    androidx.compose.ui.res.d.a(composer, com.solrotix.fantasy.lm.football.R.dimen.zero),
                    androidx.compose.ui.res.d.a(composer, com.solrotix.fantasy.lm.football.R.dimen.zero), 5);
            // The positions match ScaffoldContentLambda's b0.b call. Here the third argument is
            // CropActionsLambda, where that class passes its ButtonLambda2, and the fourth is
            // CropContentLambda, where that class passes its actions. Each wrapper has its own
            // fixed key.
            androidx.compose.material3.b0.b(androidx.compose.runtime.internal.i.c(505284744, new TitleTextLambda(animationSpec, visibleState), composer),
                    null, androidx.compose.runtime.internal.i.c(-1936173046, new CropActionsLambda(intents), composer),
                    androidx.compose.runtime.internal.i.c(-1606348429, new CropContentLambda(model, animationSpec, expandedState, intents, visibleState), composer),
                    0.0F, padding, scaffoldState, composer, 3462);
        }
        return Unit.a;
    }
}
