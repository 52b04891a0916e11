/*
 * Replaces the cast controller dialog's media control area. The small type collapses that area to
 * a zero-height view. The full type restyles the volume bar, route name and title, sets translated
 * button labels and registers with the cast manager for playback changes. Taps on the art or the
 * back-to-player button navigate through the dialog listener using the current media's custom data
 * and then dismiss. Dismiss unregisters from the manager and notifies the listener, and the type
 * must be set before the control view is created.
 */
package com.solrotix.android.media.chromecast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.support.v7.app.MediaRouteControllerDialog;
import android.support.v7.mediarouter.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.NetworkUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONObject;

public class EspnMediaRouteControllerDialog extends MediaRouteControllerDialog implements View.OnClickListener, CastPlaybackChangeListener {

    private static final String TAG = "EspnMediaRouteControllerDialog";

    /**
     * These are the dialog type values, and setDialogType accepts only this range; any value other
     * than SMALL_DIALOG produces the full layout.
     */
    public static final int SMALL_DIALOG = 1;
    public static final int FULL_DIALOG = 2;

    private final Context mContext;

    private int mDialogType = FULL_DIALOG;

    /**
     * Toggle for showNowCastingText: true means the next playing or paused call shows the text,
     * false means that call hides it and flips the toggle back.
     */
    private boolean showIsPlaying = true;
    @Nullable
    @BindView(R.id.mr_control_title)
    TextView titleView;
    /**
     * These are bound by id in bindNativeViews, not by the view binding, from the base dialog's
     * stock button slots: button3 returns to the player and button1 stops casting.
     */
    Button mBackToPlayerButton;
    Button mStopCastingButton;
    @Nullable
    @BindView(R.id.mr_volume_control)
    View volumeControl;
    @Nullable
    @BindView(R.id.mr_art)
    ImageView mArtView;

    /**
     * This is set to null after its single onDismiss call, so a repeated dismiss does not notify
     * twice.
     */
    @Nullable
    private EspnMediaRouterDialogListener mMediaRouterDialogListener;

    public EspnMediaRouteControllerDialog(@NonNull Context context, @Nullable EspnMediaRouterDialogListener mediaRouterDialogListener) {
        super(context);
        this.mContext = context;
        this.mMediaRouterDialogListener = mediaRouterDialogListener;
    }

    private void bindNativeViews() {
        mStopCastingButton = (Button) findViewById(android.R.id.button1);
        mBackToPlayerButton = (Button) findViewById(android.R.id.button3);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        // Binding must come first, because every field used below is null until these two calls
        // run.
        ButterKnife.bind(this);
        bindNativeViews();
        if (mContext != null) {
            // The small type returns an empty zero-height view in place of the base control, so
            // none of the styling, listeners or manager registration below happen.
            if (mDialogType == SMALL_DIALOG) {
                View view = new View(mContext);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                view.setLayoutParams(params);
                return view;
            }

            // White background for the volume control
            if (volumeControl instanceof LinearLayout) {
                volumeControl.setBackgroundColor(Color.WHITE);
            }

            // Get translated strings, set text, and set text style
            mBackToPlayerButton.setText(MediaTranslationDictionary.getInstance().getTranslation("cast.dialog.playerButton"));
            mBackToPlayerButton.setTypeface(Typeface.DEFAULT_BOLD);
            mStopCastingButton.setText(MediaTranslationDictionary.getInstance().getTranslation("cast.dialog.stopCastButton"));
            mStopCastingButton.setTypeface(Typeface.DEFAULT_BOLD);

            // This looks up mr_volume_control again, so the color set here replaces the white one
            // above when both apply.
            View chooserHeader = findViewById(R.id.mr_volume_control);
            if (chooserHeader != null) {
                chooserHeader.setBackgroundColor(mContext.getResources().getColor(com.solrotix.android.media.R.color.cast_dialog_background_color));
            }

            TextView mediaRouteNameTextView = (TextView) findViewById(R.id.mr_name);
            if (mediaRouteNameTextView != null) {
                mediaRouteNameTextView.setTextColor(mContext.getResources().getColor(com.solrotix.android.media.R.color.cast_dialog_router_name_color));
            }

            EspnVideoCastManager manager = EspnVideoCastManager.getEspnVideoCastManager();
            // This sets only the initial visibility; once the manager calls back,
            // onPlaybackChanged keeps the button and the art click handling up to date.
            if (manager.getCurrentMediaItem() != null) {
                mBackToPlayerButton.setVisibility(View.VISIBLE);
                mBackToPlayerButton.setOnClickListener(this);
            } else {
                mBackToPlayerButton.setVisibility(View.GONE);
            }

            // Registers this dialog for playback changes; dismiss removes it so the manager no
            // longer calls into a closed dialog.
            manager.setCastPlaybackChangeListener(this);
            mArtView.setOnClickListener(this);

            if (titleView != null) {
                titleView.setSingleLine(false);
                titleView.setMaxLines(mContext.getResources().getInteger(com.solrotix.android.media.R.integer.cast_dialog_title_max_lines));
            }
        }
        // For the full type, the base class still builds its default control view, and that view
        // is what gets returned.
        return super.onCreateMediaControlView(savedInstanceState);
    }

