// Stand-in for android.support.v7.app.MediaRouteControllerDialog (the support library's mediarouter-v7, not served):
// the dialog of the selected route, with its name (mr_name), the media's art and title (mr_art, mr_control_title), the
// default control area (mr_default_control), the media control view that onCreateMediaControlView gives, the route's
// volume (mr_volume_control) and its buttons (android.R.id.button1 stops casting, android.R.id.button3 is left hidden
// for the subclass). The router (the androidx mediarouter stand-in) has only the device's own output selected: its
// name is shown, no media plays on it, so art and title stay hidden, and its volume is the device's music volume.
package android.support.v7.app;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.mediarouter.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;
import androidx.mediarouter.media.MediaRouter;

public class MediaRouteControllerDialog extends AlertDialog {
    private boolean volumeControlEnabled = true;

    public MediaRouteControllerDialog(Context context) {
        super(context);
    }

    public View onCreateMediaControlView(Bundle savedInstanceState) {
        return null;
    }

    public void setVolumeControlEnabled(boolean enable) {
        volumeControlEnabled = enable;
    }

    public boolean isVolumeControlEnabled() {
        return volumeControlEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        TextView name = new TextView(context);
        name.setId(R.id.mr_name);
        name.setText(MediaRouter.getInstance(context).getSelectedRoute().getName());
        TextViewCompat.setTextAppearance(name, android.R.style.TextAppearance_Large);

        ImageView art = new ImageView(context);
        art.setId(R.id.mr_art);
        art.setVisibility(View.GONE);
        TextView title = new TextView(context);
        title.setId(R.id.mr_control_title);
        title.setVisibility(View.GONE);
        FrameLayout defaultControl = new FrameLayout(context);
        defaultControl.setId(R.id.mr_default_control);
        defaultControl.addView(art);
        defaultControl.addView(title);

        Button stopCasting = new Button(context);
        stopCasting.setId(android.R.id.button1);
        stopCasting.setText(R.string.mr_controller_stop_casting);
        stopCasting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button neutral = new Button(context);
        neutral.setId(android.R.id.button3);
        neutral.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(neutral);
        buttons.addView(stopCasting);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(name);
        layout.addView(defaultControl);
        layout.addView(createVolumeControl(context));
        layout.addView(buttons);
        setContentView(layout);

        View mediaControlView = onCreateMediaControlView(savedInstanceState);
        if (mediaControlView != null) {
            layout.addView(mediaControlView, 2);
        }
    }

    /** The volume slider of the selected route, the device's own output: the music stream's volume. */
    private View createVolumeControl(Context context) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        SeekBar slider = new SeekBar(context);
        slider.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        slider.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
            }
        });
        LinearLayout volumeControl = new LinearLayout(context);
        volumeControl.setId(R.id.mr_volume_control);
        volumeControl.addView(slider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        volumeControl.setVisibility(volumeControlEnabled ? View.VISIBLE : View.GONE);
        return volumeControl;
    }
}
