/*
 * Two helpers for building strings: one passes a message to OTLogger.c and then starts a new
 * builder, and the other appends a list followed by three strings.
 */
package com.evtetec.api.conditionevaluator.model;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.List;

public final class ConditionLogUtils {

    public static StringBuilder logAndCreateBuilder(String logTag, int logLevel, String logMessage, String tag, String newBuilderString) {
        // The text given to OTLogger.c is logTag followed by logMessage, and tag is passed as its
        // own argument.
        OTLogger.c(logLevel, tag, new StringBuilder(logTag).append(logMessage).toString());
        return new StringBuilder(newBuilderString);
    }

    public static void appendAll(StringBuilder sb, List list, String prefix, String middle, String postfix) {
        // The list goes in first, in its toString form; a null list or string is written as
        // "null".
        sb.append(list);
        sb.append(prefix);
        sb.append(middle);
        sb.append(postfix);
    }
}
