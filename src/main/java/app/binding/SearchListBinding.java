/*
 * Binds the search_list layout, a ScrollView root holding a header and a list container, a
 * RecyclerView, two CoopTextViews, an image, a submit button and a CoopSearchInputContainer.
 * inflate builds the tree without attaching, adds it to parent when asked, and then calls bind.
 * bind reads the children in its own order, which differs from the field and constructor order. It
 * returns a binding only when all eight are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopSearchInputContainer;
import com.meldenia.coopui.views.CoopTextView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final CoopTextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CoopTextView status;

  @NonNull
  public final CoopButton submit;

  /**
   * Filled from the search_input id. Code that needs the input container uses this field under the
   * name test.
   */
  @NonNull
  public final CoopSearchInputContainer test;

  private SearchListBinding(@NonNull ScrollView rootView, @NonNull ImageView actionImage,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout list,
      @NonNull CoopTextView name, @NonNull RecyclerView recycler, @NonNull CoopTextView status,
      @NonNull CoopButton submit, @NonNull CoopSearchInputContainer test) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.header = header;
    this.list = list;
    this.name = name;
    this.recycler = recycler;
    this.status = status;
    this.submit = submit;
    this.test = test;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // name is looked up first, ahead of actionImage, so a layout missing both reports
      // search_name.
      id = ResourceIds.search_name;
      CoopTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.search_action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // container is an id also read by SpinnerFormBinding. Here its view is stored in header,
      // while search_list_container fills list.
      id = ResourceIds.container;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.search_list_container;
      ConstraintLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.search_status;
      CoopTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // recycler comes after status although the fields list recycler first. Reordering these
      // lookups changes which id is reported when several are missing.
      id = ResourceIds.search_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.search_submit;
      CoopButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = ResourceIds.search_input;
      CoopSearchInputContainer test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor (actionImage, header, list, name, ...),
      // not the lookup sequence. Mixing up two same-typed arguments, such as header and list,
      // would compile but bind the wrong views.
      return new SearchListBinding((ScrollView) rootView, actionImage, header, list, name,
          recycler, status, submit, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
