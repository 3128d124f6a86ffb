package data.buffer;

import i9.k_2;

import o8.v_2;

/**
 * A resource wrapper for a byte array.
 */
public class ByteArrayResource implements v_2<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // The array passes through k_2.d before being kept; get() returns that stored array
        // itself.
        this.bytes = k_2.d(bytes);
    }

    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int a() {
        // Size is the array length in bytes.
        return bytes.length;
    }

    /**
     * Nothing is released; the array stays referenced.
     */
    @Override
    public void b() {
        // No need to do anything.
    }
}
