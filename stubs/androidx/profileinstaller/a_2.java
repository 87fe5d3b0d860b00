// Stand-in for profileinstaller's DeviceProfileWriter as the build left it, with its diagnostics
// callback in a public field c (the served library keeps that field private): it only keeps what
// it is given.
package androidx.profileinstaller;

public class a_2 {
    public final ProfileInstaller.DiagnosticsCallback c;

    public a_2(ProfileInstaller.DiagnosticsCallback c) {
        this.c = c;
    }
}
