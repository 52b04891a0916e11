/*
 * Builds a DIDRemoteLogger on the Robolectric application and reads its private
 * mInternetIsReachable flag to check that it starts true.
 */
package com.evtetec.id.android.log;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A logger made while the device is online starts out with the network reachable. */
@RunWith(RobolectricTestRunner.class)
public class DIDRemoteLoggerTest {
    @Test
    public void startsReachableOnAConnectedDevice() throws Exception {
        DIDRemoteLogger logger = new DIDRemoteLogger(RuntimeEnvironment.getApplication());

        // The field is read by name through reflection, so renaming it makes getDeclaredField
        // throw NoSuchFieldException.
        Field reachable = DIDRemoteLogger.class.getDeclaredField("mInternetIsReachable");
        reachable.setAccessible(true);
        assertTrue(reachable.getBoolean(logger));
    }
}
