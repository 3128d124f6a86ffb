/*
 * Binds a screen layout that holds a FragmentContainerView, an included nav bar and a Toolbar
 * under a ConstraintLayout root. bind casts the root first, then looks up the container, the nav
 * bar and the toolbar in that order. The nav bar view is wrapped in its own NavBarBinding, so its
 * children are reached through includedHeader. A missing child ends in a NullPointerException that
 * names its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.NavBarBinding;
import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for the layout that hosts a fragment container.
 *
 * Exposes fields for each identifiable view and includes the shared `NavBar` included layout as
 * `NavBarBinding`.
 */
public final class FragmentHostBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root, because the constructor receives the cast root for both.
   */
  public final ConstraintLayout contentLayout;

  public final FragmentContainerView fragmentContainer;

  public final NavBarBinding includedHeader;

  public final Toolbar toolbar;

  private FragmentHostBinding(
      ConstraintLayout root,
      ConstraintLayout contentLayout,
      FragmentContainerView fragmentContainer,
      NavBarBinding includedHeader,
      Toolbar toolbar
  ) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.includedHeader = includedHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned detached, with no parent for
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; attaching is done by the addView call below.
    View root = inflater.inflate(LayoutIds.fragmentHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when every child exists.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    
    missingId: {
      id = NavActionIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      
      id = NavActionIds.navBar;
      // Looked up as a plain View because its own children are bound separately through
      // NavBarBinding.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Reached only with a non-null header view. The nested binding is built before the toolbar
      // check, so a missing toolbar still throws after this.
      NavBarBinding includedHeader = NavBarBinding.bind(headerView);
      
      id = NavActionIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      
      // The root is passed for both root and contentLayout.
      return new FragmentHostBinding(contentLayout, contentLayout, fragmentContainer, includedHeader, toolbar);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
