/*
 * Declares a concrete subclass of zzg that adds no members.
 */
package app.shortcuts;

import com.google.android.gms.games.internal.v2.appshortcuts.zzg;

public final class AppShortcutsStub extends zzg {}
