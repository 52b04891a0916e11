/*
 * Renders a themed Material alert dialog whose layout and wiring depend on a Type read back from
 * the fragment arguments, and reports button clicks as RxJava events. ModalDialogFragment.Builder
 * writes an arguments Bundle under the DIALOG_* keys. onCreateDialog reads that Bundle, inflates
 * the layout chosen for the Type inside a theme wrapper, builds the AlertDialog and then runs the
 * single initializer for that Type. The initializers connect views to three subjects: button
 * clicks go to a PublishSubject exposed by events(), while the radio group and the checkbox feed
 * BehaviorSubjects read through selectedOption and boxChecked. setLayoutDimensions sizes the
 * dialog window from dimension resources.
 */
package com.evtetec.ui.widgets.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.evtetec.common.R
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.R as PrismR
import com.evtetec.ui.widgets.dialog.Type.CONFIRMATION
import com.evtetec.ui.widgets.dialog.Type.DOWNLOAD_SIZE
import com.evtetec.ui.widgets.dialog.Type.INFORMATION
import com.evtetec.ui.widgets.dialog.Type.MULTIPLE_CHOICE
import com.evtetec.ui.widgets.dialog.Type.STORAGE_FULL
import com.evtetec.widget.styleabletext.DtciBulletPointSpan
import com.evtetec.widget.styleabletext.NumberBullet
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The type, text and flag keys below are written by build() and read back in onCreateDialog, so
 * any renamed key must change in both places.
 */
const val DIALOG_TYPE = "dialog_type"

const val DIALOG_POSITIVE_TEXT = "dialog_positive_text"

const val DIALOG_NEGATIVE_TEXT = "dialog_negative_text"

const val DIALOG_TITLE = "dialog_title"

const val DIALOG_CANCELABLE = "dialog_cancelable"

const val DIALOG_POSITIVE = "dialog_positive"

const val DIALOG_NEGATIVE = "dialog_negative"

const val DIALOG_CHECK_CHANGE = "dialog_check_change"

const val DIALOG_MESSAGE = "dialog_message"

const val DIALOG_MESSAGE_AS_LIST = "dialog_message_as_list"

const val DIALOG_FIRST_OPTION = "dialog_first_option"

const val DIALOG_SECOND_OPTION = "dialog_second_option"

/**
 * Value that selectedOption reports before the user picks a radio button; 0 stands for the first
 * option.
 */
const val DIALOG_DEFAULT_OPTION = 0

class ModalDialogFragment : DialogFragment() {

    /**
     * A subscriber receives only the clicks that happen after it subscribes; nothing is replayed
     * to late subscribers.
     */
    private val eventSubject: Subject<ModalEvent> = PublishSubject.create()
    /**
     * Seeded with 0 so that selectedOption has a value before any radio button is checked;
     * setOptions pushes 0 or 1 on every change.
     */
    private val radioButtonSubject = BehaviorSubject.createDefault(DIALOG_DEFAULT_OPTION)
    /**
     * Seeded with false and changed only by the checkbox listener wired for DOWNLOAD_SIZE, so
     * boxChecked stays false for every other type.
     */
    private val checkBoxSubject = BehaviorSubject.createDefault(false)

    /**
     * Assigned only in onCreateDialog from the arguments; reading it before then, or when there
     * are no arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var type: Type
    private var allowCancel: Boolean = false

    private var messageAsList = false
    private var message: String? = null
    private var title: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var firstOption: String? = null
    private var secondOption: String? = null

    /**
     * Observable that emits click events for [ModalDialogFragment]'s customizable buttons
     */
    fun events(): Observable<ModalEvent> = eventSubject.hide()

