/*
 * Draws a diagonal text ribbon across one corner of a host view's canvas. The constructor reads
 * size, thickness, colors, text, style, visibility and corner from styled attributes, converts
 * dimensions to pixels, and sets up reusable paints and paths. On each draw, updatePaths rebuilds
 * a four-sided band and a straight text line for the chosen corner from the current view size. The
 * band is then filled, outlined, and the text drawn along the line. Sizes are stored in pixels,
 * while the size getters and setters work in dp. Each setter invalidates the host view only when
 * the stored value changes.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.apps.wd.k_addict.R;

public class CornerRibbon {
    public int backgroundColor;
    /**
     * Corner to draw in: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, as laid out by
     * updatePaths.
     */
    public int position;
    public Paint fillPaint;
    public Path fillPath;

    /**
     * When non-zero, replaces the alpha of backgroundColor at draw time; 0 keeps the color's own
     * alpha.
     */
    public int ribbonAlpha;

    public int strokeColor;
    public Paint strokePaint;
    public int strokeWidth;

    public String text;
    public int textColor;
    public int textSize;
    public int textStyle;
    public Paint textPaint;
    public Path textPath;
    public Rect textBounds;

    public boolean visible;

    /**
     * Distance in pixels along each edge from the corner to the band's inner edge; ribbonThickness
     * is the band's width measured the same way.
     */
    public int ribbonSize;
    public int ribbonThickness;

    public Context context;

    public CornerRibbon(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        // The array is recycled once all reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerRibbon, defStyle, 0);

        // getDimensionPixelSize already returns pixels, so only the defaults of 40 dp, 20 dp and 1
        // dp pass through dpToPx.
        this.ribbonSize = a.getDimensionPixelSize(R.styleable.CornerRibbon_ribbonSize, dpToPx(40));
        this.ribbonThickness = a.getDimensionPixelSize(R.styleable.CornerRibbon_ribbonThickness, dpToPx(20));
        this.strokeWidth = a.getDimensionPixelSize(R.styleable.CornerRibbon_ribbonStrokeWidth, dpToPx(1f));
        // May be null, in which case draw paints nothing at all.
        this.text = a.getString(R.styleable.CornerRibbon_ribbonText);

        this.backgroundColor = a.getColor(R.styleable.CornerRibbon_ribbonBackgroundColor, 0x9F27CDC0);
        // Stroke and text colors default to opaque white.
        this.strokeColor = a.getColor(R.styleable.CornerRibbon_ribbonStrokeColor, 0xFFffffff);
        this.textSize = a.getDimensionPixelSize(R.styleable.CornerRibbon_ribbonTextSize, dpToPx(14));
        this.textStyle = a.getInt(R.styleable.CornerRibbon_ribbonTextStyle, Typeface.NORMAL);
        this.textColor = a.getColor(R.styleable.CornerRibbon_ribbonTextColor, 0xFFffffff);
        this.visible = a.getBoolean(R.styleable.CornerRibbon_ribbonVisible, true);
        // Defaults to 1, the top-left corner.
        this.position = a.getInteger(R.styleable.CornerRibbon_ribbonPosition, 1);

        a.recycle();

        this.fillPaint = new Paint();
        this.fillPaint.setDither(true);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint = new Paint();
        this.strokePaint.setDither(true);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.fillPath = new Path();
        this.fillPath.reset();

        this.textPath = new Path();
        this.textPath.reset();

        this.textPaint = new Paint();
        this.textPaint.setDither(true);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        this.textPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.textBounds = new Rect();
    }

    /**
     * Rounds half up to whole pixels: at density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which is cast
     * to 3.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getRibbonSize() {
        // Returns dp rounded to a whole number, while the field holds pixels.
        return pxToDp(this.ribbonSize);
    }

    public int getRibbonThickness() {
        return pxToDp(this.ribbonThickness);
    }

    public int getPosition() {
        return this.position;
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return pxToDp(this.textSize);
    }

    public int getTextStyle() {
        return this.textStyle;
    }

    public void draw(Canvas canvas, int viewWidth, int viewHeight) {
        // A null text skips the band as well as the label.
        if (!this.visible || this.text == null) {
            return;
        }
        // Distance along each edge from the corner to the band's center line, which the text path
        // follows.
        int ribbonCenter = this.ribbonSize + (this.ribbonThickness / 2);
        // Paths are rebuilt on every draw, so changes to size, thickness, position or view size
        // take effect without extra calls.
        updatePaths(viewWidth, viewHeight);
        this.fillPaint.setColor(this.backgroundColor);
        // setAlpha after setColor overrides only the alpha channel of backgroundColor.
        if (this.ribbonAlpha != 0) {
            this.fillPaint.setAlpha(this.ribbonAlpha);
        }
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // The same path is drawn twice, fill first and outline second, so the fill does not cover
        // the stroke.
        canvas.drawPath(this.fillPath, this.fillPaint);
        canvas.drawPath(this.fillPath, this.strokePaint);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.textColor);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(this.textStyle));
        // Centers the text on the text path. The path runs diagonally over ribbonCenter on both
        // axes, so its length is ribbonCenter times the square root of 2. Half of that is the
        // midpoint, and half the text width is subtracted from it. Example: ribbonCenter 50 px and
        // text 40 px wide give 35.36 - 20 = 15.36 px.
        float hOffset = ((ribbonCenter * 1.4142135f) / 2.0f) - (this.textBounds.width() / 2);
        // Text wider than the line would get a negative start, so it is clamped to begin at the
        // start of the path.
        if (hOffset < 0.0f) {
            hOffset = 0.0f;
        }
        // The vertical offset of half the text height moves the baseline off the center line so
        // the glyphs sit across the middle of the band.
        canvas.drawTextOnPath(this.text, this.textPath, hOffset, this.textBounds.height() / 2, this.textPaint);
    }

    /**
     * Inverse of dpToPx with the same half-up rounding: 55 px at density 2.75 gives 20 + 0.5,
     * which is cast to 20 dp.
     */
    public final int pxToDp(float px) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        return (int) ((px / displayMetrics.density) + 0.5f);
    }

    public void setBackgroundColor(View hostView, int ribbonBackgroundColor) {
        if (this.backgroundColor != ribbonBackgroundColor) {
            this.backgroundColor = ribbonBackgroundColor;
            hostView.invalidate();
        }
    }

    public void setRibbonSize(View hostView, int dp) {
        // Compares in pixels, so a new dp value that rounds to the current pixel count causes no
        // redraw.
        if (this.ribbonSize != dpToPx(dp)) {
            this.ribbonSize = dpToPx(dp);
            hostView.invalidate();
        }
    }

    public void setRibbonThickness(View hostView, int dp) {
        if (this.ribbonThickness != dpToPx(dp)) {
            this.ribbonThickness = dpToPx(dp);
            hostView.invalidate();
        }
    }

    public void setPosition(View hostView, int pos) {
        // Values outside 1 to 4 are ignored, and the current corner is kept.
        if (this.position != pos && pos <= 4 && pos >= 1) {
            this.position = pos;
            hostView.invalidate();
        }
    }

    public void setText(View hostView, String text) {
        // A null current text always counts as a change. A null new text replacing a set one is
        // stored, and draw then shows nothing.
        if (this.text == null || !this.text.equals(text)) {
            this.text = text;
            hostView.invalidate();
        }
    }

    public void setTextColor(View hostView, int ribbonTextColor) {
        if (this.textColor != ribbonTextColor) {
            this.textColor = ribbonTextColor;
            hostView.invalidate();
        }
    }

    public void setTextSize(View hostView, int dp) {
        if (this.textSize != dpToPx(dp)) {
            this.textSize = dpToPx(dp);
            hostView.invalidate();
        }
    }

    public void setTextStyle(View hostView, int style) {
        if (this.textStyle != style) {
            this.textStyle = style;
            hostView.invalidate();
        }
    }

    public void setVisible(View hostView, boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            hostView.invalidate();
        }
    }

    /**
     * left and top are where the band's outer edge meets the far edges of the view; the right-hand
     * and bottom corners use them.
     */
    public final void updatePaths(int viewWidth, int viewHeight) {
        float left = (viewWidth - this.ribbonSize) - this.ribbonThickness;
        float right = viewWidth;
        float top = (viewHeight - this.ribbonSize) - this.ribbonThickness;
        float bottom = viewHeight;
        // Integer division, so an odd thickness of 21 px gives an offset of 10, not 10.5.
        float textOffset = this.ribbonThickness / 2;
        switch (this.position) {
            // Top-left: the band lies between the diagonals cutting each axis at ribbonSize and at
            // ribbonSize + thickness. The text line runs along its middle from the left edge up to
            // the top edge.
            case 1:
                this.fillPath.reset();
                this.fillPath.moveTo(0.0f, this.ribbonSize);
                this.fillPath.lineTo(this.ribbonSize, 0.0f);
                this.fillPath.lineTo(this.ribbonSize + this.ribbonThickness, 0.0f);
                this.fillPath.lineTo(0.0f, this.ribbonSize + this.ribbonThickness);
                this.fillPath.close();
                this.textPath.reset();
                this.textPath.moveTo(0.0f, this.ribbonSize + textOffset);
                this.textPath.lineTo(this.ribbonSize + textOffset, 0.0f);
                this.textPath.close();
                return;
            // Top-right: mirror of case 1, running from the top edge at left down to the right
            // edge at ribbonSize.
            case 2:
                this.fillPath.reset();
                this.fillPath.moveTo(left, 0.0f);
                this.fillPath.lineTo(left + this.ribbonThickness, 0.0f);
                this.fillPath.lineTo(right, this.ribbonSize);
                this.fillPath.lineTo(right, this.ribbonSize + this.ribbonThickness);
                this.fillPath.close();
                this.textPath.reset();
                this.textPath.moveTo(left + textOffset, 0.0f);
                this.textPath.lineTo(right, this.ribbonSize + textOffset);
                this.textPath.close();
                return;
            // Bottom-left: the band runs from the left edge at top down to the bottom edge.
            case 3:
                this.fillPath.reset();
                this.fillPath.moveTo(0.0f, top);
                this.fillPath.lineTo(this.ribbonSize + this.ribbonThickness, bottom);
                this.fillPath.lineTo(this.ribbonSize, bottom);
                this.fillPath.lineTo(0.0f, this.ribbonThickness + top);
                this.fillPath.close();
                this.textPath.reset();
                this.textPath.moveTo(0.0f, top + textOffset);
                this.textPath.lineTo(this.ribbonSize + textOffset, bottom);
                this.textPath.close();
                return;
            // Bottom-right: the band runs from the bottom edge at left up to the right edge at
            // top.
            case 4:
                this.fillPath.reset();
                this.fillPath.moveTo(left, bottom);
                this.fillPath.lineTo(right, top);
                this.fillPath.lineTo(right, this.ribbonThickness + top);
                this.fillPath.lineTo(this.ribbonThickness + left, bottom);
                this.fillPath.close();
                this.textPath.reset();
                this.textPath.moveTo(left + textOffset, bottom);
                this.textPath.lineTo(right, top + textOffset);
                this.textPath.close();
                return;
            // Any other position leaves both paths as an earlier call built them, or empty if
            // there was none.
            default:
                return;
        }
    }
}
