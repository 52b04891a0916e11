package com.solrotix.vod.analytics;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.AnalyticsTimer;
import com.solrotix.analytics.data.NameValuePair;

public class VideoTrackingSummaryImpl extends TrackingSummaryImpl implements VideoTrackingSummary{

    /**
     * This is the length in seconds and the denominator for the percentage watched. A value of 0
     * or below forces 0%.
     */
    private int mVideoLengthRaw;

    /***
     * @param contentTypePlaying The type of content currently being played.
     */
    public VideoTrackingSummaryImpl(String trackingName, String contentTypePlaying){

        // The superclass is set up before any flags, counters or timers are created on it.
        super(trackingName, contentTypePlaying);

        // create all flags
        this.createFlag("Did Start Playback", "Did Complete Content", "Did Pause", "Did Buffer", "Did Scrub", "Did Double Tap Forward"
                , "Did Double Tap Backward", "Did Orientation Change", "Did Playback Stall", "Did Get Backgrounded"
                , "League", "Sport", "GameID ", "Did Dock", "Did View Landscape", "Did View Portrait"
                , "Did Have Pre-roll", "Unfade Content", "Video Skipped", "Did Enter Video Player", "Did Use Volume Button"
                , "Was personalized");

        // create all counters
        this.createCounter(true, "Scrub Count", "Pause Count");

        // create all timers
        this.createTimer(true, "Buffer Time", "Time Spent Portrait", "Time Spent Landscape", "Time Spent Dock", "Time Spent In-Line");

        // reset all values to their defaults
        this.setVideoIdentifier(null);
        // Setting the length to 0 here means no duration pair exists until a real length is set.
        this.setVideoLengthSeconds(0);
        this.setVideoPlacement(null);
        this.setPlayLocation(null);
        this.setCarouselPlacement(null);
        this.setLeagueName(null);
        this.setSportName(null);
        this.setGameId(null);
        this.setScreen(null);
        this.setPlaylist(null);
        this.setVideoTypeDetail(null);
        this.setExitMethod(null);
        this.setHomeScreenVideoType(null);

        // clear the playback started flag
        this.clearFlag("Did Start Playback");

        // mark that the video player was entered
        this.setFlag("Did Enter Video Player");
    }

    @Override
    public void setVideoIdentifier(String videoIdentifier) {
        if(TextUtils.isEmpty(videoIdentifier))
            videoIdentifier = "Unknown Video Identifier";
        this.addPair(new NameValuePair("Video Name", videoIdentifier));
    }

    /***
     * This is the placement of the video. Was it played in a cell or played in line.
     * Example: "In-line playback" or "cell".
     * @param placement - placement from where the video was played.
     */
    @Override
    public void setVideoPlacement(String placement) {
        if(TextUtils.isEmpty(placement))
            placement = "Not Applicable";
        this.addPair(new NameValuePair("Video Placement", placement));
    }

    @Override
    public void setDidDoubleTapForward(Boolean didSwipeForward) {
        // The flag is set or cleared to match the argument, so a later false undoes an earlier
        // true.
        if(didSwipeForward)
            this.setFlag("Did Double Tap Forward");
        else
            this.clearFlag("Did Double Tap Forward");
    }

    @Override
    public void setDidDoubleTapBackward(Boolean didSwipeBackward){
        // As with the forward tap, a later false clears a flag set earlier.
        if(didSwipeBackward)
            this.setFlag("Did Double Tap Backward");
        else
            this.clearFlag("Did Double Tap Backward");
    }

    @Override
    public void setCarouselPlacement(String carouselPlacement) {
        if(TextUtils.isEmpty(carouselPlacement))
            carouselPlacement = "Not Applicable";
        this.addPair(new NameValuePair("Carousel Placement", carouselPlacement));
    }

    /***
     * @return The placement in the carousel that the current video is.
     */
    @Override
    public String getCarouselPlacement() {
        // "Not Applicable" is returned when no carousel pair exists, matching the setter's
        // empty-value default.
        return this.getPair("Carousel Placement") != null ? getPair("Carousel Placement").getValue() : "Not Applicable";
    }

