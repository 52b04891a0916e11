package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.PlayState
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import org.joda.time.DateTime

/**
 * Handle new insertion.
 *
 * @param insertion new insertion request.
 * @param sessionInfo current session info.
 */
public fun PlaybackSession.Listener.notifyInsertion(
  insertion: InsertionUrlInfo,
  recipe: InsertionRecipe,
  sessionInfo: StreamSessionInfo
) {}

/**
 * Handle break notification.
 */
public fun PlaybackSession.Listener.notifyBreak() {}

/**
 * Handle player state change.
 *
 * @param playState new player state.
 */
public fun PlaybackSession.Listener.notifyPlayState(playState: PlayState) {}

/**
 * Handle program date times.
 *
 * @param programDateTime program date time.
 * @param dateRanges date ranges.
 */
public fun PlaybackSession.Listener.notifyProgramDateTime(
  programDateTime: DateTime,
  dateRanges: List<DateRange>
) {}

/**
 * Handle playhead position.
 *
 * @param position playhead position.
 */
public fun PlaybackSession.Listener.notifyPosition(position: Long) {}

/**
 * Get scrubbing result.
 *
 * @param from playhead position.
 * @param to scrubbing target position.
 * @return [ScrubbingResult].
 */
public fun PlaybackSession.Listener.getScrubbingResult(from: Long, to: Long): ScrubbingResult? = null

/**
 * Resolve seek request.
 *
 * @param from playhead position.
 * @param to seek request.
 * @param cause seek cause.
 * @return [SeekResult].
 */
public fun PlaybackSession.Listener.resolveSeek(
  from: Long,
  to: Long,
  cause: SeekCause
): SeekResult = SeekResult(SeekResultType.Allowed)

/**
 * Handle avail switch.
 *
 * @param endingAvailId ending avail id.
 * @param startingAvailId starting avail id.
 */
public fun PlaybackSession.Listener.notifyAvailSwitch(
  endingAvailId: String, startingAvailId: String
) {}

/**
 * Handle stream prepared.
 */
public fun PlaybackSession.Listener.notifyStreamPrepared() {}

/**
 * Handle stream ready.
 */
public fun PlaybackSession.Listener.notifyStreamReady() {}

/**
 * Handle stop request.
 */
public fun PlaybackSession.Listener.notifyStop() {}

/**
 * Handle resume request.
 */
public fun PlaybackSession.Listener.notifyResume() {}

// The following [dispatch] functions forward to the default callbacks above.

public fun PlaybackSession.Listener.dispatchInsertion(
  insertion: InsertionUrlInfo,
  recipe: InsertionRecipe,
  sessionInfo: StreamSessionInfo
) = notifyInsertion(insertion, recipe, sessionInfo)

/**
 * Forwards to notifyBreak, which is an extension with an empty body, so calling this through the
 * listener does nothing.
 */
public fun PlaybackSession.Listener.dispatchBreak() = notifyBreak()

/**
 * Forwards to notifyPlayState, whose extension body is empty, so the state is dropped.
 */
public fun PlaybackSession.Listener.dispatchPlayState(playState: PlayState) =
  notifyPlayState(playState)

/**
 * Forwards both arguments unchanged to notifyProgramDateTime, whose extension body is empty.
 */
public fun PlaybackSession.Listener.dispatchProgramDateTime(
  programDateTime: DateTime, dateRanges: List<DateRange>
) =
  notifyProgramDateTime(programDateTime, dateRanges)

/**
 * Forwards the playhead position to notifyPosition, whose extension body is empty.
 */
public fun PlaybackSession.Listener.dispatchPosition(position: Long) =
  notifyPosition(position)

/**
 * Always yields null here, because getScrubbingResult as an extension returns null whatever the
 * positions are.
 */
public fun PlaybackSession.Listener.dispatchScrubbingResult(
  from: Long,
  to: Long
): ScrubbingResult? = getScrubbingResult(from, to)

/**
 * Always yields an Allowed result here, because resolveSeek ignores from, to and cause.
 */
public fun PlaybackSession.Listener.dispatchSeekResult(
  from: Long,
  to: Long,
  cause: SeekCause
): SeekResult = resolveSeek(from, to, cause)

/**
 * Forwards the ending and starting avail ids in that order to notifyAvailSwitch, whose body is
 * empty.
 */
public fun PlaybackSession.Listener.dispatchAvailSwitch(
  endingAvailId: String,
  startingAvailId: String
) = notifyAvailSwitch(endingAvailId, startingAvailId)

/**
 * Forwards to notifyStreamPrepared, which is an extension with an empty body.
 */
public fun PlaybackSession.Listener.dispatchStreamPrepared() = notifyStreamPrepared()

/**
 * Forwards to notifyStreamReady, which is an extension with an empty body.
 */
public fun PlaybackSession.Listener.dispatchStreamReady() = notifyStreamReady()

/**
 * Forwards to notifyStop, which is an extension with an empty body.
 */
public fun PlaybackSession.Listener.dispatchStop() = notifyStop()

/**
 * Forwards to notifyResume, which is an extension with an empty body.
 */
public fun PlaybackSession.Listener.dispatchResume() = notifyResume()

/**
 * Starts from position zero when no position is passed, by calling the listener's start.
 */
public fun PlaybackSession.Listener.startPlayback(position: Long = 0L) =
  start(position)
