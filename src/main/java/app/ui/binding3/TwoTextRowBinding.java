/*
 * Binds the two_text_row layout: bind takes the LinearLayout root as row and finds the subtitle
 * and title text views by ID, and inflate creates the views from Layouts.two_text_row and passes
 * them on. A missing view ends in a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final CoopTextView subtitle;

  @NonNull
  public final CoopTextView title;

  /** The title and subtitle under the names the account details text reads them by. */
  @NonNull
  public final CoopTextView type;

  @NonNull
  public final CoopTextView content;

  private TwoTextRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull CoopTextView subtitle, @NonNull CoopTextView title) {
    this.rootView = rootView;
    this.row = row;
    this.subtitle = subtitle;
    this.title = title;
    // type and content are further references to the same title and subtitle views, not separate
    // views, so text set through one pair shows through the other.
    this.type = title;
    this.content = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the row root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(Layouts.two_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root other than a LinearLayout throws
      // ClassCastException before any missing-view check; subtitle is then looked up before title.
      LinearLayout row = (LinearLayout) rootView;

      id = ViewIds.row_subtitle;
      CoopTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.row_title;
      CoopTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TwoTextRowBinding((LinearLayout) rootView, row, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
