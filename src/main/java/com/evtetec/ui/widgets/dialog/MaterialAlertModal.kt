/*
 * Shows one of five kinds of ModalDialogFragment, each under its own fragment tag, and returns the
 * fragment so the caller can subscribe to its events or read its selections. Every method first
 * looks up its tag in the given FragmentManager. Only when no ModalDialogFragment is registered
 * there does it build a new non-cancelable fragment through ModalDialogFragment.Builder and show
 * it under that tag. Otherwise it returns the fragment already registered, so a repeated call
 * reuses that dialog and the arguments of the repeated call are not applied.
 */
package com.evtetec.ui.widgets.dialog

import androidx.fragment.app.FragmentManager

private const val INFORMATION_DIALOG_TAG = "information_tag"

private const val DOWNLOAD_PERMISSION_DIALOG_TAG = "download_permission"

private const val CANCEL_DIALOG_ON_OUTSIDE_TAP = false

private const val MULTIPLE_CHOICE_DIALOG_TAG = "multiple_choice_dialog"

private const val CONFIRMATION_DIALOG_TAG = "confirmation_item"

private const val STORAGE_FULL_DIALOG_TAG = "storage_full"

class MaterialAlertModal(private val fragmentManager: FragmentManager) {

    /**
     * Two-button dialog kept under CONFIRMATION_DIALOG_TAG; title and message may be null.
     */
    fun confirmationDialog(
        title: String?,
        message: String?,
        positiveButtonText: String,
        negativeButtonText: String
    ): ModalDialogFragment {
        val fragment: ModalDialogFragment?
        val fragmentByTag = fragmentManager.findFragmentByTag(CONFIRMATION_DIALOG_TAG) as? ModalDialogFragment

        // The as? cast turns a fragment of another class under the same tag into null, so that
        // case also leads to a new dialog being built.
        if (null == fragmentByTag) {
            fragment = ModalDialogFragment.Builder()
                .type(Type.CONFIRMATION)
                .cancelable(false)
                .positiveButtonText(positiveButtonText)
                .negativeButtonText(negativeButtonText)
                .title(title)
                .message(message)
                .build()
            // show() registers the fragment under the tag, which is what lets the lookup above
            // find it on a later call.
            fragment.show(fragmentManager, CONFIRMATION_DIALOG_TAG)
        } else {
            fragment = fragmentByTag
        }

        return fragment
    }

    /**
     * No button texts are passed to the Builder here, so the buttons keep the texts from the
     * layout.
     */
    fun downloadPermissionDialog(): ModalDialogFragment {
        val fragment: ModalDialogFragment?
        val fragmentByTag = fragmentManager.findFragmentByTag(DOWNLOAD_PERMISSION_DIALOG_TAG) as? ModalDialogFragment

        if (null == fragmentByTag) {
            fragment = ModalDialogFragment.Builder()
                .type(Type.DOWNLOAD_SIZE)
                .cancelable(false)
                .build()
            fragment.show(fragmentManager, DOWNLOAD_PERMISSION_DIALOG_TAG)
        } else {
            fragment = fragmentByTag
        }
        return fragment
    }

    /**
     * Single-button dialog; only the message and the positive text are passed to the Builder.
     */
    fun informationDialog(
        message: String?,
        positiveButtonText: String
    ): ModalDialogFragment {
        val fragment: ModalDialogFragment?
        val fragmentByTag = fragmentManager.findFragmentByTag(INFORMATION_DIALOG_TAG) as? ModalDialogFragment

        if (null == fragmentByTag) {
            fragment = ModalDialogFragment.Builder()
                .type(Type.INFORMATION)
                .cancelable(false)
                .positiveButtonText(positiveButtonText)
                .message(message)
                .build()
            fragment.show(fragmentManager, INFORMATION_DIALOG_TAG)
        } else {
            fragment = fragmentByTag
        }
        return fragment
    }

    /**
     * messageAsList asks for each line of message to be shown as a numbered item; title, message,
     * button texts and both option texts are passed on unchanged.
     */
    fun multipleChoiceDialog(
        title: String?,
        message: String?,
        messageAsList: Boolean = false,
        positiveButtonText: String,
        negativeButtonText: String,
        firstOptionText: String,
        secondOptionText: String
    ): ModalDialogFragment {
        val fragment: ModalDialogFragment?
        val fragmentByTag = fragmentManager.findFragmentByTag(MULTIPLE_CHOICE_DIALOG_TAG) as? ModalDialogFragment

        if (null == fragmentByTag) {
            fragment = ModalDialogFragment.Builder()
                .type(Type.MULTIPLE_CHOICE)
                .cancelable(false)
                .title(title)
                .message(message)
                .messageAsNumberedList(messageAsList)
                .positiveButtonText(positiveButtonText)
                .negativeButtonText(negativeButtonText)
                .options(
                    firstOption = firstOptionText,
                    secondOption = secondOptionText
                )
                .build()
            fragment.show(fragmentManager, MULTIPLE_CHOICE_DIALOG_TAG)
        } else {
            fragment = fragmentByTag
        }

        return fragment
    }

    /**
     * Like the download dialog, it passes only the type and cancelability to the Builder.
     */
    fun storageFullDialog(): ModalDialogFragment {
        val fragment: ModalDialogFragment?
        val fragmentByTag = fragmentManager.findFragmentByTag(STORAGE_FULL_DIALOG_TAG) as? ModalDialogFragment
        if (null == fragmentByTag) {
            fragment = ModalDialogFragment.Builder()
                .type(Type.STORAGE_FULL)
                .cancelable(false)
                .build()
            fragment.show(fragmentManager, STORAGE_FULL_DIALOG_TAG)
        } else {
            fragment = fragmentByTag
        }

        return fragment
    }
}
