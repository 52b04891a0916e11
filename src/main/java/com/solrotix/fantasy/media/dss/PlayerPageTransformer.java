package com.solrotix.fantasy.media.dss;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrotix.fantasy.lm.R;
import com.solrotix.vod.PlayerViewPager;

/**
 * {@link PlayerViewPager.PageTransformer} class handles the movement of pages when the user scrolls vertically w/ a Peek.
 *
 * - Position - is a value between (-1, 1) for pages being transformed; pages outside are moved off screen.
 */
public class PlayerPageTransformer implements PlayerViewPager.PageTransformer {
    /**
     *  Page position from which the next page only shows as a peek.
     */
    static final float PEEK_START_POSITION = 0.7f;

    /*
    * Threshold used to fade out the current page on scroll.
    * Must be a negative number!
    */
    private static final float TOP_PAGE_HIDE_THRESHOLD = -0.42f;
    /**
     * Scales the black overlay on the peeking page's thumbnail.
     */
    private static final float BOTTOM_PAGE_IMAGE_ALPHA_START_THRESHOLD = 0.56f;

    /**
     * Boosts the fade so headline alpha reaches full before the fraction ends; the result is
     * clamped to 1.
     */
    private static final float BOTTOM_PAGE_ALPHA_MULTIPLIER = 1.15f;
    /**
     * Converts a 0–1 fraction to a 0–255 ARGB alpha.
     */
    private static final float OPAQUE_FF = 255f;

    /**
     * Zero means not yet measured; updateMeasurements fills these on the first page with real
     * size.
     */
    private int width = 0;
    private int height = 0;
    private int orientation = 0;

    PlayerPageTransformer(int orientation) { super(); this.orientation = orientation; }

    @Override
    public void transformPage(View v, float position) {
        // Until the page has been laid out, width and height stay 0 and every translation below is
        // 0.
        updateMeasurements(v);
        float translationY = 0.f;
        float alpha = 1.f;

        // Only pages partly on screen are transformed; the others are parked off screen and
        // hidden.
        if (position < 1f && position > -1f) {
            // General scroll, this is ALSO where we horizontal scroll.
            v.setTranslationX(width * -position);


            // Cancels the pager's own movement along with the X translation above; e.g. height
            // 1000 at position 0.5 gives 500.
            translationY = height * position;
            // The outgoing page stays in place until it passes the -0.42 threshold, then moves.
            if (position <= 0 && position > -1f) {
                // apply the alpha to the current view
                if (position > TOP_PAGE_HIDE_THRESHOLD) {
                    translationY = 0.f;
                }

                // In landscape the page is not faded.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    alpha = 1f;
                else
                    alpha = Math.max(0, 1f - (position / -0.42f));


            } else if (position <= PEEK_START_POSITION && position > 0f) {
                // when you see only the peek, we need to apply a fade-in on the next video.
                float normalizedFirstFrameAlpha = Math.max(0, -(position + TOP_PAGE_HIDE_THRESHOLD > 0 ? position : 0) / -0.42f);
                float normalizedFirstFrameDelta = normalizedFirstFrameAlpha - (int) normalizedFirstFrameAlpha;
                float imageAdjustedDelta = BOTTOM_PAGE_IMAGE_ALPHA_START_THRESHOLD * normalizedFirstFrameDelta * BOTTOM_PAGE_ALPHA_MULTIPLIER;

                // Update the alpha values
                ImageView videoThumbnail = (ImageView) v.findViewById(R.id.video_thumbnail);
                if (videoThumbnail != null) {
                    videoThumbnail.setColorFilter(Color.argb((int) (imageAdjustedDelta * OPAQUE_FF), 0, 0, 0));
                }
                LinearLayout videoHeadlineContainer = (LinearLayout) v.findViewById(R.id.video_headline_container);
                if (videoHeadlineContainer != null) {
                    float clampedValue = Math.min(1.0f, normalizedFirstFrameDelta * BOTTOM_PAGE_ALPHA_MULTIPLIER);
                    videoHeadlineContainer.setAlpha(clampedValue);
                }
            } else if (position < 1.0f && position >= PEEK_START_POSITION) {
                ImageView videoThumbnail = (ImageView) v.findViewById(R.id.video_thumbnail);
                if (videoThumbnail != null) {
                    // Beyond the peek start the thumbnail keeps a fixed dark overlay and a fully
                    // visible headline.
                    videoThumbnail.setColorFilter(Color.argb(142, 0, 0, 0));
                }
                LinearLayout videoHeadlineContainer = (LinearLayout) v.findViewById(R.id.video_headline_container);
                if (videoHeadlineContainer != null) {
                    videoHeadlineContainer.setAlpha(1.0f);
                }
            }


            v.setAlpha(alpha);
            v.setTranslationY(translationY);

        } else {
            // simply move off when position off the visible screen.
            if (position < 0) {
                // swiping off towards top
                v.setTranslationX(width * position);
            } else {
                // swiping off towards bottom
                v.setTranslationX(width * -position);
            }
            // set alpha to zero to make it invisible
            v.setTranslationY(height);
            // Parked pages are moved a full height down as well as hidden.
            v.setAlpha(0);
        }
    }

    // Save measurements, height & width especially
    private void updateMeasurements(View page) {
        // Measures once; a later size change is picked up only after resetDimens.
        if (this.height == 0 || this.width == 0) {
            if (page.getWidth() == 0 || page.getHeight() == 0) return;

            this.height = page.getHeight();
            this.width = page.getWidth();
        }
    }

    // Tell the PageTransformer to reset the height and width
    // on the next call to transformPage().
    void resetDimens(int currentUiOrientation) {
        // Clearing both values forces a fresh measure on the next transformPage, needed after
        // rotation changes the page size.
        this.height = 0;
        this.width = 0;
        this.orientation = currentUiOrientation;
    }
}
