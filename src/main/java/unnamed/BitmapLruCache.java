/*
 * Memory cache for decoded bitmaps that evicts in insertion order. The parent keeps weak
 * references by key, while this class holds a list of strong references that the parent trims
 * through removeNext once the size limit is passed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends LimitedMemoryCache {
    private final List<Bitmap> pooledBitmaps = Collections.synchronizedList(new LinkedList<>());

    public BitmapLruCache(int capacity) {
        super(capacity);
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean added = super.put(key, bitmap);
        // Only bitmaps the parent accepted join the eviction list, which keeps the list in step
        // with the cache.
        if (added) {
            this.pooledBitmaps.add(bitmap);
        }
        return added;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    @Override
    protected int getSize(Bitmap bitmap) {
        // Counts the bytes of pixel data; for example, a 400-byte row with a height of 50 counts
        // as 20000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void clear() {
        this.pooledBitmaps.clear();
        super.clear();
    }

    @Override
    protected Bitmap removeNext() {
        // Returns the oldest added bitmap, because reads never reorder the list.
        return this.pooledBitmaps.remove(0);
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up first so the same instance leaves the eviction list before the
        // parent drops the key.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            this.pooledBitmaps.remove(bitmap);
        }
        return super.remove(key);
    }
}
