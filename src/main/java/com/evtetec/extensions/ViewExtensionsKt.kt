package com.evtetec.extensions

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.common.ScreenDimensions
import com.evtetec.resource.SpannableResource
import com.evtetec.resource.StringResource
import com.evtetec.resource.toDrawable
import com.evtetec.resource.toString
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.StylingInfo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The default time to use for throttling click intervals.
 */
private const val DEFAULT_THROTTLE_TIME = 500L

/**
 * The default time unit for throttling click intervals.
 */
private val DEFAULT_TIME_UNIT = TimeUnit.MILLISECONDS

/**
 * Shortcut to emit Unit objects when clicked.
 */
fun View.clicksThrottleFirst(
    time: Long = DEFAULT_THROTTLE_TIME,
    timeUnit: TimeUnit = DEFAULT_TIME_UNIT
): Observable<Unit> = clicks().throttleFirst(time, timeUnit, Schedulers.computation())

/**
 * Gte the dimensions of this view.
 */
val View.dimensions: ScreenDimensions get() =
    ScreenDimensions(measuredWidth, measuredHeight)

/**
 * Whether or not this view is visible.
 */
val View.visible: Boolean get() =
    visibility == View.VISIBLE

/**
 * Sets this view to be gone.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Sets this view to be invisible.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * @return `true` if this view is not `null`, visible and its visible area lies within the root view; `false` otherwise.
 */
fun View?.isCompletelyVisible(): Boolean {
    if (this != null && visibility == View.VISIBLE) {
        val view = this
        // The screen rectangle is anchored at the origin, so a view whose visible part sits in a
        // root offset from the screen origin can still fail the check.
        val screen = Rect(0, 0, rootView.width, rootView.height)
        val current = Rect()

        // The return value is ignored; when nothing is visible the rect may stay empty and
        // contains() then returns false.
        view.getGlobalVisibleRect(current)
        return screen.contains(current)
    }

    return false
}

/**
 * @return `true` if this view is gone or null; `false` otherwise.
 */
fun View?.isNullOrGone(): Boolean = this == null || visibility == View.GONE

/**
 * Replace the accessibility click action label.
 *
 * @param label [CharSequence] Label of the new click action
 */
fun View.replaceAccessibilityClickAction(label: CharSequence) {
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        label,
        null
    )
}

/**
 * Add attribute to accessibility node info.
 *
 * @param isChecked [Boolean] Checked state of the view
 * @param contentDescription [CharSequence] Description of the view content
 */
fun View.setAccessibilityAsCheckable(
    isChecked: Boolean,
    contentDescription: CharSequence? = this.contentDescription
) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
            ) {
                // super runs first so these fields override the defaults it fills in.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.apply {
                    isCheckable = true
                    this.isChecked = isChecked
                    this.contentDescription = contentDescription
                }
            }
        }
    )
}

/**
 * Add localized accessibility content description.
 *
 * @param format String representing the format of the content description
 * @param args The list of arguments to substitute into the content description format
 */
fun View.setAccessibilityContent(format: String, vararg args: String) {
    // The default locale governs number and date formatting inside the format arguments.
    contentDescription = String.format(Locale.getDefault(), format, *args)
}

/**
 * Update the accessibility role of the view as a button.
 *
 * @param contentDescription [CharSequence] Description of the view content
 */
fun View.setAccessibilityRoleAsButton(contentDescription: CharSequence? = this.contentDescription) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.apply {
                    // Reporting the Button class name makes accessibility services announce the
                    // view as a button whatever its real type.
                    className = "android.widget.Button"
                    isClickable = true
                    this.contentDescription = contentDescription
                }
            }
        }
    )
}

/**
 * Update the accessibility role of the view as  complete custom roll
 * Default role of container elements as a button.
 *
 * @param role [String] String to set as the view's role description
 * @param contentDescription [CharSequence] Description of the view content
 */
fun View.setCustomAccessibilityRole(role: String, contentDescription: CharSequence? = this.contentDescription) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.apply {
                    // The role description goes into the raw node's extras under this key because
                    // the compat node has no setter for it here.
                    unwrap().extras.putCharSequence(
                        "AccessibilityNodeInfo.roleDescription",
                        role
                    )
                    isClickable = true
                    this.contentDescription = contentDescription
                }
            }
        }
    )
}

/**
 * Sets an empty accessibility role description and marks the view as clickable.
 */
fun View.setEmptyAccessibilityRole() {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.apply {
                    // A single space rather than an empty string is stored so a role description
                    // is present but reads as nothing.
                    unwrap().extras.putCharSequence(
                        "AccessibilityNodeInfo.roleDescription",
                        " "
                    )
                    isClickable = true
                }
            }
        }
    )
}

/**
 * Sets the text of this view from the given [SpannableResource].
 *
 * @param resource [SpannableResource]
 */

fun TextView.setSpannableResource(resource: SpannableResource) {
    when(resource) {
        is SpannableResource.TextSpan -> { setStringResource(resource.value) }
        is SpannableResource.TextWithInterpolatedDrawableSpan -> {
            val text = resource.value.toString(context)
            val image = resource.drawableResource.toDrawable(context)
            setTextContainingDrawable(text, image)
        }
    }
}

/**
 * Update text view.
 *
 * @param resource [StringResource]
 */

fun TextView.setStringResource(resource: StringResource) {
    text = resource.toString(context)
}

/**
 * Displays the provided [stringId] with the provided [drawableId] embedded within one of the symbol aliases.
 */
fun TextView.setTextContainingDrawable(@StringRes stringId: Int, @DrawableRes drawableId: Int) {
    setTextContainingDrawable(context.getString(stringId), context.requireDrawable(drawableId))
}

