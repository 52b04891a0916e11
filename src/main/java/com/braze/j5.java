/*
 * FilenameFilter that accepts a file exactly when Braze.Companion.s(dir, name) returns true.
 */
package com.braze;

import java.io.File;
import java.io.FilenameFilter;

public final class j5 implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return Braze.Companion.s(dir, name);
    }
}
