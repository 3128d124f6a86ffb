package com.talratia.otrf.device;

/**
 * This class is final and has no members, so it holds no state.
 */
public final class PlaceholderEpsilon {}
