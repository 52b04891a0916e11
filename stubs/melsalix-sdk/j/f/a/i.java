// Stand-in for the MelsaLix analytics SDK's minified settings of its data source (not served): a tells whether the
// stored parameters can be used (the store is open and writable).
package j.f.a;

public class i {

    public boolean a;

    public i(boolean a) {
        this.a = a;
    }
}