    /**
     * Returns the checked state of the modal's checkbox; false until it is checked.
     */
    val boxChecked: Boolean
        get() = checkBoxSubject.value
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Returns the integer describing the radio button selected by the user.
     *
     * @return if 0 then the first radio button was selected. Otherwise, is 1
     */
    val selectedOption: Int
        get() = radioButtonSubject.value
            ?: throw IllegalArgumentException("Required value was null.")

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments this block is skipped, and the later layout(type) call fails because
        // type is still unset; the outer as Type cast also throws when the stored value is missing
        // or of another class.
        arguments?.let { args ->
            type = if (SDK_INT >= TIRAMISU) {
                DialogArguments.getDialogType(args)
            } else {
                // On releases before API 33 the untyped getSerializable is used, and as? turns a
                // value of the wrong class into null before the outer cast.
                args.getSerializable(DIALOG_TYPE) as? Type
            } as Type

            // A missing boolean key reads as false and a missing string key reads as null, which
            // matches the field defaults.
            allowCancel = args.getBoolean(DIALOG_CANCELABLE)
            messageAsList = args.getBoolean(DIALOG_MESSAGE_AS_LIST)
            message = args.getString(DIALOG_MESSAGE)
            title = args.getString(DIALOG_TITLE)
            positiveButtonText = args.getString(DIALOG_POSITIVE_TEXT)
            negativeButtonText = args.getString(DIALOG_NEGATIVE_TEXT)
            firstOption = args.getString(DIALOG_FIRST_OPTION)
            secondOption = args.getString(DIALOG_SECOND_OPTION)
        }

        // Wraps the activity in the dialog theme overlay so that the inflated layout and the
        // Material builder resolve the same styles.
        val newContext = ContextThemeWrapper(activity, PrismR.style.ThemeOverlayDtci_AlertDialogTheme)

        // The cloned inflater inflates with the themed context instead of the fragment's own
        // context.
        val inflater = layoutInflater.cloneInContext(newContext)
        // Inflated with a null parent because the AlertDialog hosts the view through setView; this
        // is why the lint warning is suppressed.
        val inflatedView = inflater.inflate(layout(type), null)

        val alertDialog = buildAlertDialog(newContext, inflatedView)

        // Sets the fragment's own cancelable flag to match the dialog; with false, back press does
        // not dismiss it.
        isCancelable = allowCancel

        // Runs after the dialog is built, so a window size set by an initializer replaces the size
        // set in buildAlertDialog.
        when (type) {
            CONFIRMATION -> initializeConfirmation(alertDialog, inflatedView)
            DOWNLOAD_SIZE -> initializeDownload(alertDialog, inflatedView)
            INFORMATION -> initializeInformation(alertDialog, inflatedView)
            MULTIPLE_CHOICE -> initializeMultipleChoice(alertDialog, inflatedView)
            STORAGE_FULL -> initializeStorageFull(alertDialog, inflatedView)
        }
        return alertDialog
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun buildAlertDialog(context: ContextThemeWrapper, inflatedView: View): AlertDialog {
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, PrismR.style.ThemeOverlayDtci_AlertDialogTheme)
            .setView(inflatedView)

        // Drop the horizontal background insets on both sides (start and end, so left and right
        // end up at 0 in either layout direction)
        alertDialogBuilder.setBackgroundInsetStart(0).setBackgroundInsetEnd(0)

        // With allowCancel false, back press does not cancel the dialog; setCanceledOnTouchOutside
        // below applies the same rule to taps outside the window.
        alertDialogBuilder.setCancelable(allowCancel)

