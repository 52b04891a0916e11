/*
 * Function1 with two branches chosen by the selector. Selector 0 applies a Boolean to the captured
 * View through IsFocusableViewObserver.applyFocusable. Any other value asks
 * ScreenViewStateKt.isToggleSelectedItem about a component detail, using the captured string.
 */
package com.fentatia.player.delegates.livedata;

import android.view.View;

import com.evtetec.commerce.prism.components.CommerceComponentDetail;
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateKt;

import kotlin.jvm.functions.Function1;

public final class ComponentDetailMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public ComponentDetailMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A null Boolean is passed on unchanged, since only a cast happens here.
                return IsFocusableViewObserver.applyFocusable((View) this.captured, (Boolean) obj);
            default:
                return ScreenViewStateKt.isToggleSelectedItem((String) this.captured, (CommerceComponentDetail) obj);
        }
    }
}
