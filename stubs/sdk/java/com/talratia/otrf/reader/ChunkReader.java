// Stand-in for a missing reader of the fraud SDK's Java layer, written from ChunkHeader: a stream reader that counts its position.
package com.talratia.otrf.reader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChunkReader {
    private final DataInputStream in;
    private int position;

    public ChunkReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    /** Bytes read so far. */
    public int position() {
        return position;
    }

    public void readFully(byte[] buffer) throws IOException {
        in.readFully(buffer);
        position += buffer.length;
    }
}
