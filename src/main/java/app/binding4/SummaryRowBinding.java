/*
 * Gives typed access to the five child views of the summary-row layout. inflate builds
 * LayoutIds.summary_row, optionally attaches it, and passes the root to bind. bind finds the
 * children by ID in the order summaryRow1 to summaryRow5 and stops at the first one missing,
 * throwing with its resource name. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

public final class SummaryRowBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout summaryRow;

   /**
    * Three of the children are typed only as View, so callers get only View methods from them.
    */
   @NonNull
   public final View summaryRow1;

   @NonNull
   public final View summaryRow2;

   @NonNull
   public final LinearLayout summaryRow3;

   @NonNull
   public final View summaryRow4;

   @NonNull
   public final CoopTextView summaryRow5;

   private SummaryRowBinding(
      @NonNull ConstraintLayout summaryRow,
      @NonNull View summaryRow1,
      @NonNull View summaryRow2,
      @NonNull LinearLayout summaryRow3,
      @NonNull View summaryRow4,
      @NonNull CoopTextView summaryRow5
  ) {
    this.summaryRow = summaryRow;
    this.summaryRow1 = summaryRow1;
    this.summaryRow2 = summaryRow2;
    this.summaryRow3 = summaryRow3;
    this.summaryRow4 = summaryRow4;
    this.summaryRow5 = summaryRow5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return summaryRow;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each null breaks to the throw. For example, a missing
      // summaryRow4 leaves id at ResourceIds.summaryRow4, and summaryRow5 is never searched.
      id = ResourceIds.summaryRow1;
      View summaryRow1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow1 == null) {
        break missingId;
      }

      id = ResourceIds.summaryRow2;
      View summaryRow2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow2 == null) {
        break missingId;
      }

      id = ResourceIds.summaryRow3;
      LinearLayout summaryRow3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow3 == null) {
        break missingId;
      }

      id = ResourceIds.summaryRow4;
      View summaryRow4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow4 == null) {
        break missingId;
      }

      id = ResourceIds.summaryRow5;
      CoopTextView summaryRow5 = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow5 == null) {
        break missingId;
      }

      return new SummaryRowBinding((ConstraintLayout) rootView, summaryRow1,
          summaryRow2, summaryRow3, summaryRow4, summaryRow5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
