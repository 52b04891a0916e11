// Stand-in for the MelsaLix analytics SDK's minified j.f.a.f (not served): the SDK's data source, a SQLite store of
// the tracking parameters not yet sent (table params: _id, key, value, tries).
package j.f.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class f {

    private static final String DATABASE_NAME = "melsalix.db";
    private static final int DATABASE_VERSION = 1;

    public final SQLiteDatabase a;

    private f(SQLiteDatabase database) {
        this.a = database;
    }

    /** A data source bound to the given context's database. */
    public static f a(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null,
                DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table if not exists params (_id integer primary key autoincrement, "
                        + "key text, value text, tries integer not null default 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
        return new f(helper.getWritableDatabase());
    }

    /** The settings read from this source. */
    public i b() {
        return new i(a.isOpen() && !a.isReadOnly());
    }

    /** Counts one more try (or the given number) for every stored parameter. */
    public synchronized void c(int tries) {
        a.execSQL("update params set tries = tries + ?", new Object[]{tries});
    }

    /** Stores a parameter to be sent, with no tries yet; answers its row id. */
    public synchronized int d(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("tries", 0);
        return (int) a.insert("params", null, values);
    }

    /** Removes a sent parameter. */
    public synchronized void e(int id) {
        a.delete("params", "_id = ?", new String[]{String.valueOf(id)});
    }
}
