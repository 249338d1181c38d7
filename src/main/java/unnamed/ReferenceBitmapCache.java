/*
 * Memory cache that keeps bitmaps behind Reference objects made by the subclass's createReference,
 * held in a synchronized map keyed by string. get and remove return null both when the key is
 * absent and when the referent has been cleared, so callers cannot tell the two cases apart.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Base memory cache for {@link Bitmap bitmaps} which stores data as references.<br />
 * Subclasses determine which type of reference is used.
 */
public abstract class ReferenceBitmapCache implements MemoryCache {

    /**
     * synchronizedMap locks each single operation, but iterating its views still needs the
     * explicit lock taken in keys().
     */
    private final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public boolean put(String key, Bitmap value) {
        references.put(key, createReference(value));
        // Always reports success; putting an existing key replaces its old reference.
        return true;
    }

    @Override
    public void clear() {
        references.clear();
    }

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> bmpReference = references.get(key);
        return bmpReference != null ? bmpReference.get() : null;
    }

    @Override
    public Collection<String> keys() {
        // Copies the key set under the map's lock, so callers can iterate the copy while other
        // threads modify the cache.
        synchronized (references) {
            return new HashSet<String>(references.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpReference = references.remove(key);
        return bmpReference == null ? null : bmpReference.get();
    }

    /** Creates {@link android.graphics.Bitmap} reference for cache storing */
    protected abstract Reference<Bitmap> createReference(Bitmap value);
}
