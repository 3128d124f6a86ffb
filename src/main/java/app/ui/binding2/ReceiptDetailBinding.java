/*
 * Binds a scrolling detail screen made of title, subtitle, value, label, amount, note and footer
 * text views, an icon, an info box, three plain View dividers and a content container. inflate
 * creates the layout and gives its root to bind. bind checks thirteen children one by one and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * ID it could not find. Every field is fixed in the private constructor, so a binding refers only
 * to the view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

import app.resources.LayoutIds;
import res.NavActionIds;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and bind never passes
 * null.
 */
public final class ReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopTextView amountView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CoopInfoBoxNew infoBox;

  @NonNull
  public final CoopTextView labelView;

  @NonNull
  public final CoopTextView noteView;

  @NonNull
  public final CoopTextView subtitleView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CoopTextView titleView;

  @NonNull
  public final CoopTextView footerView;

  @NonNull
  public final CoopTextView valueView;

  private ReceiptDetailBinding(@NonNull ScrollView rootView, @NonNull CoopTextView amountView,
      @NonNull ConstraintLayout container, @NonNull View firstDivider, @NonNull ImageView iconView,
      @NonNull CoopInfoBoxNew infoBox, @NonNull CoopTextView labelView,
      @NonNull CoopTextView noteView, @NonNull CoopTextView subtitleView,
      @NonNull View secondDivider, @NonNull View separatorView, @NonNull CoopTextView titleView,
      @NonNull CoopTextView footerView, @NonNull CoopTextView valueView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.container = container;
    this.firstDivider = firstDivider;
    this.iconView = iconView;
    this.infoBox = infoBox;
    this.labelView = labelView;
    this.noteView = noteView;
    this.subtitleView = subtitleView;
    this.secondDivider = secondDivider;
    this.separatorView = separatorView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.valueView = valueView;
  }

  /**
   * Returns the ScrollView root handed to bind, not the content container, which is a separate
   * child found by ID.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDetailBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow the same pattern: set id, search, break on null. Their order matters
    // only for error reporting. For example, if both note_text and footer_text are missing, the
    // message names note_text because its lookup comes first.
    missingId: {
      id = NavActionIds.title_text;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = NavActionIds.subtitle_text;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = NavActionIds.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = NavActionIds.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = NavActionIds.detail_info_box;
      CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = NavActionIds.value_text;
      CoopTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = NavActionIds.label_text;
      CoopTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = NavActionIds.amount_text;
      CoopTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = NavActionIds.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = NavActionIds.icon_image;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = NavActionIds.note_text;
      CoopTextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = NavActionIds.footer_text;
      CoopTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The content container is looked up last, so a layout missing it passes all twelve earlier
      // checks before failing here.
      id = NavActionIds.content_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise the cast throws ClassCastException even though
      // every child was found.
      return new ReceiptDetailBinding((ScrollView) rootView, amountView, container, firstDivider,
          iconView, infoBox, labelView, noteView, subtitleView, secondDivider, separatorView,
          titleView, footerView, valueView);
    }
    // Reached only by break; id holds the ID of the failed lookup, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but detached, then adds the root only when
    // attachToParent is true, so it is never added twice.
    View root = inflater.inflate(LayoutIds.receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
