package com.talratia.sensing;

import com.talratia.probes.StringPool;

/**
 * 在独立线程中执行本地检查。
 */
public class NativeThreadLauncher extends BaseChecker
{
    static final String libraryName = StringPool.libraryName.get();

    /**
     * Each launch creates a new thread. Nothing reuses or joins it.
     */
    static class NativeTask extends Thread
    {
        private int action;
        private long argument;

        NativeTask(int action, long argument)
        {
            this.action = action;
            this.argument = argument;
        }

        @Override
        public void run()
        {
            // Only actions 1 and 2 do anything; any other value is just logged.
            switch (this.action)
            {
                case 1:
                    NativeThreadLauncher.d();
                    break;
                case 2:
                    NativeThreadLauncher.h(this.argument);
                    break;
                default:
                    Logger2.logWarning(StringPool.unknownAction.get() +
                            this.action);
                    break;
            }
        }
    }

    /**
     * Returns at once. The native return values are discarded.
     */
    public static void launch(int action, long argument)
    {
        (new NativeTask(action, argument)).start();
    }

    private static native int d();

    private static native int h(long argument);
}
