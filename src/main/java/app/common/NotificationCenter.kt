/*
 * Routes notifications by name: each name maps to its own Observable holding java.util.Observer
 * instances, and posting a name passes the given object to every observer registered under it.
 * Adding, posting and removing synchronize on the center, so observers run on the posting thread
 * while its lock is held. The companion keeps one shared center that every accessor returns.
 */
package app.common

import java.util.HashMap
import java.util.Observable
import java.util.Observer

/**
 * A notification center: observers register for a notification name
 * and are notified with the data posted under that name.
 */

class NotificationCenter(private val name: String) {

    private val observers = HashMap<String, NotificationObservable>()

    private val TAG = NotificationCenter::class.java.name

    @Synchronized
    fun addObserver(notification: String, observer: Observer) {
        // Creates the name's observable on first registration; posting a name nobody registered
        // for does nothing.
        var observers = this.observers[notification]
        if (observers == null) {
            observers = NotificationObservable()
            this.observers[notification] = observers
        }
        // Deleting first means a repeated add leaves the observer registered once.
        observers.deleteObserver(observer)
        observers.addObserver(observer)
    }

    @Synchronized
    fun postNotification2(notification: String, `object`: Any) {
        Logger2.logVerbose(TAG, "$name.postNotification(): notification = $notification")
        val observers = this.observers[notification]
        if (observers != null) {
            // Observable.notifyObservers does nothing unless the changed flag is set, and it
            // clears the flag, so every post must set it again.
            observers.setChanged()
            observers.notifyObservers(`object`)
        }
    }

    fun postNotification(notification: String, `object`: Any) = postNotification2(notification, `object`)

    @Synchronized
    fun removeObserver(notification: String, observer: Observer) {
        val observers = this.observers[notification]
        if (observers != null) {
            observers.deleteObserver(observer)
        }
    }

    /**
     * Exists only to make the protected setChanged callable from the center.
     */
    private inner class NotificationObservable : Observable() {

        public override fun setChanged() {
            super.setChanged()
        }
    }

    companion object {

        var sharedInstance = NotificationCenter("AppNotifications")
            private set

        val instance: NotificationCenter
            @Synchronized get() = sharedInstance

        /** The shared center under the other names its callers use. */
        @JvmName("instanceOf")
        fun getInstance(): NotificationCenter = instance

        @JvmName("sharedInstanceOf")
        fun getSharedInstance(): NotificationCenter = instance

        fun sharedInstance(): NotificationCenter = instance
    }
}
