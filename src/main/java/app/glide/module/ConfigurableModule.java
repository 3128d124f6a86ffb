package app.glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Adds a configure hook that does nothing by default and an isEnabled flag that is always true.
 */
public abstract class ConfigurableModule extends ModuleBase{

    public void configure(Context context, GlideBuilder builder) {
        // Override this method to perform configuration
    }

    /**
     * @return always {@code true}.
     */
    public boolean isEnabled() {
        return true;
    }
}
