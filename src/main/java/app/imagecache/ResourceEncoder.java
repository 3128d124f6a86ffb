package app.imagecache;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for writing data from a resource to a local file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    /**
     * The strategy is chosen per call and may vary with the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
