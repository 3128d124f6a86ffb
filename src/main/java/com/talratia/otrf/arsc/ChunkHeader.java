/*
 * Records a chunk header's type, header size, total size and start offset, and derives the offset
 * where the chunk ends. skipRemainder is called once the known header fields are read; it consumes
 * any header bytes left so the reader lands just past the header.
 */
package com.talratia.otrf.arsc;

import com.talratia.otrf.reader.ChunkReader;

import java.io.IOException;
import java.math.BigInteger;
import java.util.logging.Logger;

public class ChunkHeader {
    private static final Logger LOGGER = Logger.getLogger(ChunkHeader.class.getName());
    public final short type;
    public final int headerSize;
    public final int size;
    public final int start;public final int end;

    public static final int EMPTY_FLAG = 0;

    public ChunkHeader(short type, int headerSize, int size, int start){
        this.type = type;
        this.headerSize = headerSize;
        this.size = size;
        this.start = start;
        // The end is start plus total size: start 100 and size 40 give end 140.
        this.end = start + size;
    }

    public void skipRemainder(ChunkReader reader) throws IOException{
        //skip header remainder (If there is any)
        int read = reader.position() - start;
        // Header size 28 with 16 bytes read leaves 12 bytes to skip; zero or a negative value
        // skips nothing.
        int remainderSize = headerSize - read;
        if (remainderSize > 0) {
            byte[] remainderBytes = new byte[remainderSize];
            reader.readFully(remainderBytes);
            // Signum 1 reads the bytes as an unsigned magnitude, so the zero test and the hex log
            // work for any length.
            BigInteger bb = new BigInteger(1, remainderBytes);
            if (bb.equals(BigInteger.ZERO)) {
                LOGGER.finest(String.format("Chunk header size (%d), read (%d), but exceeding bytes are all zero.", headerSize, read));
            } else {
                LOGGER.fine(String.format("Chunk header size (%d), read (%d). Exceeding bytes: 0x%X.", headerSize, read, bb));
            }
        }
    }

}
