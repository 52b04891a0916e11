/*
 * Checks that PlayerFragmentAdapter, once given a shorter video list, reports a page whose video
 * left that list as POSITION_NONE, which tells a ViewPager to remove the page.
 */
package com.solrotix.fantasy.media.dss;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.solrotix.android.media.model.MediaData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentAdapterTest {
    private static MediaData video(String id) {
        return new MediaData(id, "http://localhost/" + id + ".jpg", "http://localhost/" + id + ".m3u8", null,
                "Video " + id, 60, null, null, null, null, null, null);
    }

    @Test
    public void pageWhoseVideoLeftTheListIsDroppedFromThePager() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerFragmentAdapter adapter = new PlayerFragmentAdapter(host.getSupportFragmentManager(), null, false);
        final MediaData removed = video("3");
        adapter.setMediaData(Arrays.asList(video("1"), video("2"), removed));
        // An unattached page whose getMediaData reports the video that the next list leaves out.
        VodPlayerFragment page = new VodPlayerFragment() {
            @Override
            public MediaData getMediaData() {
                return removed;
            }
        };

        adapter.setMediaData(Arrays.asList(video("1"), video("2")));

        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(page));
    }
}
