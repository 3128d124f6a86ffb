/*
 * Binds a scrolling form whose ScrollView root holds a content ConstraintLayout and two included
 * sections, each wrapped in its own nested binding. bind() checks the three ids in order, throws a
 * NullPointerException naming the first missing one, and casts the root last; inflate() loads
 * LayoutIds.scrollForm and optionally adds it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Klasa powiązania widoków dla przewijanego layoutu formularza.
 */
public final class ScrollFormBinding3 implements ViewBinding {
    private final ScrollView rootScroll;
    public final ConstraintLayout contentLayout;
    /**
     * CardActionBinding for the first included section, the same binding type that
     * RadioFormBinding2 uses for its options section.
     */
    public final CardActionBinding firstSection;
    /**
     * RadioOptionsBinding for the second section; this class does not reach into its radio
     * buttons.
     */
    public final RadioOptionsBinding secondSection;

    private ScrollFormBinding3(ScrollView rootScroll,
                               ConstraintLayout contentLayout,
                               CardActionBinding firstSection,
                               RadioOptionsBinding secondSection) {
        this.rootScroll = rootScroll;
        this.contentLayout = contentLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
    }

    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Wiąże layout na podstawie widoków root.
     */
    public static ScrollFormBinding3 bind(View root) {
        View contentLayoutView = ViewBindings.findChildViewById(root, ResourceIds.contentLayout);
        // A missing content layout stops bind() before either section is wrapped.
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.contentLayout)));
        }
        ConstraintLayout contentLayout = (ConstraintLayout) contentLayoutView;

        View firstSectionView = ViewBindings.findChildViewById(root, ResourceIds.firstSection);
        if (firstSectionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.firstSection)));
        }
        // Wrapped only after its null check, so CardActionBinding.bind never receives null.
        CardActionBinding firstSection = CardActionBinding.bind(firstSectionView);

        View secondSectionView = ViewBindings.findChildViewById(root, ResourceIds.secondSection);
        if (secondSectionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.secondSection)));
        }
        // Bound last, so its absence is reported only when the content layout and the first
        // section exist.
        RadioOptionsBinding secondSection = RadioOptionsBinding.bind(secondSectionView);

        // The root cast can throw a ClassCastException here, after all three children have been
        // bound.
        return new ScrollFormBinding3((ScrollView) root, contentLayout, firstSection, secondSection);
    }

    /**
     * Inflatuje layout i opakowuje na nowy obiekt powiązania.
     */
    public static ScrollFormBinding3 inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching; parent, if given, only supplies layout params until the
        // branch below adds the view.
        View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
