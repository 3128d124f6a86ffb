/*
 * Binds the scrolling details layout so its texts, buttons, image, dividers, web view and account
 * text are reached through final fields. inflate creates the tree from LayoutIds.detailsScroll,
 * optionally adds it to the parent, then calls bind. bind searches under the root for each view in
 * a fixed order. It stops at the first missing view and throws with its resource name; otherwise
 * it passes everything to the private constructor. The ScrollView root is stored twice, as the
 * private root and as the public scrollView field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class DetailsScrollBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot and the public field are two names for it.
   */
  private final ScrollView rootView;

  public final CoopButton secondButton;

  public final ConstraintLayout contentLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final ImageView iconImage;

  public final CoopTextView titleText;

  public final CoopTextView detailText2;

  /**
   * Filled from ResourceIds.accountText, the id AccountDetailsScreenBinding also reads for its
   * accountText field.
   */
  public final CoopAccountDetailsText accountText;

  public final CoopTextView footerText;

  public final CoopTextView detailText1;

  public final ScrollView scrollView;

  public final CoopButton firstButton;

  public final HiddenWebView webView;

  public final CoopTextView detailText3;

  public final CoopTextView messageText;

  /**
   * Only bind calls this. Most parameters are CoopTextView or View, so swapping two of them in
   * bind's argument list would still compile but wire the wrong views. The first argument and
   * scrollView receive the same instance.
   */
  private DetailsScrollBinding(ScrollView rootView, CoopButton secondButton,
      ConstraintLayout contentLayout, View dividerTop,
      View dividerBottom, ImageView iconImage, CoopTextView titleText,
      CoopTextView detailText2, CoopAccountDetailsText accountText,
      CoopTextView footerText, CoopTextView detailText1,
      ScrollView scrollView, CoopButton firstButton,
      HiddenWebView webView, CoopTextView detailText3,
      CoopTextView messageText) {
    this.rootView = rootView;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.detailText2 = detailText2;
    this.accountText = accountText;
    this.footerText = footerText;
    this.detailText1 = detailText1;
    this.scrollView = scrollView;
    this.firstButton = firstButton;
    this.webView = webView;
    this.detailText3 = detailText3;
    this.messageText = messageText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and adds the root itself, so a true attachToParent with a null
   * parent fails at addView.
   */
  public static DetailsScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.detailsScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every child lookup succeeds. The message names whichever lookup fails first
   * in this order: with detailText2 and footerText both absent, detailText2 is reported.
   */
  public static DetailsScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.detailsTitleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.accountText;
      CoopAccountDetailsText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = ResourceIds.detailsIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.detailsFirstButton;
      CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.detailsSecondButton;
      CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.detailText1;
      CoopTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = ResourceIds.detailsContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailText2;
      CoopTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = ResourceIds.detailsDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.detailsDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root view is also exposed as the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      // The root cast just above runs after eleven lookups, so a root that is not a ScrollView
      // throws ClassCastException only if those eleven views were all found.
      id = ResourceIds.detailText3;
      CoopTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.detailsMessageText;
      CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DetailsScrollBinding(scrollView, secondButton, contentLayout,
          dividerTop, dividerBottom, iconImage, titleText, detailText2, accountText, footerText,
          detailText1, scrollView, firstButton, webView, detailText3, messageText);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
