/*
 * Blurs a bitmap with the given radius by delegating to a new NativeBlurProcess.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BitmapBlurHelper {

    public static Bitmap blur(Bitmap bitmap, int radius) {
        NativeBlurProcess blur=new NativeBlurProcess();

        return blur.b(bitmap,radius);
    }

}
