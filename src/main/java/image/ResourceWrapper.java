package image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} that holds a non-null value and has nothing to release.
 *
 * @param <T> The type of the held value.
 */
public class ResourceWrapper<T> implements Resource<T> {
    protected final T value;

    /**
     * @param value Non null value to hold.
     */
    public ResourceWrapper(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        // Always 1, however large the held value is.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getResourceClass() {
        // Returns the runtime class of the value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }
}
