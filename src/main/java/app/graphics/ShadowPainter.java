/*
 * Holds paints and colors for drawing a shadow. The constructor applies opaque black through
 * setShadowColor, which derives three colors that share one RGB and differ only in alpha, and
 * keeps keyPaint on the strongest of them. The static color and stop arrays have matching lengths,
 * three and four.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int ambientColor;
    public final Paint keyPaint = new Paint();
    public int keyColor;
    public int spotColor;
    public final Path shadowPath = new Path();
    public Paint transparentPaint = new Paint();

    public ShadowPainter() {
        // Opaque black; the three shadow colors are taken from it.
        setShadowColor(Color.BLACK);
        this.transparentPaint.setColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Built from blurPaint after its style is set, so the copy also fills and dithers but is a
        // separate Paint object.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }

    public final void setShadowColor(int color) {
        // setAlphaComponent keeps the RGB and replaces the alpha. Black therefore gives 0x44000000
        // for key, 0x14000000 for ambient and a fully transparent spot color.
        this.keyColor = ColorUtils.setAlphaComponent(color, 68);
        this.ambientColor = ColorUtils.setAlphaComponent(color, 20);
        this.spotColor = ColorUtils.setAlphaComponent(color, 0);
        this.keyPaint.setColor(this.keyColor);
    }
}
