/*
 * Adapts a VideoPlayer to its BamPlayerClientMeasureInterface parent and overrides only the frame
 * rate, which it reports as 0.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine.conviva;

import com.fentatia.player.VideoPlayer;
import com.fentatia.player.exo.conviva.BamPlayerClientMeasureInterface;

public class BamClientInterface extends BamPlayerClientMeasureInterface {

    public BamClientInterface(VideoPlayer bamPlayer) {
        super(bamPlayer);
    }

    @Override
    public int getFrameRate() {
        // Frame rate is not reported
        return 0;
    }

}
