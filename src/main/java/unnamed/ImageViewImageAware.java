/*
 * A Universal Image Loader view wrapper for ImageView. It reports the view's scale type, sets
 * drawables and bitmaps into it, and starts AnimationDrawable frames as soon as they are set. When
 * the view has no laid-out size, it reads ImageView's private max width and height fields by
 * reflection as a fallback. The view is held through the base class's weak reference viewRef, so a
 * collected view yields the base scale type and sizes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import java.lang.reflect.Field;

public class ImageViewImageAware extends ViewAware {

    public ImageViewImageAware(ImageView imageView) {
        super(imageView);
    }

    public ImageViewImageAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // A non-positive size, for example before layout, falls back to mMaxHeight. readIntField
        // turns an unset or out-of-range maximum into 0, so the result never becomes a huge value.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readIntField(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readIntField(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    /**
     * Reads a private int field of ImageView by name. Values of 0 or less and Integer.MAX_VALUE
     * become 0, and a missing field or failed access is logged and also yields 0.
     */
    private static int readIntField(Object target, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = ((Integer) field.get(target));
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return value;
    }
}
