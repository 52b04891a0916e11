/*
 * Lists the play states an ad insertion can report.
 */
package com.fentatia.player.ads.state

enum class InsertionPlayState {
    Playing,
    Paused,
    End,
    Cancelled,
    Skipped,
    AllInsertionsComplete,
    None,
}
