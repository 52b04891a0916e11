// Stand-in for com.google.ads.interactivemedia.v3.api.AdDisplayContainer (Google IMA SDK, not served): the view the ads are drawn
// in, with the player that plays them and the views registered as friendly obstructions.
package com.google.ads.interactivemedia.v3.api;

public interface AdDisplayContainer {

    void registerFriendlyObstruction(FriendlyObstruction friendlyObstruction);

    void unregisterAllFriendlyObstructions();
}
