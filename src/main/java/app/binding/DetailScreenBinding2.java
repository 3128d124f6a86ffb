/*
 * Holds direct references to the views of the detail screen layout so callers can reach them
 * without repeated lookups. inflate() builds the view tree from LayoutIds.detailScreen, optionally
 * adds it to a parent, and passes the new root to bind(). bind() resolves each id in a fixed
 * order, wraps included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. Every looked-up view is null-checked before the object exists, so a missing
 * id throws a NullPointerException and no half-filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

/**
 * Klasa powiązania widoków dla layoutu ekranu szczegółów.
 */
public final class DetailScreenBinding2 implements ViewBinding {

    /** korzeń widoku */
    private final ConstraintLayout rootLayout;

    /**
     * Binding for the included header sub-layout, built by TextLayoutBinding.bind on the view
     * found under ResourceIds.header; its inner views are reached through this object, not through
     * fields of this class.
     */
    public final TextLayoutBinding header;

    /**
     * Wraps the view under ResourceIds.summary in a TextCardBinding; the same binding type is
     * reused for several other blocks further down, each wrapping a different id.
     */
    public final TextCardBinding summary;

    /**
     * TextWrapperBinding around the view under ResourceIds.status; sideStatus below uses the same
     * binding type for a separate view.
     */
    public final TextWrapperBinding status;

    /**
     * Plain views like this one are stored as found, with no nested binding; their type is checked
     * only when bind() assigns the generic lookup result to a typed local.
     */
    public final CoopTextView titleText;

    public final CoopTextView subtitleText;

    /**
     * Declared as ImageView, so bind() fails with a ClassCastException if the view under
     * ResourceIds.iconImage is of an unrelated type.
     */
    public final ImageView iconImage;

    public final CoopTextView amountText;

    public final CoopTextView dateText;

    /**
     * Inner ConstraintLayout found by id; unlike headerLayout it is looked up below the root
     * instead of being taken from the root itself.
     */
    public final ConstraintLayout detailsLayout;

    public final CardView card;

    /**
     * divider, separator, spacer and the other bare View fields accept any view class in the
     * layout; bind() only checks that they are present.
     */
    public final View divider;

    public final TextCardBinding contentBlock;

    public final TextLayoutBinding footer;

    public final View separator;

    /**
     * bind() attaches no listeners to this button or any other view; callers that hold the binding
     * must set them.
     */
    public final CoopButton actionButton;

    public final TextLayoutBinding actionRow;

    public final View spacer;

    /**
     * Another TextCardBinding block; infoBlock, feesBlock, taxBlock and the other card blocks
     * differ only by the id they were bound from.
     */
    public final TextCardBinding infoBlock;

    public final TextLayoutBinding notesRow;

    public final TextCardBinding feesBlock;

    public final TextCardBinding taxBlock;

    public final View bottomDivider;

    public final TextLayoutBinding totalRow;

    /**
     * Declared as the androidx NestedScrollView, so a layout that puts a different scroll view
     * class under ResourceIds.scrollContainer makes bind() throw a ClassCastException.
     */
    public final NestedScrollView scrollContainer;

    public final CoopTextView noteText;

    public final TextCardBinding extraBlock;

    /** ten sam widok co korzeń */
    public final ConstraintLayout headerLayout;

    /**
     * Second inner ConstraintLayout, found under ResourceIds.bodyLayout after headerLayout has
     * already been taken from the root.
     */
    public final ConstraintLayout bodyLayout;

    public final TextCardBinding bodyBlock;

    public final View sideDivider;

    public final TextWrapperBinding sideStatus;

    public final View lastDivider;

    /**
     * The last id that bind() resolves, so a missing lastBlock view is reported only when every
     * earlier id is present.
     */
    public final TextCardBinding lastBlock;

