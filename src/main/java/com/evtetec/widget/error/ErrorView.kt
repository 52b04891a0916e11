/*
 * Shows an error with a title, body, optional icon and a retry button, and turns retry taps into a
 * stream of RetryEvent values. Title and body can come from XML attributes at inflation, or later
 * from the update methods, which simply overwrite the bound views' content.
 */
package com.evtetec.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.prism.R
import com.evtetec.prism.databinding.PrismErrorViewBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    object RetryEvent

    /**
     * PublishSubject delivers a tap only to observers subscribed at that moment, and earlier taps
     * are not replayed.
     */
    private val errorButtonEvents: PublishSubject<RetryEvent> = PublishSubject.create()

    private val binding = PrismErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.ErrorView, defStyleAttr, 0)
            typedArray.getString(R.styleable.ErrorView_title)?.let { title ->
                binding.titleTextView.text = title
            }
            typedArray.getString(R.styleable.ErrorView_body)?.let { body ->
                binding.bodyTextView.text = body
            }
            // The typed array is recycled only after both strings have been read from it.
            typedArray.recycle()
        }

        binding.retryButton.setOnClickListener {
            errorButtonEvents.onNext(RetryEvent)
        }
    }

    fun errorButtonEvents(): Observable<RetryEvent> {
        // hide() exposes the subject as a plain Observable, so callers can subscribe but cannot
        // push events themselves.
        return errorButtonEvents.hide()
    }

    fun updateButtonText(buttonText: String) {
        binding.retryButton.text = buttonText
    }

    fun updateErrorIcon(@DrawableRes iconResId: Int) {
        binding.errorImageView.apply {
            setImageResource(iconResId)
            // Visibility is forced to VISIBLE so the icon shows even if the image view was hidden
            // before.
            visibility = View.VISIBLE
        }
    }

    fun updateMessage(message: String) {
        binding.bodyTextView.text = message
    }

    fun updateTitle(title: String) {
        binding.titleTextView.text = title
    }
}
