package app.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * registerComponents does nothing here, so subclasses override it only when they need to.
 */
public abstract class ModuleBase {

    public void registerComponents(
            Context context, Glide glide, Registry registry) {
        // Empty by default; subclasses override as needed.
    }
}
