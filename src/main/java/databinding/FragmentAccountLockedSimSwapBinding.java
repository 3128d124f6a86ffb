package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_account_locked_sim_swap. */
public final class FragmentAccountLockedSimSwapBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView lockedMessageText;
    public final CoopTextView callUsText;
    public final CoopTextView afterSpokenText;
    public final CoopTextView unlockedText;
    public final CoopButton callUsButton;
    public final CoopTextButton cydaVoTextLink;
    public final CoopButton continueButton;

    private FragmentAccountLockedSimSwapBinding(ScrollView rootView, CoopTextView lockedMessageText,
            CoopTextView callUsText, CoopTextView afterSpokenText, CoopTextView unlockedText,
            CoopButton callUsButton, CoopTextButton cydaVoTextLink, CoopButton continueButton) {
        this.rootView = rootView;
        this.lockedMessageText = lockedMessageText;
        this.callUsText = callUsText;
        this.afterSpokenText = afterSpokenText;
        this.unlockedText = unlockedText;
        this.callUsButton = callUsButton;
        this.cydaVoTextLink = cydaVoTextLink;
        this.continueButton = continueButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountLockedSimSwapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountLockedSimSwapBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_locked_sim_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountLockedSimSwapBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.lockedMessageText;
            CoopTextView lockedMessageText = ViewBindings.findChildViewById(rootView, id);
            if (lockedMessageText == null) {
                break missingId;
            }

            id = R.id.callUsText;
            CoopTextView callUsText = ViewBindings.findChildViewById(rootView, id);
            if (callUsText == null) {
                break missingId;
            }

            id = R.id.afterSpokenText;
            CoopTextView afterSpokenText = ViewBindings.findChildViewById(rootView, id);
            if (afterSpokenText == null) {
                break missingId;
            }

            id = R.id.unlockedText;
            CoopTextView unlockedText = ViewBindings.findChildViewById(rootView, id);
            if (unlockedText == null) {
                break missingId;
            }

            id = R.id.callUsButton;
            CoopButton callUsButton = ViewBindings.findChildViewById(rootView, id);
            if (callUsButton == null) {
                break missingId;
            }

            id = R.id.cydaVoTextLink;
            CoopTextButton cydaVoTextLink = ViewBindings.findChildViewById(rootView, id);
            if (cydaVoTextLink == null) {
                break missingId;
            }

            id = R.id.continueButton;
            CoopButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new FragmentAccountLockedSimSwapBinding((ScrollView) rootView, lockedMessageText,
                    callUsText, afterSpokenText, unlockedText, callUsButton, cydaVoTextLink,
                    continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