    /***
     * Sets the location of where the video was played.
     * @param playLocation - `Video Playlist`, `Highlights Playlist`, `Event Recap Playlist`, `Daily Simulation`, `Relatedstories Units` or `Watchlist`.
     */
    @Override
    public void setPlayLocation(String playLocation) {
        if(TextUtils.isEmpty(playLocation))
            playLocation = "Not Applicable";
        this.addPair(new NameValuePair("Play Location", playLocation));
    }

    /***
     * The current play location as set by the setPlayLocation
     * @return The current play location. See setPlayLocation.
     */
    @Override
    public String getPlayLocation(){
        // The constructor's setPlayLocation(null) ensures this pair exists, holding "Not
        // Applicable" when nothing else has been set.
        return this.getPair("Play Location").getValue();
    }

    /***
     * The placement set by setPlacement
     * @return The placement set by setPlacement
     */
    @Override
    public String getPlacement() {
        // This reads the same "Placement" key that setPlacement writes, with the same fallback it
        // stores for empty input.
        return this.getPair("Placement") != null ? this.getPair("Placement").getValue() : "Not Applicable";
    }

    /***
     * Sets the video title. Example, "TV Everywhere Authentication".
     * @param videoTitle
     */
    @Override
    public void setVideoTitle(String videoTitle) {
        this.addPair(new NameValuePair("Title", videoTitle));
    }

    @Override
    public void setVideoStartType(String videoStartType) {
        if(TextUtils.isEmpty(videoStartType))
            videoStartType = "No Content Started";
        // Only the first start type is kept, so later calls cannot overwrite it. An empty value
        // still counts and stores "No Content Started".
        if(this.getPair("Start Type") == null)
            this.addPair(new NameValuePair("Start Type", videoStartType));
    }

    /***
     *  Sets the league name.
     * @param leagueName - for SWID tracking: MLB, NBA, NCAAF etc or 'nonsubscriber'
     *                 or 'faceless'. For prom, this is the sport name, MLB, NBA, NCAAF etc.
     */
    @Override
    public void setLeagueName(String leagueName) {
        if(TextUtils.isEmpty(leagueName))
            leagueName = "No League";
        this.addPair(new NameValuePair("League", leagueName));
    }

    /***
     * Sets the sport name.
     * @param sportName - Example, MLB, NBA, NFL etc..
     */
    @Override
    public void setSportName(String sportName) {
        if(TextUtils.isEmpty(sportName))
            sportName = "No Sport";
        this.addPair(new NameValuePair("Sport", sportName));
    }

    /***
     * @return The sport name set by setSportName.
     */
    @Override
    public String getSportName() {
        String sportName = (this.getPair("Sport") != null ? this.getPair("Sport").getValue() : "");
        // Both a missing pair and an empty stored value come back as "No Sport".
        return TextUtils.isEmpty(sportName)?"No Sport":sportName;
    }

    @Override
    public void setGameId(String gameId) {
        if(TextUtils.isEmpty(gameId))
            gameId = "No Game ID";
        // The key keeps its trailing space, matching the flag name created in the constructor.
        this.addPair(new NameValuePair("GameID ", gameId));
    }

    @Override
    public void setVideoCompletedFlag(){
        // The in-line timer is stopped before the timers are read, so its running segment is part
        // of the total.
        this.stopTimer("Time Spent In-Line");
        AnalyticsTimer timeSpentPortrait = this.getTimer("Time Spent Portrait");
        AnalyticsTimer timeSpentLandscape = this.getTimer("Time Spent Landscape");
        AnalyticsTimer timeSpentInline = this.getTimer("Time Spent In-Line");
        // Completion time is portrait plus landscape plus in-line time, and docked time is left
        // out. For example, 30 + 45 + 15 = 90 seconds against a 120 second video gives 75, so the
        // content is not flagged complete.
        int totalTimeInSeconds = (int) (timeSpentPortrait.getTimeSeconds() + timeSpentLandscape.getTimeSeconds() + timeSpentInline.getTimeSeconds());
        this.calculatePercentageWatched(totalTimeInSeconds);
        this.addPair(new NameValuePair("Total Time Spent", String.valueOf(totalTimeInSeconds)));
        // Line 199 must run first, because it always writes "Percentage Completed" (both of its
        // branches add the pair). Parsing it here relies on that value being a plain integer
        // string.
        int percentage = Integer.parseInt(this.getPair("Percentage Completed").getValue());

        // The percentage is clamped to 100, so only time summing to at least the full length sets
        // this flag.
        if(percentage >= 100)
            this.setFlag("Did Complete Content");
    }

