package app.imagecache;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A base interface for resource transformations.
 *
 * @param <T> The type of resource that will be transformed.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * Being a CacheKey, a transformation also supplies updateDigest input for caching.
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth,
                          int outHeight);
}
