/*
 * Keeps one process-wide monitor of the default network and fans connectivity changes out to the
 * registered NetworkChangeListener set. The system callback is registered only while at least one
 * listener is present. addListener registers when a listener arrives and nothing is registered
 * yet, and removeListener unregisters once the set is empty, both under the instance lock. System
 * callbacks are posted to the main thread, where availability is compared with the last known
 * value so only real changes reach the listeners. The set is copied under the lock before
 * dispatch, so listeners can add or remove themselves while being notified.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.NetworkStatusMonitor.NetworkChangeListener;
import com.bumptech.glide.util.GlideSuppliers;
import com.bumptech.glide.util.Util;

final class NetworkMonitor {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    private static volatile NetworkMonitor instance;

    /**
     * True only while the registrar reported a successful registration; read and written under the
     * instance lock through addListener and removeListener.
     */
    private boolean registered;

    /**
     * Registers for and unregisters from network change events.
     */
    private interface NetworkRegistrar {
        /**
         * Registers for network change events. Returns true if registration succeeded and false if failed.
         */
        boolean register();

        void unregister();
    }

    /**
     * Guarded by the instance lock; whether it is empty decides if the system callback should be
     * registered.
     */
    final Set<NetworkChangeListener> listeners = new HashSet<>();
    private final NetworkRegistrar registrar;

    static private final class DefaultNetworkRegistrar implements NetworkRegistrar {
        private final GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerProvider;
        final NetworkChangeListener listener;
        /**
         * Last known availability, seeded by register from the active network and afterwards
         * changed only on the main thread.
         */
        boolean networkAvailable;
        private final ConnectivityManager.NetworkCallback networkCallback =
                new ConnectivityManager.NetworkCallback() {

                    // Network callbacks may arrive on a thread other than the main one, so the
                    // change is posted to the UI thread before any state is touched.
                    private void dispatchAvailability(boolean availability) {
                        Util.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAvailability(availability);
                            }
                        });
                    }

                    void updateAvailability(boolean availability) {
                        Util.assertMainThread();

                        final boolean previousAvailability = networkAvailable;
                        networkAvailable = availability;

                        // Repeated events with the same value, such as two onAvailable calls in a
                        // row, are dropped; only a change from false to true or true to false
                        // reaches the listener.
                        if (previousAvailability != availability) {
                            listener.onNetworkChanged(availability);
                        }
                    }

                    @Override
                    public void onAvailable(Network network) {
                        // A new network has come up and is available.
                        dispatchAvailability(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        // A network has been disconnected.
                        dispatchAvailability(false);
                    }

                };



        DefaultNetworkRegistrar(GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerProvider,
                                NetworkChangeListener listener) {
            this.connectivityManagerProvider = connectivityManagerProvider;
            this.listener = listener;
        }

        @Override
        public void unregister() {
            connectivityManagerProvider.get().unregisterNetworkCallback(networkCallback);
        }

        @SuppressLint("MissingPermission")
        @Override
        public boolean register() {
            // Seeds the state so the first callback only notifies on a real change: if an active
            // network exists and onAvailable arrives, true stays true and nothing is broadcast.
            networkAvailable = connectivityManagerProvider.get().getActiveNetwork() != null;

            try {
                connectivityManagerProvider.get().registerDefaultNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                // Registration can fail; report that monitoring is not active.
                return false;
            }
            return true;
        }
    }

    private NetworkMonitor(Context context) {

        // The ConnectivityManager lookup is memoized, so the system service is fetched on the
        // first get and reused afterwards.
        GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerProvider =
                GlideSuppliers.memorize(new GlideSuppliers.GlideSupplier<ConnectivityManager>() {
                    @Override
                    public ConnectivityManager get() {
                        return (ConnectivityManager) context.getSystemService("connectivity");
                    }
                });

        NetworkChangeListener listener = new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(final boolean connected) {
                Util.assertMainThread();
                List<NetworkChangeListener> listeners;
                synchronized (NetworkMonitor.this) {
                    listeners = new ArrayList<>(NetworkMonitor.this.listeners);
                }
                // Broadcast the notification on all listeners.
                for (NetworkChangeListener it : listeners) {
                    it.onNetworkChanged(connected);
                }
            }
        };

        registrar = new DefaultNetworkRegistrar(connectivityManagerProvider, listener);
    }

    static NetworkMonitor getInstance(Context context){
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void registerCallback() {
        // Skips when already registered or when nobody is listening. A failed register leaves
        // registered false, so the next addListener tries again.
        if (registered || listeners.isEmpty()) {
            return;
        }
        registered = registrar.register();
    }

    private void unregisterCallback() {
        if (!registered || !listeners.isEmpty()) {
            return;
        }
        registrar.unregister();
        registered = false;
    }

    synchronized void addListener(NetworkChangeListener listener){
        listeners.add(listener);
        registerCallback();
    }

    synchronized void removeListener(NetworkChangeListener listener){
        listeners.remove(listener);
        unregisterCallback();
    }

}