    @Override
    public void setOrientationChangedFlag() {
        this.setFlag("Did Orientation Change");
    }

    @Override
    public void setFlagVideoSkipped() {
        this.setFlag("Video Skipped");
    }

    @Override
    public void incrementVideoPauseCount() {
        // Incrementing the counter and setting the flag go together, so any pause count above zero
        // implies "Did Pause".
        this.incrementCounter("Pause Count");
        this.setFlag("Did Pause");
    }

    @Override
    public void incrementVideoScrubCount(){
        // Each scrub also sets "Did Scrub", keeping the flag consistent with the counter.
        this.incrementCounter("Scrub Count");
        this.setFlag("Did Scrub");
    }

    /**
     * Only the playback-started flag is set here; no timer is started.
     */
    @Override
    public void startTimeWatchedTimer() {
        this.setFlag("Did Start Playback");
    }

    @Override
    public void startTimeInlineTimer() {
        this.startTimer("Time Spent In-Line");
    }

    @Override
    public void stopTimeInlineTimer(){
        this.stopTimer("Time Spent In-Line");
    }

    /***
     * Called whenever playback stops. Calculates the percentage watched.
     * @param playhead The current playhead of the video.
     */
    @Override
    public void stopTimeWatchedTimer(int playhead){

        // stop the total inline timer
        this.stopTimer("Time Spent In-Line");
        // The playhead is divided by the length set in setVideoLengthSeconds, so it must be in the
        // same unit (seconds).
        this.calculatePercentageWatched(playhead);
    }

    private void calculatePercentageWatched(int playhead){
        // calculate percentage completed
        if(this.mVideoLengthRaw > 0){
            // Both operands are cast to float so the division keeps its fraction. With playhead 59
            // and length 120, the result is 0.4917 * 100, which rounds to 49.
            int percentage = Math.round(((float) playhead / (float) this.mVideoLengthRaw) * 100F );
            // A playhead past the end is clamped. For example, 130 of 120 gives 108, which becomes
            // 100.
            if(percentage > 100)
                percentage = 100;
            this.addPair(new NameValuePair("Percentage Completed", String.valueOf(percentage)));
        }
        else
            this.addPair(new NameValuePair("Percentage Completed", String.valueOf(0)));
    }

    @Override
    public void setDidBackground() {
        this.setFlag("Did Get Backgrounded");
    }

    /***
     * Sets the video length in seconds.
     * @param videoLengthSeconds Length of the video.
     */
    @Override
    public void setVideoLengthSeconds(int videoLengthSeconds){

        this.mVideoLengthRaw = videoLengthSeconds;
        // A length of 0 records no "Content Duration" pair. Any later percentage calculation then
        // reports 0 instead of dividing by zero.
        if(this.mVideoLengthRaw != 0)
            this.addPair(new NameValuePair("Content Duration", String.valueOf(videoLengthSeconds)));
    }

    /***
     * Starts the buffering timer.
     */
    @Override
    public void startBuffingTimer() {
        this.startTimer("Buffer Time");
    }

    /***
     * Stops buffering timer.
     */
    @Override
    public void stopBufferingTimer(){
        this.stopTimer("Buffer Time");
        AnalyticsTimer timer = this.getTimer("Buffer Time");
        // The buffer flag is set only when the stopped timer reports a non-zero number of seconds.
        if(timer != null && timer.getTimeSeconds() > 0)
            this.setFlag("Did Buffer");
    }

