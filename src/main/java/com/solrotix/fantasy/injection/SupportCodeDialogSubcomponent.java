/*
 * Dagger Android injector for SupportCodeDialog, marked with SupportCodeDialogScope; its nested
 * Builder is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogScope;
import com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog;

import dagger.android.AndroidInjector;

@SupportCodeDialogScope
public interface SupportCodeDialogSubcomponent extends AndroidInjector<SupportCodeDialog> {
    interface Builder extends AndroidInjector.Factory<SupportCodeDialog> {
    }
}
