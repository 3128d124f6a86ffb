package app.core;

/**
 * Watches whether the device has a network; its listeners hear each change.
 */
public interface NetworkStatusMonitor {

    /** Told each time the network comes up or goes away. */
    interface NetworkChangeListener {
        void onNetworkChanged(boolean connected);
    }
}
