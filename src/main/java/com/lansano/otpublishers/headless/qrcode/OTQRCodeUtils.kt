package com.lansano.otpublishers.headless.qrcode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView
import androidx.compose.material.r
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.google.zxing.qrcode.QRCodeWriter

/** The QR codes of the consent SDK's TV screens, drawn with zxing's QRCodeWriter. */
object OTQRCodeUtils {
    /**
     * Shows the content as a QR code in the image view: its modules in the foreground colour (black when none is
     * configured) on the background colour, scaled to the view without smoothing, so the modules stay sharp.
     */
    @JvmStatic
    fun b(content: String, activity: Activity, backgroundColor: String?, foregroundColor: String?, imageView: ImageView) {
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0)
        } catch (e: WriterException) {
            OTLogger.log(Log.ERROR, "OTQRCodeUtils", "QR code not made: ${e.message}")
            return
        }
        val background = r.a(Color.TRANSPARENT, backgroundColor)
        val foreground = r.a(Color.BLACK, foregroundColor)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) foreground else background }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageDrawable(BitmapDrawable(activity.resources, bitmap).apply { paint.isFilterBitmap = false })
    }
}
