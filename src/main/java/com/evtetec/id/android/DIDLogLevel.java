/*
 * Defines log levels from 0 (error) to 4 (trace), each holding an integer code; getLevel maps a
 * code back to its constant.
 */
package com.evtetec.id.android;

public enum DIDLogLevel {
    DID_LOG_LEVEL_ERROR(0),
    DID_LOG_LEVEL_WARN(1),
    DID_LOG_LEVEL_INFO(2),
    DID_LOG_LEVEL_DEBUG(3),
    DID_LOG_LEVEL_TRACE(4);

    private int logLevel;

    DIDLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Linear scan over the constants; an unmatched code such as 7 or -1 yields the error level.
     */
    public static DIDLogLevel getLevel(int level){
        for (DIDLogLevel l : DIDLogLevel.values()) {
            if( l.getValue() == level ) {
                return l;
            }
        }
        return getDefaultLogLevel();
    }

    static DIDLogLevel getDefaultLogLevel(){
        return DID_LOG_LEVEL_ERROR;
    }

    public int getValue(){
        return logLevel;
    }
}