/**
 * Displays the provided [string] with the provided [drawableId] embedded within one of the symbol aliases.
 */
fun TextView.setTextContainingDrawable(string: String, @DrawableRes drawableId: Int) {
    setTextContainingDrawable(string, context.requireDrawable(drawableId))
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Shows or hides a [View] based on [show]
 * A lambda function that operates on side effects can be passed to the [onShow] function.
 *
 * @see View.gone
 * @see View.show
 */
fun View.showOrGone(show: Boolean, onShow: () -> Unit = {}) {
    if (show) {
        show()
        onShow()
    } else {
        gone()
    }
}

fun View.showOrHide(show: Boolean) {
    if (show) { show() } else { hide() }
}

/**
 * Sets the contents and visibility of a TextView based on the [text] and [visibility] state.
 */
fun TextView.showTextPerVisibility(text: String, visibility: Boolean) {
    if (visibility) {
        this.text = text
        show()
    } else {
        gone()
    }
}

fun Activity.showToast(@StringRes stringId: Int) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG).show()
}

/**
 * Return the TextView's text if it is visible.
 */
fun TextView.textIfVisible(): String? = if (visible) text.toString() else null

/**
 * Builds an accessibility description from the views of this collection.
 *
 * @return [String] THe concatenated non-blank visible views' text
 */
fun Collection<TextView>.toContentDescription(): String {
    val contentDescription = StringBuilder()
    this
            .mapNotNull { it.takeIf { it.visibility == View.VISIBLE }?.text?.toString() }
            .asSequence()
            .filter(String::isNotBlank)
            .forEach { contentDescription.append("$it. ") }

    return contentDescription.toString().trim()
}

/**
 * Update the accessibility heading of the view.
 */
fun View.updateAccessibilityHeading() {
    // From API 28 the framework flag exists; older versions get the heading bit through a delegate
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isAccessibilityHeading = true
    } else {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // The heading flag is set before super runs, so the default initialization
                    // fills in the rest of the node without a later override undoing later setup.
                    info.setHeading(true)

                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            }
        )
    }
}

/**
 * Hides the view if the [newText] is null or blank and displays the view if the [newText] contains some text.
 */
fun TextView.updateTextOrGone(newText: CharSequence?, visibleBlock: (() -> Unit)? = null) {
    // Visibility is decided before the text is set, so visibleBlock sees the new state and runs
    // only when the text is non-blank.
    showOrGone(!newText.isNullOrBlank())
    text = newText
    visibleBlock?.takeIf { visible }?.invoke()
}

/**
 * Hides the view if the [newText] is null or blank and displays the view if the [newText] contains
 * some text. When the text spans more than one line, the [separator] is replaced with a new line character.
 */
fun TextView.updateTextOrGoneWithTwoLines(newText: CharSequence?, separator: String, visibleBlock: (() -> Unit)? = null) {
    showOrGone(!newText.isNullOrBlank())
    text = newText
    visibleBlock?.takeIf { visible }?.invoke()
    // lineCount is only known after layout, so the check is posted; with "Mon | Tue" and separator
    // " | " wrapping to two lines the text becomes "Mon\nTue".
    post {
        if (lineCount > 1) {
            // Rebuilding from toString() drops any spans on the text.
            text = text.toString().replace(separator, "\n", false)
        }
    }
}

/**
 * Show or hide the [FloatingActionButton] view.
 *
 * @param show [Boolean] Indicator whether to show or hide the FAB
 */
fun FloatingActionButton.showOrHide(show: Boolean) {
    // Passing null means no visibility-change listener is notified.
    if (show) show(null) else hide(null)
}

fun Activity.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

/**
 * Return the TextView's text if it is visible.
 */
fun TextView.textIfVisible(@StringRes stringResource: Int): String? = if (visible) context.getString(stringResource) else null

fun ImageView.loadImageOrHide(url: String?, load: () -> Unit) {
    if (url.isNullOrBlank()) {
        gone()
    } else {
        // load runs before show so the image request starts while the view is still hidden.
        load()
        show()
    }
}

fun ImageView.loadImageOrInvisible(url: String?, load: () -> Unit) {
    // Unlike loadImageOrHide, a blank url still loads and shows; only null hides, and INVISIBLE
    // keeps the layout space.
    if (url == null) {
        hide()
    } else {
        load()
        show()
    }
}

/**
 * Hides the view if the [newText] is null or blank, otherwise shows it styled with [textStyles].
 */
fun ExpandableTextView.updateTextOrGone(newText: CharSequence?, textStyles: List<StylingInfo> = emptyList(), visibleBlock: (() -> Unit)? = null) {
    showOrGone(!newText.isNullOrBlank())
    setText(newText.toString(), textStyles)
    visibleBlock?.takeIf { visible }?.invoke()
}

const val IMAGE_SPAN_DRAWABLE_NAME = "%drawable"

fun TextView.setTextContainingDrawable(@StringRes stringId: Int, drawable: Drawable) {
    setTextContainingDrawable(context.getString(stringId), drawable)
}

fun TextView.setTextContainingDrawable(string: String, drawable: Drawable) {
    // Without bounds the ImageSpan would draw the drawable at zero size.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)

    val spannedString = SpannableString(string).apply {
        // The placeholder must be in the string: indexOf returns -1 when it is absent, and setSpan
        // then throws. Only the first "%drawable" is replaced.
        setSpan(
            span,
            indexOf(IMAGE_SPAN_DRAWABLE_NAME),
            indexOf(IMAGE_SPAN_DRAWABLE_NAME) + IMAGE_SPAN_DRAWABLE_NAME.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    text = spannedString
}
