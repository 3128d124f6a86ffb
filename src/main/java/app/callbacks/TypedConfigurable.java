/*
 * Self-typed registry whose register binds an ObjectEncoder to a class and returns T, so calls can
 * be chained.
 */
package app.callbacks;

import com.google.firebase.encoders.ObjectEncoder;

public interface TypedConfigurable<T extends TypedConfigurable<T>> {
    public abstract <U> T register(Class<U> cls, ObjectEncoder<? super U> handler);
}
