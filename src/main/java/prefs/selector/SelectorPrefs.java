/*
 * Reads saved selector positions from the app's private SharedPreferences file, which is named
 * after the package. getInstance creates one instance on first use and returns it on every later
 * call.
 */
package prefs.selector;

import app.utils.LayoutUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public final class SelectorPrefs {

    public final SharedPreferences prefs;
    public static SelectorPrefs cachedInstance = null;

    public SelectorPrefs(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SelectorPrefs getInstance(Context context) {
        if (cachedInstance == null) {
            // Only the first caller's context is used to open the preferences, and contexts passed
            // on later calls are ignored.
            cachedInstance = new SelectorPrefs(context);
        }
        return cachedInstance;
    }

    public final Point getSelectorPoint(String selectorName, Point defaultValue) {
        // Each coordinate falls back to its default separately, so a stored X without a stored Y
        // gives (storedX, defaultValue.y). defaultValue must be non-null, and each call returns a
        // new Point.
        return new Point(prefs.getInt(LayoutUtils.concatStrings(selectorName, "_SELECTOR_X"), defaultValue.x), prefs.getInt(LayoutUtils.concatStrings(selectorName, "_SELECTOR_Y"), defaultValue.y));
    }

}
