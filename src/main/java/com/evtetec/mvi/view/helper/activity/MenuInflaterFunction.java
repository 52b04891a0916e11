/*
 * Captures a menu resource ID, a group ID and the menuProvider object, so that a two-argument
 * callback given a MenuInflater and a Menu passes all five to MenuHelper.addActionProviderItem.
 */
package com.evtetec.mvi.view.helper.activity;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.core.view.b;

import kotlin.jvm.functions.Function2;

public final class MenuInflaterFunction implements Function2 {
    public final int menuId;
    public final int groupId;
    public final b menuProvider;

    public MenuInflaterFunction(b provider, int menu, int group) {
        this.menuId = menu;
        this.groupId = group;
        menuProvider = provider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return MenuHelper.addActionProviderItem(
                menuId, groupId, menuProvider, (MenuInflater)p1, (Menu) p2
        );
    }
}
