/*
 * Shows a vendor's name and QR code in a side-sliding bottom sheet built for TV focus navigation
 * and screen readers. The caller sets vendorName, qrContent and the shared uiProperties before
 * showing it. onCreateDialog attaches the show and back-key listeners, onCreateView inflates,
 * colors and wires the views, onViewCreated adds styling and screen-reader focus, and onStart
 * sizes and places the window.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ThemedInflaterHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvConfigUtils
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

class VendorQrCodeFragment : BottomSheetDialogFragment() {

    /**
     * Used as the title text and dialog title, in the spoken hint, and to fill the <X> in
     * descriptionTemplate.
     */
    var vendorName: String? = null
    /**
     * Drawn into the vendor logo view only when non-null and the fragment has an activity.
     */
    var qrContent: String? = null

    /**
     * These lateinit views are bound in onCreateView and read later in onViewCreated.
     */
    lateinit var qrLayout: LinearLayout
    lateinit var subGrpBack: ImageButton
    lateinit var linearLayout: LinearLayout
    /**
     * Captured in onCreate; if null, onCreateView returns the layout without binding or styling
     * anything.
     */
    var fragmentContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog for the style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        fragmentContext = getContext()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val listener =
            QrSheetShowListener(
                this@VendorQrCodeFragment
            )

        // Inside run, this is the dialog itself, so the back-key listener dismisses this same
        // dialog.
        dialog.run {
            setOnShowListener(listener)
            setOnKeyListener(
                DialogBackKeyListener(
                    this
                )
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = fragmentContext
        val mainView = if (ctx != null) {
            if (CmpUtils.isTvDevice(ctx)) {
                val otCtx = ThemedInflaterHelper.getOTView(
                    ctx,
                    com.evtetec.braze.R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
                otCtx.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            } else {
                inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            }

        } else {
            return inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
        }

        linearLayout = mainView.findViewById(R.id.vendor_qrcode_tv_layout)
        qrLayout = mainView.findViewById(R.id.ot_tv_qrcode_layout)
        val title = mainView.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title)
        val vendorLogo = mainView.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor)
        subGrpBack = mainView.findViewById(R.id.tv_qrcode_back)
        title.text = vendorName

        // Read once from the shared companion field; a null anywhere along the chain just skips
        // that step.
        val currentUiProperties = uiProperties
        val buttonProperty = currentUiProperties?.buttonProperty
        val backgroundColor = buttonProperty?.backgroundColor
        val textColor = currentUiProperties?.textProperty?.textColor

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (!CmpUtils.isNullOrEmptyString(backgroundColor)) {
            linearLayout.setBackgroundColor(Color.parseColor(backgroundColor))
        }

        if (!CmpUtils.isNullOrEmptyString(textColor)) {
            title.setTextColor(Color.parseColor(textColor))
        }

        activity?.let { activity ->
            qrContent?.let { content ->
                OTQRCodeUtils.b(content, activity, "#00000000", textColor, vendorLogo)
            }
        }

        val sheetBackgroundColor = currentUiProperties?.backgroundColor
        if (!CmpUtils.isNullOrEmptyString(sheetBackgroundColor)) {
            // Runs after the button background, so when both are set the sheet background color is
            // the one that stays.
            linearLayout.setBackgroundColor(Color.parseColor(sheetBackgroundColor))
        }
        if (buttonProperty != null) {
            // Sets the unfocused look up front; later focus changes go through
            // BackButtonFocusListener.
            KeyEventHelper.applyFocusStyle(false, buttonProperty, subGrpBack, textColor)
        }
        subGrpBack.onFocusChangeListener = BackButtonFocusListener(buttonProperty, this, textColor)

        val accessibilityText = currentUiProperties?.accessibilityText?.text
        subGrpBack.contentDescription = accessibilityText
        val descriptionTemplate = currentUiProperties?.descriptionTemplate

        // For example, template "QR code for <X>" with title "Example" gives "QR code for
        // Example"; a null vendorName leaves the title empty, so <X> becomes "".
        if (!descriptionTemplate.isNullOrEmpty()) {
            val formattedText =
                descriptionTemplate.replace("<X>", title.text.toString())

            mainView.findViewById<View>(R.id.ot_tv_qrcode_layout).contentDescription =
                formattedText
        }
        subGrpBack.setOnClickListener(DismissOnClickListener(this))

        return mainView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // The sheet sits at the start edge when KeyEventHelper reports left alignment, else at
            // the end edge, with a fixed dimen width and full height.
            params.gravity =
                if (KeyEventHelper.isLeftAligned) Gravity.START else Gravity.END
            params.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            KeyEventHelper.applyWindowFlags(window)
            // Only with a sheet background color: its lighter shade is combined with -16777216
            // through r.a and set on the decor view.
            uiProperties?.backgroundColor?.let { bgColorHex ->
                val isLeft = KeyEventHelper.isLeftAligned
                val lighterColor =
                    KeyEventHelper.getLighterColor(
                        bgColorHex,
                    )
                val composedColor = androidx.compose.material.r.a(-16777216, lighterColor)
                window.decorView.setBackgroundColor(composedColor)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyEventHelper.applyDialogStyling(fragmentContext, view)
        AccessibilityHelper.setAccessibilityId(R.id.tv_qrcode_back, subGrpBack)
        // With a screen reader on, down from the back button reaches the QR layout, made focusable
        // to take that focus, and the vendor name plus QR description label is announced.
        fragmentContext?.let { ctx ->
            if (AccessibilityUtils.isScreenReaderActive(ctx)) {
                subGrpBack.nextFocusDownId = qrLayout.id
                qrLayout.isFocusableInTouchMode = true
                qrLayout.isFocusable = true

                val hint = "${vendorName}. ${TvConfigUtils.current().labels.qrCodeDescription}"
                AccessibilityUtils.announceText(ctx, hint)
            }
        }
    }

    companion object {
        /**
         * Static and shared by every instance, so the last value set applies to any sheet built
         * afterwards.
         */
        @JvmField
        var uiProperties: PCUIProperty? = null
    }


}
