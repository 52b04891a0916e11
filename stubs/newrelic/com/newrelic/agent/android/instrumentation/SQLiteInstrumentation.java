// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrapper of SQLiteDatabase.execSQL, which hands on to the database as the agent does.
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {

    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
