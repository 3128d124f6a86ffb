/*
 * Wraps the toolbar_container layout: a LinearLayout root and a single Toolbar child. It searches
 * the same ResourceIds.toolbar constant as ToolbarBinding and WebContentBinding, so all three find
 * their toolbar by one ID. The one-argument inflate works detached with no parent; the
 * three-argument form optionally attaches before bind runs.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

public final class ToolbarContainerBinding implements ViewBinding {
   @NonNull
   private final LinearLayout toolbarContainer;

   @NonNull
   public final Toolbar toolbarContainer1;

   private ToolbarContainerBinding(@NonNull LinearLayout toolbarContainer,
       @NonNull Toolbar toolbarContainer1) {
     this.toolbarContainer = toolbarContainer;
     this.toolbarContainer1 = toolbarContainer1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return toolbarContainer;
   }

   @NonNull
   public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // When attachToParent is true, the root is added before bind checks for the Toolbar, so a
     // failed bind still leaves it inside parent.
     View root = inflater.inflate(LayoutIds.toolbar_container, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ToolbarContainerBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = ResourceIds.toolbar;
       Toolbar toolbarContainer1 = ViewBindings.findChildViewById(rootView, id);
       if (toolbarContainer1 == null) {
         break missingId;
       }

       // Casts the root to LinearLayout; any other root type throws ClassCastException after the
       // Toolbar lookup has passed.
       return new ToolbarContainerBinding((LinearLayout) rootView, toolbarContainer1);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
