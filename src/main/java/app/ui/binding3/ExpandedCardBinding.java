/*
 * Binds the expanded_card layout to typed fields: inflate builds it from Layouts.expanded_card and
 * bind looks up thirteen child views by ID in a fixed order, then casts the root to CardView for
 * getRoot. Any missing child stops the lookup and raises a NullPointerException naming that ID, so
 * a binding never holds null views. Several IDs it reads, bullet_points, detail_text, detail_icon,
 * section_row and extra_row, are the same constants BulletCardBinding reads, so renaming one of
 * them affects both classes.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meldenia.coopui.views.CoopBulletPointsView;
import com.meldenia.coopui.views.CoopTextView;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CoopBulletPointsView bulletPoints;

  /**
   * Holds the view with ID detail_text.
   */
  @NonNull
  public final CoopTextView description;

  @NonNull
  public final CoopTextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CoopTextView labelOne;

  @NonNull
  public final CoopTextView labelTwo;

  /**
   * Field names do not follow the IDs: rowTwo is section_row and rowThree is extra_row, while
   * rowOne and rowFour come from expanded_row_one and expanded_row_four.
   */
  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * Holds the view with ID row_title_text.
   */
  @NonNull
  public final CoopTextView rowTitle;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final CoopTextView subtitle;

  @NonNull
  public final CoopTextView title;

  private ExpandedCardBinding(@NonNull CardView rootView,
      @NonNull CoopBulletPointsView bulletPoints, @NonNull CoopTextView description,
      @NonNull CoopTextView footer, @NonNull ImageView icon, @NonNull CoopTextView labelOne,
      @NonNull CoopTextView labelTwo, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowThree, @NonNull CoopTextView rowTitle, @NonNull LinearLayout rowTwo,
      @NonNull CoopTextView subtitle, @NonNull CoopTextView title) {
    this.rootView = rootView;
    this.bulletPoints = bulletPoints;
    this.description = description;
    this.footer = footer;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTitle = rowTitle;
    this.rowTwo = rowTwo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand, so bind receives the CardView root,
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.expanded_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Each failing lookup breaks out of this block with id left at the ID it was searching for;
    // falling through to the return means all thirteen views were found.
    missingId: {
      id = ViewIds.expanded_title;
      CoopTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.expanded_subtitle;
      CoopTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.bullet_points;
      CoopBulletPointsView bulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoints == null) {
        break missingId;
      }

      id = ViewIds.detail_text;
      CoopTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.detail_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.expanded_row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.section_row;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.row_title_text;
      CoopTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = ViewIds.extra_row;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.expanded_label_one;
      CoopTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.expanded_label_two;
      CoopTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.expanded_row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ViewIds.expanded_footer;
      CoopTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Arguments go in constructor order, which differs from the lookup order above, and
      // neighbouring parameters share types, so a swapped pair would still compile; the CardView
      // cast runs last, after every lookup has succeeded.
      return new ExpandedCardBinding((CardView) rootView, bulletPoints, description, footer, icon,
          labelOne, labelTwo, rowFour, rowOne, rowThree, rowTitle, rowTwo, subtitle, title);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
