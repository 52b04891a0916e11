package com.evtetec.helper.activity

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import com.evtetec.braze.R
import com.evtetec.helper.app.StringHelper

/**
 * Helper class to display a dialog.
 * @property activity The same activity that instantiates dialogs
 * @property activityHelper A class that can perform some ActivityUtils functions without knowing about the activity.
 *
 */
class DialogHelper(
    private val activity: Activity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper
) {
    /**
     * Used as the default style for every showDialog overload that is not given one.
     */
    private val defaultStyleDialog: Int = R.style.Theme_AppCompat_DayNight_Dialog_Alert

    /**
     * A getter, so each call builds a new button and looks up the label again through
     * stringHelper.
     */
    private val defaultPositiveButton: DialogButton
        get() = DialogButton(
            label = stringHelper.retrieve(android.R.string.ok),
            action = { dialog, _ -> dialog.dismiss() }
        )

    /**
     * Public so callers can pass it as positiveButton to make the dialog's OK end the activity.
     */
    val positiveButtonToCloseActivity: DialogButton
        get() {
            return DialogButton(
                label = stringHelper.retrieve(android.R.string.ok),
                action = { dialog, _ ->
                    if (!activityHelper.finishing) {
                        // Dismiss comes before finish so the dialog is not left attached to an
                        // activity that is finishing.
                        dialog.dismiss()
                        activityHelper.finish()
                    }
                }
            )
        }

    /**
     * Sets the additional button to the AlertDialog.Builder
     * @param buttonData The data of the additional button
     * @return The modified AlertDialog.Builder
     */
    private fun AlertDialog.Builder.setNegativeButton(buttonData: DialogButton?
    ): AlertDialog.Builder =
        if (buttonData != null) {
            // Calls the framework's two-argument setNegativeButton, not this one-argument
            // extension, so there is no recursion.
            setNegativeButton(
                buttonData.label,
                buttonData.action
            )
        } else {
            // With no negative button data, the builder is returned unchanged and the dialog has
            // no negative button.
            this
        }

    /**
     * Shows a dialog with the [message] reference from the resources. Will not show if the activity is finishing.
     * @param message The message of the dialog.
     * @param title The title of the dialog.
     * @param cancelable If it allows the user to cancel its execution.
     * @param style the style of the dialog. If not set, it is assigned to the default style
     * @param positiveButton the data for the positive button. It an object that can contain the label for the button and the action.
     * @param negativeButton the data for the negative button. It an object that can contain the label for the button and the action.
     * @param cancelAction the adittional action in case the dialog wants to do something independent of the positive and negative buttons
     */
    @UiThread
    fun showDialog(
        @StringRes message: Int,
        title: String? = null,
        cancelable: Boolean = true,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // Resolves the string resource and then goes to the String overload, which checks the
        // arguments and the finishing state.
        showDialog(
            message = stringHelper.retrieve(message),
            title = title,
            cancelable = cancelable,
            style = style,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            cancelAction = cancelAction
        )
    }



    /**
     * Shows a dialog with the [message] reference from the resources. Will not show if the activity is finishing.
     * @param message The message of the dialog.
     * @param title The title of the dialog.
     * @param cancelable If it allows the user to cancel its execution.
     * @param style the style of the dialog. If not set, it is assigned to the default style
     * @param positiveButton the data for the positive button. It an object that can contain the label for the button and the action.
     * @param negativeButton the data for the negative button. It an object that can contain the label for the button and the action.
     * @param cancelAction the adittional action in case the dialog wants to do something independent of the positive and negative buttons
     */
    @UiThread
    fun showDialog(
        message: String? = null,
        @StringRes title: Int,
        cancelable: Boolean = true,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // Only the title is resolved here; a null message is allowed as long as the title is not
        // blank.
        showDialog(
            message = message,
            title = stringHelper.retrieve(title),
            cancelable = cancelable,
            style = style,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            cancelAction = cancelAction
        )
    }

    /**
     * Shows a dialog with the [message] reference from the resources. Will not show if the activity is finishing.
     * @param message The message of the dialog.
     * @param title The title of the dialog.
     * @param cancelable If it allows the user to cancel its execution.
     * @param style the style of the dialog. If not set, it is assigned to the default style
     * @param positiveButton the data for the positive button. It an object that can contain the label for the button and the action.
     * @param negativeButton the data for the negative button. It an object that can contain the label for the button and the action.
     * @param cancelAction the adittional action in case the dialog wants to do something independent of the positive and negative buttons
     */
    @UiThread
    fun showDialog(
        message: String? = null,
        title: String? = null,
        cancelable: Boolean = true,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // Throws IllegalArgumentException when both message and title are null or blank, so a
        // dialog never shows empty text.
        require(!message.isNullOrBlank() || !title.isNullOrBlank()) {
            "A message or a title must be set"
        }
        // Nothing is shown while the activity is finishing, because a window cannot be attached to
        // it.
        if (activityHelper.finishing) {
            return
        }
        // The cancel listener only runs on back or outside touch when cancelable is true, or when
        // a button action calls cancel().
        AlertDialog.Builder(
            activity,
            style
        )
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(
                positiveButton.label,
                positiveButton.action
            )
            .setNegativeButton(negativeButton).setOnCancelListener(cancelAction).create()
            .show()
    }

    /**
     * Shows an error dialog with the [message] reference from the resources. Will not show if the activity is finishing.
     * In case of activity being (and going to be) finished object the [positiveButtonToCloseActivity] in [showDialog]
     */
    @UiThread
    fun showUnhandledExceptionDialog() {
        // Not cancelable and with no negative button, so OK, which finishes the activity, is the
        // only way out.
        showDialog(
            message = com.evtetec.common.R.string.dialog_message_unexpected_error,
            title = null,
            cancelable = false,
            positiveButton = positiveButtonToCloseActivity,
            negativeButton = null,
            cancelAction = null
        )
    }


    /**
     * Shows a dialog with the [message] reference from the resources. Will not show if the activity is finishing.
     * @param message The message of the dialog.
     * @param title The title of the dialog.
     * @param cancelable If it allows the user to cancel its execution.
     * @param style the style of the dialog. If not set, it is assigned to the default style
     * @param positiveButton the data for the positive button. It an object that can contain the label for the button and the action.
     * @param negativeButton the data for the negative button. It an object that can contain the label for the button and the action.
     * @param cancelAction the adittional action in case the dialog wants to do something independent of the positive and negative buttons
     */
    @UiThread
    fun showDialog(
        @StringRes message: Int,
        @StringRes title: Int,
        cancelable: Boolean = true,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // Only the message is resolved here; title stays an Int, so this calls the String message
        // and Int title overload, which resolves the title.
        showDialog(
            message = stringHelper.retrieve(message),
            title = title,
            cancelable = cancelable,
            style = style,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            cancelAction = cancelAction
        )
    }
}
