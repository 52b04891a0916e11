/*
 * Shows a two-button alert dialog with a custom title and message layout, and forwards button
 * clicks to an AlertDialogCallback. newInstance stores the texts in the arguments bundle and keeps
 * the callback in a field. onCreateDialog reads the texts back and swaps the "%@" placeholder for
 * the title description. showAllowingStateLoss adds the fragment through a transaction that
 * tolerates state loss. Before that, it uses reflection to set DialogFragment's private dismissed
 * and shown flags, because this path skips show().
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrotix.fantasy.lm.R;
import com.solrotix.utilities.CrashlyticsHelper;

import java.lang.reflect.Field;

public class ConfirmationDialogFragment extends DialogFragment{
    private static final String MESSAGE = "message";
    private static final String TITLE = "title";
    /**
     * The argument key holds the text that replaces "%@" in the title and message.
     */
    private static final String SELECTED_EDITION = "title_description";
    private static final String POSITIVE_BUTTON = "positive_button";
    private static final String NEG_BUTTON = "negative_button";
    /**
     * Names of private DialogFragment fields, looked up by reflection in setFieldValue.
     */
    private static final String DISMISSED = "mDismissed";
    private static final String SHOWN_BY_ME = "mShownByMe";
    /**
     * The callback is not stored in the arguments bundle. It exists only on the instance built by
     * newInstance, so a fragment recreated from arguments alone has no callback, and the click
     * handlers check for null.
     */
    private AlertDialogCallback mCallback;
    public static ConfirmationDialogFragment newInstance(String title, String message,
                                                         String positiveBtn, String negBtn,
                                                         AlertDialogCallback callback) {
        // A null title description leaves any "%@" in the title and message unchanged.
        return newInstance(title, message, positiveBtn, negBtn, null, callback);
    }

    public static ConfirmationDialogFragment newInstance(String title, String message,
                                                         String positiveButton, String negativeButton,
                                                         String titleDescription, AlertDialogCallback callback) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putString(TITLE, title);
        args.putString(POSITIVE_BUTTON, positiveButton);
        args.putString(NEG_BUTTON, negativeButton);
        args.putString(SELECTED_EDITION, titleDescription);
        fragment.setArguments(args);
        // Keeping the instance across configuration changes keeps mCallback, which the bundle
        // cannot hold.
        fragment.setRetainInstance(true);
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedBundle) {
        String message = getArguments().getString(MESSAGE);
        String title = getArguments().getString(TITLE);
        String positiveBtn = getArguments().getString(POSITIVE_BUTTON);
        String negBtn = getArguments().getString(NEG_BUTTON);
        String selectedEdition = getArguments().getString(SELECTED_EDITION);

        // Substitution runs before the texts reach the views. For example, a title "Not in %@"
        // with description "X" becomes "Not in X".
        title = getFormattedString(title, selectedEdition);
        message = getFormattedString(message, selectedEdition);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with no parent because the builder's setView owns it.
        View customTitleLayout = inflater.inflate(R.layout.edition_error_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(customTitleLayout);

        TextView titleTv = (TextView) customTitleLayout.findViewById(com.solrotix.vod.R.id.tv_title);
        titleTv.setText(title);

        TextView messageTv = (TextView) customTitleLayout.findViewById(R.id.tv_message);
        messageTv.setText(message);

        builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (mCallback != null) {
                    mCallback.positiveButtonClick(dialog,id);
                }
            }
        });

        builder.setNegativeButton(negBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (mCallback != null) {
                    mCallback.negativeButtonClick(dialog,id);
                }
            }
        });

        AlertDialog d = builder.create();
        // Outside touches cannot close the dialog, so it closes through a button or some other
        // dismissal.
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    /**
     * Returns the target unchanged when the target or the replacement is null, or when the target
     * has no "%@". Otherwise it replaces every occurrence of the placeholder.
     */
    private String getFormattedString(String targetString, String replacingString) {
        if (targetString != null && targetString.contains("%@") && replacingString != null) {
            targetString = targetString.replace("%@", replacingString);
        }

        return targetString;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag, Activity callingActivity) {
        // Nothing is shown when the calling activity is null or already destroyed.
        if(callingActivity == null || callingActivity.isDestroyed()) {
            return;
        }
        // These two flags are set the way show() would set them, so the fragment is in the shown
        // state when it is added directly.
        setFieldValue(DISMISSED, false);
        setFieldValue(SHOWN_BY_ME, true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // The commit is queued, and the callback's dismissDialog runs right after it, before the
        // dialog appears.
        ft.commitAllowingStateLoss();
        if(mCallback != null) {
            mCallback.dismissDialog();
        }
    }

    /**
     * Reflection failures are only logged, so the transaction still goes ahead with the flags left
     * unchanged.
     */
    private void setFieldValue(String fieldName, boolean value) {
        Field field;
        try {
            field = DialogFragment.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, value);
        } catch (IllegalAccessException e) {
            CrashlyticsHelper.logException(e);
        } catch (NoSuchFieldException e) {
            CrashlyticsHelper.logException(e);
        }
    }
    /**
     * Receives the two button clicks, plus the notice sent from showAllowingStateLoss after the
     * commit.
     */
    public interface AlertDialogCallback {
        void dismissDialog();
        void positiveButtonClick(DialogInterface dialog, int id);
        void negativeButtonClick(DialogInterface dialog, int id);
    }
}
