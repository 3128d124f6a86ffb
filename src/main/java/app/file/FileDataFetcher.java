package app.file;

import java.io.File;

import image.ResourceWrapper;

/**
 * A resource for local files.
 */
public class FileDataFetcher extends ResourceWrapper<File> {

  /**
   * Keeps the given File as is; nothing is read or checked here.
   */
  public FileDataFetcher(File resource) {
    super(resource);
  }
}
