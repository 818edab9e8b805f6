/*
 * Draws a bitmap scaled to the view's width and, over it, filled polygons for the bounding boxes
 * in a scan response. setOriginalBitmap picks a 1024x768 or 768x1024 reference frame from the
 * bitmap's orientation, and onSizeChanged supplies the view width. calculateSizes combines the two
 * into the drawn bitmap size and the factors that map vertex coordinates from the reference frame
 * onto that bitmap. onDraw draws the bitmap, then passes each annotation to drawPath.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.bookmatcher.TextAnnotation;
import de.selvivo.android.dao.model.bookmatcher.Vertex;

import java.util.List;

public class ScannedTextMarkupCanvasView extends View {

    Context context;
    private Paint paint;
    private Path path;

    public double scaledWidth;
    public double scaledHeight;
    public int width, height;
    private Bitmap originalBitmap;
    private int dstWidth;
    private int dstHeight;
    private ScanResponse scanResponse;
    /**
     * Factors from the reference frame (scaledWidth by scaledHeight) to the drawn bitmap; both
     * stay 0 until calculateSizes has taken effect.
     */
    private double widthRatioOverlay;
    private double heightRatioOverlay;

    public ScannedTextMarkupCanvasView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        context = ctx;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.scanned_text_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Takes effect at most once, because the dstWidth == 0 guard blocks later bitmap or size
     * changes. Example: view width 1080 and a 4000x3000 bitmap give dstHeight 810, and with the
     * 1024x768 frame both ratios are 1080/1024 = 810/768 ≈ 1.0547.
     */
    private void calculateSizes() {
        if (originalBitmap != null && dstWidth == 0 && width > 0)
        {
            int bw = originalBitmap.getWidth();
            int bh = originalBitmap.getHeight();
            dstWidth = width;
            dstHeight = (int)(dstWidth * 1.0 / bw * bh);

            widthRatioOverlay = dstWidth * 1.0 / scaledWidth;
            heightRatioOverlay = dstHeight * 1.0 / scaledHeight;
        }
    }

    /**
     * Needs more than two vertices and a first vertex with both coordinates; later vertices
     * missing X or Y are skipped. With the ratios above, (512, 384) lands at (540, 405). The path
     * is never closed explicitly, but FILL style fills it as if closed.
     */
    public void drawPath(Canvas canvas, TextAnnotation textAnnotation) {
        path = new Path();
        List<Vertex> list = textAnnotation.getBoundingPoly().getVertices();
        if(list.size() > 2 && list.get(0).getX() != null && list.get(0).getY() != null) {
            Integer x0 = (int)(list.get(0).getX() * widthRatioOverlay);
            Integer y0 = (int)(list.get(0).getY() * heightRatioOverlay);
            path.moveTo(x0, y0);
            for (int i = 1; i<list.size(); i++) {
                Vertex vertex = list.get(i);
                if(vertex.getX() != null && vertex.getY() != null) {
                    Integer x = (int) (vertex.getX() * widthRatioOverlay);
                    Integer y = (int) (vertex.getY() * heightRatioOverlay);

                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originalBitmap != null && dstHeight > 0 && dstWidth > 0) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, dstWidth, dstHeight, false);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);
        }
        if (scanResponse != null){
            // Starts at index 1, so the first text annotation in the list is never drawn.
            for (int i = 1; i < scanResponse.getResponses().getTextAnnotations().size(); i++ ) {
                TextAnnotation textAnnotation = scanResponse.getResponses().getTextAnnotations().get(i);
                this.drawPath(canvas, textAnnotation);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // Bitmap and size can arrive in either order; calling calculateSizes from both places lets
        // whichever comes second complete the computation.
        calculateSizes();
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
        if (originalBitmap != null) {
            // A square bitmap takes the portrait branch, 768x1024, and a null bitmap leaves the
            // previous frame in place.
            if (originalBitmap.getWidth() > this.originalBitmap.getHeight()) {
                scaledWidth = 1024;
                scaledHeight = 768;
            }
            else {
                scaledWidth = 768;
                scaledHeight = 1024;
            }
        }
        calculateSizes();
        invalidate();
    }

    public void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
        requestLayout();
        invalidate();
    }
}
