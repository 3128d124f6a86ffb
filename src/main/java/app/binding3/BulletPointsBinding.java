/*
 * Holds typed references to the four views of the bullet-points layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout, with or without a parent, or hand an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id and fails
 * at once if any is absent, so a returned binding never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopBulletPointsView;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

public final class BulletPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopBulletPointsView bulletPoints;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final CoopTextButton actionButton;

  @NonNull
  public final Toolbar toolbar;

  private BulletPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopBulletPointsView bulletPoints, @NonNull CoopTextView titleText,
      @NonNull CoopTextButton actionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bulletPoints = bulletPoints;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by addView just below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bulletPoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletPointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Checks run in field order: if titleText and toolbar are both missing, only titleText
    // is reported.
    missingId: {
      id = ResourceIds.bulletPoints;
      CoopBulletPointsView bulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoints == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      CoopTextButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BulletPointsBinding((ConstraintLayout) rootView, bulletPoints, titleText,
          actionButton, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
