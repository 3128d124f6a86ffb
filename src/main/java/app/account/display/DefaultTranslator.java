/*
 * Singleton Translator that adds no logic of its own: translate forwards to the interface's
 * default implementation through Translator.DefaultImpls.
 */
package app.account.display;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.format.Translator;

public final class DefaultTranslator implements Translator {

    private DefaultTranslator() {
    }

    /**
     * The private constructor makes this the only instance.
     */
    public static final DefaultTranslator INSTANCE = new DefaultTranslator();

    @NonNull
    @Override
    public String translate(@Nullable String value, @Nullable Context context) {
        return Translator.DefaultImpls.translate(this, value, context);
    }

}
