package com.talratia.otrf.device;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * readAsset records a failure in code and message instead of throwing, and still returns whatever
 * bytes were read before it.
 */
public class AssetReader extends ResultBase {

  AssetReader() {
  }

  byte[] readAsset(Context context, String path) {

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {

      byte[] buf = new byte[500];
      AssetManager assets = context.getAssets();
      InputStream stream = assets.open(path);

      try {
        // read returns -1 at end of stream, and the loop also stops on a 0-byte read.
        int count = stream.read(buf);
        while (count > 0) {
          bytes.write(buf, 0, count);
          count = stream.read(buf);
        }
      }
      finally {
        stream.close();
      }
    }
    catch (Exception e){
      this.code = RESULT_IO_ERROR;
      this.message = e.getMessage();
    }
    return bytes.toByteArray();
  }

  /**
   * Returns null when listing fails, since the IOException is swallowed.
   */
  public static String[] listAssets(Context context, final String path) {
    AssetManager assets = context.getAssets();
    String[] files = null;

    try {
      files = assets.list(path);
    }
    catch (IOException e) {}
    return files;
  }
}
