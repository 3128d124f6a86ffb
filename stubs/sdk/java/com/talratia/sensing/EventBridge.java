// Stand-in for the fraud SDK's native check trigger, not the native library: its checks run only in an initialised SDK, which an unauthorised licence never gives, so a trigger runs nothing.
package com.talratia.sensing;

final class EventBridge {
    private EventBridge() {
    }

    static void runNativeCheck() {
    }
}
