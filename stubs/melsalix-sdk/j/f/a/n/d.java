// Stand-in for the MelsaLix analytics SDK's minified j.f.a.n.d (not served): a task run off the main thread for the
// given context, handing on to the SDK's resume work (j.f.a.d).
package j.f.a.n;

import android.content.Context;

public class d {

    private final Context context;
    private final j.f.a.d work;

    public d(Context context, j.f.a.d work) {
        this.context = context;
        this.work = work;
    }

    public void execute() {
        Thread thread = new Thread(work::a, "MelsaLix-" + (context != null ? context.getPackageName() : "task"));
        thread.start();
    }
}
