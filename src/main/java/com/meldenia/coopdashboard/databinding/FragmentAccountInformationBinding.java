package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_account_information. */
public final class FragmentAccountInformationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView topPanel;
    public final LinearLayout topContainer;
    public final CoopTextView titleText;
    public final CoopTextView summaryText;
    public final CoopTextView balanceText;
    public final CoopTextView interestRateText;
    public final CoopTextView progressText;
    public final CoopTextView progressDetail;
    public final CoopTextView captionText;
    public final CoopTextView ukAccountDetails;
    public final CoopTextView sortCodeText;
    public final AccountDetailRowBinding tailRow;
    public final CoopTextView accountNumberText;
    public final AccountDetailRowBinding headerRow;
    public final CoopTextView shareAccountDetails;
    public final CoopTextView internationalAccountDetails;
    public final CoopTextView ibanText;
    public final AccountDetailRowBinding secondaryRow;
    public final CoopTextView bicText;
    public final AccountDetailRowBinding actionRow;
    public final CoopTextView shareInternationalAccountDetails;
    public final AccountDetailRowBinding toolbarRow;
    public final CoopInfoBox legacyInfoBox;
    public final LinearLayout creditCardContainer;
    public final CoopTextView creditInterestRateText;
    public final RecyclerView creditInterestRateRecyclerView;
    public final View creditInterestRateDivider;
    public final CoopTextView creditInterestRateDefinition;
    public final CoopTextView creditInterestRateDefinitionDetails;
    public final View creditInterestRateDefinitionDivider;
    public final CoopTextView availableBalanceDefinition;
    public final CoopTextView availableBalanceDefinitionDetails;
    public final CoopTextView availableBalanceDefinitionDetailsTwo;
    public final View availableBalanceDivider;
    public final CoopTextView currentBalanceDefinition;
    public final CoopTextView currentBalanceDefinitionDetails;
    public final View currentBalanceDivider;
    public final CoopTextView loanCurrentBalanceDefinition;
    public final CoopTextView loanCurrentBalanceDefinitionDetails;
    public final CoopTextView pendingTransactionDefinition;
    public final CoopTextView pendingTransactionDefinitionDetails;
    public final CoopInfoBox pendingTransactionInfoBox;
    public final View pendingTransactionDivider;
    public final CoopTextView importantInformationDefinition;
    public final CoopTextView importantInformationDefinitionDetails;
    public final View importantInformationDivider;
    public final CoopTextView needMoreInformation;
    public final CoopTextView needMoreInformationDetails;
    public final View needMoreInformationDivider;
    public final CoopTextView tailTitle;
    public final CoopTextView tailCaption;
    public final CoopButton visitMortgageHubButton;

    private FragmentAccountInformationBinding(LinearLayout rootView, ScrollView topPanel,
            LinearLayout topContainer, CoopTextView titleText, CoopTextView summaryText,
            CoopTextView balanceText, CoopTextView interestRateText, CoopTextView progressText,
            CoopTextView progressDetail, CoopTextView captionText, CoopTextView ukAccountDetails,
            CoopTextView sortCodeText, AccountDetailRowBinding tailRow,
            CoopTextView accountNumberText, AccountDetailRowBinding headerRow,
            CoopTextView shareAccountDetails, CoopTextView internationalAccountDetails,
            CoopTextView ibanText, AccountDetailRowBinding secondaryRow, CoopTextView bicText,
            AccountDetailRowBinding actionRow, CoopTextView shareInternationalAccountDetails,
            AccountDetailRowBinding toolbarRow, CoopInfoBox legacyInfoBox,
            LinearLayout creditCardContainer, CoopTextView creditInterestRateText,
            RecyclerView creditInterestRateRecyclerView, View creditInterestRateDivider,
            CoopTextView creditInterestRateDefinition,
            CoopTextView creditInterestRateDefinitionDetails,
            View creditInterestRateDefinitionDivider, CoopTextView availableBalanceDefinition,
            CoopTextView availableBalanceDefinitionDetails,
            CoopTextView availableBalanceDefinitionDetailsTwo, View availableBalanceDivider,
            CoopTextView currentBalanceDefinition, CoopTextView currentBalanceDefinitionDetails,
            View currentBalanceDivider, CoopTextView loanCurrentBalanceDefinition,
            CoopTextView loanCurrentBalanceDefinitionDetails,
            CoopTextView pendingTransactionDefinition,
            CoopTextView pendingTransactionDefinitionDetails, CoopInfoBox pendingTransactionInfoBox,
            View pendingTransactionDivider, CoopTextView importantInformationDefinition,
            CoopTextView importantInformationDefinitionDetails, View importantInformationDivider,
            CoopTextView needMoreInformation, CoopTextView needMoreInformationDetails,
            View needMoreInformationDivider, CoopTextView tailTitle, CoopTextView tailCaption,
            CoopButton visitMortgageHubButton) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.balanceText = balanceText;
        this.interestRateText = interestRateText;
        this.progressText = progressText;
        this.progressDetail = progressDetail;
        this.captionText = captionText;
        this.ukAccountDetails = ukAccountDetails;
        this.sortCodeText = sortCodeText;
        this.tailRow = tailRow;
        this.accountNumberText = accountNumberText;
        this.headerRow = headerRow;
        this.shareAccountDetails = shareAccountDetails;
        this.internationalAccountDetails = internationalAccountDetails;
        this.ibanText = ibanText;
        this.secondaryRow = secondaryRow;
        this.bicText = bicText;
        this.actionRow = actionRow;
        this.shareInternationalAccountDetails = shareInternationalAccountDetails;
        this.toolbarRow = toolbarRow;
        this.legacyInfoBox = legacyInfoBox;
        this.creditCardContainer = creditCardContainer;
        this.creditInterestRateText = creditInterestRateText;
        this.creditInterestRateRecyclerView = creditInterestRateRecyclerView;
        this.creditInterestRateDivider = creditInterestRateDivider;
        this.creditInterestRateDefinition = creditInterestRateDefinition;
        this.creditInterestRateDefinitionDetails = creditInterestRateDefinitionDetails;
        this.creditInterestRateDefinitionDivider = creditInterestRateDefinitionDivider;
        this.availableBalanceDefinition = availableBalanceDefinition;
        this.availableBalanceDefinitionDetails = availableBalanceDefinitionDetails;
        this.availableBalanceDefinitionDetailsTwo = availableBalanceDefinitionDetailsTwo;
        this.availableBalanceDivider = availableBalanceDivider;
        this.currentBalanceDefinition = currentBalanceDefinition;
        this.currentBalanceDefinitionDetails = currentBalanceDefinitionDetails;
        this.currentBalanceDivider = currentBalanceDivider;
        this.loanCurrentBalanceDefinition = loanCurrentBalanceDefinition;
        this.loanCurrentBalanceDefinitionDetails = loanCurrentBalanceDefinitionDetails;
        this.pendingTransactionDefinition = pendingTransactionDefinition;
        this.pendingTransactionDefinitionDetails = pendingTransactionDefinitionDetails;
        this.pendingTransactionInfoBox = pendingTransactionInfoBox;
        this.pendingTransactionDivider = pendingTransactionDivider;
        this.importantInformationDefinition = importantInformationDefinition;
        this.importantInformationDefinitionDetails = importantInformationDefinitionDetails;
        this.importantInformationDivider = importantInformationDivider;
        this.needMoreInformation = needMoreInformation;
        this.needMoreInformationDetails = needMoreInformationDetails;
        this.needMoreInformationDivider = needMoreInformationDivider;
        this.tailTitle = tailTitle;
        this.tailCaption = tailCaption;
        this.visitMortgageHubButton = visitMortgageHubButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountInformationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountInformationBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topPanel;
            ScrollView topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            CoopTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.balanceText;
            CoopTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.interestRateText;
            CoopTextView interestRateText = ViewBindings.findChildViewById(rootView, id);
            if (interestRateText == null) {
                break missingId;
            }

            id = R.id.progressText;
            CoopTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.progressDetail;
            CoopTextView progressDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressDetail == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.ukAccountDetails;
            CoopTextView ukAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (ukAccountDetails == null) {
                break missingId;
            }

            id = R.id.sortCodeText;
            CoopTextView sortCodeText = ViewBindings.findChildViewById(rootView, id);
            if (sortCodeText == null) {
                break missingId;
            }

            id = R.id.tailRow;
            View tailRow = ViewBindings.findChildViewById(rootView, id);
            if (tailRow == null) {
                break missingId;
            }
            AccountDetailRowBinding binding_tailRow = AccountDetailRowBinding.bind(tailRow);

            id = R.id.accountNumberText;
            CoopTextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.headerRow;
            View headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }
            AccountDetailRowBinding binding_headerRow = AccountDetailRowBinding.bind(headerRow);

            id = R.id.shareAccountDetails;
            CoopTextView shareAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (shareAccountDetails == null) {
                break missingId;
            }

            id = R.id.internationalAccountDetails;
            CoopTextView internationalAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (internationalAccountDetails == null) {
                break missingId;
            }

            id = R.id.ibanText;
            CoopTextView ibanText = ViewBindings.findChildViewById(rootView, id);
            if (ibanText == null) {
                break missingId;
            }

            id = R.id.secondaryRow;
            View secondaryRow = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRow == null) {
                break missingId;
            }
            AccountDetailRowBinding binding_secondaryRow = AccountDetailRowBinding.bind(secondaryRow);

            id = R.id.bicText;
            CoopTextView bicText = ViewBindings.findChildViewById(rootView, id);
            if (bicText == null) {
                break missingId;
            }

            id = R.id.actionRow;
            View actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }
            AccountDetailRowBinding binding_actionRow = AccountDetailRowBinding.bind(actionRow);

            id = R.id.shareInternationalAccountDetails;
            CoopTextView shareInternationalAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (shareInternationalAccountDetails == null) {
                break missingId;
            }

            id = R.id.toolbarRow;
            View toolbarRow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRow == null) {
                break missingId;
            }
            AccountDetailRowBinding binding_toolbarRow = AccountDetailRowBinding.bind(toolbarRow);

            id = R.id.legacyInfoBox;
            CoopInfoBox legacyInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (legacyInfoBox == null) {
                break missingId;
            }

            id = R.id.creditCardContainer;
            LinearLayout creditCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditCardContainer == null) {
                break missingId;
            }

            id = R.id.creditInterestRateText;
            CoopTextView creditInterestRateText = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateText == null) {
                break missingId;
            }

            id = R.id.creditInterestRateRecyclerView;
            RecyclerView creditInterestRateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateRecyclerView == null) {
                break missingId;
            }

            id = R.id.creditInterestRateDivider;
            View creditInterestRateDivider = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateDivider == null) {
                break missingId;
            }

            id = R.id.creditInterestRateDefinition;
            CoopTextView creditInterestRateDefinition = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateDefinition == null) {
                break missingId;
            }

            id = R.id.creditInterestRateDefinitionDetails;
            CoopTextView creditInterestRateDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.creditInterestRateDefinitionDivider;
            View creditInterestRateDefinitionDivider = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestRateDefinitionDivider == null) {
                break missingId;
            }

            id = R.id.availableBalanceDefinition;
            CoopTextView availableBalanceDefinition = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceDefinition == null) {
                break missingId;
            }

            id = R.id.availableBalanceDefinitionDetails;
            CoopTextView availableBalanceDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.availableBalanceDefinitionDetailsTwo;
            CoopTextView availableBalanceDefinitionDetailsTwo = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceDefinitionDetailsTwo == null) {
                break missingId;
            }

            id = R.id.availableBalanceDivider;
            View availableBalanceDivider = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceDivider == null) {
                break missingId;
            }

            id = R.id.currentBalanceDefinition;
            CoopTextView currentBalanceDefinition = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceDefinition == null) {
                break missingId;
            }

            id = R.id.currentBalanceDefinitionDetails;
            CoopTextView currentBalanceDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.currentBalanceDivider;
            View currentBalanceDivider = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceDivider == null) {
                break missingId;
            }

            id = R.id.loanCurrentBalanceDefinition;
            CoopTextView loanCurrentBalanceDefinition = ViewBindings.findChildViewById(rootView, id);
            if (loanCurrentBalanceDefinition == null) {
                break missingId;
            }

            id = R.id.loanCurrentBalanceDefinitionDetails;
            CoopTextView loanCurrentBalanceDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (loanCurrentBalanceDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.pendingTransactionDefinition;
            CoopTextView pendingTransactionDefinition = ViewBindings.findChildViewById(rootView, id);
            if (pendingTransactionDefinition == null) {
                break missingId;
            }

            id = R.id.pendingTransactionDefinitionDetails;
            CoopTextView pendingTransactionDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (pendingTransactionDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.pendingTransactionInfoBox;
            CoopInfoBox pendingTransactionInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (pendingTransactionInfoBox == null) {
                break missingId;
            }

            id = R.id.pendingTransactionDivider;
            View pendingTransactionDivider = ViewBindings.findChildViewById(rootView, id);
            if (pendingTransactionDivider == null) {
                break missingId;
            }

            id = R.id.importantInformationDefinition;
            CoopTextView importantInformationDefinition = ViewBindings.findChildViewById(rootView, id);
            if (importantInformationDefinition == null) {
                break missingId;
            }

            id = R.id.importantInformationDefinitionDetails;
            CoopTextView importantInformationDefinitionDetails = ViewBindings.findChildViewById(rootView, id);
            if (importantInformationDefinitionDetails == null) {
                break missingId;
            }

            id = R.id.importantInformationDivider;
            View importantInformationDivider = ViewBindings.findChildViewById(rootView, id);
            if (importantInformationDivider == null) {
                break missingId;
            }

            id = R.id.needMoreInformation;
            CoopTextView needMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (needMoreInformation == null) {
                break missingId;
            }

            id = R.id.needMoreInformationDetails;
            CoopTextView needMoreInformationDetails = ViewBindings.findChildViewById(rootView, id);
            if (needMoreInformationDetails == null) {
                break missingId;
            }

            id = R.id.needMoreInformationDivider;
            View needMoreInformationDivider = ViewBindings.findChildViewById(rootView, id);
            if (needMoreInformationDivider == null) {
                break missingId;
            }

            id = R.id.tailTitle;
            CoopTextView tailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tailTitle == null) {
                break missingId;
            }

            id = R.id.tailCaption;
            CoopTextView tailCaption = ViewBindings.findChildViewById(rootView, id);
            if (tailCaption == null) {
                break missingId;
            }

            id = R.id.visitMortgageHubButton;
            CoopButton visitMortgageHubButton = ViewBindings.findChildViewById(rootView, id);
            if (visitMortgageHubButton == null) {
                break missingId;
            }

            return new FragmentAccountInformationBinding((LinearLayout) rootView, topPanel,
                    topContainer, titleText, summaryText, balanceText, interestRateText,
                    progressText, progressDetail, captionText, ukAccountDetails, sortCodeText,
                    binding_tailRow, accountNumberText, binding_headerRow, shareAccountDetails,
                    internationalAccountDetails, ibanText, binding_secondaryRow, bicText,
                    binding_actionRow, shareInternationalAccountDetails, binding_toolbarRow,
                    legacyInfoBox, creditCardContainer, creditInterestRateText,
                    creditInterestRateRecyclerView, creditInterestRateDivider,
                    creditInterestRateDefinition, creditInterestRateDefinitionDetails,
                    creditInterestRateDefinitionDivider, availableBalanceDefinition,
                    availableBalanceDefinitionDetails, availableBalanceDefinitionDetailsTwo,
                    availableBalanceDivider, currentBalanceDefinition,
                    currentBalanceDefinitionDetails, currentBalanceDivider,
                    loanCurrentBalanceDefinition, loanCurrentBalanceDefinitionDetails,
                    pendingTransactionDefinition, pendingTransactionDefinitionDetails,
                    pendingTransactionInfoBox, pendingTransactionDivider,
                    importantInformationDefinition, importantInformationDefinitionDetails,
                    importantInformationDivider, needMoreInformation, needMoreInformationDetails,
                    needMoreInformationDivider, tailTitle, tailCaption, visitMortgageHubButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
