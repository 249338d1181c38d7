/*
 * Decodes a drawable resource and scales it to a target width while keeping its aspect ratio.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片资源解码
 */
public class BitmapUtils {

    /**
     * 解码图片资源并等比缩放到指定宽度；解码失败时为null
     */
    public static Bitmap decodeResourceScaled(Resources resources, int resId, int width) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        // A width of zero or below, or a width that already matches, returns the decoded bitmap
        // unscaled.
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        // Integer math keeps the ratio: 400x300 scaled to width 200 gives height 150. The height
        // is at least 1 pixel.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
