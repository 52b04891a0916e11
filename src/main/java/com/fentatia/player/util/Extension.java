/*
 * Pairs each stream format constant with a fixed file extension string, which getExtensionString
 * returns unchanged.
 */
package com.fentatia.player.util;

/**
 * A generic list of extensions
 */
public enum Extension
{
    HLS(".m3u8"),
    SS(".ism"),
    DASH(".mpd"),
    OTHER("");

    private final String extensionString;

    Extension(String extensionString)
    {
        this.extensionString = extensionString;
    }

    public String getExtensionString()
    {
        return extensionString;
    }
}
