package app.glide.module;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

/**
 * registerComponents does nothing here, so subclasses override it only when they need to.
 */
public abstract class ModuleBase {

    public void registerComponents(
            Context context, c_2 glide, j_2 registry) {
        // Empty by default; subclasses override as needed.
    }
}
