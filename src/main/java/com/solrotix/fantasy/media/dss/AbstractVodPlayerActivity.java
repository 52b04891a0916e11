/*
 * Keeps the pager, the media cache of the MediaDataService singleton and the cast device's queue
 * in agreement. Player events reach onNext from CommonMediaBus, cast events reach updateCast
 * through chromeCastMediaObserver, and remote queue changes reach onCastDataChanged. Any of them
 * may move the pager, and each selected page passes through onPageSelected, where showPeek resets
 * currentMedia from the page's arguments before it is announced. Bus subscriptions and the cast
 * listener are attached in onResume and dropped in onPause. A six-second countdown, restarted by
 * touches and media starts, turns theater mode on through sendtheaterMode.
 */
package com.solrotix.fantasy.media.dss;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.activity.AbstractAppCompatActivity;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.EBPlaybackResumed;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.CastProgressCheckListener;
import com.solrotix.android.media.chromecast.ChromeCastEventBus;
import com.solrotix.android.media.chromecast.ChromeCastEvents;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.chromecast.OnCastDataChangedListener;
import com.solrotix.android.media.listener.FullScreenOrientationCoordinator;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaDataResponseEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.service.MediaDataService;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.ChromeCastEnabled;
import com.solrotix.vod.PlayerViewPager;
import com.solrotix.vod.TheaterModeListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import rx.Observer;

/**
 * Base of the VOD player screens over the DSS player: a vertical pager of {@link VodPlayerFragment}
 * pages, each of which asks this activity for its {@link DssVideoPlayerCoordinator} through
 * {@link #createDssCoordinator}. It pages through the media queue, keeps the cast queue in step and
 * dims the toolbar in theater mode.
 */