    /**
     * Inflates the now-playing layout into the default control frame on every call. With
     * attachToRoot true, inflate returns the frame itself, so the visibility changes below act on
     * that frame.
     */
    private void showNowCastingText(RemoteMediaClient mediaClient) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parentView = findViewById(R.id.mr_default_control);
        if (parentView instanceof FrameLayout) {
            View nowPlayingLayout = inflater.inflate(com.solrotix.android.media.R.layout.chrome_cast_now_playing, (FrameLayout) parentView, true);

            // Example: a playing call with the toggle true shows the text and clears the toggle; a
            // second playing call takes the else branch, hides the layout and resets the toggle; a
            // third call shows the text again. An empty translation hides the layout and leaves
            // the toggle unchanged.
            if (nowPlayingLayout != null) {
                /**
                 * Show 'now playing' text message while playing or paused, once per shown
                 * state; hide it otherwise.
                 */
                if ((mediaClient.isPlaying() || mediaClient.isPaused()) && showIsPlaying) {
                    TextView nowPlayingText = (TextView) nowPlayingLayout.findViewById(com.solrotix.android.media.R.id.nowPlaying);
                    String text = MediaTranslationDictionary.getInstance().getTranslation("cast.app.dialog.now.playing");
                    text = NetworkUtils.formatRawURL(text);
                    if (!TextUtils.isEmpty(text)) {
                        nowPlayingText.setText(text);
                        showIsPlaying = false;
                    } else {
                        nowPlayingLayout.setVisibility(View.GONE);
                    }
                } else {
                    nowPlayingLayout.setVisibility(View.GONE);
                    showIsPlaying = true;
                }
            }
        }

    }

    @Override
    public void dismiss() {
        // Unregisters from the manager first, then notifies the dialog listener once and drops it,
        // so a later dismiss, including the one that onClick triggers, only reaches the base
        // class.
        EspnVideoCastManager.getEspnVideoCastManager().setCastPlaybackChangeListener(null);
        if (null != mMediaRouterDialogListener) {
            mMediaRouterDialogListener.onDismiss();
            mMediaRouterDialogListener = null;
        }
        super.dismiss();
    }

    /**
     * The type must be set before the control view is created, as the fragment does right after
     * construction; the value is read only there.
     */
    public void setDialogType(@IntRange(from = SMALL_DIALOG, to = FULL_DIALOG) int dialogType) {
        mDialogType = dialogType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back-to-player button and the art image lead here. Navigation needs current
        // media info with custom data and an Activity context; the listener then receives that
        // data and the dialog closes, even when no listener is set. Without an Activity context,
        // only an error is logged.
        if (id == android.R.id.button3 || id == com.solrotix.android.media.R.id.mr_art) {
            EspnVideoCastManager manager = EspnVideoCastManager.getEspnVideoCastManager();
            MediaInfo info = manager.getCurrentMediaInfo();
            if (info != null) {
                JSONObject metadata = info.getCustomData();
                if (metadata != null) {
                    if (mContext instanceof Activity) {
                        if (mMediaRouterDialogListener != null) {
                            mMediaRouterDialogListener.navigateOnClick((Activity) mContext, metadata);
                        }
                        dismiss();
                    } else {
                        LogHelper.e(TAG, "Not able to cast context to activity");
                    }
                }
            }
        }
    }

    @Override
    public void onPlaybackChanged(MediaQueueItem mediaItem) {
        // A non-null item enables the art and back-button clicks and shows the button; null
        // removes both handlers and hides the button.
        if (mediaItem != null) {
            mArtView.setOnClickListener(this);
            mBackToPlayerButton.setOnClickListener(this);
            mBackToPlayerButton.setVisibility(View.VISIBLE);
        } else {
            mArtView.setOnClickListener(null);
            mBackToPlayerButton.setOnClickListener(null);
            mBackToPlayerButton.setVisibility(View.GONE);
        }
    }
}
