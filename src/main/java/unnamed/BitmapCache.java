package unnamed;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * Process-wide cache that hands bitmaps (blurred screen captures) from one screen to the next by
 * key. It holds at most an eighth of the heap; the least recently used entries go first.
 */
public class BitmapCache {
    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public Bitmap remove(String key) {
        return cache.remove(key);
    }
}
