/*
 * Wraps one inflated account-details layout so callers reach its views through typed final fields
 * instead of repeated lookups. A caller either calls inflate, which builds the tree from
 * LayoutIds.accountDetailsScreen and then passes it to bind, or calls bind directly on a tree it
 * already has. bind resolves every child view by its ResourceIds entry and binds the included
 * summary through IconTextBinding. It constructs the object only once all lookups succeed; the
 * first missing view aborts with an exception. After construction the instance holds no other
 * state, and its fields are final.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import app.ui.binding3.IconTextBinding;
import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class AccountDetailsScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind obtains it by casting the view it was given,
   * so that view must be a NestedScrollView or the cast throws ClassCastException.
   */
  private final NestedScrollView rootView;

  public final CoopAccountDetailsText balanceText;

  public final CoopAccountDetailsText accountText;

  public final CoopButton confirmButton;

  /**
   * Child binding for the included summary layout, built by IconTextBinding.bind from the view
   * found under ResourceIds.includedSummary, rather than a plain view reference.
   */
  public final IconTextBinding includedSummary;

  public final CoopTextView totalText;

  public final CoopTextView valueText10;

  public final CoopTextView dateText;

  public final CoopTextView typeText;

  public final CoopTextView feeText;

  public final CoopButton cancelButton;

  public final CoopTextView valueText9;

  public final CoopTextView amountText;

  public final CoopErrorBox errorBox;

  public final CoopTextView valueText6;

  public final CoopTextView tertiaryLabelText;

  /**
   * A LinearLayout, filled from ResourceIds.accountFooterLayout; InfoBoxScreenBinding types its
   * footer as a ConstraintLayout instead.
   */
  public final LinearLayout footerLayout;

  public final CoopTextView valueText8;

  public final CoopTextView valueText5;

  public final CoopTextView secondaryLabelText;

  public final CoopTextView footnoteText;

  public final CoopInfoBoxNew infoBox;

  public final CoopTextView statusText;

  public final CoopTextView subtitleText;

  public final CoopPickerView pickerView;

  public final CoopTextView noteText;

  /**
   * Filled from ResourceIds.webView, the same id DetailsScrollBinding reads for its webView field.
   */
  public final HiddenWebView webView;

  public final ConstraintLayout contentLayout;

  public final CoopTextView valueText7;

  public final CoopTextView referenceText;

  /**
   * Filled from ResourceIds.accountTitleText, not an id named titleText. subtitleText,
   * contentLayout, valueText and infoBox likewise come from their account-prefixed ids.
   */
  public final CoopTextView titleText;

  public final CoopTextView hintText;

  public final CoopTextView valueText;

  public final CoopTextView extraText;

  public final CoopTextView extraLabelText;

  public final CoopTextView extraValueText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Parameters are positional and most share the CoopTextView type, so reordering them here or in
   * bind's call would still compile yet wire fields to the wrong views.
   */
  private AccountDetailsScreenBinding(NestedScrollView rootView,
      CoopAccountDetailsText balanceText, CoopAccountDetailsText accountText,
      CoopButton confirmButton, IconTextBinding includedSummary,
      CoopTextView totalText, CoopTextView valueText10,
      CoopTextView dateText, CoopTextView typeText, CoopTextView feeText,
      CoopButton cancelButton, CoopTextView valueText9,
      CoopTextView amountText, CoopErrorBox errorBox,
      CoopTextView valueText6, CoopTextView tertiaryLabelText,
      LinearLayout footerLayout, CoopTextView valueText8,
      CoopTextView valueText5, CoopTextView secondaryLabelText,
      CoopTextView footnoteText, CoopInfoBoxNew infoBox,
      CoopTextView statusText, CoopTextView subtitleText,
      CoopPickerView pickerView, CoopTextView noteText,
      HiddenWebView webView, ConstraintLayout contentLayout,
      CoopTextView valueText7, CoopTextView referenceText,
      CoopTextView titleText, CoopTextView hintText,
      CoopTextView valueText, CoopTextView extraText,
      CoopTextView extraLabelText, CoopTextView extraValueText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.accountText = accountText;
    this.confirmButton = confirmButton;
    this.includedSummary = includedSummary;
    this.totalText = totalText;
    this.valueText10 = valueText10;
    this.dateText = dateText;
    this.typeText = typeText;
    this.feeText = feeText;
    this.cancelButton = cancelButton;
    this.valueText9 = valueText9;
    this.amountText = amountText;
    this.errorBox = errorBox;
    this.valueText6 = valueText6;
    this.tertiaryLabelText = tertiaryLabelText;
    this.footerLayout = footerLayout;
    this.valueText8 = valueText8;
    this.valueText5 = valueText5;
    this.secondaryLabelText = secondaryLabelText;
    this.footnoteText = footnoteText;
    this.infoBox = infoBox;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.pickerView = pickerView;
    this.noteText = noteText;
    this.webView = webView;
    this.contentLayout = contentLayout;
    this.valueText7 = valueText7;
    this.referenceText = referenceText;
    this.titleText = titleText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.extraLabelText = extraLabelText;
    this.extraValueText = extraValueText;
  }

  /**
   * Returns the same root that bind received; no lookup happens here.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false and adds the root afterwards, so the inflater can
   * still use parent for layout parameters while attachment stays under this method's control.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static AccountDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.accountDetailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, so lookups stay within this layout even
    // after it has been added to a larger tree.
    return bind(root);
  }

  /**
   * Looks each view up among rootView's descendants in a fixed order and returns a fully populated
   * binding, or throws NullPointerException naming the first id whose view is absent. The lookup
   * order decides which id is reported: if both feeText and webView are missing, feeText is
   * checked first and is the one named.
   */
  public static AccountDetailsScreenBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so it
    // survives the break and can name the missing view.
    int id;
    // Each failed null check breaks out of this block, skipping the constructor and falling
    // through to the exception. Success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = ResourceIds.balanceText;
      CoopAccountDetailsText balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ResourceIds.accountText;
      CoopAccountDetailsText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = ResourceIds.includedSummary;
      View includedSummary = ViewBindings.findChildViewById(rootView, id);
      if (includedSummary == null) {
        break missingId;
      }
      // Binds the include right after finding its root view, before the remaining lookups; the
      // constructor stores the resulting binding, not the raw view.
      IconTextBinding binding_includedSummary = IconTextBinding.bind(includedSummary);

      id = ResourceIds.confirmButton;
      CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.cancelButton;
      CoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.accountTitleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.accountSubtitleText;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.typeText;
      CoopTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      CoopTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      CoopTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      CoopTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.amountText;
      CoopTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.feeText;
      CoopTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIds.totalText;
      CoopTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.pickerView;
      CoopPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = ResourceIds.accountContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.referenceText;
      CoopTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = ResourceIds.errorBox;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.accountInfoBox;
      CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.accountFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footnoteText;
      CoopTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ResourceIds.accountValueText;
      CoopTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.valueText5;
      CoopTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = ResourceIds.valueText6;
      CoopTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = ResourceIds.valueText7;
      CoopTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = ResourceIds.valueText8;
      CoopTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = ResourceIds.valueText9;
      CoopTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = ResourceIds.valueText10;
      CoopTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = ResourceIds.extraText;
      CoopTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ResourceIds.extraLabelText;
      CoopTextView extraLabelText = ViewBindings.findChildViewById(rootView, id);
      if (extraLabelText == null) {
        break missingId;
      }

      id = ResourceIds.extraValueText;
      CoopTextView extraValueText = ViewBindings.findChildViewById(rootView, id);
      if (extraValueText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryLabelText;
      CoopTextView secondaryLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabelText == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryLabelText;
      CoopTextView tertiaryLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabelText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a wrongly typed root that also lacks
      // a child reports the missing id rather than a ClassCastException.
      return new AccountDetailsScreenBinding((NestedScrollView) rootView, balanceText, accountText,
          confirmButton, binding_includedSummary, totalText, valueText10, dateText, typeText,
          feeText, cancelButton, valueText9, amountText, errorBox, valueText6, tertiaryLabelText,
          footerLayout, valueText8, valueText5, secondaryLabelText, footnoteText, infoBox,
          statusText, subtitleText, pickerView, noteText, webView, contentLayout, valueText7,
          referenceText, titleText, hintText, valueText, extraText, extraLabelText,
          extraValueText);
    }
    // getResourceName turns the saved id into its full package:type/entry form for the message.
    // This runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
