/*
 * Shows a poster image behind the cast controls. bind finds the background image view and fills it
 * with the media's poster, or with the dark logo when no poster is set. hide and show toggle its
 * visibility. bind must run before hide or show, because imageView is lateinit.
 */
package com.evtetec.mediaplayer.player.cast.controls

import android.net.Uri
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.PlayerView
import com.evtetec.player.data.MediaData
import com.evtetec.ui.widgets.iconfont.EspnImageView

class ChromecastBackgroundImageControl(private val mediaData: MediaData,
                                       private val appCompatActivity: AppCompatActivity) : PlayerView {

    private lateinit var imageView: EspnImageView

    override fun bind(parentView: View) {
        val posterImage = mediaData.posterImage
        imageView = parentView.findViewById(R.id.playerBackgroundImage)
        // isNullOrEmpty sends both null and "" to the logo branch, so Uri.parse only gets a
        // non-empty value.
        if (!posterImage.isNullOrEmpty()) {
            imageView.updateImage(Uri.parse(mediaData.posterImage))
        } else {
            // The logo is set as the view's background, not through updateImage.
            imageView.background = DrawableHelper(appCompatActivity.application).retrieve(R.drawable.espn_logo_dark)
        }
    }

    override fun hide() {
        imageView.gone()
    }

    override fun show() {
        imageView.show()
    }
}
