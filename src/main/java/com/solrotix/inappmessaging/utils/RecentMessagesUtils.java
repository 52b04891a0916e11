/*
 * Tracks recently shown message IDs in a private SharedPreferences file, keyed by ID, where each
 * int value is the message's recency index and 0 is newest. addMessageToList ages every stored
 * index by one, drops old ones and records the new ID at 0. getRecentMessages reads the file back
 * into an array ordered by those indexes. An empty ID is stored under a placeholder key with value
 * -1.
 */
package com.solrotix.inappmessaging.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class RecentMessagesUtils {
    private static final String IN_APP_MESSAGES_PREFS = "RECENT_IN_APP_MESSAGES";

    private static final String MSG_DISPLAY_EVERY_TIME = "0000";
    public static final int MAX_MESSAGES_HELD = 25;

    public static boolean addMessageToList(Context context, String currentMsgId) {
        SharedPreferences prefs = context.getSharedPreferences(IN_APP_MESSAGES_PREFS, Context.MODE_PRIVATE);
        boolean displayEveryTime = TextUtils.isEmpty(currentMsgId);
        if (displayEveryTime) {
            currentMsgId = MSG_DISPLAY_EVERY_TIME; // temporarily add as placeholder
        }
        // A stored non-negative value means the ID is already listed, so nothing is written and
        // false is returned; the placeholder reads back as -1, the same as an absent key, so it
        // passes every time.
        if (prefs.getInt(currentMsgId, -1) != -1) {
            return false;
        }

        Map<String, Integer> recentMessages = (Map<String, Integer>) prefs.getAll();

        SharedPreferences.Editor editor = prefs.edit();
        // Clearing first and rewriting only the kept entries is what removes dropped IDs from the
        // file.
        editor.clear();
        for (Iterator<Map.Entry<String, Integer>> iter = recentMessages.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, Integer> msgInfo = iter.next();
            // An entry at 24 is rewritten as 25 and dropped on the next call; negative values,
            // including an earlier placeholder, are dropped here too.
            if (msgInfo.getValue() >= MAX_MESSAGES_HELD || msgInfo.getValue() < 0) {
                iter.remove();
            } else {
                int index = msgInfo.getValue();
                editor.putInt(msgInfo.getKey(), ++index);
            }
        }

        // the placeholder is stored as -1 so it is never treated as already shown
        editor.putInt(currentMsgId, displayEveryTime ? -1 : 0);
        editor.commit();

        return true;
    }

    public int[] getRecentMessages(Context context) {
        Map<String, Integer> prefs = (Map<String, Integer>) context.getSharedPreferences(IN_APP_MESSAGES_PREFS, Context.MODE_PRIVATE).getAll();

        // The array has one slot per key, the placeholder included, and any slot no entry maps to
        // stays 0.
        int[] ids = new int[prefs.keySet().size()];
        for (String idIndex : prefs.keySet()) {
            // This relies on every key parsing as an integer and every value lying within the
            // array size; the -1 placeholder falls outside it and is skipped.
            if (prefs.get(idIndex) < 0) {
                continue;
            }
            // Each ID lands at its recency index, so ids[0] holds the newest message.
            ids[prefs.get(idIndex)] = Integer.parseInt(idIndex);
        }
        return ids;
    }
}
