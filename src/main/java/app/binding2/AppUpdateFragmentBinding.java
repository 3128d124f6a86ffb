/*
 * Gives typed access to the app update screen: a ScrollView root holding an included alert
 * message, a description, an image and two buttons. inflate builds the tree from
 * app_update_fragment and passes it to bind, which resolves each child by ID in turn and nests an
 * AlertMessageBinding for the included layout. A missing view aborts binding with a
 * NullPointerException carrying that view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.cooperativebank.bank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppUpdateFragmentBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Nested binding for the included alert layout, giving access to its text and warning image.
   */
  public final AlertMessageBinding alertMessageLayout;

  public final CoopTextView appUpdateDescText;

  public final ImageView appUpdateImage;

  public final CoopButton remindMeLaterButton;

  /**
   * Same object as the root, never looked up by ID.
   */
  public final ScrollView rootScrollView;

  public final CoopButton updateNowButton;

  private AppUpdateFragmentBinding(ScrollView rootView,
      AlertMessageBinding alertMessageLayout,
      CoopTextView appUpdateDescText, ImageView appUpdateImage,
      CoopButton remindMeLaterButton, ScrollView rootScrollView,
      CoopButton updateNowButton) {
    this.rootView = rootView;
    this.alertMessageLayout = alertMessageLayout;
    this.appUpdateDescText = appUpdateDescText;
    this.appUpdateImage = appUpdateImage;
    this.remindMeLaterButton = remindMeLaterButton;
    this.rootScrollView = rootScrollView;
    this.updateNowButton = updateNowButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static AppUpdateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdateFragmentBinding bind(View rootView) {
    // The first view that is missing breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.alertMessageLayout;
      View alertMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLayout == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside it throws from
      // AlertMessageBinding.bind with that inner ID before the remaining outer lookups run.
      AlertMessageBinding binding_alertMessageLayout = AlertMessageBinding.bind(alertMessageLayout);

      id = R.id.appUpdateDescTextView;
      CoopTextView appUpdateDescText = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDescText == null) {
        break missingId;
      }

      id = R.id.appUpdateImageView;
      ImageView appUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateImage == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      CoopButton remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      // The root itself serves as rootScrollView, so this step cannot fail and leaves id
      // unchanged.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.updateNowButton;
      CoopButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      return new AppUpdateFragmentBinding((ScrollView) rootView, binding_alertMessageLayout,
          appUpdateDescText, appUpdateImage, remindMeLaterButton, rootScrollView, updateNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
