/*
 * Builds an ArgumentHolder backed by an ArgumentHolderImpl seeded with NavigationIds.DEFAULT.
 */
package app.fingerprint;

import app.support.ArgumentHolder;
import app.support.ArgumentHolderImpl;

import calendar.NavigationIds;

public class ClientFactory {
  public static ArgumentHolder create() {
    return new ArgumentHolderImpl(NavigationIds.DEFAULT);
  }
}
