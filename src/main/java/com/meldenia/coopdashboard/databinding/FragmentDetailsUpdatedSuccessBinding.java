package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

/**
 * Binding for the scroll_button layout: a ScrollView root with a button, an icon and two text
 * views.
 */
public final class FragmentDetailsUpdatedSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton button;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CoopTextView subtitleText;

  private FragmentDetailsUpdatedSuccessBinding(@NonNull ScrollView rootView, @NonNull CoopButton button,
      @NonNull CoopTextView titleText, @NonNull ImageView icon,
      @NonNull CoopTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsUpdatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the return value as this layout's root. attachToParent then decides
    // whether it is added to parent.
    View root = inflater.inflate(LayoutIds.scroll_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsUpdatedSuccessBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent view. When several are missing, only the earliest one in
    // this order is named in the error.
    int id;
    missingId: {
      id = NavActionIds.scroll_button;
      CoopButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = NavActionIds.scroll_button_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavActionIds.scroll_button_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = NavActionIds.scroll_button_subtitle;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ScrollView.
      return new FragmentDetailsUpdatedSuccessBinding((ScrollView) rootView, button, titleText, icon,
          subtitleText);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
