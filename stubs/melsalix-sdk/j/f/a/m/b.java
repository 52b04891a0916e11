// Stand-in for the MelsaLix analytics SDK's minified j.f.a.m.b (not served): one tracking parameter as stored in
// the SDK's params table (row id, key, value).
package j.f.a.m;

public class b {

    public int a;
    public String b;
    public String c;

    @Override
    public String toString() {
        return b + "=" + c;
    }
}
