package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
 * Holds the five options, radio group, image, web view, caption and submit button of the survey
 * layout, rooted in a ScrollView.
 */
public final class JalneVexReasonFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopRightRadioButton firstOption;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoopRightRadioButton secondOption;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CoopRightRadioButton thirdOption;

  @NonNull
  public final CoopRightRadioButton fourthOption;

  @NonNull
  public final CoopRightRadioButton fifthOption;

  @NonNull
  public final CoopButton submitButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final CoopTextView captionText;

  private JalneVexReasonFragmentBinding(@NonNull ScrollView rootView, @NonNull CoopRightRadioButton firstOption,
      @NonNull ImageView imageView, @NonNull CoopRightRadioButton secondOption,
      @NonNull WebView webView, @NonNull CoopRightRadioButton thirdOption,
      @NonNull CoopRightRadioButton fourthOption, @NonNull CoopRightRadioButton fifthOption,
      @NonNull CoopButton submitButton, @NonNull RadioGroup optionGroup,
      @NonNull CoopTextView captionText) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.imageView = imageView;
    this.secondOption = secondOption;
    this.webView = webView;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.submitButton = submitButton;
    this.optionGroup = optionGroup;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JalneVexReasonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only lends layout parameters. addView attaches the root when
    // asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalneVexReasonFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Ten lookups run in order. The id set just before the failing one is what the exception
    // reports, so moving a step changes the message for a broken layout.
    missingId: {
      id = ResourceIds.surveyFirstOption;
      CoopRightRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      // Shares the image and web view ids with the web page layout. Only views under this root are
      // searched.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.surveySecondOption;
      CoopRightRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The third to fifth options use ids without the survey prefix, unlike the first two.
      id = ResourceIds.thirdOption;
      CoopRightRadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = ResourceIds.fourthOption;
      CoopRightRadioButton fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = ResourceIds.fifthOption;
      CoopRightRadioButton fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      // This submit id is specific to the survey, separate from the scroll form's.
      id = ResourceIds.surveySubmitButton;
      CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.surveyOptionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ResourceIds.surveyCaptionText;
      CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // All ten views were found. The cast fails unless the root is a ScrollView.
      return new JalneVexReasonFragmentBinding((ScrollView) rootView, firstOption, imageView, secondOption, webView,
          thirdOption, fourthOption, fifthOption, submitButton, optionGroup, captionText);
    }
    // Builds the message from the resource name. An unknown id throws from getResourceName
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
