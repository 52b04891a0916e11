/*
 * Groups string constants that name Guest Controller error categories, each equal to its own name,
 * so they can be compared with plain string matching.
 */
package com.evtetec.id.android.guestcontroller;

import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Guest Controller Error Categories
 */
@DIDInternalElement
public class GuestControllerErrorCategory {

    public static final String ACTIONABLE_INPUT = "ACTIONABLE_INPUT";

    public static final String ADVISORY = "ADVISORY";

    public static final String FAILURE_BY_DESIGN = "FAILURE_BY_DESIGN";

    public static final String PPU_ACTIONABLE_INPUT = "PPU_ACTIONABLE_INPUT";

    /**
     * Protected and marked for testing so tests can create an instance; the class holds no state.
     */
    @VisibleForTesting
    protected GuestControllerErrorCategory() {
        // Non-instantiable
    }

}
