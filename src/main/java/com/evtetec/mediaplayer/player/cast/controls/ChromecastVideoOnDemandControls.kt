/*
 * Builds the video-on-demand Cast control set by passing the spinner, play/pause, background
 * image, seek bar and timer controls to ChromecastMediaControlsComposite. All of these controls
 * share one UIMediaController. Only the timer also receives the RemoteMediaClient, which it needs
 * for progress updates.
 */
package com.evtetec.mediaplayer.player.cast.controls

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.player.data.MediaData
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

internal class ChromecastVideoOnDemandControls(
    activity: AppCompatActivity,
    mediaData: MediaData,
    remoteMediaClient: RemoteMediaClient,
    uiMediaController: UIMediaController,
    playerControlResources: PlayerControlResources,
    drawableHelper: DrawableHelper
) : ChromecastMediaControlsComposite(
    ChromecastSpinnerControl(uiMediaController),
    ChromecastPlayPauseControl(
        uiMediaController = uiMediaController,
        playerControlResources = playerControlResources,
        drawableHelper = drawableHelper
    ),
    ChromecastBackgroundImageControl(mediaData, activity),
    uiMediaController = uiMediaController,
    ChromecastSeekBarControl(uiMediaController = uiMediaController),
    ChromecastTimerControl(
        uiMediaController = uiMediaController,
        remoteMediaClient = remoteMediaClient
    )
)
