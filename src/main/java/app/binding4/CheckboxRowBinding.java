/*
 * Gives typed access to the views of the checkbox-row layout. inflate builds
 * LayoutIds.checkbox_row and passes the root to bind. bind finds five child views by ID, reuses
 * the root itself as the container, and calls the private constructor. Three of the IDs it
 * searches, accountDetails1, accountDetails2 and accountDetails10, are the same constants
 * AccountDetailsBinding uses, so both layouts share those child IDs. The getters expose the fields
 * under role names.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

public final class CheckboxRowBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout checkboxRow;

   @NonNull
   public final CoopCheckbox checkboxRow1;

   @NonNull
   public final CoopAccountDetailsText checkboxRow2;

   @NonNull
   public final ConstraintLayout checkboxRow3;

   @NonNull
   public final CoopTextView checkboxRow4;

   @NonNull
   public final CoopTextView checkboxRow5;

   @NonNull
   public final View checkboxRow6;

   /**
    * Only stores references; bind passes the same root object as both checkboxRow and
    * checkboxRow3.
    */
   private CheckboxRowBinding(
      @NonNull ConstraintLayout checkboxRow,
      @NonNull CoopCheckbox checkboxRow1,
      @NonNull CoopAccountDetailsText checkboxRow2,
      @NonNull ConstraintLayout checkboxRow3,
      @NonNull CoopTextView checkboxRow4,
      @NonNull CoopTextView checkboxRow5,
      @NonNull View checkboxRow6
  ) {
    this.checkboxRow = checkboxRow;
    this.checkboxRow1 = checkboxRow1;
    this.checkboxRow2 = checkboxRow2;
    this.checkboxRow3 = checkboxRow3;
    this.checkboxRow4 = checkboxRow4;
    this.checkboxRow5 = checkboxRow5;
    this.checkboxRow6 = checkboxRow6;
  }

  // The names the account rows read these views by.
  public CoopCheckbox getCheckbox() { return checkboxRow1; }
  public CoopAccountDetailsText getDetailsText() { return checkboxRow2; }
  /**
   * Returns the root layout itself, the same object getRoot returns, so changes made through it
   * apply to the whole row.
   */
  public ConstraintLayout getContainer() { return checkboxRow3; }
  public CoopTextView getPrimaryText() { return checkboxRow4; }
  public CoopTextView getChooseAccountsReviewDataLink() { return checkboxRow5; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return checkboxRow;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Local names in bind run one below the field names because the root fills field
      // checkboxRow3. For example, local checkboxRow goes to field checkboxRow1, and local
      // checkboxRow3 goes to field checkboxRow4.
      id = ResourceIds.checkboxRow;
      CoopCheckbox checkboxRow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRow == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails1;
      CoopAccountDetailsText checkboxRow1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRow1 == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot break out. If the root is
      // not a ConstraintLayout, it throws ClassCastException before the remaining IDs are checked.
      ConstraintLayout checkboxRow2 = (ConstraintLayout) rootView;

      id = ResourceIds.accountDetails2;
      CoopTextView checkboxRow3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRow3 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxRow3;
      CoopTextView checkboxRow4 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRow4 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails10;
      View checkboxRow5 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRow5 == null) {
        break missingId;
      }

      return new CheckboxRowBinding((ConstraintLayout) rootView, checkboxRow, checkboxRow1,
          checkboxRow2, checkboxRow3, checkboxRow4, checkboxRow5);
    }
    // id names the view whose lookup came back null, which is the first failure in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
