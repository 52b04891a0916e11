/*
 * Converts media3 ID3 metadata frames and event messages into the player's own tag types. onFrame
 * tests the frame against a fixed chain of subtypes. Most matches become a generic Id3Tag built
 * from the frame's a field plus the frame itself. The exceptions are b and n frames whose a equals
 * "TIT2", which become TIT2Id3Tag; other n frames, which become TextFrameId3Tag; and m frames,
 * which become PrivateFrameId3Tag.
 */
package com.fentatia.player.exo.adapters;

import androidx.media3.extractor.metadata.id3.a;
import androidx.media3.extractor.metadata.id3.b;
import androidx.media3.extractor.metadata.id3.c;
import androidx.media3.extractor.metadata.id3.d;
import androidx.media3.extractor.metadata.id3.e;
import androidx.media3.extractor.metadata.id3.f;
import androidx.media3.extractor.metadata.id3.i;
import androidx.media3.extractor.metadata.id3.m;
import androidx.media3.extractor.metadata.id3.n;
import androidx.media3.extractor.metadata.id3.o;

import com.fentatia.player.id3.Id3Tag;
import com.fentatia.player.id3.PrivateFrameId3Tag;
import com.fentatia.player.id3.TIT2Id3Tag;
import com.fentatia.player.id3.TextFrameId3Tag;

public class Id3Adpater {
    /**
     * The private constructor leaves only the static methods usable.
     */
    private Id3Adpater() {
    }

    public static Id3Tag onFrame(i frame) {
        if (frame instanceof a) {
            i apicFrame = (a) frame;
            return new Id3Tag(apicFrame.a, apicFrame);
        } else if (frame instanceof b) {
            b textFrame = (b) frame;
            String str = textFrame.a;
            // Putting the literal first keeps a null a from throwing. A b frame with any other a
            // falls through to a generic Id3Tag that keeps the whole frame.
            if ("TIT2".equals(str)) {
                return new TIT2Id3Tag(textFrame.b);
            }
            return new Id3Tag(str, textFrame);
        } else if (frame instanceof c) {
            i commentFrame = (c) frame;
            return new Id3Tag(commentFrame.a, commentFrame);
        } else if (frame instanceof d) {
            i geobFrame = (d) frame;
            return new Id3Tag(geobFrame.a, geobFrame);
        } else if (frame instanceof e) {
            i id3Frame = (e) frame;
            return new Id3Tag(id3Frame.a, id3Frame);
        } else if (frame instanceof f) {
            i linkFrame = (f) frame;
            return new Id3Tag(linkFrame.a, linkFrame);
        } else if (frame instanceof m) {
            m privFrame = (m) frame;
            // Only b and c are copied, so the resulting tag does not hold the frame itself.
            return new PrivateFrameId3Tag(privFrame.b, privFrame.c);
        } else if (frame instanceof n) {
            n textFrame2 = (n) frame;
            String textValue = textFrame2.c;
            if ("TIT2".equals(textFrame2.a)) {
                // The TIT2 title prefers c and falls back to b_3 when c is null; for example, c =
                // null gives TIT2Id3Tag(b_3), while c = "Intro" gives TIT2Id3Tag("Intro").
                if (textValue == null) {
                    return new TIT2Id3Tag(textFrame2.b_3);
                }
                return new TIT2Id3Tag(textValue);
            }
            // n frames that are not TIT2 keep only c, which can be null on this path because no
            // null check applies here.
            return new TextFrameId3Tag(textValue);
        } else if (frame instanceof o) {
            i urlFrame = (o) frame;
            return new Id3Tag(urlFrame.a, urlFrame);
        } else {
            // Any other frame subtype still yields a generic tag, so the method never returns
            // null; a null frame throws here instead.
            return new Id3Tag(frame.a, frame);
        }
    }

    /**
     * An event message becomes a private-frame tag built from its a and e fields.
     */
    public static Id3Tag onMessage(androidx.media3.extractor.metadata.emsg.a eventMessage) {
        return new PrivateFrameId3Tag(eventMessage.a, eventMessage.e);
    }
}
