package com.meldenia.questionkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout question. */
public final class QuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView questionText;
    public final CoopTextView answerText;

    private QuestionBinding(LinearLayout rootView, CoopTextView questionText,
            CoopTextView answerText) {
        this.rootView = rootView;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuestionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.questionText;
            CoopTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.answerText;
            CoopTextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            return new QuestionBinding((LinearLayout) rootView, questionText, answerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
