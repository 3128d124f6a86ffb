/*
 * Binds the web-page layout. bind requires five children in order: recyclerList, webView,
 * titleText, subtitleText and toolbar. It throws a NullPointerException naming the resource of the
 * first one not found. The root is cast to LinearLayout last, once every child is present. The
 * inflate overloads inflate LayoutIds.webPage without attaching, add it to the parent on request,
 * then call bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.coopui.views.CoopTextView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    public final RecyclerView recyclerList;
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final CoopTextView subtitleText;
    public final WebView webView;
    public final CoopTextView titleText;

    /**
     * Parameter order, recycler first and toolbar last, matches the lookup order in bind.
     */
    private WebPageBinding(LinearLayout rootView, RecyclerView recyclerList, WebView webView, CoopTextView titleText, CoopTextView subtitleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.webView = webView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public static WebPageBinding bind(View view) {
        // i is reset before every lookup. If webView is missing, i equals NavigationIds.webView at
        // the throw, and the title, subtitle and toolbar searches are skipped.
        int i = NavigationIds.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerList != null) {
            i = NavigationIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
            if (webView != null) {
                i = NavigationIds.titleText;
                CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = NavigationIds.subtitleText;
                    CoopTextView subtitleText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        i = NavigationIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                        if (toolbar != null) {
                            // A root of another type throws ClassCastException here, only after
                            // all five children have been found.
                            return new WebPageBinding((LinearLayout) view, recyclerList, webView, titleText, subtitleText, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WebPageBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach, so the root comes back parentless.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, and the view is attached by addView after
     * inflating.
     */
    public static WebPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.webPage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Runs after any addView, so a missing ID still leaves the view added to viewGroup.
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
