package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import res.NavActionIds;

/**
 * Binds a panel with a title, an icon and two buttons under a ScrollView root.
 */
public final class FragmentViewAndDeletePayeeSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CoopButton primaryButton;

  @NonNull
  public final CoopButton secondaryButton;

  @NonNull
  public final CoopTextView titleView;

  /**
   * primaryButton and secondaryButton share a type, so swapping them in the call below would
   * compile and bind them the wrong way round.
   */
  private FragmentViewAndDeletePayeeSuccessBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView iconView,
      @NonNull CoopButton primaryButton, @NonNull CoopButton secondaryButton,
      @NonNull CoopTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Each id is stored before its lookup so the message names the view that was absent. The lookups
   * stop at the first miss.
   */
  @NonNull
  public static FragmentViewAndDeletePayeeSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.panel_title;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = NavActionIds.primary_button;
      CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavActionIds.secondary_button;
      CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = NavActionIds.panel_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new FragmentViewAndDeletePayeeSuccessBinding((ScrollView) rootView, iconView, primaryButton, secondaryButton,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentViewAndDeletePayeeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the panel's root and parent only supplies layout params. addView
    // does the attaching.
    View root = inflater.inflate(LayoutIds.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
