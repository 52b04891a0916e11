/*
 * Runs once the dialog is shown. It records the dialog on the owning fragment, applies the shared
 * bottom sheet setup when the fragment has a helper configuration, and makes the sheet
 * non-cancelable. It then titles the sheet from the group name in the fragment's group JSON and
 * installs a key listener built from the fragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper;

import org.json.JSONObject;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final OTBottomSheetFragment fragment;

    public BottomSheetShowListener(OTBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        OTBottomSheetFragment owner = this.fragment;

        BottomSheetDialog bottomSheetDialog;
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }

        // Stored even when null, so a dialog that is not a BottomSheetDialog clears any earlier
        // reference on the fragment.
        owner.bottomSheetDialog = bottomSheetDialog;
        if (bottomSheetDialog != null) {
            if (this.fragment.helperConfig != null) {
                BottomSheetHelper.setupBottomSheet(owner.getActivity(), bottomSheetDialog);
            }
            // With cancel turned off, outside taps and the back key no longer dismiss the sheet on
            // their own.
            bottomSheetDialog.setCancelable(false);

            OTBottomSheetFragment sheetFragment = this.fragment;
            JSONObject groupData = sheetFragment.getGroupJson();
            if (groupData != null) {
                String groupName = groupData.optString("groupName");
                if (groupName != null) {
                    String title = groupName;
                    bottomSheetDialog.setTitle(title);
                }
            }
            bottomSheetDialog.setOnKeyListener(new BackKeyListener(sheetFragment));
        }
    }
}
