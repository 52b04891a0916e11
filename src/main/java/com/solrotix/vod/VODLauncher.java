/*
 * Starts the video player activity and relays media-bus events to the observers handed to it,
 * through one instance shared by the whole process. Each launch subscribes the launcher and the
 * caller's observer to the shared media bus, posts a LAUNCH state event, and builds an intent from
 * the content bundle and the event. The activity then starts with shared-element transition
 * options when views are available. While subscribed, onNext forwards each data request event to
 * every registered observer. A FINISH UI event unsubscribes all of them and the launcher itself
 * and empties the set, so the next launch must subscribe again.
 */
package com.solrotix.vod;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.utilities.LogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VODLauncher implements ESPNMediaObserver {

    private static final String TAG = VODLauncher.class.getCanonicalName();

    /**
     * Created when the class loads; the constructor subscribes it to the bus at once.
     */
    private static final VODLauncher INSTANCE = new VODLauncher();
    /**
     * Observers added by launch; being a set, the same observer passed twice is stored once. It is
     * emptied when a FINISH event arrives.
     */
    private final Set<ESPNMediaObserver> observers;

    /**
     * Private, so getInstance is the only way to obtain the launcher.
     */
    private VODLauncher() {
        observers = new HashSet<>();
        CommonMediaBus.getInstance().subscribe(this);
    }

    public static VODLauncher getInstance() {
        return INSTANCE;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void launch(Activity activity,
                       ESPNMediaObserver observer,
                       MediaUIEvent event,
                       Class<?> activityClass,
                       boolean backToPlayer,
                       Bundle contentBundle,
                       VideoUrlParamConfig clientConfig,
                       boolean singlePlay,
                       boolean espnMediaSupportFantasyUpNext){

        if (activity == null) {
            return;
        }

        // Subscribing again here matters after a FINISH event, which unsubscribes the launcher
        // from the bus.
        CommonMediaBus.getInstance().subscribe(this);
        // The observer is both subscribed and remembered, so the FINISH handler can later
        // unsubscribe it.
        if (observer != null) {
            CommonMediaBus.getInstance().subscribe(observer);
            observers.add(observer);
        }

        // A null event posts LAUNCH with null content and continues to the cast branch below.
        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.LAUNCH,
                event != null ? event.content : null));

        Intent mediaIntent = new Intent(activity, activityClass);

        // With FLAG_ACTIVITY_CLEAR_TOP an existing player activity is brought forward and the
        // activities above it are closed, instead of stacking a new one.
        if(backToPlayer) {
            mediaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Selected keys are copied one by one, with false or null for missing ones, and the whole
        // bundle also travels under "vod_bundle_extra".
        if (contentBundle != null) {
            String searchQuery = contentBundle.getString("search_query");
            mediaIntent.putExtra("search_query", searchQuery);
            boolean isFromDeepLink = contentBundle.getBoolean("extra_is_deeplink", false);
            mediaIntent.putExtra("extra_is_deeplink", isFromDeepLink);
            boolean isFromNotification = contentBundle.getBoolean("Launched From Notification", false);
            mediaIntent.putExtra("Launched From Notification", isFromNotification);
            boolean launchHomeScreen = contentBundle.getBoolean("should_launch_home_screen", false);
            mediaIntent.putExtra("should_launch_home_screen", launchHomeScreen);
            String sectionConfigUid = contentBundle.getString("section_config_uid");
            mediaIntent.putExtra("section_config_uid", sectionConfigUid);
            boolean isAuthedContent = contentBundle.getBoolean("is_authed_content", false);
            mediaIntent.putExtra("is_authed_content", isAuthedContent);
            mediaIntent.putExtra("vod_bundle_extra", contentBundle);
        }

        // Reached with a null event or an event whose content is null.
        if (event == null || event.content == null) {
            // without content, only launch when a cast device is connected.
            if (EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
                ActivityCompat.startActivity(activity, mediaIntent, null);
            }
            return;
        }

        // From here on both event and event.content are non-null.
        mediaIntent.putExtra("espnmedia", event.content);
        // The options bundle is null before Lollipop or with no shared views; the activity then
        // starts without a scene transition.
        Bundle data = buildOptionsBundle(activity, event);

        mediaIntent.putExtra("backToPlayer", backToPlayer);
        mediaIntent.putExtra("client_config", clientConfig);
        // clientConfig is dereferenced here, so a launch with content needs a non-null config.
        mediaIntent.putExtra("swid", clientConfig.swid());
        mediaIntent.putExtra("espnmediasingleplay", singlePlay);
        mediaIntent.putExtra("espnmediasupportfantasyupnext", espnMediaSupportFantasyUpNext);

        ActivityCompat.startActivity(activity, mediaIntent, data);
    }

    /**
     * Pairs each shared view with its transition name plus the content id, for example name
     * "thumb" and id 42 give "thumb42". The player fragment names its image the same way, as a
     * string resource plus the media id.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Bundle buildOptionsBundle(Activity activity, MediaUIEvent event) {
        // if the 5.0 version and we have valid shared views, use them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !event.sharedViews.isEmpty()) {
            List<Pair<View, String>> viewList = new ArrayList<>();
            for (View sharedView : event.sharedViews) {
                // Null views and views without a transition name are skipped; if all are skipped
                // the animation is built from an empty array.
                if (sharedView != null && !TextUtils.isEmpty(sharedView.getTransitionName())) {
                    viewList.add(Pair.create(sharedView, sharedView.getTransitionName() + event.content.id));
                }
            }

            // makeSceneTransitionAnimation takes an array of pairs, so the list is copied into one
            // of matching size.
            Pair[] views = new Pair[viewList.size()];
            viewList.toArray(views);
            return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, views).toBundle();
        }

        return null;
    }

    /**
     * Unsubscribes but leaves the set intact; onNext clears it right after.
     */
    private void unsubscribeAllBusObservers() {
        for (ESPNMediaObserver observer : observers) {
            CommonMediaBus.getInstance().unSubscribe(observer);
        }

        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            MediaUIEvent event = (MediaUIEvent) mediaEvent;
            // Only FINISH is acted on; other UI event types are ignored.
            switch (event.type) {
                case FINISH:
                    LogHelper.d(TAG, "onNext(): finish detected. cleaning up known observers.");
                    unsubscribeAllBusObservers();
                    observers.clear();
                    break;
            }
        } else if (mediaEvent instanceof MediaDataRequestEvent) {
            MediaDataRequestEvent event = (MediaDataRequestEvent)mediaEvent;
                // Data requests fan out to each observer's requestData; the launcher's own
                // requestData does nothing.
                for (ESPNMediaObserver observer : observers) {
                    observer.requestData(event);
                }
        }
    }

    /**
     * Bus completion and errors are ignored; nothing is unsubscribed on them.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void requestData(MediaDataRequestEvent requestData) {

    }

}
