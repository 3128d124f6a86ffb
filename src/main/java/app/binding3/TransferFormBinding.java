/*
 * Binds the transfer form layout: fourteen descendant views looked up by ID, plus the ScrollView
 * root, which is also held as scrollContent. inflate builds the tree from LayoutIds.transferForm,
 * optionally attaches it to a parent, and calls bind. bind resolves the children in the order the
 * fields are declared. It stops at the first ID it cannot find and throws with that resource's
 * name, so the private constructor only ever receives non-null views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopMaskInputContainer;

public final class TransferFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopInputContainerWithOutline firstInput;

  @NonNull
  public final AccountsTransferPickerView accountPicker;

  /**
   * Always the same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * Read from ResourceIds.mainLayout, which the summary binding reads as a ConstraintLayout. In
   * this layout the view under that ID must be a LinearLayout, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopInputContainerWithOutline secondInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CoopInputContainerWithOutline thirdInput;

  @NonNull
  public final CoopCheckbox firstCheckbox;

  @NonNull
  public final CoopInputContainerWithOutline fourthInput;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final CoopCheckbox secondCheckbox;

  @NonNull
  public final CoopMaskInputContainer maskInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CoopButton actionButton;

  /**
   * Private, so only bind constructs it. Arguments are positional: four share
   * CoopInputContainerWithOutline, two share CoopCheckbox, two share ConstraintLayout and two
   * share ScrollView. Swapping same-typed arguments compiles and binds the wrong view.
   */
  private TransferFormBinding(@NonNull final ScrollView rootView,
      @NonNull final CoopInputContainerWithOutline firstInput,
      @NonNull final AccountsTransferPickerView accountPicker, @NonNull final ScrollView scrollContent,
      @NonNull final LinearLayout listLayout, @NonNull final CoopErrorBox errorBox,
      @NonNull final CoopInputContainerWithOutline secondInput,
      @NonNull final ConstraintLayout formLayout,
      @NonNull final CoopInputContainerWithOutline thirdInput,
      @NonNull final CoopCheckbox firstCheckbox,
      @NonNull final CoopInputContainerWithOutline fourthInput, @NonNull final CoopInfoBox infoBox,
      @NonNull final CoopCheckbox secondCheckbox,
      @NonNull final CoopMaskInputContainer maskInput,
      @NonNull final ConstraintLayout footerLayout, @NonNull final CoopButton actionButton) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.accountPicker = accountPicker;
    this.scrollContent = scrollContent;
    this.listLayout = listLayout;
    this.errorBox = errorBox;
    this.secondInput = secondInput;
    this.formLayout = formLayout;
    this.thirdInput = thirdInput;
    this.firstCheckbox = firstCheckbox;
    this.fourthInput = fourthInput;
    this.infoBox = infoBox;
    this.secondCheckbox = secondCheckbox;
    this.maskInput = maskInput;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind needs,
    // while parent still provides layout params. attachToParent true requires a non-null parent,
    // because addView is called on it.
    final var root = inflater.inflate(LayoutIds.transferForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFormBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, so after a break id names the child that was not
    // found. A full match returns from inside the block.
    missingId: {
      id = ResourceIds.firstInput;
      // findChildViewById returns null when no descendant has the ID. Its generic result is cast
      // to the local's declared class on assignment, so a view of another class throws
      // ClassCastException before the null check.
      final CoopInputContainerWithOutline firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.accountPicker;
      final AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches
      // descendants. The cast runs after two lookups, so a root of another class throws here,
      // before the remaining IDs are checked.
      final ScrollView scrollContent = (ScrollView) rootView;

      id = ResourceIds.mainLayout;
      final LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.errorBox;
      final CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      final CoopInputContainerWithOutline secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.formLayout;
      final ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdInput;
      final CoopInputContainerWithOutline thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.firstCheckbox;
      final CoopCheckbox firstCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckbox == null) {
        break missingId;
      }

      id = ResourceIds.fourthInput;
      final CoopInputContainerWithOutline fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // Read from ResourceIds.transferInfoBox, an ID used by no other binding here.
      id = ResourceIds.transferInfoBox;
      final CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.secondCheckbox;
      final CoopCheckbox secondCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckbox == null) {
        break missingId;
      }

      id = ResourceIds.maskInput;
      final CoopMaskInputContainer maskInput = ViewBindings.findChildViewById(rootView, id);
      if (maskInput == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a missing transferButton is reported only when all thirteen
      // earlier children exist.
      id = ResourceIds.transferButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new TransferFormBinding((ScrollView) rootView, firstInput, accountPicker, scrollContent, listLayout, errorBox, secondInput, formLayout, thirdInput, firstCheckbox, fourthInput, infoBox, secondCheckbox, maskInput, footerLayout, actionButton);
    }
    // getResourceName turns the failing int into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