    @Override
    public void setGameState(String gameState) {
        this.addPair(new NameValuePair("Game State", gameState));
    }

    @Override
    public void setGameType(String gameType){
        this.addPair(new NameValuePair("Game Type", gameType));
    }

    @Override
    public void setCoverageType(String coverageType) {
        this.addPair(new NameValuePair("Type", coverageType));
    }

    /***
     * Sets the flag of the video entering/exiting the video player.
     * @param didEnterVideoPlayer 'Yes' or 'No'
     */
    @Override
    public void setDidEnterVideoPlayer(String didEnterVideoPlayer) {
        // The comparison ignores case. Null or any value other than "Yes" clears the flag.
        if("Yes".equalsIgnoreCase(didEnterVideoPlayer))
            this.setFlag("Did Enter Video Player");
        else
            this.clearFlag("Did Enter Video Player");
    }

    @Override
    public void setHomeScreenVideoType(String homeScreenVideoType) {
        if(TextUtils.isEmpty(homeScreenVideoType))
            homeScreenVideoType = "Not Applicable";
        this.addPair(new NameValuePair("Homescreen Video Type", homeScreenVideoType));
    }

    @Override
    public void setPlayerOrientation(@NonNull String playerOrientation, boolean setOrientationChanged) {
        // Each known state starts its own timer and stops the other two. The in-line timer is not
        // touched. Any other string changes no flags or timers, but it is still stored by the pair
        // at the end.
        switch(playerOrientation){
            case "Portrait":
                this.setFlag("Did View Portrait");
                this.startTimer("Time Spent Portrait");
                this.stopTimer("Time Spent Landscape");
                this.stopTimer("Time Spent Dock");
                break;
            case "Full Screen":
                this.setFlag("Did View Landscape");
                this.stopTimer("Time Spent Portrait");
                this.startTimer("Time Spent Landscape");
                this.stopTimer("Time Spent Dock");
                break;
            case "Docked":
                this.setFlag("Did Dock");
                this.stopTimer("Time Spent Portrait");
                this.stopTimer("Time Spent Landscape");
                this.startTimer("Time Spent Dock");
                break;
        }

        // when requested, set the orientation changed flag once both portrait and landscape were viewed,
        // regardless of which orientation was set first
        if(setOrientationChanged &&
                this.getFlag("Did View Portrait").isSet() &&
                this.getFlag("Did View Landscape").isSet())
            this.setOrientationChangedFlag();
        // The orientation is recorded on every call, including values that matched no case.
        this.addPair(new NameValuePair("Player Orientation", playerOrientation));
    }

    @Override
    public void setReferringApp(String referringApp) {
        this.addPair(new NameValuePair("Referring App", referringApp));
    }

    /***
     * Sets the screen, usually the first screen.
     * @param screen The current screen (i.e. 'Video', 'Video Subtab').
     */
    @Override
    public void setScreen(String screen) {
        // An empty screen adds nothing and keeps any earlier value. Because of that, the
        // constructor's setScreen(null) leaves getScreen() returning null until a real screen is
        // set.
        if(!TextUtils.isEmpty(screen))
            this.addPair(new NameValuePair("Screen", screen));
    }

    /***
     * Returns the current screen.
     * @return The current screen.
     */
    @Override
    public String getScreen(){
        return this.getPair("Screen") != null ? this.getPair("Screen").getValue() : null;
    }

    /***
     * Sets the flag that a preroll occurred.
     */
    @Override
    public void setPreroll() {
        this.setFlag("Did Have Pre-roll");
    }

    /***
     * Sets the method by which content was exited.
     * @param exitMethod the exit method.
     */
    @Override
    public void setExitMethod(String exitMethod) {
        if(TextUtils.isEmpty(exitMethod))
            exitMethod = "Exit";
        this.addPair(new NameValuePair("Exit Method", exitMethod));
    }

