/*
 * Supplies an image transformation that returns its input resource unchanged, shared as one
 * stateless instance.
 */
package image;

import android.content.Context;

import androidx.annotation.NonNull;

import app.imagecache.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** A {@link Transformation} that returns the given {@link Resource} without
 * modification. */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One instance can serve every T because the class holds no state and never reads the
     * resource.
     */
    private static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    private IdentityTransformation() { }

    /**
     * Returns the shared {@link IdentityTransformation}.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        // Casts the shared instance to the requested T; no T value is ever created or inspected
        // here.
        return (IdentityTransformation<T>) IDENTITY;
    }

    /**
     * Contributes no bytes to the digest.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                                 int outHeight) {
        // Ignores outWidth and outHeight and returns the very same resource object.
        return resource;
    }
}
