package callbacks

/** A value supplied on each call (the custom views' inflater providers, the busy counter's idle call). */
fun interface Callback<T> {
    operator fun invoke(): T
}
