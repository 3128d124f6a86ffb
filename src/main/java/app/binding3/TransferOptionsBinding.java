/*
 * Binds the transfer options layout: twenty-seven descendant views found by ID, plus the
 * ScrollView root, which is also held as scrollContent. inflate builds the tree from
 * LayoutIds.transferOptions, attaches it to the parent if asked, and calls bind. bind resolves the
 * IDs in the order the fields are declared; every ID but one carries the options prefix. It builds
 * the binding only when every view exists, and the first absent ID ends the search with an
 * exception naming that resource. The instance holds only these references and does no work of its
 * own after construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopRadioButton;
import com.meldenia.coopui.views.CoopTextView;

public final class TransferOptionsBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it as ScrollView, narrowing the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopInputContainerWithOutline firstInput;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final CoopTextView firstTitle;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CoopTextView secondText;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final AccountsTransferPickerView accountPicker;

  /**
   * Always the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final CoopTextView thirdText;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup and only its
   * presence is checked. The same holds for the other two dividers.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopTextView fourthText;

  @NonNull
  public final CoopRadioButton firstRadio;

  @NonNull
  public final CoopInfoBox firstInfo;

  /**
   * Read from ResourceIds.contentLayout, the one ID here without the options prefix. The details
   * and receipt bindings read the same ID from their own layouts.
   */
  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final CoopTextView fifthText;

  @NonNull
  public final CoopInfoBox secondInfo;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final CoopRadioButton secondRadio;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final CoopTextView sixthText;

  @NonNull
  public final CoopInfoBox thirdInfo;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final CoopRadioButton thirdRadio;

  /**
   * A platform RadioGroup held next to the three CoopRadioButton fields. The binding only stores
   * them and sets up no link between them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View thirdDivider;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share a class: six
   * CoopTextView, six ConstraintLayout, three CoopInfoBox, three CoopRadioButton, three View and
   * two ScrollView. Swapping two of the same class still compiles and silently binds the wrong
   * view, so keep this list in step with the return statement in bind.
   */
  private TransferOptionsBinding(@NonNull final ScrollView rootView,
      @NonNull final CoopInputContainerWithOutline firstInput,
      @NonNull final ConstraintLayout firstLayout, @NonNull final CoopTextView firstTitle,
      @NonNull final ConstraintLayout secondLayout, @NonNull final ImageView icon,
      @NonNull final CoopTextView secondText, @NonNull final CoopButton actionButton,
      @NonNull final AccountsTransferPickerView accountPicker,
      @NonNull final ScrollView scrollContent, @NonNull final CoopTextView thirdText,
      @NonNull final View firstDivider, @NonNull final View secondDivider,
      @NonNull final CoopErrorBox errorBox, @NonNull final CoopTextView fourthText,
      @NonNull final CoopRadioButton firstRadio, @NonNull final CoopInfoBox firstInfo,
      @NonNull final ConstraintLayout thirdLayout, @NonNull final CoopTextView fifthText,
      @NonNull final CoopInfoBox secondInfo, @NonNull final ConstraintLayout fourthLayout,
      @NonNull final CoopRadioButton secondRadio,
      @NonNull final ConstraintLayout fifthLayout, @NonNull final CoopTextView sixthText,
      @NonNull final CoopInfoBox thirdInfo, @NonNull final ConstraintLayout sixthLayout,
      @NonNull final CoopRadioButton thirdRadio, @NonNull final RadioGroup radioGroup,
      @NonNull final View thirdDivider) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.firstTitle = firstTitle;
    this.secondLayout = secondLayout;
    this.icon = icon;
    this.secondText = secondText;
    this.actionButton = actionButton;
    this.accountPicker = accountPicker;
    this.scrollContent = scrollContent;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.errorBox = errorBox;
    this.fourthText = fourthText;
    this.firstRadio = firstRadio;
    this.firstInfo = firstInfo;
    this.thirdLayout = thirdLayout;
    this.fifthText = fifthText;
    this.secondInfo = secondInfo;
    this.fourthLayout = fourthLayout;
    this.secondRadio = secondRadio;
    this.fifthLayout = fifthLayout;
    this.sixthText = sixthText;
    this.thirdInfo = thirdInfo;
    this.sixthLayout = sixthLayout;
    this.thirdRadio = thirdRadio;
    this.radioGroup = radioGroup;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOptionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, while parent
    // still supplies layout params. parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    final var root = inflater.inflate(LayoutIds.transferOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOptionsBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Before each lookup its ID goes into id, so a break leaves id naming the child that was not
    // found. When all twenty-seven are found, the return inside the block skips the throw.
    missingId: {
      id = ResourceIds.optionsInput;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The generic result is cast on assignment, so a view of a different class under this ID
      // throws ClassCastException before the null check can report it.
      final CoopInputContainerWithOutline firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.optionsFirstLayout;
      final ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsTitle;
      final CoopTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondLayout;
      final ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondText;
      final CoopTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.optionsButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.optionsAccountPicker;
      final AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById never returns the root itself. This
      // happens after eight lookups, so a root that is not a ScrollView throws here before the
      // remaining nineteen IDs are checked.
      final ScrollView scrollContent = (ScrollView) rootView;

      id = ResourceIds.optionsThirdText;
      final CoopTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.optionsFirstDivider;
      // A plain View lookup: any view class under optionsFirstDivider passes, so a change to this
      // element's class cannot cause a ClassCastException here.
      final View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondDivider;
      final View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.optionsErrorBox;
      final CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.optionsFourthText;
      final CoopTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.optionsFirstRadio;
      final CoopRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ResourceIds.optionsFirstInfo;
      final CoopInfoBox firstInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstInfo == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      final ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsFifthText;
      final CoopTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondInfo;
      final CoopInfoBox secondInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondInfo == null) {
        break missingId;
      }

      id = ResourceIds.optionsFourthLayout;
      final ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondRadio;
      final CoopRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ResourceIds.optionsFifthLayout;
      final ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsSixthText;
      final CoopTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.optionsThirdInfo;
      final CoopInfoBox thirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfo == null) {
        break missingId;
      }

      id = ResourceIds.optionsSixthLayout;
      final ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsThirdRadio;
      final CoopRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      // RadioGroup is a platform class, so the view under optionsRadioGroup must be a RadioGroup
      // or a subclass of it for the assignment to pass.
      id = ResourceIds.optionsRadioGroup;
      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The final lookup, so a missing optionsThirdDivider is reported only after all twenty-six
      // earlier IDs were found.
      id = ResourceIds.optionsThirdDivider;
      final View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts act on the same
      // object, so rootView and scrollContent end up identical.
      return new TransferOptionsBinding((ScrollView) rootView, firstInput, firstLayout, firstTitle, secondLayout, icon, secondText, actionButton, accountPicker, scrollContent, thirdText, firstDivider, secondDivider, errorBox, fourthText, firstRadio, firstInfo, thirdLayout, fifthText, secondInfo, fourthLayout, secondRadio, fifthLayout, sixthText, thirdInfo, sixthLayout, thirdRadio, radioGroup, thirdDivider);
    }
    // getResourceName converts the failing int into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
