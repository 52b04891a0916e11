/*
 * Moshi maps a stream status reply onto these fields: the "_embedded" object carries the list of
 * streams, and "_links" carries a self link. streams() copies that list into a TreeSet, so callers
 * walk the streams by start time. Stream supplies the checks the limit logic needs: whether its
 * last event counts as live, and whether it matches a given stream id, both ignoring case.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.TreeSet;

class StreamStatusResponse {

    @Json(name = "_embedded")
    private Embedded embedded;

    @Json(name = "_links")
    private Links links;

    private boolean partialResponse;

    public StreamStatusResponse() {
    }

    public TreeSet<Embedded.Stream> streams() {
        // Building a TreeSet orders streams by streamStart through compareTo. Streams with equal
        // start times are ordered by streamId, so only streams with the same id collapse.
        return new TreeSet<>(embedded.streams);
    }

    public static class Embedded {
        List<Stream> streams;

        public static class Stream implements Comparable<Stream> {
            private static final String STATE_ALIVE = "alive";
            private static final String STATE_START = "start";

            private String streamId;
            private Long streamStart;
            private String lastEvent;

            @Override
            public boolean equals(final Object o) {
                if (o instanceof Stream) {
                    final Stream stream = (Stream) o;
                    // Equality looks only at streamId, ignoring case; start time and last event
                    // are not compared.
                    return streamId.equalsIgnoreCase(stream.streamId);
                }
                return false;
            }

            @Override
            public int hashCode() {
                int result = streamId.hashCode();
                result = 31 * result + streamStart.hashCode();
                result = 31 * result + lastEvent.hashCode();
                return result;
            }

            /**
             * Both "alive" and "start" count as live, in any letter case; a null lastEvent throws.
             */
            public boolean lastEventAlive() {
                return lastEvent.equalsIgnoreCase(STATE_ALIVE) || lastEvent.equalsIgnoreCase(STATE_START);
            }

            public boolean sameStreamId(final String uniqueStreamId) {
                // The argument is the receiver here, so a null argument throws, while a null
                // streamId just yields false.
                return uniqueStreamId.equalsIgnoreCase(streamId);
            }

            @Override
            public int compareTo(final Stream o) {
                // Orders by start time, then by streamId ignoring case. A null streamStart throws
                // during TreeSet construction.
                final int byStart = this.streamStart.compareTo(o.streamStart);
                // For two starts of 100 with ids "a" and "B", byStart is 0, and the
                // case-insensitive compare puts "a" first.
                return byStart != 0 ? byStart : String.CASE_INSENSITIVE_ORDER.compare(streamId, o.streamId);
            }
        }
    }

    public static class Links {
        private Self self;

        private Links() {
        }

        public static class Self {
            private String href;

            private Self() {
            }
        }
    }
}
