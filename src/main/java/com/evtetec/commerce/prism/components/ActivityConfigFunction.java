/*
 * Captures two values at construction and combines them with one argument supplied at call time.
 * Kind 0 binds a hero image to a View using an ActivityHelper and a
 * CommerceContainerConfiguration. Any other kind builds a header action from a Uri, a
 * ComponentData and a Unit argument.
 */
package com.evtetec.commerce.prism.components;

import android.net.Uri;
import android.view.View;

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.cards.ui.NodeComponentBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityConfigFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityConfigFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The fields first and second are cast separately in each branch, so the stored pair must
        // match the kind. For kind 0 they are the helper and then the configuration; otherwise
        // they are the Uri and then the component data.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindHeroImage((ActivityHelper) this.first, (CommerceContainerConfiguration) this.second, (View) obj);
            default:
                return NodeComponentBinder.createHeaderAction((Uri) this.first, (ComponentData) this.second, (Unit) obj);
        }
    }
}
