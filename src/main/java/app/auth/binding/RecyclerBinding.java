/*
 * Wraps a layout whose ConstraintLayout root holds one RecyclerView. inflate builds it from
 * AuthLayouts.recycler and hands the root to bind, which looks up the list and throws with its
 * resource name if it is absent.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates against parent only to get layout parameters; the manual addView keeps root as
        // the value given to bind. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(AuthLayouts.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With only one lookup, id can only be recyclerView when the block is left early.
        missingId: {
            id = AuthResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout twice; a different root type throws
            // ClassCastException after the list was found.
            return new RecyclerBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
