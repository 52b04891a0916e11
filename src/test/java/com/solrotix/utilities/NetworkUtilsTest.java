package com.solrotix.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filling a raw URL template whose path holds an encoded character. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    @Test
    public void aTemplateWithAnEncodedSlashIsFilled() {
        assertEquals("https://example.com/a/b?id=42",
                NetworkUtils.formatRawURL("https://example.com/a%2Fb?id=%@", "42"));
    }
}
