package com.ct.rantu.libraries.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An icon drawn from code. Subclasses set their size and colours in the constructor and draw with
 * the helpers below: paints and paths come from a pool kept per Looper and go back to it with
 * {@link #recycle(Looper)} at the end of each draw.
 */
public abstract class SvgIcon {

    /** Pools of paints and paths, one per looper. */
    private static final Map<Looper, Pool> POOLS = new WeakHashMap<>();

    /** Render mode; 0 is plain drawing. */
    protected int mode;
    /** Size of the icon's own drawing box. */
    protected int width;
    protected int height;
    /** Colour slots the icon's draw reads. */
    protected int[] colors;
    /** Shader slots the icon's draw reads, filled by {@link #initShaders()}. */
    protected Shader[] shaders;

    /**
     * initShaders runs inside this constructor, before a subclass constructor body. Fields the
     * subclass sets there, such as colors, are not yet set when it runs.
     */
    public SvgIcon() {
        initShaders();
    }

    /** Fills {@link #shaders}; called once on construction. */
    protected void initShaders() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Draws the icon in its own box of width by height.
     *
     * @param args args[0] the Canvas, args[1] the Looper of the drawing thread
     */
    public abstract void draw(Object... args);

    /**
     * The map is locked because icons may draw on several loopers. The lists inside a pool are not
     * locked, so use a pool only on its own looper's thread.
     */
    private static Pool pool(Looper looper) {
        synchronized (POOLS) {
            Pool pool = POOLS.get(looper);
            if (pool == null) {
                pool = new Pool();
                POOLS.put(looper, pool);
            }
            return pool;
        }
    }

    protected Paint obtainPaint(Looper looper) {
        Pool pool = pool(looper);
        // Takes from the end of the list, which needs no shifting. The reset keeps an earlier
        // draw's colour, style or shader from carrying over.
        Paint paint = pool.freePaints.isEmpty() ? new Paint() : pool.freePaints.remove(pool.freePaints.size() - 1);
        paint.reset();
        // The paint stays listed as used until recycle. Draws that never recycle keep growing this
        // list.
        pool.usedPaints.add(paint);
        return paint;
    }

    protected Paint copyPaint(Looper looper, Paint source) {
        Paint paint = obtainPaint(looper);
        // Copies every setting of source into a pooled paint; source itself is not pooled.
        paint.set(source);
        return paint;
    }

    protected Path obtainPath(Looper looper) {
        Pool pool = pool(looper);
        Path path = pool.freePaths.isEmpty() ? new Path() : pool.freePaths.remove(pool.freePaths.size() - 1);
        // Cleared so that segments from an earlier draw are not drawn again.
        path.reset();
        pool.usedPaths.add(path);
        return path;
    }

    /** Hands every paint and path obtained on this looper back to its pool. */
    protected void recycle(Looper looper) {
        // After this, nothing obtained during the draw may be used. The next obtain can reset it
        // under another caller.
        Pool pool = pool(looper);
        pool.freePaints.addAll(pool.usedPaints);
        pool.usedPaints.clear();
        pool.freePaths.addAll(pool.usedPaths);
        pool.usedPaths.clear();
    }

    protected void setPaintFlags(Paint paint, int flags) {
        paint.setFlags(flags);
    }

    protected void setPaintStyle(Paint paint, Paint.Style style) {
        paint.setStyle(style);
    }

    protected void setPaintColor(Paint paint, int color) {
        paint.setColor(color);
    }

    protected void setPaintShader(Paint paint, Shader shader) {
        paint.setShader(shader);
    }

    protected void setStrokeWidth(Paint paint, float width) {
        paint.setStrokeWidth(width);
    }

    protected void moveTo(Path path, float x, float y) {
        path.moveTo(x, y);
    }

    protected void lineTo(Path path, float x, float y) {
        path.lineTo(x, y);
    }

    protected void cubicTo(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    protected void closePath(Path path) {
        path.close();
    }

    protected void setFillType(Path path, Path.FillType fillType) {
        path.setFillType(fillType);
    }

    protected void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /**
     * Free lists hold objects ready for reuse. Used lists hold those handed out since the last
     * recycle.
     */
    private static class Pool {
        final ArrayList<Paint> freePaints = new ArrayList<>();
        final ArrayList<Paint> usedPaints = new ArrayList<>();
        final ArrayList<Path> freePaths = new ArrayList<>();
        final ArrayList<Path> usedPaths = new ArrayList<>();
    }
}
