package com.solrotix.android.media.player.driver.watch.player;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * The players' track selector: ExoPlayer's DefaultTrackSelector with the adaptive selection factory it is given,
 * limited by the viewport that its Parameters carry.
 */
public class SportsCenterTrackSelector extends DefaultTrackSelector {

    public SportsCenterTrackSelector(ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
        super(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, adaptiveTrackSelectionFactory);
    }

    public void setParameters(Parameters parameters) {
        setParameters(parameters.parameters);
    }

    /**
     * Selection parameters; withViewportSize returns a changed copy.
     */
    public static final class Parameters {
        private final DefaultTrackSelector.Parameters parameters;

        public Parameters() {
            this(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT);
        }

        private Parameters(DefaultTrackSelector.Parameters parameters) {
            this.parameters = parameters;
        }

        public Parameters withViewportSize(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            return new Parameters(parameters.buildUpon()
                    .setViewportSize(viewportWidth, viewportHeight, viewportOrientationMayChange).build());
        }
    }
}
