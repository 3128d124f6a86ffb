package app.imagecache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that takes part in an image cache key: it feeds its identifying bytes into a digest.
 */
public interface CacheKey {
    /** The charset that string parts of a key are encoded in. */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
