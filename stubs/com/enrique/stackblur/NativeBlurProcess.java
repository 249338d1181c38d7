// Stand-in for StackBlur (com.enrique.stackblur, not served): the stack blur done in Java instead of native code
// (b is the blur, under the short name the app calls it by).
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    /**
     * Stack blur (Mario Klingemann's algorithm) of a copy of the bitmap.
     */
    public Bitmap b(Bitmap original, float radius) {
        int r = (int) radius;
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blurPass(pix, w, h, r, true);
        blurPass(pix, w, h, r, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One direction: each pixel becomes the triangle-weighted mean of its 2r+1 neighbours (weights 1..r+1..1).
     */
    private static void blurPass(int[] pix, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = (r + 1) * (r + 1);
        int[] a = new int[len];
        int[] red = new int[len];
        int[] green = new int[len];
        int[] blue = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int sa = 0, sr = 0, sg = 0, sb = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    int p = pix[horizontal ? line * w + j : j * w + line];
                    int weight = r + 1 - Math.abs(k);
                    sa += ((p >>> 24) & 0xff) * weight;
                    sr += ((p >> 16) & 0xff) * weight;
                    sg += ((p >> 8) & 0xff) * weight;
                    sb += (p & 0xff) * weight;
                }
                a[i] = sa / div;
                red[i] = sr / div;
                green[i] = sg / div;
                blue[i] = sb / div;
            }
            for (int i = 0; i < len; i++) {
                pix[horizontal ? line * w + i : i * w + line] = (a[i] << 24) | (red[i] << 16) | (green[i] << 8) | blue[i];
            }
        }
    }
}
