// Stand-in for androidx.media3.exoplayer.trackselection.TrackSelector (media3 is not served): the type of the
// selector that picks the tracks a player's renderers play; the code only hands it to and from players.
package androidx.media3.exoplayer.trackselection;

public abstract class TrackSelector {}
