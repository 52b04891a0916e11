/*
 * Checked exception for media authorization failures. It is package-private and carries only a
 * message.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

final class MediaAuthorizationException extends Exception {
    MediaAuthorizationException(String detailMessage) {
        super(detailMessage);
    }
}
