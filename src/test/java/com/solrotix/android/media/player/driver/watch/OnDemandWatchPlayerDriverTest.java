/*
 * Sends headphone jack inserted and removed events to an OnDemandWatchPlayerDriver through onNext.
 * Overridden handlers record each event's type, and the test checks that both events reach them in
 * order.
 */
package com.solrotix.android.media.player.driver.watch;

import static org.junit.Assert.assertEquals;

import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaExternalInputEvent.HeadphoneJackEvent;
import com.solrotix.android.media.player.view.core_video.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnDemandWatchPlayerDriverTest {

    @Test
    public void pluggingAndUnpluggingHeadphonesDuringOnDemandPlaybackReachesTheHeadphoneHandlers() {
        // The same element builds the driver and supplies each event's content through
        // transformData.
        OnAirElement onAirElement = OnAirElement.builder().showId(7).showPlayButton(true).build();
        final List<Integer> handled = new ArrayList<>();
        // An anonymous subclass replaces the two headphone handlers, so the test sees the routing
        // from onNext without the handlers' own effects.
        OnDemandWatchPlayerDriver driver = new OnDemandWatchPlayerDriver(
                new PlayerView(RuntimeEnvironment.getApplication(), null, 0, 0),
                onAirElement, null, null, null, false) {
            @Override
            public void processHeadphoneJackInsertedRequest(MediaExternalInputEvent event) {
                handled.add(event.type);
            }

            @Override
            public void processHeadphoneJackRemovedRequest(MediaExternalInputEvent event) {
                handled.add(event.type);
            }
        };

        driver.onNext(new MediaExternalInputEvent.Builder(HeadphoneJackEvent.JACK_INSERTED)
                .setContent(onAirElement.transformData()).build());
        driver.onNext(new MediaExternalInputEvent.Builder(HeadphoneJackEvent.JACK_REMOVED)
                .setContent(onAirElement.transformData()).build());

        // Both handlers record the same way, so the list checks that each event reached one of
        // them once and in send order.
        assertEquals(Arrays.asList(HeadphoneJackEvent.JACK_INSERTED, HeadphoneJackEvent.JACK_REMOVED), handled);
    }
}
