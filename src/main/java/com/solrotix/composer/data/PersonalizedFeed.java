/*
 * Holds a user's personalized selections as plain public-field records: arrays of teams, groups,
 * sports, modules, columnists, players and locker shelves, plus one settings object. None of the
 * types has behavior; each nested class is only a shape for binding data, and locker shelves nest
 * a further metadata array. When read through the JsonParser mapper in this document, keys missing
 * from the input leave fields at Java defaults (null, 0, false), and extra keys are dropped
 * instead of failing.
 */
package com.solrotix.composer.data;

public class PersonalizedFeed {

    public MyTeams[] myTeams;
    public MyGroups[] myGroups;
    public MySports[] mySports;
    public MyModules[] myModules;
    public MyColumnists[] myColumnists;
    public MyPlayers[] myPlayers;
    public MySettings mySettings;
    public MyLocker[] myLocker;
    /**
     * One locker shelf; its metadata array carries per-entry sequence ids alongside podcasts and
     * seeds strings.
     */
    public static class MyLocker {
        public String text;
        public int shelfId;
        public String shelfType;
        public MetaData[] metadata;
    }



    public static class MyTeams {
        public String abbrev;
        public String sportName;
        public int sport;
        public String uid;
        public String sw_abbrev;
        public String sportAbbrev;
        public int id;
        public String text;
        public boolean isFav;
    }


    public static class MySettings {
        public String videoAutoStart;
    }

    public static class MyPlayers {
        public int id;
        public String text;
    }

    public static class MyColumnists {
        /**
         * id is a String here, while the other entry types declare it as int.
         */
        public String id;
        public String text;
    }

    public static class MyModules {
        public String url;
        public int id;
        public String text;
    }
    public static class MyGroups {
        public String sportName;
        public int sport;
        public int id;
        public String sportAbbrev;
        public String text;
    }

    public static class MetaData {
        public int sequenceId;
        public String podcasts;
        public String seeds;
    }

    public static class MySports {
        public String uid;
        public String sportName;
        public int id;
        public boolean isTournament;
        public String sportAbbrev;
        public String text;
    }


}
