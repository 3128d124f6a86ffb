/*
 * Property delegates that hold a binding only while a lifecycle lasts. The value is set by
 * assignment, read through getValue and cleared on onDestroy. The activity form observes the
 * activity; the fragment form observes each view lifecycle.
 */
package decimal

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> AppCompatActivity.activityBinding(): ReadWriteProperty<AppCompatActivity, T> = object : ReadWriteProperty<AppCompatActivity, T>, DefaultLifecycleObserver {

    private var value: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Reading before the first assignment or after onDestroy throws IllegalStateException.
        return value ?: error("Called before onCreateView or after onDestroyView")
    }

    override fun setValue(thisRef: AppCompatActivity, property: KProperty<*>, value: T) {
        this.value = value
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}

fun <T> Fragment.fragmentBinding(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value ?: error("Called before onCreateView or after onDestroyView")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    init {
        // Each new view lifecycle gets the observer, so the value clears when the view is
        // destroyed, not the fragment.
        viewLifecycleOwnerLiveData.observe(this@fragmentBinding) {
            it.lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