    /**
     * Only bind() calls this private constructor. It stores its arguments without checking them,
     * and several parameters share a type, so swapping two arguments in the call would still
     * compile.
     */
    private DetailScreenBinding2(
            ConstraintLayout rootLayout,
            TextLayoutBinding header,
            TextCardBinding summary,
            TextWrapperBinding status,
            CoopTextView titleText,
            CoopTextView subtitleText,
            ImageView iconImage,
            CoopTextView amountText,
            CoopTextView dateText,
            ConstraintLayout detailsLayout,
            CardView card,
            View divider,
            TextCardBinding contentBlock,
            TextLayoutBinding footer,
            View separator,
            CoopButton actionButton,
            TextLayoutBinding actionRow,
            View spacer,
            TextCardBinding infoBlock,
            TextLayoutBinding notesRow,
            TextCardBinding feesBlock,
            TextCardBinding taxBlock,
            View bottomDivider,
            TextLayoutBinding totalRow,
            NestedScrollView scrollContainer,
            CoopTextView noteText,
            TextCardBinding extraBlock,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            TextCardBinding bodyBlock,
            View sideDivider,
            TextWrapperBinding sideStatus,
            View lastDivider,
            TextCardBinding lastBlock
    ) {
        // Every field is final, so each one is set exactly once here and never changes for the
        // life of the binding.
        this.rootLayout = rootLayout;
        this.header = header;
        this.summary = summary;
        this.status = status;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.detailsLayout = detailsLayout;
        this.card = card;
        this.divider = divider;
        this.contentBlock = contentBlock;
        this.footer = footer;
        this.separator = separator;
        this.actionButton = actionButton;
        this.actionRow = actionRow;
        this.spacer = spacer;
        this.infoBlock = infoBlock;
        this.notesRow = notesRow;
        this.feesBlock = feesBlock;
        this.taxBlock = taxBlock;
        this.bottomDivider = bottomDivider;
        this.totalRow = totalRow;
        this.scrollContainer = scrollContainer;
        this.noteText = noteText;
        this.extraBlock = extraBlock;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.bodyBlock = bodyBlock;
        this.sideDivider = sideDivider;
        this.sideStatus = sideStatus;
        this.lastDivider = lastDivider;
        this.lastBlock = lastBlock;
    }

