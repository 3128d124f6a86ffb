/*
 * Binds the list screen layout, whose root is a NestedScrollView, to typed fields holding its
 * sections, the item list, the empty-state layout and three labels. inflate() loads
 * LayoutIds.listScreen and passes the root to bind(). bind() finds each id below the root, throws
 * a NullPointerException naming the first missing id, and casts the result explicitly before
 * building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopTextView;

/**
 * Klasa powiązania widoków dla layoutu.
 */
public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Private, and exposed only through getRoot(); it is the root passed to bind(), cast to
     * NestedScrollView.
     */
    private final NestedScrollView rootScroll;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final LinearLayout sectionC;
    public final LinearLayout sectionD;
    /**
     * Filled from the view with id ResourceIds.formLayout; bind() looks up no id named
     * footerLayout.
     */
    public final ConstraintLayout footerLayout;
    /**
     * Only the RecyclerView itself is bound; adapter and layout manager are not set anywhere in
     * this class.
     */
    public final RecyclerView itemList;
    public final LinearLayout emptyLayout;
    public final CoopTextView labelOne;
    public final CoopTextView labelTwo;
    public final CoopTextView labelThree;

    /**
     * Called only from bind(); it stores the already checked views without further validation.
     */
    private ListScreenBinding2(NestedScrollView rootScroll,
                               LinearLayout sectionA,
                               LinearLayout sectionB,
                               LinearLayout sectionC,
                               LinearLayout sectionD,
                               ConstraintLayout footerLayout,
                               RecyclerView itemList,
                               LinearLayout emptyLayout,
                               CoopTextView labelOne,
                               CoopTextView labelTwo,
                               CoopTextView labelThree) {
        this.rootScroll = rootScroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root; a root of any other class would already have failed
        // in bind() with a ClassCastException.
        return rootScroll;
    }

    /**
     * Wiąże layout na podstawie widoku root.
     */
    public static ListScreenBinding2 bind(View root) {
        View sectionAView = ViewBindings.findChildViewById(root, ResourceIds.sectionA);
        // A missing section stops bind() at once; the sections are checked in order A to D, so the
        // message names the earliest one that is missing.
        if (sectionAView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sectionA)));
        }
        // The explicit cast comes after the null check, so a view of the wrong class fails here
        // with a ClassCastException, not with the NullPointerException above.
        LinearLayout sectionA = (LinearLayout) sectionAView;

        View sectionBView = ViewBindings.findChildViewById(root, ResourceIds.sectionB);
        if (sectionBView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sectionB)));
        }
        LinearLayout sectionB = (LinearLayout) sectionBView;

        View sectionCView = ViewBindings.findChildViewById(root, ResourceIds.sectionC);
        if (sectionCView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sectionC)));
        }
        LinearLayout sectionC = (LinearLayout) sectionCView;

        View sectionDView = ViewBindings.findChildViewById(root, ResourceIds.sectionD);
        if (sectionDView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sectionD)));
        }
        LinearLayout sectionD = (LinearLayout) sectionDView;

        // Uses ResourceIds.formLayout for both the lookup and the error message, so a missing view
        // is reported under that resource name.
        View footerLayoutView = ViewBindings.findChildViewById(root, ResourceIds.formLayout);
        if (footerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.formLayout)));
        }
        ConstraintLayout footerLayout = (ConstraintLayout) footerLayoutView;

        View itemListView = ViewBindings.findChildViewById(root, ResourceIds.itemList);
        if (itemListView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.itemList)));
        }
        // Cast to the androidx RecyclerView; any other list view class under ResourceIds.itemList
        // fails here.
        RecyclerView itemList = (RecyclerView) itemListView;

        View emptyLayoutView = ViewBindings.findChildViewById(root, ResourceIds.emptyLayout);
        if (emptyLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.emptyLayout)));
        }
        // emptyLayout is bound like every other view; nothing here decides whether it or itemList
        // is shown.
        LinearLayout emptyLayout = (LinearLayout) emptyLayoutView;

        View labelOneView = ViewBindings.findChildViewById(root, ResourceIds.labelOne);
        if (labelOneView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.labelOne)));
        }
        CoopTextView labelOne = (CoopTextView) labelOneView;

        View labelTwoView = ViewBindings.findChildViewById(root, ResourceIds.labelTwo);
        if (labelTwoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.labelTwo)));
        }
        CoopTextView labelTwo = (CoopTextView) labelTwoView;

        View labelThreeView = ViewBindings.findChildViewById(root, ResourceIds.labelThree);
        if (labelThreeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.labelThree)));
        }
        CoopTextView labelThree = (CoopTextView) labelThreeView;

        // The root cast is the last step, so a root that is not a NestedScrollView is detected
        // only after all ten child lookups have succeeded.
        return new ListScreenBinding2((NestedScrollView) root, sectionA, sectionB, sectionC, sectionD,
                footerLayout, itemList, emptyLayout, labelOne, labelTwo, labelThree);
    }

    /**
     * Inflatuje layout i opakowuje na nowy obiekt powiązania.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // parent is used only to supply layout params while inflating; the view is added to it
        // separately below.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        // Binds the new root whether or not it was attached.
        return bind(root);
    }
}
