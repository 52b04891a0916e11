package com.solrotix.vod;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page Transformer for VideoPlayer. This one controls the size, animation and translation for each
 * page.
 */
//TODO: Figure out a more optimal and stable to analyze page data (perhaps some Rx-based listener)
//TODO: Can this convert to work with a Animator Listener? Scrapatting the offset, etc
public class PlayerPageTransformer implements PlayerViewPager.PageTransformer {

    //used to determine the position on-screen that the info card should be located
    static final float PEEK_START_POSITION = .7f;

    //the offset multiplier that initiates the dim
    private static final float TOP_PAGE_HIDE_THRESHOLD = -.42f;

    //hacky and not to be trusted:
    // - to keep these in line, allow the initial dim start with .56f * OPAQUE_FF and run to 0
    private static final float OPAQUE_FF = 255f;
    private static final float BOTTOM_PAGE_IMAGE_ALPHA_START_THRESHOLD = .56f;
    private static final float BOTTOM_PAGE_ALPHA_MULTIPLIER = 1.15f;

    private int width = 0;
    private int height = 0;

    private int orientation = 0;

    /**
     * Orientation picks whether the top page fades while it is dragged.
     */
    PlayerPageTransformer(int orientation){
        this.orientation = orientation;
    }

    public void transformPage(View page, float offset) {
        updateMeasurements(page);

        // watch out for Under-flow / Over-flow type events
        if (offset <= -1 || offset >= 1) {
            if (offset < 0) { // less than zero
                page.setTranslationX(width * offset);
            } else { // greater than one
                page.setTranslationX(width * -offset);
            }
            page.setTranslationY(height);
            page.setAlpha(0f);
            return;
        }

        // scroll the non-dominant over to make space for the video controls to fit
        float dx = width * -offset;
        page.setTranslationX(dx);

        //These 2 variables exists to be changed at different states.
        float alpha = 1f;
        float dy = height * offset;

        // top card-scroll state (further incurs the dominance for top card)
        if (offset <= 0f && offset > -1f) {

            // until the thresh-hold, keep the bg in the default state
            if (offset > TOP_PAGE_HIDE_THRESHOLD) {
                dy = 0f;
            }
            //Fade out non-dominant view decoration until near thresh
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                //Use dragAbsolute from -1f to -.42f
                alpha = Math.max(0f, 1.0f - offset / TOP_PAGE_HIDE_THRESHOLD);
            }

        // dominant off-pagers
        } else if (offset <= PEEK_START_POSITION && offset > 0) {

            // only allow dominant views to begin dimming the thumbnail when the peek begins
            float dragAbsolute = 0f;
            // Dimming starts only once the offset passes 0.42.
            if ((offset + TOP_PAGE_HIDE_THRESHOLD) > 0f) {
                dragAbsolute = offset;
            }

            float dragRelative = -dragAbsolute / TOP_PAGE_HIDE_THRESHOLD;
            dragRelative = Math.max(0f, dragRelative);

            // Keeps the fractional part; at offset 0.63, dragRelative is 1.5 and appeared is 0.5.
            float appeared = dragRelative - (int) dragRelative;
            //Dim the non-dominant view and fade in the headline
            ImageView thumbnail = page.findViewById(com.solrotix.android.media.R.id.video_thumbnail);
            //Use dragAbsolute from -.42f to 0
            thumbnail.setColorFilter(Color.argb((int) ((appeared * BOTTOM_PAGE_IMAGE_ALPHA_START_THRESHOLD) * BOTTOM_PAGE_ALPHA_MULTIPLIER * OPAQUE_FF), 0, 0, 0));
            @SuppressWarnings("all")
            LinearLayout headline = page.findViewById(com.solrotix.android.media.R.id.video_headline_container);
            headline.setAlpha(Math.min(1f, (appeared * BOTTOM_PAGE_ALPHA_MULTIPLIER) ));

        // Final fixes for the behind-me non-dominant view, when I'm the top-page
        } else if (offset < 1f && offset >= PEEK_START_POSITION) {

            //Used to reset the fading page overlay when inspecting the shuffling over-x
            ImageView thumbnail = page.findViewById(com.solrotix.android.media.R.id.video_thumbnail);
            // Holds the dim at 0.56 × 255, about 142, for pages near the peek.
            thumbnail.setColorFilter(Color.argb(
                    (int) (BOTTOM_PAGE_IMAGE_ALPHA_START_THRESHOLD * OPAQUE_FF),
                    0, 0, 0));
            @SuppressWarnings("all")
            LinearLayout headline = page.findViewById(com.solrotix.android.media.R.id.video_headline_container);
            headline.setAlpha(1f);
        }
        //If fallthrough the standard state is used (both = 1).
        page.setAlpha(alpha); //equivalent of fade
        page.setTranslationY(dy);
    }

    private void updateMeasurements(View page) {
        //Update values if necessary
        if (height == 0 || width == 0) {
            //Account for dimensions being unavailable
            if (page.getWidth() != 0 && page.getHeight() != 0) {
                height = page.getHeight();
                width = page.getWidth();
            }
        }
    }

    void resetDimens(int orientation) {
        height = 0;
        width = 0;
        this.orientation = orientation;
    }

}
