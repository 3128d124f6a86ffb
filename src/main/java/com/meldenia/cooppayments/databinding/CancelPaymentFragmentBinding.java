package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopRightRadioButton;
import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

/**
 * Holds the two buttons, a radio group with two options, and the caption of the options layout,
 * rooted in a ScrollView.
 */
public final class CancelPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton firstButton;

  @NonNull
  public final CoopButton secondButton;

  @NonNull
  public final CoopRightRadioButton firstOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final CoopTextView captionText;

  @NonNull
  public final CoopRightRadioButton secondOption;

  private CancelPaymentFragmentBinding(@NonNull ScrollView rootView, @NonNull CoopButton firstButton,
      @NonNull CoopButton secondButton, @NonNull CoopRightRadioButton firstOption,
      @NonNull RadioGroup optionGroup, @NonNull CoopTextView captionText,
      @NonNull CoopRightRadioButton secondOption) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstOption = firstOption;
    this.optionGroup = optionGroup;
    this.captionText = captionText;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching happens below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPaymentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.optionsFirstButton;
      CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondButton;
      CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Each option is searched for from the root, not from within optionGroup, so it is found
      // wherever it sits under the root.
      id = ResourceIds.optionsFirstOption;
      CoopRightRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      // The group is looked up after the first option but before the second. That order decides
      // which id is reported when several of these views are missing.
      id = ResourceIds.optionsOptionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ResourceIds.optionsCaptionText;
      CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.optionsSecondOption;
      CoopRightRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails unless the root is a
      // ScrollView.
      return new CancelPaymentFragmentBinding((ScrollView) rootView, firstButton, secondButton, firstOption,
          optionGroup, captionText, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
