/*
 * Declares another empty final class holding no members.
 */
package com.talratia.otrf.device;

public final class PackageMarker {
}
