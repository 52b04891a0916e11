package com.solrotix.widgets.utilities;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scaling a combiner image URL for a view wider than the combiner's width cap. */
@RunWith(RobolectricTestRunner.class)
public class CombinerUtilsTest {
    @Test
    public void aCappedWidthKeepsTheAspectRatioInTheHeight() {
        Uri scaled = Uri.parse(CombinerUtils.buildScaledUrl("http://a.cdn.example/combiner/i?img=/photo/x.jpg",
                4000, 1000, new CombinerSettings(), true, true, true));
        assertEquals("2000", scaled.getQueryParameter("w"));
        assertEquals("500", scaled.getQueryParameter("h"));
    }
}
