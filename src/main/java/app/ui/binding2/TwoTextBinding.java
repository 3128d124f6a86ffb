/*
 * Binds a row layout with a ConstraintLayout root that holds a primary and a secondary
 * CoopTextView. inflate creates the view and passes it to bind. bind finds both text views by id,
 * primary first, and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for a two-text row layout.
 *
 * Exposes the layout's identifiable views as public final fields.
 */
public final class TwoTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopTextView primaryText;

  public final CoopTextView secondaryText;

  private TwoTextBinding(
      ConstraintLayout root,
      CoopTextView primaryText,
      CoopTextView secondaryText
  ) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent guides layout params only. addView attaches the view when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    int id;
    
    // The primary text is checked first, so when both are absent the message names the primary id.
    missingId: {
      id = NavActionIds.primaryText;
      CoopTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      
      id = NavActionIds.secondaryText;
      CoopTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      
      // Reached only with both views found; the root is cast here.
      return new TwoTextBinding((ConstraintLayout) rootView, primaryText, secondaryText);
    }

    // Example: a row with only a primary text fails on the second lookup, and the message reports
    // NavActionIds.secondaryText.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
