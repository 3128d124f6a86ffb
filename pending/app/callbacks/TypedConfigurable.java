package app.callbacks;

import app.handlers.TypeHandler;

/**
 * Self-bounded: register returns the concrete type T, so registration calls can chain.
 */
public interface TypedConfigurable<T extends TypedConfigurable<T>> {
    public abstract <U> T register(Class<U> cls, TypeHandler<? super U> handler);
}
