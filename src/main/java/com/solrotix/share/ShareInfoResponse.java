/*
 * Holds the metadata for sharing an event: league, sport, match, headline, description and a
 * URL-encoded share link, exposed through getters. A static slot stores one instance that every
 * caller reads and writes; the last set wins and it is null until set. getShareUrl decodes the
 * stored link before returning it.
 */
package com.solrotix.share;

import android.text.TextUtils;

import com.solrotix.utilities.CrashlyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareInfoResponse {

    private String platform;
    private String shortTitle;
    private String gameState;
    private String competitionUID;
    private String leagueName;            // "MLB"
    private String leagueId;              // "1"
    private String matchDescription;      // "Boston Red Sox at Detroit Tigers"
    private String shareurl;              // URL-encoded share url
    private String sport;                 // "Baseball"
    private String description;           // "This is a game preview"
    private String headline;              // Headline for contest part of the event
    private String matchId;               // "333106"
    /**
     * Shared by the whole process; read with getShareInfoResponse, replaced with
     * setShareInfoResponse.
     */
    private static ShareInfoResponse mShareInfoResponse;

    /**
     * Provides decoded share url for sharing capabilities
     */
    public String getShareUrl(){
      // Null or empty URLs are returned unchanged without decoding.
      if(!TextUtils.isEmpty(shareurl)){
        //decode url
        try {
          // Percent escapes and '+' are decoded, and the decoded text replaces the stored field.
          shareurl = URLDecoder.decode(shareurl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          // On failure the exception is logged and the field is returned as it was.
          CrashlyticsHelper.logException(e);
        }
      }

        return shareurl;
    }

    public String getDesription() {
        return description;
    }

    public String getGameState() {
        return gameState;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchDescription() {
        return matchDescription;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSport() {
        return sport;
    }

    public String getCompetitionUID() {
        return competitionUID;
    }

    public String getShortTitle(){
        return shortTitle;
    }

    /**
     * Stores share info response
     * @param shareInfoResponse
     */
    public static void setShareInfoResponse(ShareInfoResponse shareInfoResponse) {
        // Replaces any previous instance; passing null clears it.
        ShareInfoResponse.mShareInfoResponse = shareInfoResponse;
    }

    /**
     * Provides share info response
     */
    public static ShareInfoResponse getShareInfoResponse() {
        return mShareInfoResponse;
    }
}
