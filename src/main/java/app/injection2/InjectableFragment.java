package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.coopauthentication.ciam_security_update.SecurityUpdateFragment;
import com.meldenia.coopcomponents.base.BaseFragment;
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

import injectmanager.ActivityComponentManager;
import injectcore.Casts;
import injectcore.Checks;
import injectcore.GeneratedComponentManager;
import injectcontext.ContextChecks;
import injectviewmodel.ViewModelFactories;

/**
 * A base class for injectable Fragment.
 */
public abstract class InjectableFragment<T extends ConsentRedirectionViewModel> extends BaseFragment<T> implements GeneratedComponentManager {

    /**
     * Guards the lazy creation of componentManager in getComponentManager().
     */
    private final Object componentLock = new Object();

    // Note, this is initialized lazily.
    private volatile ActivityComponentManager componentManager;

    /**
     * Both onAttach overloads call inject(), so this flag limits injection to one pass.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built from the first context only, so attaching to a different activity
        // fails here at once instead of keeping the old wrapper.
        Checks.checkState(
                contextWrapper == null
                        || ActivityComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (contextWrapper == null) {
            contextWrapper = ActivityComponentManager.wrapContext(super.getContext(), this);
            disableGetContext = ContextChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects this fragment's fields once; called from onAttach().
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // The runtime object must be a SecurityUpdateFragment; any other subclass fails this
            // cast.
            injector.injectFragment((SecurityUpdateFragment) Casts.unsafeCast(this));
        }
    }

    private ContextWrapper contextWrapper;
    private boolean disableGetContext;

    @Override
    public Context getContext() {
        // Return null here if the super call returns null, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        // Builds the wrapper if getContext() is reached before onAttach created it.
        initContext();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the wrapped context so inflated views see this fragment's component
        // context.
        return superLayoutInflater.cloneInContext(ActivityComponentManager
                .wrapInflaterContext(superLayoutInflater, this));
    }
}
