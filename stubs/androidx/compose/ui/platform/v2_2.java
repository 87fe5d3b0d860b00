// Stand-in for the build's merged class in androidx.compose.ui.platform, which the served library
// does not hold, which is not served here: it only keeps or records what it is given.
package androidx.compose.ui.platform;

public class v2_2 {
    public final Object value;
    public final int kind;

    public v2_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