        return alertDialogBuilder.create().apply {
            setCanceledOnTouchOutside(allowCancel)
            // The width comes from alert_modal_width and the height keeps the -2 default; the
            // window exists after create(), before the dialog is shown.
            setLayoutDimensions(R.dimen.alert_modal_width)
        }
    }

    /**
     * Every initializer looks up view ids that must exist in the layout chosen here; otherwise
     * findViewById returns null and the following call on that view fails.
     */
    private fun layout(type: Type): Int {
        return when (type) {
            CONFIRMATION -> R.layout.modal_confirmation
            DOWNLOAD_SIZE -> R.layout.modal_data_download
            INFORMATION -> R.layout.modal_information
            MULTIPLE_CHOICE -> R.layout.modal_multiple_choice
            STORAGE_FULL -> R.layout.modal_storage_full
        }
    }

    private fun initializeConfirmation(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
        setNegativeButtonClick(dialog, view)
        setMessage(view)
        setTitle(view)
    }

    private fun initializeDownload(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
        setNegativeButtonClick(dialog, view)
        setCheckChangeClick(view)
    }

    private fun initializeInformation(dialog: Dialog, view: View) {
        setMessage(view)
        setPositiveButtonClick(dialog, view)
    }

    private fun initializeMultipleChoice(dialog: Dialog, view: View) {
        setTitle(view)

        // Both branches write to the same confirmationMessage view; only the way the text is
        // rendered differs.
        if (!messageAsList) {
            setMessage(view)
        } else {
            setNumberedListMessage(view)
        }

        setPositiveButtonClick(dialog, view)
        setNegativeButtonClick(dialog, view)
        setOptions(view)
        // Replaces the width set in buildAlertDialog with multiple_choice_dialog_width; the type
        // check is needed because the parameter is declared as Dialog.
        if (dialog is AlertDialog) {
            dialog.setLayoutDimensions(R.dimen.multiple_choice_dialog_width)
        }
    }

    private fun initializeStorageFull(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
    }

    /**
     * Each toggle pushes the new state, so boxChecked holds the latest value for as long as the
     * fragment instance lives.
     */
    private fun setCheckChangeClick(view: View) {
        val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
        checkbox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            checkBoxSubject.onNext(isChecked)
        }
    }

    private fun setMessage(view: View) {
        val messageTextView = view.findViewById<TextView>(R.id.confirmationMessage)
        messageTextView.updateTextOrGone(message)
    }

    private fun setNegativeButtonClick(dialog: Dialog, view: View) {
        val negativeButton = view.findViewById<MaterialButton>(R.id.negativeButton).apply {
            // When no negative text was supplied, the button keeps the text from the layout.
            negativeButtonText?.let { this.text = it }
        }

        // Emits before dismissing, so subscribers receive the click event; the subject is not
        // completed here, so subscriptions stay open after dismissal.
        negativeButton.setOnClickListener {
            eventSubject.onNext(ModalEvent.NegativeButtonClick)
            dialog.dismiss()
        }
    }

    private fun setNumberedListMessage(view: View) {
        val spannable = SpannableStringBuilder()
        val messageTextView = view.findViewById<TextView>(R.id.confirmationMessage)
        val bulletMargin = view.resources.getDimensionPixelSize(R.dimen.multiple_choice_dialog_numbered_list_spacing)

        // Example: the message "One\nTwo" splits into "One" and "Two"; the first span covers
        // "One\n" from 0 to 4 with number 1, and the second covers "Two\n" from 4 to 8 with number
        // 2.
        if (message != null && !message.isNullOrBlank()) {
            // Add each line as one list item with a given index
            message!!.lines().forEachIndexed { index, line ->
                val start = spannable.length
                // The newline is appended inside the span range so that each item ends its own
                // paragraph before the next number starts.
                spannable.append(line).append('\n')
                spannable.setSpan(
                    DtciBulletPointSpan(0, bulletMargin, NumberBullet(index + 1)),
                    start, spannable.length, 0
                )
            }
            messageTextView.text = spannable
        } else {
            // A null or blank message hides the view instead of showing an empty list.
            messageTextView.visibility = View.GONE
        }
    }

    private fun setOptions(view: View) {
        val options = view.findViewById<RadioGroup>(R.id.options)
        // The subject changes only when the checked button changes; with no change it keeps the
        // seeded 0.
        options.setOnCheckedChangeListener { _: RadioGroup, i: Int ->
            val selectedOption = when (i) {
                // Any checked id other than firstOption counts as 1.
                R.id.firstOption -> 0
                else -> 1
            }
            radioButtonSubject.onNext(selectedOption)
        }

        val firstOptionRadio = view.findViewById<TextView>(R.id.firstOption)
        firstOptionRadio.updateTextOrGone(firstOption)

        val secondOptionRadio = view.findViewById<TextView>(R.id.secondOption)
        secondOptionRadio.updateTextOrGone(secondOption)
    }

    /**
     * Used by every Type: keeps the layout's text when no positive text was supplied, and emits
     * PositiveButtonClick before dismissing.
     */
    private fun setPositiveButtonClick(dialog: Dialog, view: View) {
        val positiveButton = view.findViewById<MaterialButton>(R.id.positiveButton).apply {
            positiveButtonText?.let { this.text = it }
        }

        positiveButton.setOnClickListener {
            eventSubject.onNext(ModalEvent.PositiveButtonClick)
            dialog.dismiss()
        }
    }

    private fun setTitle(view: View) {
        val titleTextView = view.findViewById<TextView>(R.id.confirmationTitle)
        titleTextView.updateTextOrGone(title)
    }

    /**
     * Collects the settings for build(); type is the only required one, and the rest default to
     * false or null.
     */
    class Builder {
        private var type: Type? = null
        private var cancelable = false
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var messageNumberedAsList = false
        private var message: String? = null
        private var title: String? = null
        private var firstOption: String? = null
        private var secondOption: String? = null

        fun type(modalType: Type): Builder {
            type = modalType
            return this
        }

        /**
         * When set as true, the user might press outside the Modal bounds to close it
         */
        fun cancelable(isCancelable: Boolean): Builder {
            cancelable = isCancelable
            return this
        }

        /**
         * Sets the title for this modal
         */
        fun title(text: String?): Builder {
            title = text
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun messageAsNumberedList(insertAsList: Boolean): Builder {
            messageNumberedAsList = insertAsList
            return this
        }

        fun positiveButtonText(value: String): Builder {
            positiveButtonText = value
            return this
        }

        fun negativeButtonText(value: String): Builder {
            negativeButtonText = value
            return this
        }

        fun options(
            firstOption: String,
            secondOption: String
        ): Builder {
            this.firstOption = firstOption
            this.secondOption = secondOption
            return this
        }

        /**
         * Build the actual modal
         * @throws IllegalArgumentException If a [Type] of modal is not set.
         */
        fun build(): ModalDialogFragment {
            // Checked before any fragment is created, so a missing type fails here rather than
            // later in onCreateDialog.
            val type = type // Must be set using type(modalType: Type)
                ?: throw IllegalArgumentException(
                    "Setting a Type is mandatory to build a ModalDialogFragment"
                )

            return ModalDialogFragment().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable; onCreateDialog reads it back under the same key.
                    putSerializable(DIALOG_TYPE, type)
                    putBoolean(DIALOG_CANCELABLE, cancelable)
                    putString(DIALOG_POSITIVE_TEXT, positiveButtonText)
                    putString(DIALOG_NEGATIVE_TEXT, negativeButtonText)
                    putString(DIALOG_MESSAGE, message)
                    putBoolean(DIALOG_MESSAGE_AS_LIST, messageNumberedAsList)
                    putString(DIALOG_TITLE, title)
                    // Qualified with this@Builder because inside the fragment's apply block the
                    // bare name resolves to the fragment's own firstOption field.
                    putString(DIALOG_FIRST_OPTION, this@Builder.firstOption)
                    putString(DIALOG_SECOND_OPTION, this@Builder.secondOption)
                }
            }
        }
    }
}

/**
 * Sets the dialog window's layout to the given [width] and [height] dimension resources;
 * -2 keeps the value as is (wrap content).
 */
private fun AlertDialog.setLayoutDimensions(
    @DimenRes width: Int = -2,
    @DimenRes height: Int = -2
) {
    // Nothing is resized when the dialog has no window.
    val window = window ?: return
    // Here -2 means "no resource", and any other value is looked up as a dimension resource and
    // converted to whole pixels; for example, buildAlertDialog passes alert_modal_width and keeps
    // the default height, giving a pixel width and a height of -2.
    val newWidth = if (-2 != width) {
        context.resources.getDimensionPixelSize(width)
    } else {
        width
    }
    val newHeight = if (-2 != height) {
        context.resources.getDimensionPixelSize(height)
    } else {
        height
    }
    window.setLayout(newWidth, newHeight)
}
