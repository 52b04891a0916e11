/*
 * Wraps one long read-time value one level deep, under favsFeedLastRead.
 */
package com.solrotix.fan.data;

public class FanLastRead
{
    public LastRead favsFeedLastRead;

    public class LastRead
    {
        public long value;
    }

    public FanLastRead(long lastRead) {
        favsFeedLastRead = new LastRead();
        favsFeedLastRead.value = lastRead;
    }
}
