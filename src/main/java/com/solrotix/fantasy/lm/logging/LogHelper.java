/*
 * Wraps the platform logger in methods with the same names and arguments. Each one forwards to Log
 * only while the application's IS_QA flag is true, and otherwise does nothing.
 */
package com.solrotix.fantasy.lm.logging;

import android.util.Log;

import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;

/**
 * Used based on the android Log class, but only logs if we are in the QA configuration
 */
public class LogHelper {
    /**
     * The flag is read on every call, but callers still build their message strings before the
     * check, so costly messages are built even when nothing is logged.
     */
    public static void d(String tag, String msg) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.d(tag, msg, tr);
        }
    }

    public static void getStackTraceString(Throwable tr){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.getStackTraceString(tr);
        }
    };

    /**
     * Errors are dropped as well outside QA, so none of these calls reach the device log in other
     * builds.
     */
    public static void e(String tag, String msg) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.i(tag, msg, tr);
        }
    }

    public static void isLoggable(String tag, int level){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.isLoggable(tag, level);
        }
    }

    /**
     * Priority takes one of Log's level constants, such as Log.DEBUG or Log.ERROR.
     */
    public static void println(int priority, String tag, String msg){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.println(priority, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.w(tag, msg);
        }
    }

    /**
     * Logs only the throwable and its stack trace, with no message.
     */
    public static void w(String tag, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (ESPNFantasyLMApplication.IS_QA) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * Log.wtf is for conditions that should never happen; depending on device settings, the
     * platform may end the process after logging.
     */
    public static void wtf(String tag, String msg){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.wtf(tag, msg);
        }
    }

    public static void wtf(String tag, Throwable tr){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.wtf(tag, tr);
        }
    }

    public static void wtf(String tag, String msg, Throwable tr){
    	if (ESPNFantasyLMApplication.IS_QA) {
            Log.wtf(tag, msg, tr);
        }
    }
}
