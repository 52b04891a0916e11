// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Google Play services Cast framework, not
// served): the client that controls media on a Cast receiver, given by a CastSession. The app only holds it so far.
package com.google.android.gms.cast.framework.media;

public class RemoteMediaClient {
}
