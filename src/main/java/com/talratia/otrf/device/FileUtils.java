/*
 * Reads a whole file or input stream into a byte array through StreamUtils, and turns any
 * IOException into a null result instead of throwing.
 */
package com.talratia.otrf.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.talratia.otrf.io.StreamUtils;

public class FileUtils extends ResultBase {
    static byte[] readFileBytes(String filePath) {
        File file;
        FileInputStream fis = null;
        byte[] resultBytes = null;
        try {
            file = new File(filePath);
            fis = new FileInputStream(file);
            resultBytes = StreamUtils.readBytes(fis);
            fis.close();
        } catch (IOException e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            // This is null unless the read succeeded and only the close after it threw. A missing
            // file fails in the constructor, which leaves fis null.
            return resultBytes;
        }
        return resultBytes;
    }

    static byte[] readBytes(InputStream inputStream) {
        try {
            return StreamUtils.readBytes(inputStream);
        } catch (IOException e) {
            return null;
        }
    }
}
