/*
 * Writes advertising data to a Parcel and reads it back through CREATOR, checking that the player
 * width and height survive the round trip.
 */
package com.solrotix.watchespn.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingDataTest {
    @Test
    public void aParcelRoundTripKeepsWidthAndHeight() {
        AdvertisingData data = new AdvertisingData.Builder().videoPlayerWidth(640).videoPlayerHeight(360).build();
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinding is needed because createFromParcel reads from the current position, which is
        // at the end after writing.
        parcel.setDataPosition(0);

        AdvertisingData copy = AdvertisingData.CREATOR.createFromParcel(parcel);

        assertEquals(640, copy.videoPlayerWidth);
        assertEquals(360, copy.videoPlayerHeight);
    }
}
