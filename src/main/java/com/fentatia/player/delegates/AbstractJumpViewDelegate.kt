/*
 * Base for a player control that moves playback by a number of seconds that each subclass chooses.
 * When it is built, it subscribes to player events for seekability, a force-no-seek flag and the
 * jump amount, and these update the fields that decide whether a click counts. A click, once
 * either observe overload has bound a view, sends a jump event and a click-tracking event.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver
import com.fentatia.player.delegates.seek.SeekableState

abstract class AbstractJumpViewDelegate(
    private val onClickViewObserver: OnClickViewObserver,
    private val enabledViewObserver: IsEnabledViewObserver,
    val events: PlayerEvents,
    val player: VideoPlayer
) : ClickableDelegate {

    var jumpSeekAmountInSeconds: Int = 0
    val enabledLiveData = MutableLiveData<Boolean>()

    var seekable = false
    var forceNoSeek = false
    /**
     * The last state received is kept so that clearing forceNoSeek can replay it through
     * onSeekableChanged.
     */
    private var seekableState: SeekableState? = null

    init {
        initialize()
    }

    abstract fun getJumpDurationSeconds(): Int

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onSeekableStateChanged()
            .subscribe(this::onSeekableChanged)

        events.onForceNoSeekChanged()
            .subscribe(this::onForceNoSeekChanged)

        events.onJumpSeekAmountChanged()
            .subscribe(this::onJumpSeekAmountChanged)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        // Only the absolute value is stored, so a configured -10 and a configured 10 both give 10.
        onJumpSeekAmountChanged(Math.abs(parameters.jumpAmountSeconds))
    }

    /**
     * The lifecycle and activity hooks are final, so subclasses keep the ClickableDelegate
     * behaviour for them.
     */
    final override fun onActivityFinish() {
        super.onActivityFinish()
    }

    final override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick() {
        // Both checks run at click time, so a click while not seekable or in pre-tune does
        // nothing.
        if (seekable && !player.isInPreTune) {
            val jumpDurationSeconds = getJumpDurationSeconds()
            events.jump(jumpDurationSeconds)
            events.clicks()
                .jumpClicked(jumpDurationSeconds)
        }
    }

    open fun onForceNoSeekChanged(forceNoSeek: Boolean) {
        this.forceNoSeek = forceNoSeek
        // Forcing no seek only disables the view; clearing it does not enable the view directly
        // but replays the stored seekable state, if one has arrived.
        if (forceNoSeek) {
            enabledLiveData.value = false
        } else {
            seekableState?.let {
                onSeekableChanged(it)
            }
        }
    }

    fun onJumpSeekAmountChanged(seekAmountSeconds: Int) {
        jumpSeekAmountInSeconds = seekAmountSeconds
    }

    final override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    final override fun onLifecyclePause() {
        super.onLifecyclePause()
    }

    final override fun onLifecycleResume() {
        super.onLifecycleResume()
    }

    final override fun onLifecycleStart() {
        super.onLifecycleStart()
    }

    final override fun onLifecycleStop() {
        super.onLifecycleStop()
    }

    /**
     * This base version leaves enabledLiveData unchanged; an override can set it, and it also
     * receives the replay from onForceNoSeekChanged.
     */
    open fun onSeekableChanged(seekableState: SeekableState) {
        seekable = seekableState.isSeekable
        this.seekableState = seekableState
    }

    final override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Unlike the other overload, this one stores the amount as given, sign included.
     */
    fun observe(owner: LifecycleOwner, view: View, jumpSeekAmountInSeconds: Int) {
        onClickViewObserver.observe(view, this)
        enabledViewObserver.observe(owner, enabledLiveData, view)
        this.jumpSeekAmountInSeconds = jumpSeekAmountInSeconds
    }
}
