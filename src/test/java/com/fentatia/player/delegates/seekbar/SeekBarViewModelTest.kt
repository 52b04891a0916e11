package com.fentatia.player.delegates.seekbar

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A jump before the max time is known, once the start offset is set, stays at the offset. */
@RunWith(RobolectricTestRunner::class)
class SeekBarViewModelTest {
    @Test
    fun jumpBeforeMaxTimeStaysAtOffset() {
        val player = Proxy.newProxyInstance(VideoPlayer::class.java.classLoader, arrayOf(VideoPlayer::class.java)) { _, _, _ -> false } as VideoPlayer
        val viewModel = SeekBarViewModel(player, PlayerEvents())
        viewModel.onStartTimeOffsetMs(20000)
        assertEquals(20000L, viewModel.jump(10000))
    }
}
