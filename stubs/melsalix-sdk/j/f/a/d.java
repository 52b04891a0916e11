// Stand-in for the MelsaLix analytics SDK's minified j.f.a.d (not served): the work the SDK does when the app
// resumes, re-reading its data source's settings.
package j.f.a;

public class d {

    private final e sdk;

    public d(e sdk) {
        this.sdk = sdk;
    }

    /** Re-reads the settings of the SDK's data source, where it has one. */
    public void a() {
        f dataSource = sdk.h;
        if (dataSource != null) {
            sdk.i = dataSource.b();
        }
    }
}
