package com.evtetec.dmp.service;

public final class ThreadLocalHelper {

    /**
     * Passes the given supplier to ThreadLocal.withInitial to build a thread-local value.
     */
    public static void newThreadLocal(org.apache.commons.io.a supplier) {
        ThreadLocal.withInitial(supplier);
    }
}
