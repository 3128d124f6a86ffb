package app.callback;

/**
 * The value a ResultCallback supplies.
 */
public final class Result {
}
