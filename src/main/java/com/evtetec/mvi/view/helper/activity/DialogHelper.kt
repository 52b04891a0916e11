/*
 * Builds and shows AlertDialogs for an activity from string or resource-id messages and titles,
 * plus DialogButton pairs. Each resource-id overload resolves its ids through StringHelper and
 * then calls the all-string overload, which is the one that checks input and builds the dialog. A
 * dialog needs a non-blank message or title, and nothing is shown once the activity is finishing.
 * The default positive button is an OK button that only dismisses, while
 * positiveButtonToCloseActivity also finishes the activity.
 */
package com.evtetec.mvi.view.helper.activity

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.view.helper.app.StringHelper

class DialogHelper(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper
) {
    @StyleRes
    private val defaultStyleDialog = androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert

    /**
     * This is a getter, so each dialog gets a fresh button with the current OK label.
     */
    private val defaultPositiveButton
        get() = DialogButton(
            stringHelper.retrieve(android.R.string.ok),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )

    /**
     * When the activity is already finishing, the listener does nothing, so finish is not called a
     * second time.
     */
    val positiveButtonToCloseActivity
        get() = DialogButton(
            stringHelper.retrieve(android.R.string.ok),
            DialogInterface.OnClickListener { dialog, _ ->
                if (!activityHelper.finishing) {
                    dialog.dismiss()
                    activityHelper.finish()
                }
            }
        )

    fun showDialog(
        @StringRes message: Int,
        title: Int,
        cancelable: Boolean = DEFAULT_CANCELABLE_DIALOG,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) = showDialog(
        stringHelper.retrieve(message),
        title,
        cancelable,
        style,
        positiveButton,
        negativeButton,
        cancelAction
    )

    /**
     * This overload is used when only a message id is given, because title defaults to null here;
     * showUnhandledExceptionDialog resolves to it.
     */
    fun showDialog(
        @StringRes message: Int,
        title: String? = null,
        cancelable: Boolean = DEFAULT_CANCELABLE_DIALOG,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) = showDialog(
        stringHelper.retrieve(message),
        title,
        cancelable,
        style,
        positiveButton,
        negativeButton,
        cancelAction
    )

    fun showDialog(
        message: String? = null,
        title: Int,
        cancelable: Boolean = DEFAULT_CANCELABLE_DIALOG,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) = showDialog(
        message,
        stringHelper.retrieve(title),
        cancelable,
        style,
        positiveButton,
        negativeButton,
        cancelAction
    )

    /**
     * Adds the negative button only when one is given; with null, the builder comes back
     * unchanged.
     */
    private fun setNegativeButton(
        builder: AlertDialog.Builder,
        negativeButton: DialogButton?
    ): AlertDialog.Builder {
        return negativeButton?.run {
            builder.setNegativeButton(label, action)
        } ?: builder
    }

    /**
     * The dialog is not cancelable, so its OK button, which finishes the activity, is the way out.
     */
    fun showUnhandledExceptionDialog() = showDialog(
        com.evtetec.common.R.string.dialog_message_unexpected_error,
        cancelable = false,
        positiveButton = positiveButtonToCloseActivity
    )

    fun showDialog(
        message: String? = null,
        title: String? = null,
        cancelable: Boolean = DEFAULT_CANCELABLE_DIALOG,
        @StyleRes style: Int = defaultStyleDialog,
        positiveButton: DialogButton = defaultPositiveButton,
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // This runs before the finishing check. A call with both values null or blank, for example
        // message "" and title " ", throws IllegalArgumentException even on a finishing activity.
        require(!message.isNullOrBlank() || !title.isNullOrBlank()) { "A message or a title must be set" }

        if (!activityHelper.finishing) {
            setNegativeButton(
                AlertDialog
                    .Builder(activity, style)
                    .setMessage(message)
                    .setTitle(title)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveButton.label, positiveButton.action), negativeButton
            )
                .setOnCancelListener(cancelAction)
                .show()
        }
    }
}
