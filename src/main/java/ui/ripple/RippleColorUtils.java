/*
 * Static helpers for ripple colors. ensureVisibleColor substitutes a transparent color for a null
 * list and warns about ColorStateLists that are invisible by default but visible when pressed.
 * hasEnabledAndInteractiveState checks whether a drawable state set is both enabled and
 * interactive.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public final class RippleColorUtils {
    public static final String TAG = RippleColorUtils.class.getSimpleName();

    /**
     * State set used to look up the color for an enabled, pressed view.
     */
    public static final int[] enabledPressedStates =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    // Returns the given color, or a transparent one when it is null. On API 27 and below, warns
    // when the default color is transparent while the pressed color is not.
    public static ColorStateList ensureVisibleColor(ColorStateList userColor) {
        if (userColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        } else {
            // The check runs only on API 27 and below. For example, a default color with alpha 0
            // and a pressed color with alpha 0x80 logs the warning, and the list is still returned
            // unchanged. The pressed lookup falls back to TRANSPARENT, whose alpha of 0 suppresses
            // the warning.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(userColor.getDefaultColor()) == 0
                    && Color.alpha(userColor.getColorForState(enabledPressedStates, Color.TRANSPARENT))
                    != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return userColor;
        }
    }

    /**
     * Returns true only when the set holds state_enabled plus at least one of focused, pressed or
     * hovered. For example, {enabled, pressed} gives true, while {pressed}, {enabled} or an empty
     * set gives false.
     */
    public static boolean hasEnabledAndInteractiveState(int[] stateSet) {
        boolean hasEnabled = false;
        boolean hasInteractiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return hasEnabled && hasInteractiveState;
    }
}
