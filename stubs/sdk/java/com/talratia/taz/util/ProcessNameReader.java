// Stand-in for the fraud SDK's process-name helper, not the SDK: it reads the name of the running process from the framework or from /proc.
package com.talratia.taz.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

final class ProcessNameReader {
    private ProcessNameReader() {
    }

    /** The current process name, or "" when it cannot be read. */
    static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            return name == null ? "" : name;
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
