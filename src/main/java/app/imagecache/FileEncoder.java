package app.imagecache;

import java.io.File;

/**
 * An interface for writing data from an in memory object to a local file.
 *
 * @param <T> The type of the data that will be encoded.
 */
public interface FileEncoder<T> {

    /**
     * Writes the given data to the given file and returns True if the write
     * completed
     * successfully.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);
}
