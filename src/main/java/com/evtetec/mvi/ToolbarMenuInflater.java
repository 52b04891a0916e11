/*
 * Kotlin function taking a MenuInflater and then a Menu, and passing them to
 * MviToolbarActivity.defaultPrepareOptionsMenu with the Menu first.
 */
package com.evtetec.mvi;

import android.view.Menu;
import android.view.MenuInflater;

import kotlin.jvm.functions.Function2;

public final class ToolbarMenuInflater implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MviToolbarActivity.defaultPrepareOptionsMenu((Menu) obj2, (MenuInflater) obj);
    }
}
