package com.solrotix.activity;

import androidx.annotation.IntRange;

/**
 * A representation of dialog classification defines size of the dialog.
 * Cast dialog could be small or full size.
 */
public class RouteControllerDialogClassification {

    /**
     * Small dialog size will shown over the bottom part of the screen.
     * Full screen size will shown and will fill entire screen.
     */
    public static final int SMALL_DIALOG = 1;
    /**
     * Defaults to full screen until set otherwise.
     */
    public static final int FULL_DIALOG = 2;

    /**
     * Only 1 or 2 are valid; the setter does not check this at run time, the annotation is a lint
     * hint only.
     */
    @IntRange(from = SMALL_DIALOG, to = FULL_DIALOG)
    private int castDialogType = FULL_DIALOG;

    public void setCastDialogType(@IntRange(from = SMALL_DIALOG, to = FULL_DIALOG)
            int castDialogType) {
        this.castDialogType = castDialogType;
    }

    public int getCastDialogType() {
        return castDialogType;
    }

}