    /***
     * Sets the flag for if content was unfaded.
     */
    @Override
    public void setUnfade() {
        this.setFlag("Unfade Content");
    }

    /***
     * Sets the playlist for the video.
     * @param playlist The playlist set for the video.
     */
    @Override
    public void setPlaylist(String playlist) {
        if(TextUtils.isEmpty(playlist))
            playlist = "Not Available";
        this.addPair(new NameValuePair("Playlist", playlist));
    }

    /***
     * Sets the video type detail.
     * @param videoTypeDetail eg "Offline"
     */
    @Override
    public void setVideoTypeDetail(String videoTypeDetail) {
        if(TextUtils.isEmpty(videoTypeDetail)) {
            videoTypeDetail = "Not Applicable";
        }
        this.addPair(new NameValuePair("Video Type Detail", videoTypeDetail));
    }

    /***
     * Sets where the video was shared from.
     */
    @Override
    public void setShare(String location){
        if(TextUtils.isEmpty(location)) {
            location = "Not Applicable";
        }
        this.addPair(new NameValuePair("Share", location));
    }

    /***
     * Called if the volume buttons were used.
     */
    @Override
    public void setDidUseVolumeButton() {
        this.setFlag("Did Use Volume Button");
    }

    @Override
    public void setWasPersonalized() {
        this.setFlag("Was personalized");
    }

    @Override
    public void setPlacement(String placement) {
        // Empty input stores "Not Applicable", which is the same value getPlacement falls back to.
        if (TextUtils.isEmpty(placement)) {
            this.addPair(new NameValuePair("Placement","Not Applicable"));
        }
        else {
            this.addPair(new NameValuePair("Placement", placement));
        }
    }

    @Override
    public void setWasBreakingNews(String wasBreakingNews) {
        this.addPair(new NameValuePair("Was Breaking News", TextUtils.isEmpty(wasBreakingNews) ? "No" :wasBreakingNews));
    }

    @Override
    public void setCollectionType(String collectionType) {
        this.addPair(new NameValuePair("Collection Type", TextUtils.isEmpty(collectionType) ? "Not Available" :collectionType));
    }

    @Override
    public void setWasCurated(String wasCurated) {
        this.addPair(new NameValuePair("Was Curated", TextUtils.isEmpty(wasCurated) ? "No" :wasCurated));
    }

    @Override
    public void setRuleName(String ruleName) {
        this.addPair(new NameValuePair("Rule Name", TextUtils.isEmpty(ruleName) ? "Not Available" :ruleName));
    }

    @Override
    public void setContentScore(String contentScore) {
        this.addPair(new NameValuePair("Content Score", TextUtils.isEmpty(contentScore) ? "Not Available" :contentScore));
    }

    @Override
    public void setDisplayType(String displayType) {
        this.addPair(new NameValuePair("Display Type", TextUtils.isEmpty(displayType) ? "Not Available" :displayType));
    }

    /***
     * Returns the video start type.
     * @return Returns the video start type.
     */
    @Override
    public String getVideoStartType(){
        return this.getPair("Start Type") != null ? this.getPair("Start Type").getValue() : null;
    }

    /**
     * This maps a fraction to a quarter bucket. For example, 0.37 becomes 37, which falls in
     * "25-50%". The value 0.004 rounds to 0 and returns "0%", while 0.01 gives "0-25%". Anything
     * rounding to 100 or more returns "100%".
     */
    private String getQuartersBucketForRawPercentage(float rawPercentage) {

        // convert the fraction to a percentage
        float percentage = rawPercentage * 100;

        // convert the float to a number
        int percentageInt = Math.round(percentage);
        // Only an exact rounded 0 gets its own label. Values of 1 through 24 fall into "0-25%".
        if (percentageInt == 0) {
            return "0%";
        }
        // get the bucket to place the percentage in
        int bucket = percentageInt - (percentageInt % 25);
        if (bucket >= 100) {
            return "100%";
        }

        return bucket + "-" + (bucket + 25) + "%";

    }
}
