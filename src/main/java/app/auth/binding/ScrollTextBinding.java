/*
 * Wraps a ScrollView-rooted layout holding a title, three other text views and one button. inflate
 * builds it from AuthLayouts.scrollText and gives the root to bind. bind finds each view in a
 * fixed order and throws with the resource name of the first one absent, so a returned instance
 * always has all five view references set.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CoopTextView firstText;

    @NonNull
    public final CoopButton button;

    @NonNull
    public final CoopTextView secondText;

    @NonNull
    public final CoopTextView thirdText;

    @NonNull
    public final CoopTextView titleText;

    /**
     * Only bind calls this constructor, and only after every argument has passed its null check.
     */
    private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull CoopTextView firstText,
                              @NonNull CoopButton button, @NonNull CoopTextView secondText,
                              @NonNull CoopTextView thirdText, @NonNull CoopTextView titleText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.button = button;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with parent but without attaching supplies layout parameters while returning
        // the inflated root itself for bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(AuthLayouts.scrollText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run firstText, button, secondText, thirdText, then titleText. Because id is set
        // before each one, a missing secondText makes the message name scrollTextSecondText, and
        // thirdText and titleText are never searched.
        missingId: {
            id = AuthResourceIds.scrollTextFirstText;
            CoopTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = AuthResourceIds.scrollTextButton;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AuthResourceIds.scrollTextSecondText;
            CoopTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = AuthResourceIds.scrollTextThirdText;
            CoopTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = AuthResourceIds.scrollTextTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ScrollView.
            return new ScrollTextBinding((ScrollView) rootView, firstText, button, secondText,
                    thirdText, titleText);
        }
        // Reached only by a break; getResourceName turns id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
