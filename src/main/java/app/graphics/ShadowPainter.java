package app.graphics;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    /**
     * Shared by every instance, since they are static.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    /**
     * The first two stops are both 0, so the gradient has a hard edge at the start.
     */
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int ambientAlpha;
    public final Paint keyPaint = new Paint();
    public int keyAlpha;
    public int spotAlpha;
    public final Path shadowPath = new Path();
    public Paint transparentPaint = new Paint();

    public ShadowPainter() {
        // -16777216 is opaque black (0xFF000000); the three shadow alphas are taken from it.
        setShadowColor(-16777216);
        this.transparentPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint = new Paint(4);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Copied after the style is set, so the copy is also FILL.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }

    public final void setShadowColor(int color) {
        this.keyAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.ambientAlpha = ColorUtils.setAlphaComponent(color, 20);
        // Alpha 0 gives the spot color fully transparent.
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.keyPaint.setColor(this.keyAlpha);
    }
}
