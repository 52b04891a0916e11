/*
 * Describes what a preference points at: string ids for team, player, sport and podcast, plus
 * optional nested sport, team and podcast details.
 */
package com.solrotix.fan.data;

import com.fasterxml.jackson.databind.JsonNode;

public class FanMetaData {
    public String teamId;
    public String playerId;
    public String sportId;
    public String podcastId;
    public Sport sport;
    public Team team;
    public Podcast podcast;


    public static class Sport {
        public String name;
        public String id;
        public String abbreviation;
        public String uid;
        public String parentId;
        public String slug;
        /**
         * Sport and Team each carry a nested FanCoreData with league, college and logo details.
         */
        public FanCoreData coreData;
    }

    public static class Team {
        public String name;
        public String abbreviation;
        public String location;
        public String slug;
        public String text;
        public String sportAbbreviation;
        public String sportSlug;
        public String sportName;
        public String uid;
        public String color;
        public String secondaryColor;
        public FanCoreData coreData;
    }

    public static class Podcast {
        public String id;
        public String headline;
        public String description;
        public boolean premium;
        public String transactionId;

        /**
         * links, thumbnails and backgrounds stay untyped JSON trees, so any shape the service
         * sends is kept without a matching class.
         */
        public JsonNode links;
        public JsonNode thumbnails;
        public JsonNode backgrounds;
        public String lang;
        public String updated;
    }
}
