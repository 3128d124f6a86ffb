package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes every value the live data holds that is not null; returns the observer for the caller to remove. */
fun <T> LiveData<T>.observeNonNull(onChange: (T) -> Unit): Observer<T> = Observer<T> { value -> value?.let(onChange) }.also(::observeForever)
