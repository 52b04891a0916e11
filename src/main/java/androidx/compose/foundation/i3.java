/*
 * Four actions keyed by tag a over captured b_3; tag 0 boxes j3's o.d.v() and tag 2 forwards to
 * g.c. Tag 1 cancels scheduled jobs for x0Var. On SDK 34 and later it first calls cancelAll on the
 * scheduler from systemjob.b. It then cancels each job listed by systemjob.n.f, calls p on the
 * database's f(), and finally passes b, the database and e to x.b. Tag 3 flips a Boolean state.
 */
package androidx.compose.foundation;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i3 implements Function0 {

    public final Object b_3;
    public final int a;

    public i3(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Float.valueOf(((j3)this.b_3).o.d.v());
            case 1:
                androidx.work.impl.x0 x0Var = (androidx.work.impl.x0) this.b_3;
                WorkDatabase z = x0Var.c;
                // The cancelAll step happens only on API 34 or later, and always before the
                // per-job loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    String str = androidx.work.impl.background.systemjob.n.f_3;
                    Context context = x0Var.a_4;
                    androidx.work.impl.background.systemjob.b.b(context).cancelAll();
                }
                String str2 = androidx.work.impl.background.systemjob.n.f_3;
                Context context2 = x0Var.a_4;
                // The platform JobScheduler is looked up by its service name. A null or empty list
                // from n.f skips the loop.
                JobScheduler jobScheduler = (JobScheduler) context2.getSystemService("jobscheduler");
                ArrayList f = androidx.work.impl.background.systemjob.n.f(context2, jobScheduler);
                if (f != null && !f.isEmpty()) {
                    Iterator it2 = f.iterator();
                    while (it2.hasNext()) {
                        JobInfo info = (JobInfo) it2.next();
                        // Each JobInfo's id is handed to n.c with the same scheduler that produced
                        // the list.
                        androidx.work.impl.background.systemjob.n.c(jobScheduler, info.getId());
                    }
                }
                // p on the database's f() runs only after all listed jobs have gone through n.c,
                // and x.b runs last.
                z.f().p();
                androidx.work.impl.x.b(x0Var.b, z, x0Var.e);
                return Unit.INSTANCE;
            case 2:
                return com.braze.managers.g.c((com.braze.managers.d) this.b_3);
            default:
                androidx.compose.runtime.a2 a2Var = (androidx.compose.runtime.a2) this.b_3;
                // Reads the current value and stores its negation, so true becomes false. A null
                // value throws NullPointerException on unboxing.
                a2Var.setValue(!((Boolean) a2Var.getValue()).booleanValue());
                return Unit.INSTANCE;
        }

    }
}
