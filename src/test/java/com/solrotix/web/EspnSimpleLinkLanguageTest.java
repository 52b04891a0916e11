/*
 * Calls both video-playing entry points on a link language built with null arguments; the test
 * passes if neither call throws.
 */
package com.solrotix.web;

import org.junit.Test;

public class EspnSimpleLinkLanguageTest {
    @Test
    public void aPageAskingToPlayAVideoReturns() {
        EspnSimpleLinkLanguage linkLanguage = new EspnSimpleLinkLanguage(null, null);

        linkLanguage.playVideo("video-1", "en", "provider");
        linkLanguage.playVideoWithOmniture("video-1", "en", "provider", "{}");
    }
}
