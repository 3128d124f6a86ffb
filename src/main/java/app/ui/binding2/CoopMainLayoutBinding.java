package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopGridView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout coop_main_layout. */
public final class CoopMainLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AlertBannerBinding toolbarBinding;
    public final LinearLayout rowAccountDetailsItem;
    public final CoopTextView availableBalanceText;
    public final CoopTextView availableBalanceValue;
    public final DetailItemBinding topItemBinding;
    public final DetailItemBinding secondItemBinding;
    public final DetailItemBinding thirdItemBinding;
    public final DetailItemBinding fourthItemBinding;
    public final DetailItemBinding fifthItemBinding;
    public final DetailItemBinding sixthItemBinding;
    public final DetailItemBinding seventhItemBinding;
    public final DetailItemBinding eighthItemBinding;
    public final DetailItemBinding ninthItemBinding;
    public final DetailItemBinding tenthItemBinding;
    public final DetailItemBinding eleventhItemBinding;
    public final DetailItemBinding twelfthItemBinding;
    public final CoopGridView gridView;
    public final LinearLayout actionsComponent;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final CoopTextView footerText;

    private CoopMainLayoutBinding(LinearLayout rootView, AlertBannerBinding toolbarBinding,
            LinearLayout rowAccountDetailsItem, CoopTextView availableBalanceText,
            CoopTextView availableBalanceValue, DetailItemBinding topItemBinding,
            DetailItemBinding secondItemBinding, DetailItemBinding thirdItemBinding,
            DetailItemBinding fourthItemBinding, DetailItemBinding fifthItemBinding,
            DetailItemBinding sixthItemBinding, DetailItemBinding seventhItemBinding,
            DetailItemBinding eighthItemBinding, DetailItemBinding ninthItemBinding,
            DetailItemBinding tenthItemBinding, DetailItemBinding eleventhItemBinding,
            DetailItemBinding twelfthItemBinding, CoopGridView gridView,
            LinearLayout actionsComponent, RecyclerView recyclerView, LinearLayout footerLayout,
            CoopTextView footerText) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.rowAccountDetailsItem = rowAccountDetailsItem;
        this.availableBalanceText = availableBalanceText;
        this.availableBalanceValue = availableBalanceValue;
        this.topItemBinding = topItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.fourthItemBinding = fourthItemBinding;
        this.fifthItemBinding = fifthItemBinding;
        this.sixthItemBinding = sixthItemBinding;
        this.seventhItemBinding = seventhItemBinding;
        this.eighthItemBinding = eighthItemBinding;
        this.ninthItemBinding = ninthItemBinding;
        this.tenthItemBinding = tenthItemBinding;
        this.eleventhItemBinding = eleventhItemBinding;
        this.twelfthItemBinding = twelfthItemBinding;
        this.gridView = gridView;
        this.actionsComponent = actionsComponent;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoopMainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoopMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coop_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoopMainLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbarBinding;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            AlertBannerBinding binding_toolbarBinding = AlertBannerBinding.bind(toolbarBinding);

            id = R.id.rowAccountDetailsItem;
            LinearLayout rowAccountDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (rowAccountDetailsItem == null) {
                break missingId;
            }

            id = R.id.availableBalanceText;
            CoopTextView availableBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceText == null) {
                break missingId;
            }

            id = R.id.availableBalanceValue;
            CoopTextView availableBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceValue == null) {
                break missingId;
            }

            id = R.id.topItemBinding;
            View topItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (topItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_topItemBinding = DetailItemBinding.bind(topItemBinding);

            id = R.id.secondItemBinding;
            View secondItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (secondItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_secondItemBinding = DetailItemBinding.bind(secondItemBinding);

            id = R.id.thirdItemBinding;
            View thirdItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_thirdItemBinding = DetailItemBinding.bind(thirdItemBinding);

            id = R.id.fourthItemBinding;
            View fourthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (fourthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_fourthItemBinding = DetailItemBinding.bind(fourthItemBinding);

            id = R.id.fifthItemBinding;
            View fifthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (fifthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_fifthItemBinding = DetailItemBinding.bind(fifthItemBinding);

            id = R.id.sixthItemBinding;
            View sixthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (sixthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_sixthItemBinding = DetailItemBinding.bind(sixthItemBinding);

            id = R.id.seventhItemBinding;
            View seventhItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (seventhItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_seventhItemBinding = DetailItemBinding.bind(seventhItemBinding);

            id = R.id.eighthItemBinding;
            View eighthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (eighthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_eighthItemBinding = DetailItemBinding.bind(eighthItemBinding);

            id = R.id.ninthItemBinding;
            View ninthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (ninthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_ninthItemBinding = DetailItemBinding.bind(ninthItemBinding);

            id = R.id.tenthItemBinding;
            View tenthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (tenthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_tenthItemBinding = DetailItemBinding.bind(tenthItemBinding);

            id = R.id.eleventhItemBinding;
            View eleventhItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (eleventhItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_eleventhItemBinding = DetailItemBinding.bind(eleventhItemBinding);

            id = R.id.twelfthItemBinding;
            View twelfthItemBinding = ViewBindings.findChildViewById(rootView, id);
            if (twelfthItemBinding == null) {
                break missingId;
            }
            DetailItemBinding binding_twelfthItemBinding = DetailItemBinding.bind(twelfthItemBinding);

            id = R.id.gridView;
            CoopGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.actionsComponent;
            LinearLayout actionsComponent = ViewBindings.findChildViewById(rootView, id);
            if (actionsComponent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new CoopMainLayoutBinding((LinearLayout) rootView, binding_toolbarBinding,
                    rowAccountDetailsItem, availableBalanceText, availableBalanceValue,
                    binding_topItemBinding, binding_secondItemBinding, binding_thirdItemBinding,
                    binding_fourthItemBinding, binding_fifthItemBinding, binding_sixthItemBinding,
                    binding_seventhItemBinding, binding_eighthItemBinding, binding_ninthItemBinding,
                    binding_tenthItemBinding, binding_eleventhItemBinding,
                    binding_twelfthItemBinding, gridView, actionsComponent, recyclerView,
                    footerLayout, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
