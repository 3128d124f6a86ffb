package app.glide.module;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;

/**
 * Declares both the options hook and the registration hook, and implementers must supply both.
 */
@Deprecated
public interface LegacyModuleListener {

    void applyOptions(Context context, d_2 builder);

    void registerComponents(Context context, c_2 glide, j_2 registry);
}
