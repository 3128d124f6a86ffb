/*
 * Builds one instance lazily from a creator on the first instance(arg) call. A volatile field,
 * rechecked inside synchronized, ensures that only one thread runs the creator.
 */
package app.common

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
        private var creator: ((A) -> T)? = creator
        @Volatile private var instance: T? = null

        fun instance(arg: A): T {
            var instanceVal = instance
            if (instanceVal != null) {
                return instanceVal
            }

            return synchronized(this) {
                instanceVal = instance
                if (instanceVal != null) {
                    instanceVal!!
                } else {
                    val created = creator!!(arg)
                    instance = created
                    // The creator is dropped once used, and the arg of every later call is
                    // ignored.
                    creator = null
                    created
                }
            }
        }
    }