public abstract class AbstractVodPlayerActivity extends AbstractAppCompatActivity implements
        ESPNMediaObserver, PlayerViewPager.OnPageChangeListener, TheaterModeListener,
        OnCastDataChangedListener, ChromeCastEnabled,
        FullScreenOrientationCoordinator.FullScreenListener {

    /**
     * A cast queue of exactly this many items is not rebuilt into the pager in onCreate; the pager
     * then starts from currentMedia alone, and the media service is initialized as on a fresh
     * open.
     */
    public static final int HOME_SCREEN_VIDEO_QUEUE_SIZE = 1;
    public static final int LANDSCAPE_PAGE_MARGIN = 0;
    /**
     * Negative, so neighbouring pages overlap the shown one: at density 2.0 it is -(2.0 × 100) =
     * -200 px. It is static and not final, so once updateForOrientation runs in portrait on a
     * device that CastUtil reports as AndroidTablet, it takes the 200-multiple value and keeps it
     * for later instances in the process.
     */
    public static int PORTRAIT_PAGE_MARGIN = (int) -(Resources.getSystem().getDisplayMetrics().density * 100);
    private static final String TAG = AbstractVodPlayerActivity.class.getSimpleName();
    /**
     * Milliseconds to wait before transformPages runs again after a portrait layout change or a
     * cast queue update.
     */
    private static final int MAGIC_FAKE_DRAG_DELAY = 250;
    /**
     * Milliseconds that updateVODItemPositionOnChromeCastConnect waits before it reads the remote
     * queue and moves the pager.
     */
    private static final int FRAGMENT_INIT_DELAY = 1500;

    @BindView(R.id.player_view_pager)
    PlayerViewPager playerViewPager;

    @BindView(R.id.player_toolbar)
    Toolbar toolBar;

    /**
     * Starts as the intent's media; on a return to a casting player it is replaced by the equal
     * entry found in the cast queue.
     */
    public MediaData initialMedia;
    /**
     * Last MEDIA_START event built by getCurrentMediaEvent or onPageSelected; onCreate sends it
     * with its first ChromeCastEvents post.
     */
    public MediaUIEvent currentMediaUiEvent;
    /**
     * Media of the page in view; showPeek and chromeCastUIBindOnCurrentMedia take it from that
     * page's "espnmedia" argument, and most handlers compare incoming events with it by equals.
     */
    private MediaData currentMedia;
    /**
     * Media that onPageSelected last asked the cast device to play; getCurrentIndex looks it up in
     * the remote queue. It is cleared on resume, whenever updateCast reloads the queue, and once
     * the pager reaches it.
     */
    private MediaData nextPlayedMedia;

    private PlayerFragmentAdapter playerFragmentAdapter;

    private PlayerPageTransformer playerPageTransformer;
    /**
     * Theater state last posted by sendtheaterMode or received in onNext; sendtheaterMode posts
     * only when the requested state differs from it.
     */
    private MediaUIEvent.Type theaterMode = MediaUIEvent.Type.THEATER_MODE_DISABLED;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Index of the page last read by showPeek; advancePage and the drag check in onPageSelected
     * both aim at currentPage + 1.
     */
    private int currentPage = 0;
    private VodAudioEventListener audioEventListener;
    private boolean isBackToPlayer;
    private int previousOrientation = -1;
    /**
     * While false, the next onPageSelected that has a following media posts code 4 instead of the
     * play request with code 3, then sets this back to true.
     */
    private boolean doCastNext = true;
    private FullScreenOrientationCoordinator orientationCoordinator;
    /**
     * Until true, castUpdateEvent holds back new cast items and onPageSelected starts no jump
     * timer; it becomes true from the cast manager, from a restored cast queue, or from status 4
     * in onCastStatusChanged.
     */
    private boolean isPreloadStatusUpdated;
    /**
     * Milliseconds used both as the jumpToRun delay and as the check time given to
     * monitorCastProgress.
     */
    private int progressTimeForCheck = 2000;
    /**
     * True from a cast play request in onPageSelected until jumpToRun runs; updateCast passes it
     * on to monitorCastProgress.
     */
    private boolean isJumpToActive;
    /**
     * Set on SCROLL_STATE_DRAGGING and cleared on idle; only while it is set does onPageSelected
     * pull a multi-page jump back to one page.
     */
    private boolean isUserDragging;
    /**
     * Created with the activity on the main thread, so jumpToRun runs there.
     */
    Handler jumpToHandler = new Handler();
    /**
     * Portrait layout params; onCreate adds a BELOW rule on the toolbar, so the pager sits under
     * it.
     */
    private RelativeLayout.LayoutParams belowToolbarY = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Landscape layout params with no rule, so the pager fills its parent, the toolbar's area
     * included.
     */
    private RelativeLayout.LayoutParams belowToolbarZ = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Theater state last applied to the views by toggleTheaterMode, which returns early when asked
     * for this same state.
     */
    private boolean dimInTheaterMode = false;

    /**
     * onTick does nothing, so only onFinish matters: it fires 6000 ms after the latest start()
     * unless cancel() comes first, and then asks for theater mode.
     */
    private CountDownTimer theaterModeCountdown = new CountDownTimer(6000, Long.MAX_VALUE) {
        public void onTick(long ms) {
            //DO NOTHING
        }

        public void onFinish() {
            sendtheaterMode(MediaUIEvent.Type.THEATER_MODE_ENABLED);
        }
    };

    /**
     * Set when castUpdateEvent had to hold items back; status 4 in onCastStatusChanged then reruns
     * updateCast with code 2.
     */
    private boolean addMedia = false;
    /**
     * From "espnmediasingleplay"; when true, MEDIA_END closes the screen instead of moving on.
     */
    private boolean singlePlay;
    /**
     * From "espnmediasupportfantasyupnext"; it is passed only to initializeMediaDataService.
     */
    private boolean supportFantasyUpNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogHelper.d(TAG, "onCreate()");

        super.onCreate(savedInstanceState);

        //Prevent transitioning from browse before setContentView
        supportPostponeEnterTransition();
        ActivityCompat.postponeEnterTransition(this);
        this.setContentView(R.layout.vod_activity_player);
        ButterKnife.bind(this);

        //Setup our toolbar
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        //Keep the screen on while the player is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // True when returning to an existing player; below, it decides whether the pager is
        // restored from the cast queue and whether overrideToAdStream is skipped.
        isBackToPlayer = this.getIntent().getBooleanExtra("backToPlayer", false);
        final VideoUrlParamConfig videoUrlParamConfig = getIntent().getParcelableExtra("client_config");

        // The adapter gets the intent's client_config and the return flag; its pages come from the
        // media added to it further down.
        this.playerFragmentAdapter = new PlayerFragmentAdapter(getSupportFragmentManager(),
                videoUrlParamConfig, isBackToPlayer);
        //we want to be below the toolbar
        belowToolbarY.addRule(RelativeLayout.BELOW, toolBar.getId());

        // selectCastItem stays -1 unless a return finds initialMedia in the cast queue. eventCode
        // starts at 4, becomes 1 when the cache is cleared or the cast queue is reloaded, and goes
        // out with the ChromeCastEvents post.
        int selectCastItem = -1;
        int castPlayerQueueSize = 0;
        int eventCode = 4;
        // Must come before the next line, which dereferences the initialMedia read here.
        getIntentExtras();
        if (!isBackToPlayer) {
            // Only a fresh open calls overrideToAdStream; initialMedia and currentMedia are the
            // same object at this point, so both see the change.
            initialMedia.overrideToAdStream();
        }
        currentMediaUiEvent = getCurrentMediaEvent();
        //loading chrome cast video and update player fragments / Notify CHROME CAST UI about current playing media.
        if (EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
            EspnVideoCastManager.getEspnVideoCastManager().setCastDataChangedListener(this);

            //Compute the current media position from the list of Media Queue data.
            int position = isItemInList();
            // The remote queue as MediaData; its size later decides whether the pager is rebuilt
            // from it.
            List<MediaData> listMedia = CastUtil
                    .getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
            castPlayerQueueSize = listMedia.size();

            if (isBackToPlayer) {
                // If the media is found at, say, position 2, the cast entry becomes initialMedia
                // and currentMedia, the whole remote queue becomes the cache, and selectCastItem
                // is 2.
                if (position > -1) {
                    initialMedia = listMedia.get(position);
                    currentMedia = initialMedia;
                    selectCastItem = position;
                    setMediaDataCache(listMedia);
                }
            } else {
                // A fresh open while connected starts by clearing the cache.
                clearMediaDataCache();
                eventCode = 1;
            }
            //Reload the chrome cast queue starting from the current item
            if (isChromeCastQueueLoad(listMedia)) {
                // Empties the remote queue and has updateCast reload it from the cache with code
                // 1; when the current media is missing from the cache, it is put at index 0 and
                // the queue is reloaded with position 0.
                EspnVideoCastManager.getEspnVideoCastManager().clearMediaQueueData();
                updateCast(getCurrentMediaEvent(), 1);
                eventCode = 1;
            }
            // Posted from onCreate, before onResume subscribes chromeCastMediaObserver to this
            // bus.
            ChromeCastEventBus.getInstance().post(
                    new ChromeCastEvents(eventCode, true, currentMediaUiEvent));
        } else {
            //Not connected to a cast device, clear the chrome cast queue data
            EspnVideoCastManager.getEspnVideoCastManager().clearMediaQueueData();
        }
        // Takes the starting orientation; onConfigurationChanged resets its dimensions on
        // rotation.
        this.playerPageTransformer = new PlayerPageTransformer(getResources().getConfiguration().orientation);
        // Keeps two pages on each side of the current one attached; getNextVideoView reads pages
        // by child index.
        this.playerViewPager.setOffscreenPageLimit(2);
        this.playerViewPager.setPageTransformer(false, playerPageTransformer);
        this.playerViewPager.addOnPageChangeListener(this);
        // The first onResume after create skips syncCastData; later resumes run it, because
        // onResume sets the flag back to true.
        syncOnResume = false;

        // Rebuilds the pager from the cast cache only on a return whose media was found in a
        // remote queue of more than one item; a remote queue of one item, or a fresh open, takes
        // the else branch.
        if ((selectCastItem != -1) && (castPlayerQueueSize != HOME_SCREEN_VIDEO_QUEUE_SIZE) && isBackToPlayer) {
            // The adapter is attached and moved to the cast item only when addMediaData returns
            // true.
            if (playerFragmentAdapter.addMediaData(getMediaDataCache())) {
                // For any item past 0, setCurrentItem triggers onPageSelected, which then posts
                // code 4 rather than a new play request; item 0 causes no selection change, so the
                // flag stays true.
                if (selectCastItem > 0) {
                    doCastNext = false;
                }
                playerViewPager.setAdapter(playerFragmentAdapter);
                playerViewPager.setCurrentItem(selectCastItem);
                // The cast queue already exists, so later additions go to it at once instead of
                // waiting for status 4.
                isPreloadStatusUpdated = true;
            }
        } else {
            // Starts with currentMedia alone; the rest arrives when onNext gets
            // MEDIA_DATA_PREPARED and adds the cache.
            playerFragmentAdapter.addMediaData(currentMedia);
            // Joins the bus before initializeMediaDataService runs, so the activity is already
            // subscribed when the service can answer.
            CommonMediaBus.getInstance().subscribe(this);
            initializeMediaDataService(currentMedia,
                    supportFantasyUpNext);
            // Taken from the cast manager here; status 4 in onCastStatusChanged can still set it
            // later.
            isPreloadStatusUpdated = EspnVideoCastManager
                    .getEspnVideoCastManager().isPreloadStatusUpdated();
            this.playerViewPager.setAdapter(playerFragmentAdapter);
        }
        // Audio focus follows the lifecycle through onPause and onResume and is requested again on
        // EBPlaybackResumed.
        this.audioEventListener = new VodAudioEventListener(this);
        alertAnalyticsDidEnterVideoPlayer();
        orientationCoordinator = new FullScreenOrientationCoordinator(this);
        // Runs last, so the pager and its adapter exist before its delayed move happens.
        updateVODItemPositionOnChromeCastConnect();
    }

    private void getIntentExtras() {
        // Both fields point to the same parcelled media; swid goes to every cast queue load and
        // addition.
        initialMedia = currentMedia = getIntent().getParcelableExtra("espnmedia");
        swid = getIntent().getStringExtra("swid");
        singlePlay = getIntent().getBooleanExtra("espnmediasingleplay", false);
        supportFantasyUpNext = getIntent().getBooleanExtra("espnmediasupportfantasyupnext", false);
    }

    /**
     * Checks if the current item is in the list of Chrome Cast Queue items.
     *
     * @return the position of the current item in the queue
     */
    private int isItemInList() {
        // Returns -1 when there is no initial media; indexOf compares by equals, so an equal cast
        // entry counts as a match.
        if (initialMedia != null && EspnVideoCastManager.getEspnVideoCastManager() != null) {
            final List<MediaData> media = CastUtil.
                    getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
            return media.indexOf(initialMedia);
        }
        return -1;
    }

    /**
     * A call to resume our audio when playback resumes.
     */
    public void onEvent(EBPlaybackResumed event) {
        // Passes null as the argument of the focus request.
        audioEventListener.requestAudioFocus(null);
    }

    @Override
    public void onDestroy() {
        LogHelper.d(TAG, "onDestroy()");
        // Posts FINISH with an empty MediaData, then stops the theater countdown before the
        // orientation coordinator is torn down.
        this.doFinishBroadcasts();
        theaterModeCountdown.cancel();
        theaterModeCountdown = null;
        orientationCoordinator.destroy();
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        //Re-apply page transforms after a short delay
        playerViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pages are transformed again 50 ms after the mode change, while super runs at
                // once.
                playerViewPager.transformPages();
            }
        }, 50);
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    protected void onPause() {
        // BACKGROUNDED is posted before unsubscribing, and clearing the cast listener means
        // onCastDataChanged and onCastStatusChanged are not called through it while the screen is
        // paused.
        this.audioEventListener.onPause();

        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BACKGROUNDED, this.currentMedia));
        CommonMediaBus.getInstance().unSubscribe(this);
        ChromeCastEventBus.getInstance().unSubscribe(chromeCastMediaObserver);
        EspnVideoCastManager.getEspnVideoCastManager().setCastDataChangedListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChromeCastEventBus.getInstance().subscribe(chromeCastMediaObserver);
        EspnVideoCastManager.getEspnVideoCastManager().setCastDataChangedListener(this);
        // A cast jump still pending from before the pause is no longer tracked.
        nextPlayedMedia = null;
        // False only for the first resume after onCreate; later resumes pull the cast device's
        // state again.
        if (syncOnResume) {
            EspnVideoCastManager.getEspnVideoCastManager().syncCastData();
        }
        syncOnResume = true;
        CommonMediaBus.getInstance().subscribe(this);
        this.audioEventListener.onResume();
    }


    @Override
    protected void onStart() {
        // updateForOrientation also requests theater mode off, so each start leaves theater mode
        // disabled.
        super.onStart();
        //Apply the layout for the current orientation
        updateForOrientation(getResources().getConfiguration().orientation);
    }

    /**
     * Declared true, but onCreate sets it false before the first onResume reads it.
     */
    private boolean syncOnResume = true;

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        if (playerPageTransformer != null) {
            // Gives the transformer the new orientation before the layout itself is updated.
            playerPageTransformer.resetDimens(newConfig.orientation);
        }

        updateForOrientation(newConfig.orientation);
        // Rereads currentMedia and currentPage from the pager after the layout change.
        showPeek();
        super.onConfigurationChanged(newConfig);
    }

    private void doFinishBroadcasts() {
        MediaUIEvent finishEvent =
                new MediaUIEvent.Builder(MediaUIEvent.Type.FINISH)
                        .setContent(new MediaData())
                        .build();
        CommonMediaBus.getInstance().post(finishEvent);
    }

    /**
     * Builds a media start event for the current media.
     * @return the current media event
     */
    @Override
    public MediaUIEvent getCurrentMediaEvent(){
        // Builds a new event on every call and also stores it in currentMediaUiEvent, so each call
        // changes that field.
        currentMediaUiEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START)
                .setContent(currentMedia)
                .build();
        return currentMediaUiEvent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The up arrow behaves like back, which finishes the screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The cast button posts CHROMECAST for the current media and still falls through to super.
        if (id == R.id.media_route_menu_item) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.CHROMECAST, currentMedia));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vod_menu_video, menu);
        //Use the video (VOD) cast dialog type
        getDialogClassification().setCastDialogType(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Each touch-down cancels the countdown and asks for theater mode off; each lift restarts
        // it, so theater mode returns 6000 ms after the last lift if no other touch follows. The
        // event is always passed on to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogHelper.v(TAG, "theater toggle disabled");
                theaterModeCountdown.cancel();
                sendtheaterMode(MediaUIEvent.Type.THEATER_MODE_DISABLED);
                break;
            }
            case MotionEvent.ACTION_UP: {
                //Reset the timer
                LogHelper.v(TAG, "theater timer starting");
                theaterModeCountdown.start();
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCompleted() {
        LogHelper.v(TAG, "onCompleted()");
    }

    @Override
    public void onError(Throwable throwable) {
        LogHelper.w(TAG, "observable error", throwable);
    }

    /**
     * Dispatches by class: data responses grow the pager; UI events drive the countdown, page
     * moves and theater mode; state events move on or report errors. Events of any other class are
     * ignored.
     */
    @Override
    public void onNext(final MediaEvent pEvent) {
        LogHelper.v(TAG, "onNext(): " + pEvent);
        if (pEvent instanceof MediaDataResponseEvent) {
            LogHelper.d(TAG, "onNext(): MediaDataResponseEvent detected id: " + pEvent.id);
            final MediaDataResponseEvent mediaDataResponseEvent = (MediaDataResponseEvent) pEvent;
            switch (mediaDataResponseEvent.type) {
                case MEDIA_DATA_PREPARED:
                    // Adapter changes run on the main thread, and the cast post with code 2
                    // happens only if the cache actually changed the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final List<MediaData> mediaList = getMediaDataCache();
                            if (playerFragmentAdapter.addMediaData(mediaList)) {
                                playerFragmentAdapter.notifyDataSetChanged();
                                if ((EspnVideoCastManager.getEspnVideoCastManager() != null)
                                        && EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
                                    //Loading Chrome Cast notifications with latest data as the up next video data has been received.
                                    ChromeCastEventBus.getInstance().post(new ChromeCastEvents(2, true, getCurrentMediaEvent()));
                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } else if (pEvent instanceof MediaUIEvent) {
            final MediaUIEvent medaiUIEvent = (MediaUIEvent) pEvent;

            switch (medaiUIEvent.type) {
                case MEDIA_START:
                    // Starts of media other than the one in view leave the countdown alone; a
                    // match restarts the full 6000 ms.
                    if (medaiUIEvent.content.equals(currentMedia)) {
                        //start theater countdown
                        LogHelper.d(TAG, "onNext(): media start detected, starting theater timer");
                        theaterModeCountdown.cancel();
                        theaterModeCountdown.start();
                    }
                    break;
                case MEDIA_END:
                    // In single play any MEDIA_END closes the screen, whatever media it names.
                    if (singlePlay) {
                        finish();
                        break;
                    }
                    // Only the end of the media in view moves on: NEXT_CONTINUOUS names the next
                    // media if there is one, then advancePage makes the move.
                    if (medaiUIEvent.content.equals(currentMedia)) {
                        MediaData futureMedia = getNextMedia(currentMedia);
                        if (futureMedia != null) {
                            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.NEXT_CONTINUOUS, futureMedia));
                        }
                        advancePage();
                    }
                    break;
                case THEATER_MODE_ENABLED:
                    // Recording the state first makes a repeated sendtheaterMode(ENABLED) a no-op,
                    // and cancelling prevents another onFinish.
                    this.theaterMode = MediaUIEvent.Type.THEATER_MODE_ENABLED;
                    this.theaterModeCountdown.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toggleTheaterMode(true);
                        }
                    });
                    break;
                case THEATER_MODE_DISABLED:
                    // Restarting the countdown brings theater mode back after 6000 ms without a
                    // touch.
                    this.theaterMode = MediaUIEvent.Type.THEATER_MODE_DISABLED;
                    this.theaterModeCountdown.cancel();
                    this.theaterModeCountdown.start();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toggleTheaterMode(false);
                        }
                    });
                    break;
                default:
                    LogHelper.v(TAG, "onNext(): Not sure how to handle event: " + medaiUIEvent.type);
                    break;
            }
        } else if (pEvent instanceof  MediaStateEvent) {
            MediaStateEvent stateEvent = (MediaStateEvent)pEvent;
            switch (stateEvent.type) {
                case NEXT_TAP:
                    // A tap on next moves on in the same way as the end of a media, without the
                    // NEXT_CONTINUOUS post.
                    advancePage();
                    break;
                case ERROR:
                    // Handed to the subclass with the event's message.
                    onPlayerError(stateEvent.message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Toggle theater option.
     * @param theather if true, enter theater mode
     */
    @Override
    public synchronized void toggleTheaterMode(final boolean theather) {
        //If theather is the same for the dimInTheaterMode do nothing
        if (dimInTheaterMode == theather) {
            LogHelper.v(TAG, "toggleTheaterMode (ignoring): " + theather);
            return;
        }

        // UNFADE goes out only when leaving theater mode, before the views change.
        if (!theather) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.UNFADE, currentMedia));
        }
        LogHelper.v(TAG, "toggleTheaterMode: " + theather);
        dimInTheaterMode = theather;
        // The adapter is told first, so its pages follow the same dim state, and then the toolbar
        // is theatrified.
        this.playerFragmentAdapter.setTheatrified(dimInTheaterMode);
        PlayerUtility.theatrify(theather, (View)toolBar, 600, null);
        // previousOrientation is the orientation that updateForOrientation last applied; in
        // landscape theatrify gets an extra 0.0f argument.
        if (previousOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlayerUtility.theatrify(theather, (View) toolBar, 600, null, 0.0f);
        } else {
            PlayerUtility.theatrify(theather, (View)toolBar, 600, null);
        }
    }

    void advancePage() {
        // With currentPage 3, the target is page 4.
        LogHelper.d(TAG, "advancePage:: next page requested moving to page: " + (currentPage + 1));
        // The move runs 5 ms later on the pager and reads the next media at that moment, from
        // currentMedia as it is then; with no next media nothing changes. The next media is added
        // to the adapter only if it is missing, and the smooth scroll to currentPage + 1 reaches
        // onPageSelected.
        playerViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogHelper.d(TAG, "playNext(): currentMedia: " + currentMedia.title);
                MediaData next = getNextMedia(currentMedia);
                if (next != null) {
                    LogHelper.d(TAG, "playNext(): futureMedia: " + next.title);
                    if (playerFragmentAdapter.addMediaData(next)) {
                        playerFragmentAdapter.notifyDataSetChanged();
                    }
                    LogHelper.i(TAG, "setting current item to " + (currentPage + 1));
                    playerViewPager.setCurrentItem(currentPage + 1, true);
                }
            }
        }, 5);
    }

    /**
     * Loads the local media list into the Chrome Cast queue, adding the current item at position 0 if missing.
     * @param event local media player data
     * @param eventCode the chrome cast event code
     */
    private void updateCast(MediaUIEvent event, int eventCode) {
        // Code 2 only adds missing items through castUpdateEvent; any other code may reload the
        // queue. Example with cache [A, B, C] and content B: if the remote queue equals the cache
        // and the device is casting, the device jumps to index 1 and nothing is reloaded; if the
        // remote queue is [A, B], the cache is reloaded with position 1 at the local seek
        // position. A content D that is not in the cache is inserted first and reloaded with
        // position 0.
        List<MediaData> mediaListAdapter = getMediaDataCache();

        if (eventCode == 2) {
            castUpdateEvent();
        } else {
            // Any reload drops the pending cast jump.
            nextPlayedMedia = null;
            int position = mediaListAdapter.indexOf(event.content);
            List<MediaData> listMedia = CastUtil
                    .getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
            // Compared before the insertion below; a missing item leads to a reload whatever this
            // comparison gives.
            boolean isDataDifferent = MediaUtility.areListsDifferent(listMedia, mediaListAdapter);
            if (position == -1) {
                mediaListAdapter.add(0, event.content);
                position = 0;
            } else if (!isDataDifferent && EspnVideoCastManager.getEspnVideoCastManager().isCasting()) {
                // Codes 5 and 8 leave the device on its item; other codes post the jump to the
                // main thread.
                if ((eventCode != 5) && (eventCode != 8)) {
                    final int finalCurrentPosition = position;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EspnVideoCastManager.getEspnVideoCastManager().jumpToItem(finalCurrentPosition, null);
                        }
                    });
                }
                return;
            }
            // Stays 0 when the pager has no current child.
            long currentPlayerPosition = 0;
            if (playerViewPager != null && playerFragmentAdapter != null) {
                VodPlayerFragment activeFragment = (VodPlayerFragment) playerViewPager.getCurrentChild();
                if (activeFragment != null) {
                    currentPlayerPosition = activeFragment.getPlayerCoordinator()
                            .getCurrentSeekPosition();
                }
            }
            CastUtil.loadMediaInQueue(getApplicationContext(), EspnVideoCastManager.getEspnVideoCastManager(), mediaListAdapter, position, 0, currentPlayerPosition, swid);
            EspnVideoCastManager.getEspnVideoCastManager();
            // When the check fires, the pending item is dropped and onCastDataChanged reruns with
            // the device's current queue.
            EspnVideoCastManager.getEspnVideoCastManager().monitorCastProgress(nextPlayedMedia, progressTimeForCheck,
                    isJumpToActive, new CastProgressCheckListener() {
                        @Override
                        public void shouldCheckProgress() {
                            nextPlayedMedia = null;
                            onCastDataChanged(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
                        }
                    });
        }
    }


    private void castUpdateEvent() {
        // Collects, in cache order, each cached item missing from the remote queue: cache [A, B,
        // C, D] against remote [A, B] gives [C, D].
        List<MediaData> mediaListAdapter = getMediaDataCache();
        List<MediaData> listMedia = CastUtil
                .getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
        List<MediaData> newMediaData = new ArrayList<>();
        for (MediaData item : mediaListAdapter) {
            if (!listMedia.contains(item)) {
                newMediaData.add(item);
            }
        }
        // Before the preload status is known nothing is sent, and addMedia records that status 4
        // must send it; that later call builds the list anew.
        if (isPreloadStatusUpdated) {
            addMedia = false;
            CastUtil.addMediaInQueue(getApplicationContext(), EspnVideoCastManager
                    .getEspnVideoCastManager(), newMediaData, swid);
        } else {
            addMedia = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        //initialize the Next item
        if (isUserDragging && (position > currentPage + 1)) {
            LogHelper.w(TAG, "onPageSelected(): scrolled multiple pages. returning to current page + 1");
            playerViewPager.setCurrentItem(currentPage + 1);
            return;
        }

        LogHelper.d(TAG, "onPageSelected(): item " + position + " selected, sending play event: prev current=" + currentPage);
        // showPeek runs first, so currentMedia and currentPage belong to the newly selected page
        // before MEDIA_START is built and posted.
        showPeek();
        EspnVideoCastManager castManager = EspnVideoCastManager.getEspnVideoCastManager();
        MediaUIEvent mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START)
                .setContent(currentMedia)
                .build();

        CommonMediaBus.getInstance().post(mediaUIEvent);
        final MediaData nextMedia = getNextMedia(currentMedia);
        // With no following media, nothing goes to the cast device, MEDIA_PREPARE is not posted
        // and doCastNext keeps its value.
        if (nextMedia != null && mediaUIEvent != null) {
            if (castManager.isDeviceConnected()) {
                LogHelper.d(TAG, "onPageSelected(): item " + position + " requesting ChromeCast to play selected video");
                if (doCastNext) {
                    // Only after the preload status is known: any pending jumpToRun is dropped and
                    // a new one runs progressTimeForCheck ms later, while isJumpToActive marks the
                    // jump for monitorCastProgress.
                    if (isPreloadStatusUpdated) {
                        jumpToHandler.removeCallbacks(jumpToRun);
                        isJumpToActive = true;
                        jumpToHandler.postDelayed(jumpToRun, progressTimeForCheck);
                    }
                    ChromeCastEventBus.getInstance().post(
                            new ChromeCastEvents(3, true, mediaUIEvent));
                    // Remembered so that onCastDataChanged can find it in the remote queue through
                    // getCurrentIndex.
                    nextPlayedMedia = mediaUIEvent.content;
                } else {
                    // The same event is rebuilt for currentMedia and posted with code 4 instead of
                    // the play request.
                    mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START)
                            .setContent(currentMedia)
                            .build();
                    ChromeCastEventBus.getInstance().post(
                            new ChromeCastEvents(4,
                                    true, mediaUIEvent));
                }
                currentMediaUiEvent = mediaUIEvent;
            }
            // MEDIA_PREPARE names the media after the selected one; doCastNext returns to true
            // only on this path.
            CommonMediaBus.getInstance().post(new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_PREPARE)
                    .setContent(nextMedia)
                    .build());
            doCastNext = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Idle: the next-video view is shown, then theatrified 1000 ms later to the current
            // dim state; the compareAndSet sets initialized only the first time.
            case ViewPager.SCROLL_STATE_IDLE:
                isUserDragging = false;
                //Show the next view after the transition has settled
                setNextViewVisibility(View.VISIBLE);
                //give our next page a charming theatre transition to match its buddies
                theatrifyNextVideo(getNextVideoView());
                //mark the pager as initialized
                initialized.compareAndSet(false, true);
                break;
            // Dragging hides the next-video view and posts NEXT_SWIPE with the media after the one
            // in view, if there is one.
            case ViewPager.SCROLL_STATE_DRAGGING:
                isUserDragging = true;
                //Hide the next view while we are moving so our transition does not fight the transformer
                setNextViewVisibility(View.GONE);

                final MediaData nextCurrent = getNextMedia(currentMedia);

                if (nextCurrent != null) {
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.NEXT_SWIPE, nextCurrent));
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                //Show the next view while the pager settles
                setNextViewVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs progressTimeForCheck ms after a cast play request, ends the jump and posts code 1 with
     * a fresh event for currentMedia as it is at that time.
     */
    Runnable jumpToRun = new Runnable() {
        @Override
        public void run() {
            isJumpToActive = false;
            ChromeCastEventBus.getInstance().post(new ChromeCastEvents(1, true,
                    getCurrentMediaEvent()));
        }
    };

    /**
     * Reads dimInTheaterMode when it runs, 1000 ms later, so any theater change made in between is
     * the one applied.
     */
    private void theatrifyNextVideo(@Nullable final View view) {
        if (view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayerUtility.theatrify(dimInTheaterMode, view, 600, null);
                }
            }, 1000);
        }
    }

    /**
     * Set visibility for the next view item.
     * @param visible the visibility values
     * @return view with the next item content
     */
    private View setNextViewVisibility(int visible) {
        // Alpha is set to 0 on every call, even when the visibility does not change; pages without
        // the view give null.
        View nextView = getNextVideoView();
        if (nextView == null) {
            //not all pages contain the view, this is ok.
            return null;
        }
        nextView.setAlpha(0.0f);
        if (nextView.getVisibility() != visible) {
            nextView.setVisibility(visible);
        }
        return nextView;
    }

    @Nullable
    private View getNextVideoView() {
        // The child index is (current item + 1) % 5, so current item 6 gives child 2. Returns that
        // child's next_video_text view, or null if the child is absent or has no such view.
        View nextView = playerViewPager.getChildAt((playerViewPager.getCurrentItem() + 1) % 5);
        if (nextView == null) {
            //early in lifecycle, items cannot be returned yet
            return null;
        }
        return nextView.findViewById(R.id.next_video_text);
    }

    /**
     * The page in view decides currentMedia, read from its fragment's "espnmedia" argument. When
     * that media has a successor, the whole cache is offered to the adapter, which is refreshed
     * only if addMediaData reports a change. Any exception goes to Crashlytics and the remaining
     * steps are skipped, so fields already assigned stay as set.
     */
    private synchronized void showPeek() {
        try {
            final int peekIndex = playerViewPager.getCurrentItem();
            Fragment frag = playerFragmentAdapter.getItem(peekIndex);
            currentMedia = frag.getArguments().getParcelable("espnmedia");

            if (currentMedia != null) {
                LogHelper.d(TAG, "showPeek(): currentMedia: " + currentMedia.title);
                MediaData futureMedia = getNextMedia(currentMedia);
                if (futureMedia != null) {
                    LogHelper.d(TAG, "showPeek(): advancePage: " + futureMedia.title);
                    if (playerFragmentAdapter.addMediaData(getMediaDataCache())) {
                        playerFragmentAdapter.notifyDataSetChanged();
                    }
                }

                // currentPage follows the pager only when currentMedia was found.
                if (currentPage != playerViewPager.getCurrentItem()) {
                    currentPage = playerViewPager.getCurrentItem();
                }
            }
        } catch (Exception e) {
            CrashlyticsHelper.logException(e);
        }
    }

    /**
     * update UI elements, toolbar, etc to respond to size changes, etc.
     * @param orientation the orientation mode
     */
    private void updateForOrientation(final int orientation) {
        // Layout work happens only on the main thread; the theater-off request at the end runs on
        // any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The orientation is posted to the bus, with currentMedia, before the layout
                // changes.
                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.ORIENTATION_LANDSCAPE, currentMedia));

                LogHelper.d(TAG, "updateForOrientation(): setting to LANDSCAPE.");

                playerViewPager.setLayoutParams(belowToolbarZ);
                playerViewPager.setPageMargin(LANDSCAPE_PAGE_MARGIN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                LogHelper.d(TAG, "updateForOrientation(): setting to PORTRAIT.");
                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.ORIENTATION_PORTRAIT, currentMedia));

                playerViewPager.setLayoutParams(belowToolbarY);
                // On a device that CastUtil calls AndroidTablet the portrait margin is doubled:
                // density 2.0 gives -400 px instead of -200 px.
                if ("AndroidTablet".equals(
                        CastUtil.buildDeviceType(getApplicationContext()))) {
                    PORTRAIT_PAGE_MARGIN = (int) -(Resources.getSystem().getDisplayMetrics().density * 200);
                }
                playerViewPager.setPageMargin(PORTRAIT_PAGE_MARGIN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Re-apply page transforms once the new layout has settled
                playerViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerViewPager.transformPages();
                    }
                }, MAGIC_FAKE_DRAG_DELAY);
            }

            // Kept for toggleTheaterMode, which chooses its landscape call from it.
            if (previousOrientation != orientation) {
                previousOrientation = orientation;
            }
        }

        // Every orientation update, including the one from onStart, requests theater mode off.
        sendtheaterMode(MediaUIEvent.Type.THEATER_MODE_DISABLED);
    }

    private void sendtheaterMode(MediaUIEvent.Type theaterMode) {
        //Making sure that the toggle applied only if there is a state change
        if (theaterMode == this.theaterMode) {
            return;
        } else {
            this.theaterMode = theaterMode;
        }
        // The activity handles these types itself in onNext, which records the state, cancels or
        // restarts the countdown and calls toggleTheaterMode.
        CommonMediaBus.getInstance().post(new MediaUIEvent.Builder(theaterMode).setContent(currentMedia).build());
    }

    @Override
    public void onBackPressed() {
        // Leaves fullscreen first when in landscape, then finishes without calling super.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.finish();
    }


    /**
     * Updates the chrome cast local player data updates to the local player queue.
     * @param mediaQueueItemList A list of MediaQueueItem.
     */
    @Override
    public void onCastDataChanged(List<MediaQueueItem> mediaQueueItemList) {
        // Brings the pager in line with the device's queue. nextPlayedMedia survives only if it is
        // in that queue. If the queues differ, the new one is not empty and the adapter accepts
        // it, then the pager list is replaced, the cache follows when the first items differ, and
        // the pager moves to the pending item or else to the device's current item. Otherwise
        // setCurrentPosition only realigns the page.
        final List<MediaData> media = CastUtil.getMediaData(mediaQueueItemList);
        boolean isDataNotEqual = MediaUtility.areListsDifferent(media,
                playerFragmentAdapter.getMediaList());
        int indexOfChromeCurrent = getCurrentIndex();
        // Example: pending B in remote [A, B, C] gives index 1 and B stays pending; if B is absent
        // the index is -1 and B is dropped.
        nextPlayedMedia = (indexOfChromeCurrent == -1) ? null : nextPlayedMedia;
        if ((isDataNotEqual) && (!media.isEmpty()) && playerFragmentAdapter.setMediaData(media)) {
            playerFragmentAdapter.notifyDataSetChanged();
            List<MediaData> currentList = playerFragmentAdapter.getMediaList();
            List<MediaData> cachedList = getMediaDataCache();
            if ((currentList.size() > 0) && (cachedList.size() > 0)) {
                // Only a different first item replaces the cache; lists that agree at the head
                // keep the cached one.
                if (!cachedList.get(0).equals(currentList.get(0))) {
                    setMediaDataCache(playerFragmentAdapter.getMediaList());
                }
            }
            MediaData mediaData = CastUtil.getMediaData(
                    EspnVideoCastManager.getEspnVideoCastManager().getCurrentMediaItem());
            if (mediaData != null) {
                List<MediaData> mediaList = playerFragmentAdapter.getMediaList();
                // The pending item's index wins over the device's current item, and reaching it
                // ends the pending state.
                int currentItem = indexOfChromeCurrent > -1 ? indexOfChromeCurrent
                        : mediaList.indexOf(mediaData);
                if (currentItem > -1) {
                    playerViewPager.setCurrentItem(currentItem);
                    if (indexOfChromeCurrent > -1) {
                        nextPlayedMedia = null;
                    }
                }
            }
            //Re-apply page transforms after the queue update
            playerViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playerViewPager.transformPages();
                }
            }, MAGIC_FAKE_DRAG_DELAY);
        } else {
            setCurrentPosition(indexOfChromeCurrent);
        }
    }

    /**
     * Moves the pager to the item the device is playing when that item differs from the page in
     * view and is in the local list, and only to an index not below indexOfChromeCurrent. Example:
     * local [A, B, C, D], page B, device on D, nothing pending (-1): the pager goes to 3.
     * doCastNext is cleared on any such mismatch, so the resulting selection posts code 4 instead
     * of a play request.
     */
    private void setCurrentPosition(int indexOfChromeCurrent) {
        MediaData castMediaData = CastUtil.getMediaData(EspnVideoCastManager
                .getEspnVideoCastManager().getCurrentMediaItem());
        List<MediaData> localList = playerFragmentAdapter.getMediaList();
        if (!localList.isEmpty() && (playerViewPager.getCurrentItem() < localList.size())) {
            MediaData currentLocalData = localList
                    .get(playerViewPager.getCurrentItem());
            if ((castMediaData != null) && (currentLocalData != null) && (!castMediaData
                    .equals(currentLocalData)) &&
                    (localList.contains(castMediaData))) {
                doCastNext = false;
                int currentPlayingItem = localList.indexOf(castMediaData);
                //Jump to index only if the playing video results in greater index during the jump to
                if ((currentPlayingItem > -1) && (currentPlayingItem >= indexOfChromeCurrent)) {
                    playerViewPager.setCurrentItem(currentPlayingItem);
                    nextPlayedMedia = null;
                }
            }
        }
    }

    /**
     * Gets the current index.
     * @return current up next item index
     */
    private int getCurrentIndex() {
        List<MediaData> listData = CastUtil
                .getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getMediaQueue());
        // Returns -1 when nothing is pending or the remote queue is empty; otherwise the index
        // found by equals, which is also -1 when the item is absent.
        return ((nextPlayedMedia != null) && (listData.size() > 0))
                ? listData.indexOf(nextPlayedMedia) : -1;
    }

    @Override
    public void onCastStatusChanged(int state) {
        // On status 2 while casting, a non-empty contentType other than "1" closes the screen; an
        // empty one keeps it open.
        if (state == 2) {
            if (EspnVideoCastManager.getEspnVideoCastManager().isCasting()) {
                String appID = createMappingAsString(EspnVideoCastManager.getEspnVideoCastManager());
                if (!TextUtils.isEmpty(appID) && !appID.equalsIgnoreCase(
                        String.valueOf(1))) {
                    finish();
                }
            }
        } else if (state == 4) {
            // Status 4 marks the preload as done and sends any items that castUpdateEvent held
            // back.
            isPreloadStatusUpdated = true;
            if (addMedia) {
                updateCast(getCurrentMediaEvent(), 2);
            }
        }
    }

    private String createMappingAsString(EspnVideoCastManager manager) {
        // Empty when there is no media info, no custom data or no contentType key, or when the
        // value can't be read as a string; otherwise trimmed.
        MediaInfo mediaInfo = manager.getCurrentMediaInfo();
        String value = "";
        if ((mediaInfo != null) && (mediaInfo.getCustomData() != null)
                && mediaInfo.getCustomData().has("contentType")) {
            try {
                value = mediaInfo.getCustomData().getString("contentType").trim();
            } catch (JSONException mse) {
                value = "";
            }
        }
        return value;
    }

    /**
     * Creates the coordinator that plays a page's media in the views given.
     * @param mediaData the page's media, in the DSS form
     * @param vodActivityViews the page's player container
     * @param playerQueueState whether the page plays now, is preloaded next or waits
     */
    public abstract DssVideoPlayerCoordinator createDssCoordinator(com.solrotix.fantasy.media.dss.espn.MediaData mediaData,
                                                                   VodActivityViews vodActivityViews,
                                                                   PlayerQueueState playerQueueState);

    /**
     * Called with the message of an ERROR state event from the bus.
     */
    public abstract void onPlayerError(String errorMessage);

    /**
     * Called once, near the end of onCreate.
     */
    public abstract void alertAnalyticsDidEnterVideoPlayer();

    /**
     * Whether this screen plays a prestitial ad, which the pages then play without skip or share
     * controls; the prestitial screen answers true.
     */
    public boolean isPrestitialAd() {
        return false;
    }

    @Override
    public void requestData(MediaDataRequestEvent event) {
    }

    public DssVideoPlayerCoordinator getCurrentCoordinator() {
        // Takes the pager's current child as the active page's fragment.
        VodPlayerFragment activeFragment = (VodPlayerFragment)playerViewPager.getCurrentChild();
        return activeFragment.getPlayerCoordinator();
    }

    public MediaData getCurrentMedia() {
        return currentMedia;
    }

    /**
     * Whether the Chrome Cast queue needs loading: nothing is playing, a different item is playing,
     * or the queue holds a single item.
     * @param mediaList the media in the remote queue
     */
    private boolean isChromeCastQueueLoad(@NonNull List<MediaData> mediaList) {
        // A queue of one item is always reloaded. Ids are compared only when both the device's
        // item id and currentMedia are present, and differing ids trigger a reload.
        MediaData mediaData = CastUtil.getMediaData(EspnVideoCastManager.getEspnVideoCastManager().getCurrentMediaItem());
        return ((mediaData == null)
                || ((currentMedia != null) && (mediaData.id != null) && !mediaData.id.equals(currentMedia.id))
                || (mediaList.size() == 1));
    }

    /**
     * Full screen mode event.
     */
    @Override
    public void onFullScreenButtonClicked() {
        // Delegated to the coordinator built in onCreate.
        orientationCoordinator.performOnFullScreenButtonClick();
    }

    @Override
    public Map<String, String> getAnalyticsPageData() {
        return null;
    }

    /**
     * Each cache helper below goes to the MediaDataService singleton, so its state is shared
     * within the process; callers here treat a null from getNext as there being no next page.
     */
    public MediaData getNextMedia(MediaData mediaData) {
        return MediaDataService.getInstance().getNext(mediaData);
    }

    public void clearMediaDataCache() {
        MediaDataService.getInstance().clearMediaDataCache();
    }

    public void setMediaDataCache(List<MediaData> mediaDataList) {
        MediaDataService.getInstance().setMediaDataCache(mediaDataList);
    }

    public List<MediaData> getMediaDataCache() {
        return MediaDataService.getInstance().getMediaDataCache();
    }

    public void initializeMediaDataService(MediaData mediaData, boolean supportFantasyUpNext) {
        MediaDataService.getInstance().initialize(mediaData, supportFantasyUpNext);
    }

    private void updateVODItemPositionOnChromeCastConnect() {
        // Acts only for a launch from a notification while connected, and runs 1500 ms later on
        // the main looper.
        boolean isLaunchedFromNotification = getIntent().getBooleanExtra("Launched From Notification", false);
        if (EspnVideoCastManager.getEspnVideoCastManager().isConnectedToCast() && isLaunchedFromNotification) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        RemoteMediaClient remoteClient = EspnVideoCastManager.getEspnVideoCastManager().getRemoteMediaClient();
                        // A value that Integer.valueOf can't parse throws, and the exception is
                        // reported instead of the pager moving.
                        int currentId = Integer.valueOf(CastUtil.getCustomData(remoteClient.getMediaInfo(), "eventId"));
                        if (currentId > 0) {
                            List<MediaQueueItem> listMedia = remoteClient.getMediaStatus().getQueueItems();
                            if (listMedia != null && !listMedia.isEmpty()) {
                                // Takes the first queue index after 0 whose eventId matches the
                                // one playing: remote eventIds [5, 8, 5] with 5 playing give index
                                // 2, while a match at 0 alone moves nothing.
                                for (int index = 0; index < listMedia.size(); index++) {
                                    int chromeCastEventId = Integer.valueOf(CastUtil.getCustomData(listMedia.get(index).getMedia(), "eventId"));
                                    if ((chromeCastEventId == currentId) && (index > 0)) {
                                        LogHelper.v(TAG, "Current Media Position from " +
                                                "ChromeCast Queue : " + index + "-> ["
                                                + chromeCastEventId + "]");
                                        chromeCastUIBindOnCurrentMedia(index);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        CrashlyticsHelper.logAndReportException(e);
                    }
                }
            }, FRAGMENT_INIT_DELAY);
        }
    }

    /**
     * Jump Listener to update cast with currentPage
     * @param selectedPageIndex selected page index
     */
    private void chromeCastUIBindOnCurrentMedia(int selectedPageIndex) {
        // Already on that page: currentMedia is reread and announced on both buses, with code 3 on
        // the cast bus. Otherwise doCastNext is set, so the smooth scroll's onPageSelected makes
        // the cast request.
        if (playerViewPager.getCurrentItem() == selectedPageIndex) {
            currentMedia = playerFragmentAdapter.getItem(selectedPageIndex).getArguments().getParcelable("espnmedia");
            MediaUIEvent mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START)
                    .setContent(currentMedia)
                    .build();
            CommonMediaBus.getInstance().post(mediaUIEvent);
            ChromeCastEventBus.getInstance().post(
                    new ChromeCastEvents(3, true, mediaUIEvent));
        } else {
            doCastNext = true;
            playerViewPager.setCurrentItem(selectedPageIndex, true);
        }
    }

    private Observer<ChromeCastEvents> chromeCastMediaObserver = new Observer<ChromeCastEvents>() {
        @Override
        public void onCompleted() {
            // Do Nothing
        }

        @Override
        public void onError(Throwable err) {
            CrashlyticsHelper.logAndReportException(err);
        }

        @Override
        public void onNext(ChromeCastEvents chromeCastEvents) {
            //Update the value of current with Cast value
            LogHelper.d(TAG, "Player Queue State :" + chromeCastEvents.getEventCode());
            // Runs updateCast with the event's own code for queue load and queue update events,
            // and for a connection change that reports connected while nothing is casting.
            if (chromeCastEvents.isQueueLoadEvent() || chromeCastEvents.isQueueUpdateEvent() ||
                    (chromeCastEvents.isConnectionChangeEvent() &&
                            chromeCastEvents.isCastConnected() &&
                            !EspnVideoCastManager.getEspnVideoCastManager().isCasting())) {
                updateCast(getCurrentMediaEvent(), chromeCastEvents.getEventCode());
            }
        }
    };

    /**
     * Read in getIntentExtras and passed to every cast queue load and addition.
     */
    private String swid;
}
