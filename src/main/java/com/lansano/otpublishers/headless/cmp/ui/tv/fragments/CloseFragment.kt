package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import com.solrotix.fantasy.lm.football.R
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

    val buttons = mutableListOf<Button>()

    private var preferencesButton: Button? = null

    @JvmField
    var closeButton: Button? = null

    // The banner's parts that its focus listeners and layout task (TvBannerLayoutTask) read. The stored banner data
    // gives its title and description; the IAB texts and the texts around the description stay hidden, as it gives
    // none of them.
    lateinit var nestedScrollView: NestedScrollView
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView
    // The close control: a text button when the banner data gives the close button a text, else an icon.
    lateinit var btnCloseText: Button
    lateinit var bannerClose: Button
    lateinit var closeIconText: TextView
    // The QR code of the banner description's link, for a TV has no browser to open it in.
    lateinit var qrCodeLyt: LinearLayout
    var qrCodeData: String? = null
    var bannerUIProperty: BannerUIProperty? = null
    var isOverflowing = false
    var isScrollable = false
    var focusScrollViewFirst = false
    // Set while focus comes from the close control, so that it moves on instead of going back there.
    var skipCloseFocus = false
    var pendingFocus: View? = null
    private lateinit var buttonLayout: LinearLayout

    val isTvLayout: Boolean get() = context?.let { CmpUtils.isTvUi(it) } ?: false
    val hostActivity: Activity? get() = activity
    val fragmentContext: Context? get() = context
    val fragmentActivity: Activity? get() = activity
    val closeFocusEnabled: Boolean get() = btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE
    // Buttons in a row keep D-pad down on themselves; a column leads down from one to the next.
    val useItemFocus: Boolean get() = buttonLayout.orientation == LinearLayout.HORIZONTAL
    val focusableViews: List<TextView?>
        get() = listOf(tvBannerTitle, bannerDescriptionTextAfterTitle, tvBannerDesc, bannerDescriptionTextAfterDesc, iabTitle, iabDesc,
            bannerDescriptionTextAfterDPD).filter { it.visibility == View.VISIBLE }

    fun shouldShowQr(): Boolean = !qrCodeData.isNullOrEmpty()

    fun isQrCodeLayoutVisible(): Boolean = qrCodeLyt.visibility == View.VISIBLE

    fun isBannerVisible(): Boolean = view?.isShown == true

    fun isBannerDescriptionVisible(): Boolean = tvBannerDesc.visibility == View.VISIBLE

    fun requestBannerFocus(view: View?) = requestFocusOn(view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_BANNER_DATA", "")
        val bannerUIData = (if (stored.isNullOrEmpty()) JSONObject() else JSONObject(stored)).optJSONObject("bannerUIData") ?: JSONObject()
        val summary = bannerUIData.optJSONObject("summary") ?: JSONObject()
        val buttonData = bannerUIData.optJSONObject("buttons") ?: JSONObject()
        // Focus that lands on the banner itself is forwarded to its QR code, close control or first button.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isFocusable = true
            onFocusChangeListener = BannerFocusForwardListener(this@CloseFragment)
        }
        val closeText = buttonData.optJSONObject("closeButton")?.optString("text").orEmpty()
        btnCloseText = Button(context).apply {
            id = View.generateViewId()
            text = closeText
            visibility = if (buttonData.has("closeButton") && closeText.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { bottomSheetFragment?.handleButtonAction(16) }
            accessibilityDelegate = BannerPrimaryActionDelegate(this@CloseFragment)
        }
        bannerClose = Button(context).apply {
            id = View.generateViewId()
            setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_close_clear_cancel, 0, 0, 0)
            visibility = if (buttonData.has("closeButton") && closeText.isEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { bottomSheetFragment?.handleButtonAction(13) }
            accessibilityDelegate = BannerSecondaryActionDelegate(this@CloseFragment)
        }
        // A close button with a text continues without accepting; without one it is a plain close.
        closeButton = listOf(btnCloseText, bannerClose).firstOrNull { it.visibility == View.VISIBLE }
        closeIconText = TextView(context).apply { id = View.generateViewId(); visibility = View.GONE }
        root.addView(LinearLayout(context).apply {
            addView(btnCloseText)
            addView(bannerClose)
            addView(closeIconText)
        })
        // Focus that comes up from the buttons, or down from the close control, is sent on by these two.
        root.addView(View(context).apply {
            id = R.id.banner_accessibility_out_of_button
            isFocusable = true
            onFocusChangeListener = BannerFocusListener(this@CloseFragment)
        })
        root.addView(View(context).apply {
            id = R.id.banner_detail_down_focus_redirector
            isFocusable = true
            onFocusChangeListener = BannerFocusListener(this@CloseFragment)
        })
        fun detailText(value: String?) = TextView(context).apply {
            id = View.generateViewId()
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val description = summary.optJSONObject("description")?.optString("text")
        tvBannerTitle = detailText(summary.optJSONObject("title")?.optString("text")).apply { id = R.id.banner_title_tv }
        bannerDescriptionTextAfterTitle = detailText(null)
        firstFocusedDetailViewItem = detailText(description).apply {
            isFocusable = true
            onFocusChangeListener = FocusTextViewListener(this@CloseFragment)
        }
        tvBannerDesc = firstFocusedDetailViewItem
        bannerDescriptionTextAfterDesc = detailText(null)
        iabTitle = detailText(null)
        iabDesc = detailText(null)
        bannerDescriptionTextAfterDPD = detailText(null)
        nestedScrollView = NestedScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                listOf(tvBannerTitle, bannerDescriptionTextAfterTitle, tvBannerDesc, bannerDescriptionTextAfterDesc, iabTitle, iabDesc,
                    bannerDescriptionTextAfterDPD).forEach { addView(it) }
            })
        }
        root.addView(nestedScrollView)
        bannerUIProperty = BannerUIProperty().apply {
            textProperty.text = description
            closeButtonProperty.visibility = if (closeFocusEnabled) View.VISIBLE else View.GONE
            closeButtonProperty.showAsText = btnCloseText.visibility == View.VISIBLE
            closeButtonProperty.buttonProperty.text = closeText
            closeButtonProperty.buttonProperty.visibility = btnCloseText.visibility
            closeButtonProperty.buttonProperty.enabledValue = closeFocusEnabled.toString()
        }
        qrCodeData = description?.let { Regex("href=[\"']([^\"']+)").find(it)?.groupValues?.get(1) }
        qrCodeLyt = LinearLayout(context).apply {
            id = View.generateViewId()
            isFocusable = true
            visibility = if (shouldShowQr()) View.VISIBLE else View.GONE
            val qrImage = ImageView(context)
            val size = (QR_SIZE_DP * resources.displayMetrics.density).toInt()
            addView(qrImage, LinearLayout.LayoutParams(size, size))
            activity?.let { activity -> qrCodeData?.let { OTQRCodeUtils.b(it, activity, null, null, qrImage) } }
        }
        root.addView(qrCodeLyt)
        buttonLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(buttonLayout)
        buttons.clear()
        fun button(key: String, delegate: View.AccessibilityDelegate?, action: () -> Unit): Button? {
            val data = buttonData.optJSONObject(key) ?: return null
            val button = Button(context).apply {
                id = View.generateViewId()
                text = data.optString("text")
                setOnClickListener { action() }
                accessibilityDelegate = delegate
            }
            buttons.add(button)
            buttonLayout.addView(button)
            return button
        }
        button("acceptAll", ActionAccessibilityDelegate(this)) { bottomSheetFragment?.handleButtonAction(11) }
        button("rejectAll", null) { bottomSheetFragment?.handleButtonAction(12) }
        preferencesButton = button("showPreferences", CloseAccessibilityDelegate(this)) { bottomSheetFragment?.fetchPreferenceCenterData(true) }
        button("vendorList", BannerAccessibilityDelegate(this)) { bottomSheetFragment?.handleButtonAction(15) }
        pendingFocus = buttons.firstOrNull()
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressBar)
        root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, _ ->
            skipCloseFocus = oldFocus != null && (oldFocus === btnCloseText || oldFocus === bannerClose)
        }
        root.post(TvBannerLayoutTask(this))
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

    companion object {
        private const val QR_SIZE_DP = 160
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