    /**
     * Zwraca korzeń layoutu powiązanego z tym pakietem.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as the public headerLayout field, because both come from casting
        // the root that was passed to bind().
        return rootLayout;
    }

    /**
     * Wiąże widoki z hierarchii layoutu.
     * @param root widok korzeń hierarchii layoutu
     * @return nowy obiekt pakietu
     */
    public static DetailScreenBinding2 bind(View root) {
        // nagłówek - wiązanie z pakietem TextLayoutBinding
        View headerView = ViewBindings.findChildViewById(root, ResourceIds.header);
        // Every required view follows this pattern: look it up below root, and if it is absent
        // throw a NullPointerException whose message ends with the full resource name from
        // getResourceName, so the log shows which id failed.
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.header)));
        }
        // The wrap happens only after the null check, so TextLayoutBinding.bind is never given a
        // null view.
        TextLayoutBinding header = TextLayoutBinding.bind(headerView);

        // podsumowanie
        View summaryView = ViewBindings.findChildViewById(root, ResourceIds.summary);
        if (summaryView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.summary)));
        }
        // The summary block goes through the same check-then-wrap sequence as the header, only
        // with TextCardBinding.
        TextCardBinding summary = TextCardBinding.bind(summaryView);

        // status
        View statusView = ViewBindings.findChildViewById(root, ResourceIds.status);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.status)));
        }
        TextWrapperBinding status = TextWrapperBinding.bind(statusView);

        // tytuł
        CoopTextView titleText = ViewBindings.findChildViewById(root, ResourceIds.titleText);
        // For plain views the generic lookup result is assigned straight to a typed local, so a
        // wrong view class fails with a ClassCastException on the line above, before this null
        // check is reached.
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.titleText)));
        }

        // podtytuł
        CoopTextView subtitleText = ViewBindings.findChildViewById(root, ResourceIds.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.subtitleText)));
        }

        // ikona
        ImageView iconImage = ViewBindings.findChildViewById(root, ResourceIds.iconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.iconImage)));
        }

        // kwota
        CoopTextView amountText = ViewBindings.findChildViewById(root, ResourceIds.amountText);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.amountText)));
        }

        // data
        CoopTextView dateText = ViewBindings.findChildViewById(root, ResourceIds.dateText);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.dateText)));
        }

        // szczegóły
        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(root, ResourceIds.detailsLayout);
        // Ids are checked in the same order as the fields are declared, and the first missing one
        // ends the method; later ids are never checked, so one call reports at most one missing
        // view.
        if (detailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.detailsLayout)));
        }

        // karta główna
        CardView card = ViewBindings.findChildViewById(root, ResourceIds.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.card)));
        }

        // separator
        View divider = ViewBindings.findChildViewById(root, ResourceIds.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.divider)));
        }

        // blok treści - wiązanie z pakietem TextCardBinding
        View contentBlockView = ViewBindings.findChildViewById(root, ResourceIds.contentBlock);
        if (contentBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.contentBlock)));
        }
        // Each nested binding is created as soon as its view is found, so a failure in a later
        // lookup discards bindings that were already built.
        TextCardBinding contentBlock = TextCardBinding.bind(contentBlockView);

        // stopka - wiązanie z pakietem TextLayoutBinding
        View footerView = ViewBindings.findChildViewById(root, ResourceIds.footer);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.footer)));
        }
        TextLayoutBinding footer = TextLayoutBinding.bind(footerView);

        // separator
        View separator = ViewBindings.findChildViewById(root, ResourceIds.separator);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.separator)));
        }

        // przycisk akcji
        CoopButton actionButton = ViewBindings.findChildViewById(root, ResourceIds.actionButton);
        // If the layout holds two views with this id, the lookup returns the first one it finds;
        // this method does not detect duplicates.
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.actionButton)));
        }

        // wiersz akcji - wiązanie z pakietem TextLayoutBinding
        View actionRowView = ViewBindings.findChildViewById(root, ResourceIds.actionRow);
        if (actionRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.actionRow)));
        }
        TextLayoutBinding actionRow = TextLayoutBinding.bind(actionRowView);

        // spacer
        View spacer = ViewBindings.findChildViewById(root, ResourceIds.spacer);
        if (spacer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.spacer)));
        }

        // informacja - wiązanie z pakietem TextCardBinding
        View infoBlockView = ViewBindings.findChildViewById(root, ResourceIds.infoBlock);
        if (infoBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.infoBlock)));
        }
        TextCardBinding infoBlock = TextCardBinding.bind(infoBlockView);

        // wiersz notatek - wiązanie z pakietem TextLayoutBinding
        View notesRowView = ViewBindings.findChildViewById(root, ResourceIds.notesRow);
        if (notesRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.notesRow)));
        }
        TextLayoutBinding notesRow = TextLayoutBinding.bind(notesRowView);

        // opłaty - wiązanie z pakietem TextCardBinding
        View feesBlockView = ViewBindings.findChildViewById(root, ResourceIds.feesBlock);
        if (feesBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.feesBlock)));
        }
        TextCardBinding feesBlock = TextCardBinding.bind(feesBlockView);

        // podatek - wiązanie z pakietem TextCardBinding
        View taxBlockView = ViewBindings.findChildViewById(root, ResourceIds.taxBlock);
        if (taxBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.taxBlock)));
        }
        TextCardBinding taxBlock = TextCardBinding.bind(taxBlockView);

        // bottom divider
        View bottomDivider = ViewBindings.findChildViewById(root, ResourceIds.bottomDivider);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.bottomDivider)));
        }

        // wiersz sumy - wiązanie z pakietem TextLayoutBinding
        View totalRowView = ViewBindings.findChildViewById(root, ResourceIds.totalRow);
        if (totalRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.totalRow)));
        }
        // The total row is wrapped in a TextLayoutBinding, the same type used for header, footer,
        // actionRow and notesRow.
        TextLayoutBinding totalRow = TextLayoutBinding.bind(totalRowView);

        // scroll
        NestedScrollView scrollContainer = ViewBindings.findChildViewById(root, ResourceIds.scrollContainer);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.scrollContainer)));
        }

        // notatka
        CoopTextView noteText = ViewBindings.findChildViewById(root, ResourceIds.noteText);
        if (noteText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.noteText)));
        }

        // blok dodatkowy - wiązanie z pakietem TextCardBinding
        View extraBlockView = ViewBindings.findChildViewById(root, ResourceIds.extraBlock);
        if (extraBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.extraBlock)));
        }
        TextCardBinding extraBlock = TextCardBinding.bind(extraBlockView);

        // pakiety kontenerów
        ConstraintLayout headerLayout = (ConstraintLayout) root;

        // Reached only after headerLayout's cast on the line above; if root is not a
        // ConstraintLayout, bind() has already thrown a ClassCastException before this lookup.
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(root, ResourceIds.bodyLayout);
        if (bodyLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.bodyLayout)));
        }

        // blok informacyjny - wiązanie z pakietem TextCardBinding
        View bodyBlockView = ViewBindings.findChildViewById(root, ResourceIds.bodyBlock);
        if (bodyBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.bodyBlock)));
        }
        TextCardBinding bodyBlock = TextCardBinding.bind(bodyBlockView);

        // separator środkowy
        View sideDivider = ViewBindings.findChildViewById(root, ResourceIds.sideDivider);
        if (sideDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sideDivider)));
        }

        // status boczny - wiązanie z pakietem TextWrapperBinding
        View sideStatusView = ViewBindings.findChildViewById(root, ResourceIds.sideStatus);
        if (sideStatusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.sideStatus)));
        }
        // sideStatus repeats the status pattern with TextWrapperBinding, bound from a different
        // id.
        TextWrapperBinding sideStatus = TextWrapperBinding.bind(sideStatusView);

        // ostatni separator
        View lastDivider = ViewBindings.findChildViewById(root, ResourceIds.lastDivider);
        if (lastDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.lastDivider)));
        }

        // ostatni blok - wiązanie z pakietem TextCardBinding
        View lastBlockView = ViewBindings.findChildViewById(root, ResourceIds.lastBlock);
        if (lastBlockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.lastBlock)));
        }
        TextCardBinding lastBlock = TextCardBinding.bind(lastBlockView);

        // root is cast to ConstraintLayout a second time for rootLayout; this cast cannot fail,
        // because the same cast for headerLayout has already succeeded, so rootLayout and
        // headerLayout refer to one object.
        return new DetailScreenBinding2(
                (ConstraintLayout) root,
                header,
                summary,
                status,
                titleText,
                subtitleText,
                iconImage,
                amountText,
                dateText,
                detailsLayout,
                card,
                divider,
                contentBlock,
                footer,
                separator,
                actionButton,
                actionRow,
                spacer,
                infoBlock,
                notesRow,
                feesBlock,
                taxBlock,
                bottomDivider,
                totalRow,
                scrollContainer,
                noteText,
                extraBlock,
                headerLayout,
                bodyLayout,
                bodyBlock,
                sideDivider,
                sideStatus,
                lastDivider,
                lastBlock
        );
    }

    /**
     * Inflatuje layout i wiąże widoki.
     * @param inflater służy do inflacji widoków
     * @param parent rodzic dla inflatowanej hierarchii
     * @param attachToParent czy załadowane widoki powinny być dodane do rodzica
     * @return nowy obiekt pakietu
     */
    public static DetailScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false while still passing parent, so the parent can
        // supply layout params for the new root without adding it; adding is left to the branch
        // below.
        View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException. Because the view is added before bind() runs, it stays in the
            // parent even if bind() then throws for a missing id.
            parent.addView(root);
        }
        // bind() receives the freshly inflated root, not the parent, so lookups search only the
        // new hierarchy.
        return bind(root);
    }
}
