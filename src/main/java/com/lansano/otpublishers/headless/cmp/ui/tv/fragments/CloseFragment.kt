package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import org.json.JSONObject

/**
 * The TV banner, shown first by the TV sheet (bottomSheetFragment): the stored banner's title and description and
 * its buttons, each handing its action to the sheet (11 allow all, 12 reject all, 13 close, 16 continue without
 * accepting, 15 the vendor list; the preferences button opens the preference center). The progress bar shows while
 * the sheet fetches the preference center's data.
 */
class CloseFragment : Fragment() {

    var bottomSheetFragment: OTTvBottomSheetFragment? = null

    var otConfiguration: OTConfiguration? = null

    lateinit var progressBar: ProgressBar

    // The banner's detail text that last took focus, given focus back when the banner returns to it.
    lateinit var firstFocusedDetailViewItem: TextView

    private val buttons = mutableListOf<Button>()

    private var preferencesButton: Button? = null

    @JvmField
    var closeButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_BANNER_DATA", "")
        val bannerUIData = (if (stored.isNullOrEmpty()) JSONObject() else JSONObject(stored)).optJSONObject("bannerUIData") ?: JSONObject()
        val summary = bannerUIData.optJSONObject("summary") ?: JSONObject()
        val buttonData = bannerUIData.optJSONObject("buttons") ?: JSONObject()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = summary.optJSONObject("title")?.optString("text") })
        firstFocusedDetailViewItem = TextView(context).apply {
            text = summary.optJSONObject("description")?.optString("text")
            isFocusable = true
            onFocusChangeListener = FocusTextViewListener(this@CloseFragment)
        }
        root.addView(firstFocusedDetailViewItem)
        buttons.clear()
        fun button(key: String, delegate: View.AccessibilityDelegate?, action: () -> Unit): Button? {
            val data = buttonData.optJSONObject(key) ?: return null
            val button = Button(context).apply {
                text = data.optString("text")
                setOnClickListener { action() }
                accessibilityDelegate = delegate
            }
            buttons.add(button)
            root.addView(button)
            return button
        }
        button("acceptAll", ActionAccessibilityDelegate(this)) { bottomSheetFragment?.handleButtonAction(11) }
        button("rejectAll", null) { bottomSheetFragment?.handleButtonAction(12) }
        preferencesButton = button("showPreferences", CloseAccessibilityDelegate(this)) { bottomSheetFragment?.fetchPreferenceCenterData(true) }
        button("vendorList", BannerAccessibilityDelegate(this)) { bottomSheetFragment?.handleButtonAction(15) }
        // A close button with a text continues without accepting; without one it is a plain close.
        closeButton = if (buttonData.optJSONObject("closeButton")?.optString("text").isNullOrEmpty()) {
            button("closeButton", BannerSecondaryActionDelegate(this)) { bottomSheetFragment?.handleButtonAction(13) }
        } else {
            button("closeButton", BannerPrimaryActionDelegate(this)) { bottomSheetFragment?.handleButtonAction(16) }
        }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressBar)
        return root
    }

    override fun onResume() {
        super.onResume()
        // The sheet's OT_TV_FOCUSED_BTN: 0 on the banner's start focuses its first button, a return from the
        // preference center (1 or 2) the preferences button.
        val focused = arguments?.getInt("OT_TV_FOCUSED_BTN", 0) ?: 0
        (if (focused == 0) buttons.firstOrNull() else preferencesButton ?: buttons.firstOrNull())?.requestFocus()
    }

    fun requestFocusOn(view: View?) {
        view?.requestFocus()
    }

    fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    // Keeps the host from announcing its text to accessibility services.
    class ClearTextAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
            if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                // Window state announcements are emptied and reported as handled.
                event.text.clear()
                return true
            }
            return super.dispatchPopulateAccessibilityEvent(host, event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Removes the spoken text, though the node still has its actions and state.
            info.contentDescription = null
            info.text = null
        }
    }
}
