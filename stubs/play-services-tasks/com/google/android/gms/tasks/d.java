// Stand-in for a minified name of com.google.android.gms:play-services-tasks: the completion listener
// (OnCompleteListener) that i.b takes; b gets the finished task.
package com.google.android.gms.tasks;

public interface d {
    void b(i<?> task);
}
