/*
 * Collects the string keys and values used in Nielsen config and metadata maps, plus two prebuilt
 * ad metadata objects.
 */
package com.solrotix.watchespn.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NielsenConstants {
    public static final String DEPORTES_LOCALIZATION = "es-us";

    public static final String CONFIG_APP_ID = "appid";
    public static final String CONFIG_SF_CODE = "sfcode";
    public static final String CONFIG_NOL_DEV_DEBUG = "nol_devDebug";

    /**
     * These are the keys of the per-content map built in NielsenAiringDataProvider. There,
     * program, title and segA all receive the airing name.
     */
    static final String METADATA_KEY_CLIENT_ID = "clientid";
    static final String METADATA_KEY_VCID = "vcid";
    static final String METADATA_KEY_SUBBRAND = "subbrand";
    static final String METADATA_KEY_LENGTH = "length";
    static final String METADATA_KEY_TYPE = "type";
    static final String METADATA_KEY_ASSET_ID = "assetid";
    static final String METADATA_KEY_PROGRAM = "program";
    static final String METADATA_KEY_TITLE = "title";
    static final String METADATA_KEY_SEG_A = "segA";
    static final String METADATA_KEY_SEG_B = "segB";
    static final String METADATA_KEY_IS_FULL_EPISODE = "isfullepisode";

    static final String METADATA_KEY_AD_LOAD_TYPE = "adloadtype";
    static final String METADATA_KEY_CROSS_ID_1 = "crossId1";
    static final String METADATA_KEY_CROSS_ID_2 = "crossId2";

    static final String METADATA_KEY_AIR_DATE = "airdate";

    static final String METADATA_KEY_AD_MODEL = "adModel";
    static final String METADATA_KEY_OCR_TAG = "ocrtag";

    static final String METADATA_KEY_SEG_C = "segC";
    /**
     * These private values are used only to build the two prebuilt ad objects below.
     */
    private static final String METADATA_VALUE_AD_PREROLL = "preroll";
    private static final String METADATA_VALUE_AD_MIDROLL = "midroll";
    private static final String METADATA_VALUE_AD_ASSET_ID = "1";

    static final String METADATA_VALUE_TYPE_CONTENT = "content";
    static final String METADATA_VALUE_VOD = "vod";

    static final String CHANNEL_NAME_KEY = "channelName";

    /**
     * This is an immutable single-entry map that marks a preroll, so any put on it throws
     * UnsupportedOperationException.
     */
    static final Map<String, String> preRollAdMetadata = Collections.singletonMap(METADATA_KEY_TYPE, METADATA_VALUE_AD_PREROLL);

    /**
     * One JSONObject is shared by every caller and filled once in the static block below, with
     * type midroll and assetid "1". The object is mutable, so a put by any caller changes it for
     * all callers.
     */
    static final JSONObject adMetadata;

    static {
        final Map<String, String> map = new HashMap<>(2);
        map.put(METADATA_KEY_TYPE, METADATA_VALUE_AD_MIDROLL);
        map.put(METADATA_KEY_ASSET_ID, METADATA_VALUE_AD_ASSET_ID);

        adMetadata = new JSONObject(map);
    }
}
