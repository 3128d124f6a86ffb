/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type. The
 * source can be a file descriptor, an InputStream or a ByteBuffer. Each public method wraps its
 * source in a one-parser reader (g_2 for orientation, h_2 for type) that reads once and then puts
 * the source back at its start. It passes that reader to d or h. Those loops share the one source
 * across every parser and stop at the first answer that is not the sentinel: -1 for orientation,
 * UNKNOWN for type.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Reads the orientation or the image type by asking each ImageHeaderParser in turn.
 */
public final class a_2 {
    /**
     * Orientation from a file descriptor. Each parser gets a new buffered stream over the
     * descriptor from parcelFileDescriptorRewinder.rewindAndGet(), and that stream is released once the
     * parser finishes.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        // The reader opens a fresh buffered stream for each parser, so no parser depends on how
        // far the previous one read.
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                int orientation;
                try {
                    // The stream wraps the descriptor that rewindAndGet returns, and its buffer
                    // comes from the ArrayPool; release gives that buffer back.
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    // On failure the descriptor is still rewound before the exception is rethrown,
                    // so the caller gets it back at the start.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                recyclableBufferedInputStream.release();
                // Rewinding after a successful read leaves the descriptor at the start for the
                // next parser in d or for the caller.
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Orientation from a stream; a null stream returns -1 without asking any parser.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markedStream;
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream so that mark
        // and reset work on it; this one markedStream is shared by every parser.
        if (inputStream.markSupported()) {
            markedStream = inputStream;
        } else {
            markedStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Mark limit of 5 MiB so every parser can reset to the start.
        markedStream.mark(5242880);
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Resetting in finally returns to the mark even when the parser throws, so the
                    // next parser starts at the first byte; this relies on the parser reading no
                    // more than the mark limit.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Orientation from a byte buffer; a null buffer returns -1.
     */
    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int orientation = imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                    return orientation;
                } finally {
                    // The buffer is rewound after each parser, even on an exception, so the next
                    // parser reads from position zero.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns the first orientation that is not -1.
    private static int d(List<ImageHeaderParser> list, g_2 orientationReader) throws IOException {
        // Example: parsers answering -1 and then 6 make the loop return 6 without asking any later
        // parser. An empty list, or -1 from every parser, gives -1. An IOException from a reader
        // ends the loop and propagates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationReader.a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Type from a file descriptor, opened, released and rewound per parser as in a; getType takes
     * only the stream, but the ArrayPool still backs the buffer.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(recyclableBufferedInputStream);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                recyclableBufferedInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Type from a stream, marked and reset per parser as in b; a null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markedStream;
        if (inputStream.markSupported()) {
            markedStream = inputStream;
        } else {
            markedStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Mark limit of 5 MiB so every parser can reset to the start.
        markedStream.mark(5242880);
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Type from a byte buffer, rewound after each parser; no ArrayPool is used, and a null buffer
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                    return type;
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns the first type that is not UNKNOWN.
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeReader) throws IOException {
        // Example: UNKNOWN from the first parser and a known type from the second stop the loop
        // there and return that type. An empty list gives UNKNOWN.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeReader.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Per-parser type reader called by h; each implementation here restores its source before
     * returning.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Per-parser orientation reader called by d, which treats -1 as "no answer".
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
