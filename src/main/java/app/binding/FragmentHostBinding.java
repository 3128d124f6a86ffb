/*
 * Binds a LinearLayout screen that holds an included navigation bar, a toolbar and a
 * FragmentContainerView. bind finds the include's root view by the nav_bar ID and wraps it at once
 * with NavBarBinding.bind. It then looks up the fragment container and the toolbar. The inflate
 * overloads build the view from the fragment_host layout first and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.viewbinding.NavBarBinding;

// View binding for a screen with an included bar, a toolbar and a fragment container.
public final class FragmentHostBinding implements ViewBinding {
    public final NavBarBinding toolbarInclude;
    public final Toolbar toolbar;
    public final FragmentContainerView fragmentContainer;
    private final LinearLayout root;

    /**
     * The parameters put fragmentContainer before toolbar, the order in which bind looks them up,
     * not the order the fields are declared.
     */
    private FragmentHostBinding(LinearLayout root, NavBarBinding toolbarInclude, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static FragmentHostBinding bind(View view) {
        int id = ResourceIds.nav_bar;
        // The include is fetched as a plain View because its typed children are resolved by
        // NavBarBinding.bind on the next line. Whatever that call does about its own views happens
        // before the container and toolbar are checked.
        View toolbarInclude = ViewBindings.findChildViewById(view, id);
        if (toolbarInclude != null) {
            NavBarBinding bindToolbarInclude = NavBarBinding.bind(toolbarInclude);
            id = ResourceIds.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = ResourceIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new FragmentHostBinding((LinearLayout) view, bindToolbarInclude, fragmentContainer, toolbar);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called directly. bind
     * runs only after the attach.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
