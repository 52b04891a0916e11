/*
 * Allocates a fresh two-slot array for subtitle output or input buffers on each call. The slots
 * start null and must be filled by the caller.
 */
package com.fentatia.player.exo.decoder;

import androidx.media3.extractor.text.o;

import com.fentatia.player.exo.text.DSSSubtitleOutputBuffer;

public class BufferProvider {
    public DSSSubtitleOutputBuffer[] getDSSSubtitleOutputBuffer() {
        return new DSSSubtitleOutputBuffer[2];
    }

    public o[] getSubtitleInputBuffer() {
        return new o[2];
    }
}
