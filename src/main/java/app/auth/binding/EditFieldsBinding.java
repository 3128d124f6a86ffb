/*
 * Holds typed references to two digit-entry rows, their labels and containers, and an error text
 * under a ConstraintLayout root. bind looks each child up by ID and builds the binding only when
 * all seven are found. getRoot returns the root view that bind was given.
 */
package app.auth.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFieldsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final EditText firstDigitInput;

    public final TextView firstLabel;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final EditText secondDigitInput;

    public final TextView secondLabel;

    public final TextView errorText;

    /**
     * Private, so instances come only from bind, which supplies every field non-null.
     */
    private EditFieldsBinding(ConstraintLayout rootLayout, EditText firstInput, TextView firstLabel,
            LinearLayout firstContainer, LinearLayout secondContainer, EditText secondInput,
            TextView secondLabel, TextView errorText) {
        this.rootLayout = rootLayout;
        this.firstDigitInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondDigitInput = secondInput;
        this.secondLabel = secondLabel;
        this.errorText = errorText;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so id still holds the missing
     * view's ID when control falls out of the nested ifs. For example, if firstInput and
     * firstLabel are found but firstContainer is not, the exception names
     * AuthResourceIds.firstContainer and the remaining four views are never searched.
     */
    public static EditFieldsBinding bind(View view) {
        int id;
        id = AuthResourceIds.firstInput;
        EditText firstInput;
        firstInput = ViewBindings.findChildViewById(view, id);
        if (firstInput != null) {
            id = AuthResourceIds.firstLabel;
            TextView firstLabel;
            firstLabel = ViewBindings.findChildViewById(view, id);
            if (firstLabel != null) {
                id = AuthResourceIds.firstContainer;
                LinearLayout firstContainer;
                firstContainer = ViewBindings.findChildViewById(view, id);
                if (firstContainer != null) {
                    id = AuthResourceIds.secondContainer;
                    LinearLayout secondContainer;
                    secondContainer = ViewBindings.findChildViewById(view, id);
                    if (secondContainer != null) {
                        id = AuthResourceIds.secondInput;
                        EditText secondInput;
                        secondInput = ViewBindings.findChildViewById(view, id);
                        if (secondInput != null) {
                            id = AuthResourceIds.secondLabel;
                            TextView secondLabel;
                            secondLabel = ViewBindings.findChildViewById(view, id);
                            if (secondLabel != null) {
                                id = AuthResourceIds.errorText;
                                TextView errorText;
                                errorText = ViewBindings.findChildViewById(view, id);
                                if (errorText != null) {
                                    EditFieldsBinding binding;
                                    // view must itself be a ConstraintLayout; any other root type
                                    // makes this cast throw ClassCastException.
                                    binding = new EditFieldsBinding((ConstraintLayout) view,
                                            firstInput,
                                            firstLabel,
                                            firstContainer,
                                            secondContainer,
                                            secondInput,
                                            secondLabel,
                                            errorText);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        // Converts the numeric ID into its resource name so the exception message identifies which
        // view was absent.
        missingId = view.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException rather than by returning null, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
