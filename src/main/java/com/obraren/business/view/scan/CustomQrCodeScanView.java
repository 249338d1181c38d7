/*
 * Draws a barcode-scanner overlay on top of the ViewfinderView base class. Around the framing
 * rectangle it draws corner marks and edge lines, and it dims everything outside that rectangle.
 * Inside it, it draws either the captured result bitmap or an animated scan line with candidate
 * result points. onDraw reads the framing and preview rectangles, colors and point lists that the
 * base class keeps, and reschedules itself about every 16 ms to animate. The two setters change
 * the scan-line image and the corner color, and the change shows on the next draw.
 */
package com.obraren.business.view.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.obraren.business.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtils;

public class CustomQrCodeScanView extends ViewfinderView {

    /**
     * Paint for the four full-length edge lines, with the corner color and a 2 dp stroke; the
     * corner bars and the mask use the base class paint instead.
     */
    private final Paint paint;
    /**
     * 扫描线距离顶部的偏移量
     */
    public int scanLineOffset = 0;

    public float[] gradientStops = new float[]{0.0f, 0.5f, 1.0f};

    private Bitmap scanLineBitmap;

    /**
     * Reused on every frame as the destination rectangle of the scan-line bitmap, so the animation
     * allocates no Rect.
     */
    private final Rect frameRect;
    private final Context context;

    private int cornerColorRes = R.color.color_3C8BF3;

    public CustomQrCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        int color = ContextCompat.getColor(context, cornerColorRes);
        paint.setColor(color);
        paint.setStrokeWidth(SizeUtils.dp2px(2));

        frameRect = new Rect();
        // The screen width is passed as the target size when decoding; onDraw then stretches the
        // image to the frame width.
        scanLineBitmap = BitmapUtils.decodeResourceScaled(getResources(), R.drawable.scan_line_bg, ScreenUtils.getScreenWidth());
    }

    public void setScanLineRes(int res) {
        scanLineBitmap = BitmapUtils.decodeResourceScaled(getResources(), res, ScreenUtils.getScreenWidth());
    }

    /**
     * Recolors the edge-line paint at once; the corner bars take the new color on the next onDraw,
     * which re-resolves cornerColorRes.
     */
    public void setCornerColor(Context context, int colorRes) {
        this.cornerColorRes = colorRes;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        Rect frame = framingRect;
        Rect previewFrame = previewFramingRect;
        // Until both rectangles exist nothing is drawn and no further redraw is scheduled.
        if (frame == null || previewFrame == null) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // Each corner is two filled bars, length px long and 10 px thick, that meet at the frame
        // corner.
        int length=50;//刻度的长度

        super.paint.setColor(ContextCompat.getColor(context, cornerColorRes));
        //左上角边框
        canvas.drawRect(frame.left , frame.top , frame.left + length ,frame.top + 10, super.paint);
        canvas.drawRect(frame.left , frame.top , frame.left + 10, frame.top + length, super.paint);
        // The edge lines run 5 px inside the frame, through the middle of the 10 px corner bars;
        // this one spans the top edge, and the later drawLine calls add the left, right and bottom
        // edges.
        canvas.drawLine(frame.left,frame.top+5,frame.right, frame.top+5, paint);
        //右上角边框
        canvas.drawRect(frame.right - length , frame.top , frame.right , frame.top + 10, super.paint);
        canvas.drawRect(frame.right - 10, frame.top ,frame.right, frame.top + length, super.paint);
        canvas.drawLine(frame.left+5,frame.top,frame.left+5, frame.bottom, paint);
        //左下角边框
        canvas.drawRect(frame.left , frame.bottom - 10, frame.left + length , frame.bottom, super.paint);
        canvas.drawRect(frame.left , frame.bottom - length, frame.left + 10, frame.bottom, super.paint);
        canvas.drawLine(frame.right-5,frame.top,frame.right-5, frame.bottom, paint);
        //右下角边框
        canvas.drawRect(frame.right - length , frame.bottom - 10, frame.right , frame.bottom, super.paint);
        canvas.drawRect(frame.right - 10 , frame.bottom - length, frame.right , frame.bottom, super.paint);
        canvas.drawLine(frame.left,frame.bottom-5,frame.right, frame.bottom-5, paint);

        int outsideColor = resultBitmap != null ? resultColor : maskColor;
        super.paint.setColor(outsideColor);
        canvas.drawRect(0, 0, width, frame.top, super.paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, super.paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, super.paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, super.paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            super.paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, super.paint);
        } else {
            scanLineOffset += 5;
            if (scanLineOffset > frame.height()) {
                scanLineOffset = 0;
            }
            frameRect.left = frame.left;
            frameRect.top = frame.top + scanLineOffset;
            frameRect.right = frame.left + frame.width();
            // The line is stretched to the frame width but keeps the bitmap's own height below its
            // offset.
            frameRect.bottom = frame.top + scanLineOffset + scanLineBitmap.getHeight();

            canvas.drawBitmap(scanLineBitmap, null, frameRect, null);

            // Result points arrive in preview coordinates, and these ratios map them into the
            // frame; a 600 px frame over a 1200 px preview gives 0.5, so x = 400 lands at
            // frame.left + 200.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // New points become the last set and a fresh list starts collecting, so each point
                // is drawn large once, then small and faint once, then dropped.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                super.paint.setAlpha(160);
                super.paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0f, super.paint);
                }
            }
            if (currentLast != null) {
                super.paint.setAlpha(80);
                super.paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            3.0f, super.paint);
                }
            }

            // Request another update at the animation interval, but only repaint the frame area,
            // not the entire viewfinder mask.
            postInvalidateDelayed(16L, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

}
