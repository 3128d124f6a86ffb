/*
 * Binds a screen with an info box, an action button and a RecyclerView list under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds each
 * child by ID and either returns a populated binding or throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;

import app.resources.LayoutIds;
import res.NavActionIds;

public final class InfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final RecyclerView listView;

  private InfoListBinding(@NonNull ConstraintLayout rootView, @NonNull CoopButton actionButton,
      @NonNull CoopInfoBox infoBox, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoBox = infoBox;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. For example, with both the button and the list
    // absent, the message names list_action_button, because the break happens there first.
    missingId: {
      id = NavActionIds.list_info_box;
      CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = NavActionIds.list_action_button;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavActionIds.recycler_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new InfoListBinding((ConstraintLayout) rootView, actionButton, infoBox, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true. Either way
    // parent supplies layout params, and it receives the view at most once.
    View root = inflater.inflate(LayoutIds.info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
