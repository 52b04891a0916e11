/*
 * Dagger Android injector for EspnBetBottomSheetDialog, marked with EspnBetScope; its nested
 * Builder is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog;
import com.evtetec.espnbetsheet.injection.EspnBetScope;

import dagger.android.AndroidInjector;

@EspnBetScope
public interface EspnBetBottomSheetDialogSubcomponent extends AndroidInjector<EspnBetBottomSheetDialog> {
    interface Builder extends AndroidInjector.Factory<EspnBetBottomSheetDialog> {
    }
}
