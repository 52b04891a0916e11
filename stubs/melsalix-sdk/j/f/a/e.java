// Stand-in for the MelsaLix analytics SDK's minified j.f.a.e (not served): the SDK instance (one per process, held in
// q). Parameters are kept in its data source (h) until sent; sending writes them to the log instead of the network
// and then drops them from the store.
package j.f.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class e {

    private static final String TAG = "MelsaLix";

    /** The process-wide instance. */
    public static e q;

    /** Visitor id, where one is set. */
    public String b;
    public Context c;
    /** https for the hits. */
    public boolean d;
    /** Site id. */
    public String e;
    /** App version name. */
    public String f_3;
    /** Start time of the visit, once b(Context) began it. */
    public Long g;
    /** Data source of stored parameters. */
    public f h;
    /** Settings read from h. */
    public i i;
    /** Server address, where one is set. */
    public String j_3;
    /** Run after an asynchronous send. */
    public Runnable k;
    /** Parameters are sent on their own thread. */
    public boolean l;
    /** Development mode. */
    public boolean a_5;

    public e(String visitorId, Context context, boolean devMode, boolean httpsEnabled, String siteId,
             String versionName, String serverUrl, Runnable onSent, boolean async) {
        this.b = visitorId;
        this.c = context;
        this.a_5 = devMode;
        this.d = httpsEnabled;
        this.e = siteId;
        this.f_3 = versionName;
        this.j_3 = serverUrl;
        this.k = onSent;
        this.l = async;
        if (context != null) {
            this.h = f.a(context);
            this.i = h.b();
        } else {
            this.i = new i(false);
        }
    }

    /** Begins the visit. */
    public void b(Context context) {
        g = System.currentTimeMillis();
        log("Visit start for " + (context != null ? context.getPackageName() : e) + " at " + g);
    }

    /** Tracks one hit: its parameters are stored, then sent. */
    public void f(Map<String, String> params) {
        List<j.f.a.m.b> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            j.f.a.m.b param = new j.f.a.m.b();
            param.a = (h != null && i.a) ? h.d(entry.getKey(), entry.getValue()) : -1;
            param.b = entry.getKey();
            param.c = entry.getValue();
            list.add(param);
        }
        if (l) {
            new Thread(a(list, k, true)).start();
        } else {
            g(list, true);
        }
    }

    /** A sender of the list, to run on its own thread; onSent runs after it. */
    public Runnable a(List<j.f.a.m.b> list, Runnable onSent, boolean dropSent) {
        return () -> {
            g(list, dropSent);
            if (onSent != null) {
                onSent.run();
            }
        };
    }

    /** Sends the list; sent parameters are dropped from the store when dropSent is true. */
    public void g(List<j.f.a.m.b> list, boolean dropSent) {
        String server = j_3 != null ? j_3 : (d ? "https" : "http") + "://" + e;
        log("Hit to " + server + " (" + f_3 + (a_5 ? ", dev" : "") + (b != null ? ", visitor " + b : "") + "): " + list);
        if (dropSent && h != null) {
            for (j.f.a.m.b param : list) {
                if (param.a >= 0) {
                    h.e(param.a);
                }
            }
        }
    }

    private static void log(String message) {
        Log.d(TAG, message);
    }
}
