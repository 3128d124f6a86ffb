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

/** Binds the views of layout fragment_account_locked. */
public final class FragmentAccountLockedBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView lockedMessageText;
    public final CoopTextView unlockCallUsText;
    public final CoopTextView linesOpenText;
    public final CoopButton callUsButton;
    public final CoopTextButton cydaVoTextLink;

    private FragmentAccountLockedBinding(ScrollView rootView, CoopTextView lockedMessageText,
            CoopTextView unlockCallUsText, CoopTextView linesOpenText, CoopButton callUsButton,
            CoopTextButton cydaVoTextLink) {
        this.rootView = rootView;
        this.lockedMessageText = lockedMessageText;
        this.unlockCallUsText = unlockCallUsText;
        this.linesOpenText = linesOpenText;
        this.callUsButton = callUsButton;
        this.cydaVoTextLink = cydaVoTextLink;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountLockedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountLockedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_locked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountLockedBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.lockedMessageText;
            CoopTextView lockedMessageText = ViewBindings.findChildViewById(rootView, id);
            if (lockedMessageText == null) {
                break missingId;
            }

            id = R.id.unlockCallUsText;
            CoopTextView unlockCallUsText = ViewBindings.findChildViewById(rootView, id);
            if (unlockCallUsText == null) {
                break missingId;
            }

            id = R.id.linesOpenText;
            CoopTextView linesOpenText = ViewBindings.findChildViewById(rootView, id);
            if (linesOpenText == null) {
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

            return new FragmentAccountLockedBinding((ScrollView) rootView, lockedMessageText,
                    unlockCallUsText, linesOpenText, callUsButton, cydaVoTextLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
