/*
 * Bridges media-plugin playback callbacks to a native player core over JNI and j4rs. Scrub and
 * seek offsets are clamped to zero before they cross, and the native scrub answer is mapped back
 * to ad break or interstitial sessions held by the AdManager. Stream-load data is only staged in
 * companion fields by the four-argument beforeStreamLoaded. It reaches native code when the
 * no-argument beforeStreamLoaded() runs later, which also clears it.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.AdManager
import com.jalvivik.androidmediaplugin.Player2
import com.jalvivik.androidmediaplugin.PlaybackSessionInfo
import com.jalvivik.androidmediaplugin.SeekAction
import com.jalvivik.androidmediaplugin.SeekResult2
import com.jalvivik.androidmediaplugin.data.DateRange2
import com.jalvivik.androidmediaplugin.data.PlayerState
import com.jalvivik.androidmediaplugin.data.ScrubbingResult2
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.nve.player.j4rs.json.InsertionUrlInfoJson
import com.jalvivik.nve.player.j4rs.json.StreamSessionInfoJson
import com.jalvivik.nve.player.mel.adapter.MediaXSeekResult

import org.astonbitecode.j4rs.api.Instance
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Each listener sends its uniqueId on every native call except nSignalProgramRollover.
 */
class MediaXPlaybackSessionListener(private val uniqueId: String,
                                    private val interstitialController: AdManager
): Player2.PlaybackListener {
  override fun beforeStreamLoaded(insertion: InsertionUrlInfo?,
                                  recipe: InsertionRecipe,
                                  sessionInfo: PlaybackSessionInfo) {
    // This only stages the data in the shared companion fields; nothing reaches native code until
    // beforeStreamLoaded() with no arguments runs.
    beforeStreamLoaded(uniqueId, insertion, recipe, sessionInfo)
  }
  override fun scrubbing(
          start: Long,
          target: Long
  ): ScrubbingResult2? {
    var f = start
    var t = target

    // Negative offsets are clamped, not rejected: start -200 with target 5000 reaches native code
    // as 0 and 5000.
    if (f < 0) {
      Timber.w("scrubbing() clamping bad offset - from: $f")
      f = 0
    }

    if (t < 0) {
      Timber.w("scrubbing() clamping bad offset - to: $t")
      t = 0
    }

    val result = nScrubbing(
            uniqueId,
            f,
            t
    )

    // The native side returns an id string, which is empty when nothing was hit. The id is matched
    // against both break and interstitial sessions, so either half of the result may be null.
    if (result.isNotEmpty()){
      val adBreak = interstitialController.breakSessions.firstOrNull {
        session -> session.breakData.id == result
      }

      val interstitial = interstitialController.interstitialSessions.firstOrNull {
        session -> session.interstitial.id == result
      }

      return ScrubbingResult2(
              adBreak,
              interstitial
      )
    }

    return null
  }

  override fun seekRequested(from: Long, to: Long, cause: SeekAction): SeekResult2 {
    var f = from
    var t = to

    if (f < 0) {
      Timber.w("seekRequested() clamping bad offset - from: $f")
      f = 0
    }

    if (t < 0) {
      Timber.w("seekRequested() clamping bad offset - to: $t")
      t = 0
    }

    // Each argument is wrapped as a j4rs Instance. The returned instance is deserialized to
    // MediaXSeekResult and converted with into() to SeekResult2.
    val result = nSeekRequested(Java2RustUtils.createInstance(uniqueId), Java2RustUtils.createInstance(f), Java2RustUtils.createInstance(t), Java2RustUtils.createInstance(cause))
    return result.getOrDeserializeJavaObject<MediaXSeekResult>().into()
  }

  /**
   * This callback and the other empty ones below are not forwarded to native code.
   */
  override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange2>?) {
    
  }

  override fun streamPrepared() {
    
  }
  
  override fun clickThrough() {
    
  }

  override fun signalProgramRollover(endingAvailId: String?, startingAvailId: String?){
    // Unlike the other forwarded calls, this one passes no uniqueId.
    nSignalProgramRollover(endingAvailId, startingAvailId)
  }
  
  override fun streamReady() {
    
  }
  
  override fun playStateChanged(playState: PlayerState) {
    
  }
  
  override fun positionChanged(position: Long) {
    
  }

  companion object {
    @JvmStatic external fun nScrubbing(uniqueId: String, start: Long, target: Long): String
    @JvmStatic external fun nSeekRequested(uniqueId: Instance<String>, from: Instance<Long>, to: Instance<Long>, cause: Instance<SeekAction>): Instance<MediaXSeekResult>
    @JvmStatic external fun nSignalProgramRollover(endingAvailId: String?, startingAvailId: String?)


    // Stream-load data held until beforeStreamLoaded() hands it to the native side
    private var storedUniqueId: String? = null
    /**
     * These fields live in the companion, so all listeners share them; a second staging before the
     * flush overwrites the first.
     */
    private var storedInsertion: InsertionUrlInfo? = null
    private var storedRecipe: InsertionRecipe? = null
    private var storedSessionInfo: PlaybackSessionInfo? = null

    fun beforeStreamLoaded(
      uniqueId: String,
      insertion: InsertionUrlInfo?,
      recipe: InsertionRecipe,
      sessionInfo: PlaybackSessionInfo,
    ){
      storedUniqueId = uniqueId
      storedInsertion = insertion
      storedRecipe = recipe
      storedSessionInfo = sessionInfo
    }

    @JvmStatic external fun nBeforeStreamLoaded(uniqueId: Instance<String>, insertion: Instance<InsertionUrlInfo>, recipe: Instance<InsertionRecipe>, sessionInfo: Instance<PlaybackSessionInfo>): Instance<String>
    fun beforeStreamLoaded() {
      // All four values must be set. A null insertion, for example, means nothing is sent, and the
      // fields are still cleared below.
      if (storedUniqueId != null && storedInsertion != null && storedRecipe != null && storedSessionInfo != null){
        // Insertion and session info are converted to their JSON types before wrapping; the recipe
        // crosses unchanged.
        val result = nBeforeStreamLoaded(Java2RustUtils.createInstance(storedUniqueId), Java2RustUtils.createInstance(
                InsertionUrlInfoJson.from(storedInsertion!!)),
                Java2RustUtils.createInstance(storedRecipe),
                Java2RustUtils.createInstance(StreamSessionInfoJson.from(storedSessionInfo!!)))
        Timber.i("Before stream load result: $result")
      }

      // Clearing happens unconditionally, so each staged load is delivered at most once.
      storedUniqueId = null
      storedInsertion = null
      storedRecipe = null
      storedSessionInfo = null
    }

    fun beforeStreamLoaded(
            uniqueId: String,
            insertion: InsertionUrlInfo,
            recipe: InsertionRecipe,
            playbackSessionId: String
    ) {
      // A caller that has only a playback session id can stage through the same path, because this
      // builds a StreamSessionInfoJson around the id.
      beforeStreamLoaded(uniqueId, insertion, recipe, StreamSessionInfoJson(playbackSessionId, ""))
    }
  }
}
