/*
 * Binds the layout LayoutIds.result to a ScrollView root and six required children: two text
 * views, an info box, an image and two buttons. inflate creates the tree and hands it to bind.
 * bind looks each child up by an ID of the same name and throws a NullPointerException naming the
 * first missing one. It then casts the root and stores all views in final fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

public final class ResultBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CoopTextView resultText1;

    @NonNull
    public final CoopInfoBox resultInfoBox;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final CoopButton resultButton1;

    @NonNull
    public final CoopButton resultButton2;

    @NonNull
    public final CoopTextView resultText2;

    /**
     * Private, so every instance has passed bind's null checks. The text and button parameters
     * come in same-typed pairs, so their order must match bind's call.
     */
    private ResultBinding(@NonNull ScrollView rootView,
                         @NonNull CoopTextView resultText1,
                         @NonNull CoopInfoBox resultInfoBox,
                         @NonNull ImageView resultImage,
                         @NonNull CoopButton resultButton1,
                         @NonNull CoopButton resultButton2,
                         @NonNull CoopTextView resultText2) {
        this.rootView = rootView;
        this.resultText1 = resultText1;
        this.resultInfoBox = resultInfoBox;
        this.resultImage = resultImage;
        this.resultButton1 = resultButton1;
        this.resultButton2 = resultButton2;
        this.resultText2 = resultText2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // parent only provides layout params here. With attachToParent true, a null parent fails
        // in addView.
        View root = inflater.inflate(LayoutIds.result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View view) {
        // The reused id variable keeps the searched ID and the reported ID identical for each
        // step.
        int id;

        // The first missing child in this order stops binding. If resultText1 and resultButton2
        // were both absent, only resultText1 is named.
        id = ResourceIds.resultText1;
        // A view with this ID but of another class throws ClassCastException at this assignment,
        // because the generic return type follows the variable.
        CoopTextView resultText1 = ViewBindings.findChildViewById(view, id);
        if (resultText1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.resultInfoBox;
        CoopInfoBox resultInfoBox = ViewBindings.findChildViewById(view, id);
        if (resultInfoBox == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.resultImage;
        ImageView resultImage = ViewBindings.findChildViewById(view, id);
        if (resultImage == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.resultButton1;
        CoopButton resultButton1 = ViewBindings.findChildViewById(view, id);
        if (resultButton1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.resultButton2;
        CoopButton resultButton2 = ViewBindings.findChildViewById(view, id);
        if (resultButton2 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.resultText2;
        CoopTextView resultText2 = ViewBindings.findChildViewById(view, id);
        if (resultText2 == null) {
            throw missingId(view, id);
        }

        // The ScrollView cast runs after every lookup, so a wrong root type is only reported once
        // all six children are present.
        return new ResultBinding((ScrollView) view, resultText1, resultInfoBox, resultImage, resultButton1, resultButton2, resultText2);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
