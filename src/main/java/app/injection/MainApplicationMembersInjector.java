package app.injection;

import com.meldenia.mainapp.MainApplication;

import app.config.ConfigRegistry;

/**
 * Sets the injected fields of a {@link MainApplication}.
 */
public final class MainApplicationMembersInjector {

    private MainApplicationMembersInjector() {
    }

    public static void injectMembers(MainApplication instance, ConfigRegistry configManager) {
        instance.configManager = configManager;
    }
}
