package app.imagecache;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * A ResourceDecoder interface for decoding resources.
 *
 * @param <T> The type of data that the resource will decode.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns {@code true} if this decoder can decode the data described by the
     * given source and options.
     *
     * @param source  The source the data will be read from.
     * @param options The Options to apply to the decode.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns a new {@link Resource} decoded from the given source.
     *
     * @param source    The data to decode the resource from.
     * @param width     The requested width in pixels of the decoded resource.
     * @param height    The requested height in pixels of the decoded resource.
     * @param options   The Options to apply to the decode.
     */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
