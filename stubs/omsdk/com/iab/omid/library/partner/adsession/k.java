// Stand-in for the Open Measurement SDK's Partner (minified `adsession.k`; the OM SDK isn't served): the
// integration's name and version.
package com.iab.omid.library.partner.adsession;

public final class k {
    public final String name;
    public final String version;

    public k(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /** The partner of the given name and version. */
    public static k createPartner(String name, String version) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (version == null || version.isEmpty()) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        return new k(name, version);
    }
}
