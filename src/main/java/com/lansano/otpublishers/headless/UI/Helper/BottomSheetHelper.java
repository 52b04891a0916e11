package com.lansano.otpublishers.headless.UI.Helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.UI.extensions.h;

/**
 * Shared view work of the consent screens: the full-height bottom sheet, texts, switch colours and
 * text alignment.
 */
public final class BottomSheetHelper {

    public BottomSheetHelper() {
    }

    /**
     * Stretches the dialog's sheet to the height of the activity's window and opens it fully
     * expanded. Nothing happens without an activity, a dialog or a sheet view.
     */
    public static void setupBottomSheet(Activity activity, BottomSheetDialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
        layoutParams.height = metrics.heightPixels;
        sheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Lays the sheet out again after a configuration change, so it keeps the new window height.
     */
    public static void updateBottomSheetLayout(Activity activity, BottomSheetDialog dialog) {
        setupBottomSheet(activity, dialog);
    }

    public static void setText(Context context, TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Shows the text with its HTML markup rendered.
     */
    public static void setTextWithHtml(Context context, TextView textView, String text) {
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Tints the switch's track and thumb from colour strings; null or empty strings take the
     * SDK's default colours.
     */
    public static void setSwitchColor(Context context, SwitchCompat switchCompat, String trackColor, String thumbColor) {
        h.a(switchCompat, trackColor, thumbColor);
    }

    /**
     * Maps a configured text alignment ("left", "right", "center") to a View text alignment;
     * left and right follow the layout direction, anything else inherits.
     */
    public static int getTextAlignment(String alignment) {
        if ("left".equalsIgnoreCase(alignment)) {
            return View.TEXT_ALIGNMENT_VIEW_START;
        }
        if ("right".equalsIgnoreCase(alignment)) {
            return View.TEXT_ALIGNMENT_VIEW_END;
        }
        if ("center".equalsIgnoreCase(alignment)) {
            return View.TEXT_ALIGNMENT_CENTER;
        }
        return View.TEXT_ALIGNMENT_INHERIT;
    }

    public static void setTextAlignment(TextView textView, int alignment) {
        textView.setTextAlignment(alignment);
    }
}
