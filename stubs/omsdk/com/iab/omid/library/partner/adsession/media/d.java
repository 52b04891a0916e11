// Stand-in for the Open Measurement SDK's VastProperties (minified `adsession.media.d`; the OM SDK isn't served):
// the properties of a non-skippable ad at its position.
package com.iab.omid.library.partner.adsession.media;

public final class d {
    public final Position position;

    public d(Position position) {
        this.position = position;
    }

    /** The properties of a non-skippable ad; the stand-in plays nothing, so the autoplay flag is not kept. */
    public static d createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        if (position == null) {
            throw new IllegalArgumentException("Position is null");
        }
        return new d(position);
    }
}
