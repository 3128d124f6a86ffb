/*
 * Callback specialised to Result, adding no methods of its own.
 */
package app.callback2;

import callbacks.Callback;
import app.callback.Result;

public interface ResultCallback extends Callback<Result> {
}
