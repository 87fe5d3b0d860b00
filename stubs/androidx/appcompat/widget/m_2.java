// Stand-in for a holder that the shrinker merged into appcompat's package (appcompat is not served
// here): it keeps the application and the games options it is given.
package androidx.appcompat.widget;

public final class m_2 {
    public final Object b;
    public final Object c;

    public m_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
