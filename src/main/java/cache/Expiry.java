/*
 * Represents when a cached item expires, either at a fixed Date or never; the private constructor
 * means only the two factories create one.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class Expiry {
    @Nullable
    private final Date expiresAt;

    private Expiry(@Nullable Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public static Expiry of(@NonNull Date expiresAt) {
        return new Expiry(expiresAt);
    }

    public static Expiry never() {
        return new Expiry(null);
    }

    public final Date getExpiresAt() {
        return expiresAt;
    }

    public boolean isExpired() {
        // A null date never expires; otherwise the item counts as expired once the clock reaches
        // the date, including exactly at it.
        return expiresAt != null && System.currentTimeMillis() >= expiresAt.getTime();
    }
}
