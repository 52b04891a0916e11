/*
 * Turns media-button broadcasts into start-service commands for ExoPlayerService. It handles only
 * ACTION_DOWN, so one press, which also produces an ACTION_UP, sends a single command. Six media
 * key codes each map to their own action string. Any other key leaves the intent null, and nothing
 * is sent.
 */
package com.solrotix.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class RemoteControlEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a KeyEvent extra yield null and are ignored.
        KeyEvent eventKey = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        if (null != eventKey) {
            int action = eventKey.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                Intent i = null;

                // Every case builds an explicit intent to the same service and differs only in the
                // action string the service acts on.
                switch (eventKey.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.PLAY");
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.PAUSE");
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.PLAY_PAUSE");
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_STOP: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.STOP");
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.FORWARD");
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_REWIND: {
                        i = new Intent(context, ExoPlayerService.class);
                        i.setAction("com.solrotix.audio.action.REWIND");
                        break;
                    }
                }

                // Keys with no case, such as KEYCODE_MEDIA_NEXT, leave i null, so no service is
                // started.
                if(null != i) {
                    context.startService(i);
                }
            }
        }
    }
}
