package data.buffer;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource wrapper for a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // The array passes through Preconditions.checkNotNull before being kept; get() returns that stored array
        // itself.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // Size is the array length in bytes.
        return bytes.length;
    }

    /**
     * Nothing is released; the array stays referenced.
     */
    @Override
    public void recycle() {
        // No need to do anything.
    }
}
