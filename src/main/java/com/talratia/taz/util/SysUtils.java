/*
 * Static helpers that run shell commands, read streams fully, reach the running Application and an
 * Activity through reflection, hash a stream to hex, and run JavaScript in a WebView on its UI
 * thread. The command helpers rethrow an IOException with the command text appended to its
 * message. The reflective lookups log a failure and return null instead of throwing.
 */
package com.talratia.taz.util;

import android.app.Activity;
import android.app.Application;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.talratia.probes.StringPool;
import com.talratia.sensing.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SysUtils {

    /**
     * The caller owns both streams and must read and close them.
     */
    public static class ProcessStreams {
        public InputStream stderr;
        public InputStream stdout;

        public ProcessStreams(Process process) {
            stdout = process.getInputStream();
            stderr = process.getErrorStream();
        }
    }

    /**
     * Read buffer size used by computeDigest.
     */
    static final int BUFFER_SIZE = 8192;

    SysUtils() {
    }

    /**
     * Blocks until the command writes its first byte to stderr or closes stderr; only that first
     * byte is read.
     */
    public static boolean execReturnsEmpty(String cmd) throws IOException {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            ProcessStreams processOut = new ProcessStreams(process);
            final InputStream stdout = processOut.stdout;
            // Stdout is drained on its own thread so the child cannot block on a full output pipe
            // while this thread waits on stderr.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        readFully(stdout);
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            // true when the process writes nothing to stderr
            int stderr = processOut.stderr.read();
            return (stderr == -1); // -1 if EOF
        } catch (IOException e) {
            throw new IOException(e.getMessage() + StringPool.constant39.o() + cmd);
        } finally {
            // Runs on every path, so the child is destroyed even while the stdout thread is still
            // reading.
            if (process != null) {
                try {
                    process.getErrorStream().close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }
    }

    public static ByteArrayOutputStream readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[500];
        try {
            // The loop ends at end of stream (-1), and the finally clause closes input even when a
            // read throws. Example: a 1200-byte input is copied in reads of at most 500 bytes,
            // such as 500, 500 and 200.
            for (int n = input.read(buffer); n > 0; n = input.read(buffer))
                output.write(buffer, 0, n);
        } finally {
            input.close();
        }
        return output;
    }

    public static String convertStream(InputStream input, String charsetName) throws IOException {
        // An unsupported charsetName raises UnsupportedEncodingException, which is an IOException.
        return readFully(input).toString(charsetName);
    }

    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName(StringPool.constant40.o());
            // Calls the static method named by constant54 on the class named by constant40 to get
            // an instance whose private map field is read next.
            Object activityThread = activityThreadClass.getMethod(StringPool.constant54.o()).invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField(StringPool.constant78.o());
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            // Takes the first value in the map's iteration order; an empty map throws
            // ArrayIndexOutOfBoundsException, which the catch turns into a logged null.
            Object activityRecord = activities.values().toArray()[0];
            Field activityField = activityRecord.getClass().getDeclaredField(StringPool.constant80.o());
            activityField.setAccessible(true);
            return (Activity) activityField.get(activityRecord);
        } catch (Exception e) {
            Logger2.logError(StringPool.constant288.o() + e.getMessage());
            return null;
        }
    }

    public static boolean isProcessRunning(String cmd) throws IOException {
        Process process;
        try {
            // Starts a new process and checks it at once, so the result says whether that new
            // process has not exited at this moment.
            process = Runtime.getRuntime().exec(cmd);
            process.exitValue(); // while the process is running this will throw IllegalThreadStateException
            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        } catch (IOException e) {
            throw new IOException(e.getMessage() + StringPool.constant39.o() + cmd);
        }
    }

    public static ProcessStreams execCommand(String cmd) throws IOException {
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            // The process is not destroyed here; the caller reads its output through the returned
            // ProcessStreams.
            return new ProcessStreams(process);
        } catch (IOException e) {
            throw new IOException(e.getMessage() + StringPool.constant39.o() + cmd);
        }
    }

    public static Application getApplication() {
        Application app;
        try {
            Class<?> activityThread = Class.forName(StringPool.constant40.o());
            // Any failure, including a result that is not an Application, is logged and returns
            // null.
            app = (Application) activityThread.getMethod(StringPool.constant53.o()).invoke(null, (Object[]) null);
        } catch (Exception e) {
            Logger2.logWarning(StringPool.constant34.o() + e.getMessage());
            return null;
        }
        return app;
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps a signed byte into 0..255: byte -1 gives 255 and "ff", and
            // byte 10 gives "a", padded below to "0a". Every byte therefore yields two lowercase
            // digits.
            String byteString = Integer.toHexString(data[i] & 0xFF);
            if (byteString.length() == 1)
                sb.append('0');
            sb.append(byteString);
        }
        return sb.toString();
    }

    public static String computeDigest(InputStream in, String digestName) {
        try {
            // An unknown digestName or a read failure returns an empty string; the stream is read
            // to its end but not closed here.
            MessageDigest digest = MessageDigest.getInstance(digestName);
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = 0;
            while ((bytesRead = in.read(buffer)) != -1) {
                // Zero-length reads are skipped, and only -1 ends the loop.
                if (bytesRead > 0)
                    digest.update(buffer, 0, bytesRead);
            }
            byte[] data = digest.digest();
            // The hex string is twice the digest length, for example 64 characters for a 32-byte
            // digest.
            return toHex(data);
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        }
    }

    public static void evaluateJs(WebView webView, String script, ValueCallback<String> callback) {
        // A null webView or script returns silently, and the callback is never invoked.
        if (webView == null || script == null)
            return;
        try {
            // evaluateJavascript must run on the WebView's UI thread, so the call is queued there;
            // exceptions thrown later inside run are not caught by this try.
            webView.post(new Runnable() {
                             @Override
                             public void run() {
                                 webView.evaluateJavascript(script, callback);
                             }
                         }
            );
        } catch (Exception e) {
            StringPool.constant1.o();
            StringPool.constant303.o();
            e.getMessage();
        }
    }
}
