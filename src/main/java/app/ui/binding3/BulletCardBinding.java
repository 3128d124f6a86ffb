/*
 * Binds the bullet_card layout to typed fields: inflate builds the view tree from
 * Layouts.bullet_card and hands it to bind, which looks up thirteen child views by ID and passes
 * them to the private constructor. The root must be a CardView, and every child is required, so a
 * missing ID ends in a NullPointerException naming that ID instead of a binding with null fields.
 * getRoot returns the card the lookups ran against.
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

public final class BulletCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CoopTextView caption;

  @NonNull
  public final CoopBulletPointsView bulletPoints;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CoopTextView label;

  @NonNull
  public final CoopTextView labelA;

  @NonNull
  public final CoopTextView labelB;

  @NonNull
  public final CoopTextView labelC;

  @NonNull
  public final CoopTextView labelD;

  @NonNull
  public final LinearLayout row;

  /**
   * rowA holds the section_row view and rowC the extra_row view; ExpandedCardBinding binds the
   * same two IDs as rowTwo and rowThree.
   */
  @NonNull
  public final LinearLayout rowA;

  @NonNull
  public final LinearLayout rowB;

  @NonNull
  public final LinearLayout rowC;

  /**
   * Holds the detail_text view, as icon holds detail_icon; ExpandedCardBinding reads both IDs too.
   */
  @NonNull
  public final CoopTextView value;

  private BulletCardBinding(@NonNull CardView rootView, @NonNull CoopTextView caption,
      @NonNull CoopBulletPointsView bulletPoints, @NonNull ImageView icon,
      @NonNull CoopTextView label, @NonNull CoopTextView labelA, @NonNull CoopTextView labelB,
      @NonNull CoopTextView labelC, @NonNull CoopTextView labelD, @NonNull LinearLayout row,
      @NonNull LinearLayout rowA, @NonNull LinearLayout rowB, @NonNull LinearLayout rowC,
      @NonNull CoopTextView value) {
    this.rootView = rootView;
    this.caption = caption;
    this.bulletPoints = bulletPoints;
    this.icon = icon;
    this.label = label;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.row = row;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so bind always
    // receives the layout's own root rather than the parent; parent may be null only when
    // attachToParent is false, since addView is called on it.
    View root = inflater.inflate(Layouts.bullet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // The labeled block runs the lookups in order; any null breaks out with id still holding the
    // ID that failed, so only the first missing view is reported, and reaching the return inside
    // the block means all thirteen were found.
    missingId: {
      id = ViewIds.bullet_points;
      CoopBulletPointsView bulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoints == null) {
        break missingId;
      }

      id = ViewIds.bullet_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = ViewIds.bullet_label;
      CoopTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.detail_text;
      CoopTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = ViewIds.detail_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.bullet_caption;
      CoopTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.section_row;
      LinearLayout rowA = ViewBindings.findChildViewById(rootView, id);
      if (rowA == null) {
        break missingId;
      }

      id = ViewIds.bullet_row_b;
      LinearLayout rowB = ViewBindings.findChildViewById(rootView, id);
      if (rowB == null) {
        break missingId;
      }

      id = ViewIds.extra_row;
      LinearLayout rowC = ViewBindings.findChildViewById(rootView, id);
      if (rowC == null) {
        break missingId;
      }

      id = ViewIds.bullet_label_a;
      CoopTextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = ViewIds.bullet_label_b;
      CoopTextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = ViewIds.bullet_label_c;
      CoopTextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = ViewIds.bullet_label_d;
      CoopTextView labelD = ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new BulletCardBinding((CardView) rootView, caption, bulletPoints, icon, label, labelA,
          labelB, labelC, labelD, row, rowA, rowB, rowC, value);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
