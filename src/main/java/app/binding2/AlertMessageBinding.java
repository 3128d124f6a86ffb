/*
 * Binds an already inflated alert message layout, a ConstraintLayout root holding a text view and
 * a warning image, to typed fields. bind looks each child up by ID and either returns the binding
 * or throws a NullPointerException naming the first view it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;
import com.cooperativebank.bank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CoopTextView alertMessageText;

    public final ImageView imgWarningAlert;

    private AlertMessageBinding(ConstraintLayout rootView,
            CoopTextView alertMessageText, ImageView imgWarningAlert) {
        this.rootView = rootView;
        this.alertMessageText = alertMessageText;
        this.imgWarningAlert = imgWarningAlert;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, text first, so with both views absent the error names
     * alertMessageText; the root must be a ConstraintLayout or the final cast throws
     * ClassCastException.
     */
    public static AlertMessageBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.alertMessageText;
            CoopTextView alertMessageText = ViewBindings.findChildViewById(rootView, id);
            if (alertMessageText == null) {
                break missingId;
            }

            id = R.id.imgWarningAlert;
            ImageView imgWarningAlert = ViewBindings.findChildViewById(rootView, id);
            if (imgWarningAlert == null) {
                break missingId;
            }

            return new AlertMessageBinding((ConstraintLayout) rootView, alertMessageText,
                    imgWarningAlert);
        }
        // Turns the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
