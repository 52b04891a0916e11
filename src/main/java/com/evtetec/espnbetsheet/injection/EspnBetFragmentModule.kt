package com.evtetec.espnbetsheet.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog

/**
 * This dagger module declares the bindings required by the [EspnBetBottomSheetDialog].
 */
class EspnBetFragmentModule(fragment: EspnBetBottomSheetDialog) :
    FragmentModule<EspnBetBottomSheetDialog>(fragment)
