/*
 * Turns player callbacks for one playback session into Nielsen events sent through
 * NielsenTrackingManager, and uses a NielsenDataProvider for metadata and positions. A State field
 * gates most calls, which send nothing until start has moved the state out of INITIALIZED, and
 * every public method is synchronized on the tracker. DTVR sends play, content metadata and ID3
 * tags. DCR sends content and ad metadata plus a once-per-second playhead stream from
 * startIntervalUpdate, which reports content or ad position according to currentContentType.
 * Tracking type NONE disables everything.
 */
package com.solrotix.watchespn.sdk;

import com.solrotix.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NielsenTracker {

  private final static String TAG = Logger.tagFor(NielsenTracker.class);

  private State state;
  private final CompositeDisposable disposable;
  private final boolean enabled;
  /**
   * Gates the per-second playhead ticks and stays false during buffering, so no position is
   * reported during a stall.
   */
  private boolean isBufferingEnd;
  /**
   * Mid-roll ad position in seconds. Interval ticks advance it, updateAdPlayHeadPosition raises
   * it, and adEnd resets it to 0.
   */
  private long adPlayHead = 0;
  private boolean isPreRollVideo;
  private final NielsenDataProvider nielsenDataProvider;
  private final NielsenTrackingManager nielsenManager;
  private ContentType currentContentType;
  /**
   * Lets content metadata go out once before the first mid-roll ad's metadata if content play has
   * not already sent it. Content play clears it and end resets it.
   */
  AtomicBoolean shouldSendMidRollContentMetadata = new AtomicBoolean(true);
  /**
   * Set once a mid-roll's metadata has been sent, so repeated play calls during the same ad do not
   * resend it. adEnd and end clear it.
   */
  AtomicBoolean isMidRollAdPlaying = new AtomicBoolean(false);


  public NielsenTracker(NielsenInstanceManager nielsenInstanceManager,
      NielsenDataProvider nielsenDataProvider) {
    this.nielsenDataProvider = nielsenDataProvider;
    this.nielsenManager = new NielsenTrackingManager(nielsenInstanceManager, nielsenDataProvider);
    // Computed once here, while each method re-reads trackingType to choose between the DTVR and
    // DCR paths.
    enabled = nielsenDataProvider.trackingType() != NielsenDataProvider.NielsenTrackingType.NONE;
    disposable = new CompositeDisposable();
    state = State.INITIALIZED;
    currentContentType = ContentType.VIDEO;
    isPreRollVideo = false;
  }

  // Sends a play head update every second on the main thread.
  private void startIntervalUpdate() {
    // Clearing first disposes any earlier timer, so at most one per-second stream runs per
    // tracker.
    disposable.clear();
    LambdaObserver<Long> observer = new LambdaObserver<>(new Consumer<Long>() {
      @Override
      public void accept(Long second) {
        // During a mid-roll each tick adds one second: three ticks from 0 send 3, and if
        // updateAdPlayHeadPosition had set 10, the next tick sends 11.
        if (enabled && isBufferingEnd) {
          switch (currentContentType) {
            case VIDEO:
              final long playHeadPosition = nielsenDataProvider.currentPosition();
              // Zero positions are skipped, so content playhead reporting starts only once the
              // provider reports a positive second.
              if (playHeadPosition > 0) {
                nielsenManager.sendEvent(NielsenEvent.CONTENT_PLAY_HEAD, playHeadPosition);
              }
              break;
            case MID_ROLL_AD:
              adPlayHead++;
              nielsenManager.sendEvent(NielsenEvent.AD_PLAY_HEAD, adPlayHead);
              break;
            default:
              break;
          }
        }
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    // Ticks are produced on the computation scheduler and delivered on the main thread, and the
    // first one arrives after one second.
    Observable
        .interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    disposable.add(observer);
  }

  public synchronized void play() {
    // Ignored before start. DTVR resends channel info only when the state is not STARTED, because
    // start has already sent it.
    if (enabled && state != State.INITIALIZED) {
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DTVR) {
        if (state != State.STARTED) {
          nielsenManager.sendEvent(NielsenEvent.PLAY, nielsenDataProvider.channelInfo());
        }
      } else if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DCR) {
        switch (currentContentType) {
          case VIDEO:
            nielsenManager
                .sendEvent(NielsenEvent.CONTENT_METADATA,
                    nielsenDataProvider.contentMetadata(isPreRollVideo));
            
            // Playhead ticks begin at once when resuming from pause or for airing providers;
            // otherwise they wait for bufferingEnd.
            isBufferingEnd = (state == State.PAUSED || nielsenDataProvider instanceof NielsenAiringDataProvider);
            // Content metadata has just been sent, so a following mid-roll must not send it again.
            shouldSendMidRollContentMetadata.set(false);
            startIntervalUpdate();
            break;
          case MID_ROLL_AD:
            // getAndSet makes this block run once per mid-roll ad, even when play is called
            // several times.
            if (!isMidRollAdPlaying.getAndSet(true)) {
              if (shouldSendMidRollContentMetadata.getAndSet(false)) {
                nielsenManager.sendEvent(NielsenEvent.CONTENT_METADATA, nielsenDataProvider
                    .contentMetadata(isPreRollVideo));
              }
              nielsenManager.sendEvent(NielsenEvent.AD_METADATA, nielsenDataProvider.adMetadata());
              startIntervalUpdate();
            }
            break;
          default:
            break;
        }
      }
      state = State.PLAYING;
    }
  }

  /**
   * Accepted from any state and resets it to STARTED. DTVR sends channel info and content metadata
   * at once, while DCR sends only channel info and leaves metadata to play.
   */
  public synchronized void start() {
    if (enabled) {
      if (state != State.INITIALIZED) {
        Objects.toString(state);
      }
      state = State.STARTED;
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DTVR) {
        nielsenManager.sendEvent(NielsenEvent.PLAY, nielsenDataProvider.channelInfo());
        nielsenManager.sendEvent(NielsenEvent.CONTENT_METADATA, nielsenDataProvider.contentMetadata(isPreRollVideo));
      } else if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DCR) {
        nielsenManager.sendEvent(NielsenEvent.PLAY, nielsenDataProvider.channelInfo());
      }
    }
  }

  public synchronized void pause() {
    stop(State.PAUSED);
  }

  public synchronized void stop() {
    stop(State.STOPPED);
  }

  /**
   * Takes only positive, forward positions: with adPlayHead at 5, a report of 4 is dropped, and a
   * report of 7 is sent and stored.
   */
  public synchronized void updateAdPlayHeadPosition(Long playHeadPosition) {
    if (enabled && playHeadPosition > 0 && playHeadPosition > adPlayHead) {
      nielsenManager.sendEvent(NielsenEvent.AD_PLAY_HEAD, playHeadPosition);
      adPlayHead = playHeadPosition;
    }
  }

  /**
   * Sends STOP and cancels the playhead timer; the manager drops that STOP if the previous
   * forwarded event was END or STOP.
   */
  public synchronized void stop(State newState) {
    if (enabled && state != State.INITIALIZED) {
      state = newState;
      nielsenManager.sendEvent(NielsenEvent.STOP);
      disposable.clear();
    }
  }


  /**
   * For a pre-roll under DCR, sends content metadata flagged with the current isPreRollVideo
   * value, then the ad's own metadata, and marks the state PLAYING without a play call.
   */
  public synchronized void adStart(DecoupledAd preRollAd) {
    if (enabled && state != State.INITIALIZED) {
      currentContentType = ContentType.PRE_ROLL_AD;
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DCR) {
        state = State.PLAYING;
        nielsenManager.sendEvent(NielsenEvent.CONTENT_METADATA, nielsenDataProvider.contentMetadata(isPreRollVideo));
        nielsenManager.sendEvent(NielsenEvent.AD_METADATA, nielsenDataProvider.adMetadata(preRollAd));
      }
    }
  }


  /**
   * A mid-roll start only switches the content type and, if content is playing and no mid-roll is
   * active, stops content reporting; the ad metadata and ticks follow on the next play.
   */
  public synchronized void adStart() {
    if (enabled && state != State.INITIALIZED) {
      currentContentType = ContentType.MID_ROLL_AD;
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DCR) {
        if (state == State.PLAYING && !isMidRollAdPlaying.get()) {
          nielsenManager.sendEvent(NielsenEvent.STOP);
        }
      }
    }
  }

  /**
   * Returns to content: under DCR it sends STOP, cancels the ticks and resets mid-roll state, so
   * the next mid-roll counts from 0 and sends its metadata again.
   */
  public synchronized void adEnd() {
    if (enabled && state != State.INITIALIZED) {
      currentContentType = ContentType.VIDEO;
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DCR) {
        nielsenManager.sendEvent(NielsenEvent.STOP);
        disposable.clear();
        isMidRollAdPlaying.set(false);
        adPlayHead = 0;
      }
    }
  }

  public synchronized void bufferingEnd() {
    isBufferingEnd = true;
  }

  public synchronized void bufferingStart() {
    isBufferingEnd = false;
  }

  public synchronized void setPreRollVideo(boolean isPreRollVideo) {
    this.isPreRollVideo = isPreRollVideo;
  }

  /**
   * Needs only enabled, not a started state, and it resets the mid-roll and buffering flags so a
   * later start begins cleanly.
   */
  public synchronized void end() {
    if (enabled) {
      state = State.ENDED;
      nielsenManager.sendEvent(NielsenEvent.END);
      disposable.clear();
      shouldSendMidRollContentMetadata.set(true);
      isMidRollAdPlaying.set(false);
      isBufferingEnd = false;
    }

  }

  /**
   * ID3 tags are forwarded only for DTVR while PLAYING and are dropped during pause or stop.
   */
  public synchronized void sendId3(String id3) {
    if (enabled && state != State.INITIALIZED) {
      if (nielsenDataProvider.trackingType() == NielsenDataProvider.NielsenTrackingType.DTVR) {
        if (state == State.PLAYING) {
          nielsenManager.sendEvent(NielsenEvent.ID3, id3);
        }
      }
    }
  }

  public enum State {
    INITIALIZED, STARTED, PLAYING, PAUSED, STOPPED, ENDED;
  }

  /**
   * Decides what the per-second timer reports: content position for VIDEO, a counted ad position
   * for MID_ROLL_AD, and nothing for PRE_ROLL_AD.
   */
  public enum ContentType {
    VIDEO, PRE_ROLL_AD, MID_ROLL_AD
  }
}
