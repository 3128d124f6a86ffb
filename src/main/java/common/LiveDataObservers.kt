package common

import androidx.lifecycle.LiveData

/** Observes every value the live data holds that is not null. */
fun <T> LiveData<T>.observeNonNull(onChange: (T) -> Unit) = observeForever { value -> value?.let(onChange) }
