package com.lansano.otpublishers.headless.UI.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher;
import com.lansano.otpublishers.headless.Internal.Event.UIEvent;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty;
import com.lansano.otpublishers.headless.UI.extensions.h;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Inflates a layout of the SDK's screens, through an AppCompat theme when the context's theme is none.
     */
    public static View inflateLayout(Context context, LayoutInflater inflater, ViewGroup container, int layoutId) {
        LayoutInflater layoutInflater = inflater;
        if (CmpUtils.needsAppCompatTheme(context)) {
            layoutInflater = inflater.cloneInContext(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        }
        return layoutInflater.inflate(layoutId, container, false);
    }

    /**
     * The colour mode that the screens' colours are picked with: the context's night mode
     * (Configuration.UI_MODE_NIGHT_YES takes the dark colours).
     */
    public static int getThemeMode(Context context, OTConfiguration configuration) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * The activity's window height (height true) or width in pixels.
     */
    public static int getScreenSize(Activity activity, boolean height) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return height ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * Lifts the button footer above the list it floats over.
     */
    public static void styleFooter(Context context, LinearLayout footer) {
        footer.setElevation(context.getResources().getDimension(com.google.android.material.R.dimen.design_appbar_elevation));
    }

    /**
     * Shows a divider that the configuration asks to be shown as a bar.
     */
    public static void applyDividerStyle(View divider) {
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the configured font size of a text.
     */
    public static void setTextFont(TextView textView, FontProperty fontProperty, OTConfiguration configuration) {
        if (fontProperty != null && !CmpUtils.isNullOrEmpty(fontProperty.fontSize)) {
            textView.setTextSize(Float.parseFloat(fontProperty.fontSize));
        }
    }

    public static void setButtonFont(Button button, FontProperty fontProperty, OTConfiguration configuration) {
        setTextFont(button, fontProperty, configuration);
    }

    /**
     * Draws the button's background in its configured colour, border colour and corner radius; a button with
     * neither colour keeps its own background.
     */
    public static void applyButtonStyle(Context context, Button button, ButtonProperty property, String backgroundColor, String borderColor) {
        if (CmpUtils.isNullOrEmpty(backgroundColor) && CmpUtils.isNullOrEmpty(borderColor)) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(CmpUtils.isNullOrEmpty(backgroundColor) ? Color.TRANSPARENT : Color.parseColor(backgroundColor));
        if (!CmpUtils.isNullOrEmpty(borderColor)) {
            background.setStroke(Math.round(density), Color.parseColor(borderColor));
        }
        if (!CmpUtils.isNullOrEmpty(property.getBorderRadius())) {
            background.setCornerRadius(Float.parseFloat(property.getBorderRadius()) * density);
        }
        button.setBackground(background);
    }

    /**
     * Hands a screen event to the app's listener through the dispatcher; without one it is only logged.
     */
    public static void sendEvent(UIEvent event, EventDispatcher dispatcher) {
        if (dispatcher == null) {
            OTLogger.log(Log.DEBUG, "OTFragmentUtils", "No event dispatcher for UI event " + event.getType());
            return;
        }
        dispatcher.dispatch(event);
    }

    /**
     * The ids of the purpose groups and of their child groups, in the order of the stored groups.
     */
    public static List<String> getPurposeGroups(JSONArray groups) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group == null) {
                continue;
            }
            ids.add(group.optString("groupId"));
            JSONArray children = group.optJSONArray("children");
            if (children != null) {
                ids.addAll(getPurposeGroups(children));
            }
        }
        return ids;
    }
}
