package app.file;

import java.io.File;

import app.imagecache.Options;
import app.imagecache.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a {@link File} into a resource wrapping the same file.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {

  /**
   * Accepts every File and every Options, so this decoder never declines a model.
   */
  @Override
  public boolean handles(File model, Options options) {
    return true;
  }

  @Override
  public Resource<File> decode(File model, int width, int height, Options options) {
    // Width, height and options are ignored; the same File instance is wrapped.
    return new FileDataFetcher(model);
  }
}
