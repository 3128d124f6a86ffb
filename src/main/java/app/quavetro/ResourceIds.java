/*
 * Collects int resource ids under two schemes, and holds no logic, only static fields read as
 * ResourceIds.name. The first is 198 literal values named by case, letter and an optional 0, 1 or
 * 2 suffix. The second is named fields that each copy a value from R.id in the imported R class.
 * The literals are fixed numbers that do not change with R, while the named fields take R's value
 * on each build. Every literal is distinct, and each literal block lies wholly above the one
 * before it in numeric order: lower, upper, lower0, upper0, lower1, upper1, lower2, upper2.
 */
package app.quavetro;

import com.meldenia.mainapp.R;

// Resource ids of this module.
public final class ResourceIds {
    /**
     * Each literal here is a compile-time constant, so javac copies its value into every class
     * that reads it. Changing a number means recompiling those callers as well, or they keep the
     * old value. This block runs A to Z in strictly rising order from 2131427614 to 2131427833.
     */
    public static final int resUpperA = 2131427614;

    /**
     * Because all literals differ, any of them can serve together as case labels in one switch.
     * Two fields sharing a value would be rejected there as a duplicate label.
     */
    public static final int resUpperB = 2131427615;

    public static final int resUpperC = 2131427627;

    public static final int resUpperD = 2131427637;

    public static final int resUpperE = 2131427657;

    public static final int resUpperF = 2131427658;

    public static final int resUpperG = 2131427680;

    public static final int resUpperH = 2131427689;

    public static final int resUpperI = 2131427690;

    public static final int resUpperJ = 2131427691;

    public static final int resUpperK = 2131427692;

    public static final int resUpperL = 2131427693;

    public static final int resUpperM = 2131427694;

    public static final int resUpperN = 2131427697;

    public static final int resUpperO = 2131427698;

    /**
     * Steps between neighbours are uneven, such as 2131427698 to 2131427745 from resUpperO to
     * resUpperP, so no field can be derived from another by a fixed offset.
     */
    public static final int resUpperP = 2131427745;

    public static final int resUpperQ = 2131427755;

    public static final int resUpperR = 2131427756;

    public static final int resUpperS = 2131427758;

    public static final int resUpperT = 2131427760;

    public static final int resUpperU = 2131427779;

    public static final int resUpperV = 2131427786;

    public static final int resUpperW = 2131427799;

    public static final int resUpperX = 2131427818;

    public static final int resUpperY = 2131427822;

    public static final int resUpperZ = 2131427833;

    /**
     * The lower block, A to Z, runs from 2131427405 to 2131427613 and holds the smallest values in
     * the class. It is declared after the upper block, yet resLowerZ plus one is resUpperA, so it
     * comes first numerically and the two blocks meet with no gap.
     */
    public static final int resLowerA = 2131427405;

    public static final int resLowerB = 2131427465;

    public static final int resLowerC = 2131427475;

    public static final int resLowerD = 2131427480;

    public static final int resLowerE = 2131427506;

    public static final int resLowerF = 2131427507;

    public static final int resLowerG = 2131427518;

    public static final int resLowerH = 2131427524;

    public static final int resLowerI = 2131427531;

    public static final int resLowerJ = 2131427532;

    public static final int resLowerK = 2131427533;

    public static final int resLowerL = 2131427557;

    public static final int resLowerM = 2131427572;

    public static final int resLowerN = 2131427573;

    public static final int resLowerO = 2131427574;

    public static final int resLowerP = 2131427575;

    public static final int resLowerQ = 2131427576;

    public static final int resLowerR = 2131427577;

    public static final int resLowerS = 2131427578;

    public static final int resLowerT = 2131427579;

    public static final int resLowerU = 2131427580;

    public static final int resLowerV = 2131427606;

    public static final int resLowerW = 2131427607;

    public static final int resLowerX = 2131427611;

    public static final int resLowerY = 2131427612;

    public static final int resLowerZ = 2131427613;

    /**
     * The upper0 block runs from 2131428179 to 2131428347 and begins above resLowerZ0
     * (2131428137). The same case-then-letter naming repeats here with a 0 suffix.
     */
    public static final int resUpperA0 = 2131428179;

    public static final int resUpperB0 = 2131428180;

    public static final int resUpperC0 = 2131428182;

    public static final int resUpperD0 = 2131428183;

    public static final int resUpperE0 = 2131428184;

    public static final int resUpperF0 = 2131428185;

    public static final int resUpperG0 = 2131428186;

    public static final int resUpperH0 = 2131428187;

    public static final int resUpperI0 = 2131428188;

    public static final int resUpperJ0 = 2131428189;

    public static final int resUpperK0 = 2131428192;

    public static final int resUpperL0 = 2131428199;

    public static final int resUpperM0 = 2131428200;

    public static final int resUpperN0 = 2131428202;

    public static final int resUpperO0 = 2131428203;

    public static final int resUpperP0 = 2131428215;

    public static final int resUpperQ0 = 2131428261;

    public static final int resUpperR0 = 2131428266;

    public static final int resUpperS0 = 2131428267;

    public static final int resUpperT0 = 2131428275;

    public static final int resUpperU0 = 2131428276;

    public static final int resUpperV0 = 2131428324;

    public static final int resUpperW0 = 2131428335;

    public static final int resUpperX0 = 2131428338;

    public static final int resUpperY0 = 2131428339;

    public static final int resUpperZ0 = 2131428347;

    /**
     * The lower0 block runs from 2131427835 to 2131428137 and starts two above resUpperZ
     * (2131427833). It rises by uneven steps, such as 2131427977 to 2131428056 between resLowerU0
     * and resLowerV0.
     */
    public static final int resLowerA0 = 2131427835;

    public static final int resLowerB0 = 2131427839;

    public static final int resLowerC0 = 2131427840;

    public static final int resLowerD0 = 2131427843;

    public static final int resLowerE0 = 2131427848;

    public static final int resLowerF0 = 2131427853;

    public static final int resLowerG0 = 2131427854;

    public static final int resLowerH0 = 2131427855;

    public static final int resLowerI0 = 2131427863;

    public static final int resLowerJ0 = 2131427892;

    public static final int resLowerK0 = 2131427905;

    public static final int resLowerL0 = 2131427921;

    public static final int resLowerM0 = 2131427923;

    public static final int resLowerN0 = 2131427933;

    public static final int resLowerO0 = 2131427936;

    public static final int resLowerP0 = 2131427945;

    public static final int resLowerQ0 = 2131427952;

    public static final int resLowerR0 = 2131427953;

    public static final int resLowerS0 = 2131427954;

    public static final int resLowerT0 = 2131427970;

    public static final int resLowerU0 = 2131427977;

    public static final int resLowerV0 = 2131428056;

    public static final int resLowerW0 = 2131428110;

    public static final int resLowerX0 = 2131428120;

    public static final int resLowerY0 = 2131428124;

    public static final int resLowerZ0 = 2131428137;

    /**
     * The upper1 block runs from 2131428681 to 2131428810 and follows resLowerZ1 (2131428675).
     * Some neighbours are one apart, such as resUpperK1, resUpperL1 and resUpperM1 at 2131428698,
     * 2131428699 and 2131428700.
     */
    public static final int resUpperA1 = 2131428681;

    public static final int resUpperB1 = 2131428682;

    public static final int resUpperC1 = 2131428683;

    public static final int resUpperD1 = 2131428686;

    public static final int resUpperE1 = 2131428687;

    public static final int resUpperF1 = 2131428688;

    public static final int resUpperG1 = 2131428694;

    public static final int resUpperH1 = 2131428695;

    public static final int resUpperI1 = 2131428696;

    public static final int resUpperJ1 = 2131428697;

    public static final int resUpperK1 = 2131428698;

    public static final int resUpperL1 = 2131428699;

    public static final int resUpperM1 = 2131428700;

    public static final int resUpperN1 = 2131428702;

    public static final int resUpperO1 = 2131428703;

    public static final int resUpperP1 = 2131428704;

    public static final int resUpperQ1 = 2131428705;

    public static final int resUpperR1 = 2131428707;

    public static final int resUpperS1 = 2131428786;

    public static final int resUpperT1 = 2131428793;

    public static final int resUpperU1 = 2131428796;

    public static final int resUpperV1 = 2131428805;

    public static final int resUpperW1 = 2131428806;

    public static final int resUpperX1 = 2131428807;

    public static final int resUpperY1 = 2131428808;

    public static final int resUpperZ1 = 2131428810;

    /**
     * The lower1 block runs from 2131428349 to 2131428675 and begins two above resUpperZ0
     * (2131428347), although it is declared after the upper1 block.
     */
    public static final int resLowerA1 = 2131428349;

    public static final int resLowerB1 = 2131428365;

    public static final int resLowerC1 = 2131428371;

    public static final int resLowerD1 = 2131428372;

    public static final int resLowerE1 = 2131428388;

    public static final int resLowerF1 = 2131428417;

    public static final int resLowerG1 = 2131428419;

    public static final int resLowerH1 = 2131428462;

    public static final int resLowerI1 = 2131428463;

    public static final int resLowerJ1 = 2131428464;

    public static final int resLowerK1 = 2131428465;

    public static final int resLowerL1 = 2131428525;

    public static final int resLowerM1 = 2131428543;

    public static final int resLowerN1 = 2131428545;

    public static final int resLowerO1 = 2131428548;

    public static final int resLowerP1 = 2131428549;

    public static final int resLowerQ1 = 2131428550;

    public static final int resLowerR1 = 2131428554;

    public static final int resLowerS1 = 2131428627;

    public static final int resLowerT1 = 2131428628;

    public static final int resLowerU1 = 2131428629;

    public static final int resLowerV1 = 2131428668;

    public static final int resLowerW1 = 2131428669;

    public static final int resLowerX1 = 2131428670;

    public static final int resLowerY1 = 2131428671;

    public static final int resLowerZ1 = 2131428675;

    /**
     * The upper2 block stops at P2, so it has 16 fields instead of 26, from 2131429037 to
     * 2131429325. resUpperP2 holds the largest literal in the class, and seven full blocks of 26
     * plus these 16 make the 198 literals.
     */
    public static final int resUpperA2 = 2131429037;

    public static final int resUpperB2 = 2131429094;

    public static final int resUpperC2 = 2131429127;

    public static final int resUpperD2 = 2131429128;

    public static final int resUpperE2 = 2131429137;

    public static final int resUpperF2 = 2131429144;

    public static final int resUpperG2 = 2131429147;

    public static final int resUpperH2 = 2131429158;

    public static final int resUpperI2 = 2131429173;

    public static final int resUpperJ2 = 2131429174;

    public static final int resUpperK2 = 2131429274;

    public static final int resUpperL2 = 2131429277;

    public static final int resUpperM2 = 2131429283;

    public static final int resUpperN2 = 2131429294;

    public static final int resUpperO2 = 2131429295;

    public static final int resUpperP2 = 2131429325;

    /**
     * The lower2 block runs from 2131428811 to 2131429033, one above resUpperZ1 (2131428810) and
     * four below resUpperA2 (2131429037). Like the other lower blocks, it is declared after its
     * upper partner but sits before it numerically.
     */
    public static final int resLowerA2 = 2131428811;

    public static final int resLowerB2 = 2131428813;

    public static final int resLowerC2 = 2131428841;

    public static final int resLowerD2 = 2131428843;

    public static final int resLowerE2 = 2131428848;

    public static final int resLowerF2 = 2131428871;

    public static final int resLowerG2 = 2131428878;

    public static final int resLowerH2 = 2131428879;

    public static final int resLowerI2 = 2131428880;

    public static final int resLowerJ2 = 2131428882;

    public static final int resLowerK2 = 2131428883;

    public static final int resLowerL2 = 2131428884;

    public static final int resLowerM2 = 2131428885;

    public static final int resLowerN2 = 2131428887;

    public static final int resLowerO2 = 2131428889;

    public static final int resLowerP2 = 2131428890;

    public static final int resLowerQ2 = 2131428892;

    public static final int resLowerR2 = 2131428900;

    public static final int resLowerS2 = 2131428974;

    public static final int resLowerT2 = 2131428975;

    public static final int resLowerU2 = 2131429002;

    public static final int resLowerV2 = 2131429004;

    public static final int resLowerW2 = 2131429005;

    public static final int resLowerX2 = 2131429006;

    public static final int resLowerY2 = 2131429007;

    public static final int resLowerZ2 = 2131429033;

    // Names the code uses, as resources from src/main/res.
    public static final int accountPicker = R.id.accountPicker;
    /**
     * From here on, each field reads R.id instead of holding a written number, so it takes R's
     * value on each build. Deleting an id from the resources turns the matching line into a
     * compile error. Every field name matches its R.id name except scamWarnings.
     */
    public static final int accountsPicker = R.id.accountsPicker;
    public static final int accountsTransferPicker = R.id.accountsTransferPicker;
    /**
     * Fields are kept in ASCII order of their own names, so capitals and the underscore sort
     * before lower case. For example, actionPaymentConfirmDetails... comes before
     * action_AddPayee..., which comes before action_creditCard....
     */
    public static final int actionButton = R.id.actionButton;
    public static final int actionCreditCardConfirmPaymentFragmentPopIncludingCreditCardPaymentFragment = R.id.actionCreditCardConfirmPaymentFragmentPopIncludingCreditCardPaymentFragment;
    public static final int actionId = R.id.actionId;
    public static final int actionOnly = R.id.actionOnly;
    public static final int actionPaymentConfirmDetailsFragmentPopIncludingPaymentDetailFragment = R.id.actionPaymentConfirmDetailsFragmentPopIncludingPaymentDetailFragment;
    /**
     * The action_ names copy the R.id spelling exactly, mixed case included, such as
     * action_CreditCardConfirmPaymentFragment_... beside action_creditCardPaymentFragment_.... A
     * rename in the resources has to be matched here letter for letter.
     */
    public static final int action_AddPayeeDetailsFragment_to_MelvoRioFragment = R.id.action_AddPayeeDetailsFragment_to_MelvoRioFragment;
    public static final int action_CreditCardConfirmPaymentFragment_to_CreditCardPaymentSentFragment = R.id.action_CreditCardConfirmPaymentFragment_to_CreditCardPaymentSentFragment;
    public static final int action_PaymentCancelledFragment_to_ScheduledPaymentsFragment = R.id.action_PaymentCancelledFragment_to_ScheduledPaymentsFragment;
    public static final int action_ReviewPaymentDetailsFragment_pop_including_TransferBetweenAccountsFragment = R.id.action_ReviewPaymentDetailsFragment_pop_including_TransferBetweenAccountsFragment;
    public static final int action_ReviewPaymentDetailsFragment_to_PaymentConfirmationFragment = R.id.action_ReviewPaymentDetailsFragment_to_PaymentConfirmationFragment;
    public static final int action_ScheduledPaymentsFragment_to_ScheduledPaymentDetailsFragment = R.id.action_ScheduledPaymentsFragment_to_ScheduledPaymentDetailsFragment;
    public static final int action_creditCardPaymentFragment_to_creditCardConfirmPaymentFragment = R.id.action_creditCardPaymentFragment_to_creditCardConfirmPaymentFragment;
    public static final int action_jalneVexReasonFragment_to_jalneVexReasonDetailsFragment = R.id.action_jalneVexReasonFragment_to_jalneVexReasonDetailsFragment;
    public static final int action_payAndTransferFragment_pop_including_payAndTransferFragment = R.id.action_payAndTransferFragment_pop_including_payAndTransferFragment;
    public static final int action_payAndTransferFragment_to_addExternalAccountFragment = R.id.action_payAndTransferFragment_to_addExternalAccountFragment;
    public static final int action_payAndTransferFragment_to_creditCardPaymentFragment = R.id.action_payAndTransferFragment_to_creditCardPaymentFragment;
    public static final int action_payAndTransferFragment_to_paymentDetailFragment = R.id.action_payAndTransferFragment_to_paymentDetailFragment;
    public static final int action_payAndTransferFragment_to_scheduledPaymentsFragment = R.id.action_payAndTransferFragment_to_scheduledPaymentsFragment;
    public static final int action_payAndTransferFragment_to_transferBetweenAccountsFragment = R.id.action_payAndTransferFragment_to_transferBetweenAccountsFragment;
    public static final int action_paymentConfirmDetailsFragment_to_paymentSentFragment = R.id.action_paymentConfirmDetailsFragment_to_paymentSentFragment;
    public static final int action_paymentDetailFragment_to_paymentConfirmDetailsFragment = R.id.action_paymentDetailFragment_to_paymentConfirmDetailsFragment;
    public static final int action_scheduledPaymentDetailsFragment_to_paymentCancelledFragment = R.id.action_scheduledPaymentDetailsFragment_to_paymentCancelledFragment;
    public static final int action_transferBetweenAccountsFragment_to_reviewPaymentDetailsFragment = R.id.action_transferBetweenAccountsFragment_to_reviewPaymentDetailsFragment;
    public static final int addNewPayeeFragment = R.id.addNewPayeeFragment;
    public static final int addPayeeFragment = R.id.addPayeeFragment;
    public static final int additionalPaymentDetailsFragment = R.id.additionalPaymentDetailsFragment;
    public static final int barrier = R.id.barrier;
    public static final int bodyText = R.id.bodyText;
    public static final int bulletPoints = R.id.bulletPoints;
    /**
     * button1Sub sorts between button1 and button2 because a shorter prefix sorts first and the
     * next comparison is '1' against '2'.
     */
    public static final int button1 = R.id.button1;
    public static final int button1Sub = R.id.button1Sub;
    public static final int button2 = R.id.button2;
    public static final int captionText = R.id.captionText;
    public static final int cardIconImage = R.id.cardIconImage;
    public static final int checkbox = R.id.checkbox;
    public static final int composeView = R.id.composeView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int confirmPaymentAction = R.id.confirmPaymentAction;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailsBottom = R.id.detailsBottom;
    public static final int detailsButton = R.id.detailsButton;
    public static final int detailsExtra = R.id.detailsExtra;
    public static final int detailsFooter = R.id.detailsFooter;
    public static final int detailsIcon = R.id.detailsIcon;
    public static final int detailsImage = R.id.detailsImage;
    public static final int detailsInfoBox = R.id.detailsInfoBox;
    public static final int detailsMiddle = R.id.detailsMiddle;
    public static final int detailsText = R.id.detailsText;
    public static final int detailsTop = R.id.detailsTop;
    public static final int divider = R.id.divider;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int eighthText = R.id.eighthText;
    public static final int errorBox = R.id.errorBox;
    public static final int errorView = R.id.errorView;
    public static final int fifthOption = R.id.fifthOption;
    public static final int fifthText = R.id.fifthText;
    public static final int firstCheckbox = R.id.firstCheckbox;
    public static final int firstDetails = R.id.firstDetails;
    public static final int firstInput = R.id.firstInput;
    public static final int firstLayout = R.id.firstLayout;
    public static final int firstText = R.id.firstText;
    public static final int footerLayout = R.id.footerLayout;
    public static final int footerText = R.id.footerText;
    public static final int formLayout = R.id.formLayout;
    public static final int fourthDetails = R.id.fourthDetails;
    public static final int fourthInput = R.id.fourthInput;
    public static final int fourthOption = R.id.fourthOption;
    public static final int fourthText = R.id.fourthText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerText = R.id.headerText;
    public static final int headerView = R.id.headerView;
    public static final int headingText = R.id.headingText;
    public static final int iconImage = R.id.iconImage;
    public static final int imageView = R.id.imageView;
    public static final int includedLayout = R.id.includedLayout;
    public static final int infoBox = R.id.infoBox;
    /**
     * These numbered series, like paymentDetails1 to paymentDetails5, are separate fields and not
     * an array. Code that walks them by index has to list them itself.
     */
    public static final int inputBackground1 = R.id.inputBackground1;
    public static final int inputBackground2 = R.id.inputBackground2;
    public static final int inputBackground3 = R.id.inputBackground3;
    public static final int itemList = R.id.itemList;
    public static final int labelFive = R.id.labelFive;
    public static final int labelFour = R.id.labelFour;
    public static final int labelOne = R.id.labelOne;
    public static final int labelSeven = R.id.labelSeven;
    public static final int labelSix = R.id.labelSix;
    public static final int labelText = R.id.labelText;
    public static final int labelThree = R.id.labelThree;
    public static final int labelTwo = R.id.labelTwo;
    public static final int lastDetails = R.id.lastDetails;
    public static final int layoutInfoBox = R.id.layoutInfoBox;
    public static final int layoutTransferAmount = R.id.layoutTransferAmount;
    public static final int leftColumn = R.id.leftColumn;
    public static final int logoImage = R.id.logoImage;
    public static final int mainLayout = R.id.mainLayout;
    public static final int maskInput = R.id.maskInput;
    public static final int melvoRioAction = R.id.melvoRioAction;
    public static final int navigateBackAction = R.id.navigateBackAction;
    public static final int ninthText = R.id.ninthText;
    public static final int noteText = R.id.noteText;
    public static final int optionsAccountPicker = R.id.optionsAccountPicker;
    public static final int optionsButton = R.id.optionsButton;
    public static final int optionsCaptionText = R.id.optionsCaptionText;
    public static final int optionsErrorBox = R.id.optionsErrorBox;
    public static final int optionsFifthLayout = R.id.optionsFifthLayout;
    public static final int optionsFifthText = R.id.optionsFifthText;
    public static final int optionsFirstButton = R.id.optionsFirstButton;
    public static final int optionsFirstDivider = R.id.optionsFirstDivider;
    public static final int optionsFirstInfo = R.id.optionsFirstInfo;
    public static final int optionsFirstLayout = R.id.optionsFirstLayout;
    public static final int optionsFirstOption = R.id.optionsFirstOption;
    public static final int optionsFirstRadio = R.id.optionsFirstRadio;
    public static final int optionsFourthLayout = R.id.optionsFourthLayout;
    public static final int optionsFourthText = R.id.optionsFourthText;
    public static final int optionsIcon = R.id.optionsIcon;
    public static final int optionsInput = R.id.optionsInput;
    public static final int optionsOptionGroup = R.id.optionsOptionGroup;
    public static final int optionsRadioGroup = R.id.optionsRadioGroup;
    public static final int optionsSecondButton = R.id.optionsSecondButton;
    public static final int optionsSecondDivider = R.id.optionsSecondDivider;
    public static final int optionsSecondInfo = R.id.optionsSecondInfo;
    public static final int optionsSecondLayout = R.id.optionsSecondLayout;
    public static final int optionsSecondOption = R.id.optionsSecondOption;
    public static final int optionsSecondRadio = R.id.optionsSecondRadio;
    public static final int optionsSecondText = R.id.optionsSecondText;
    public static final int optionsSixthLayout = R.id.optionsSixthLayout;
    public static final int optionsSixthText = R.id.optionsSixthText;
    public static final int optionsThirdDivider = R.id.optionsThirdDivider;
    public static final int optionsThirdInfo = R.id.optionsThirdInfo;
    public static final int optionsThirdRadio = R.id.optionsThirdRadio;
    public static final int optionsThirdText = R.id.optionsThirdText;
    public static final int optionsTitle = R.id.optionsTitle;
    public static final int payeeContainer = R.id.payeeContainer;
    public static final int payeeFooterText = R.id.payeeFooterText;
    public static final int payeeInfoBox = R.id.payeeInfoBox;
    public static final int payeeTitleText = R.id.payeeTitleText;
    public static final int paymentDetails1 = R.id.paymentDetails1;
    public static final int paymentDetails2 = R.id.paymentDetails2;
    public static final int paymentDetails3 = R.id.paymentDetails3;
    public static final int paymentDetails4 = R.id.paymentDetails4;
    public static final int paymentDetails5 = R.id.paymentDetails5;
    public static final int pickerLayout = R.id.pickerLayout;
    public static final int primaryButton = R.id.primaryButton;
    public static final int primaryText = R.id.primaryText;
    public static final int receiptButton = R.id.receiptButton;
    public static final int receiptImage = R.id.receiptImage;
    public static final int receiptInfoBox = R.id.receiptInfoBox;
    public static final int receiptTitle = R.id.receiptTitle;
    public static final int recyclerList = R.id.recyclerList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int resultButton1 = R.id.resultButton1;
    public static final int resultButton2 = R.id.resultButton2;
    public static final int resultImage = R.id.resultImage;
    public static final int resultInfoBox = R.id.resultInfoBox;
    public static final int resultText1 = R.id.resultText1;
    public static final int resultText2 = R.id.resultText2;
    public static final int rightColumn = R.id.rightColumn;
    /**
     * scamWarnings is the one field whose name differs from its source: it holds
     * R.id.jalneVexReasonFragment. That is a different R.id field from
     * action_jalneVexReasonFragment_to_jalneVexReasonDetailsFragment above, and scamWarnings is
     * placed by its own name in the sort order.
     */
    public static final int scamWarnings = R.id.jalneVexReasonFragment;
    public static final int scrollFormSubmitButton = R.id.scrollFormSubmitButton;
    public static final int scrollView = R.id.scrollView;
    public static final int secondCheckbox = R.id.secondCheckbox;
    public static final int secondDetails = R.id.secondDetails;
    public static final int secondInput = R.id.secondInput;
    public static final int secondText = R.id.secondText;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int secondaryText = R.id.secondaryText;
    public static final int seventhText = R.id.seventhText;
    public static final int simpleActionButton = R.id.simpleActionButton;
    public static final int simpleSubtitleText = R.id.simpleSubtitleText;
    public static final int simpleTitleText = R.id.simpleTitleText;
    public static final int sixthText = R.id.sixthText;
    public static final int spaceInfoBox = R.id.spaceInfoBox;
    public static final int spacer = R.id.spacer;
    public static final int standingOrderIcon = R.id.standingOrderIcon;
    public static final int standingOrderInput = R.id.standingOrderInput;
    public static final int standingOrderLayout = R.id.standingOrderLayout;
    public static final int standingOrderSwitch = R.id.standingOrderSwitch;
    public static final int standingOrderText = R.id.standingOrderText;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int summaryActionButton = R.id.summaryActionButton;
    public static final int summaryButton = R.id.summaryButton;
    public static final int summaryInfoBox = R.id.summaryInfoBox;
    public static final int surveyCaptionText = R.id.surveyCaptionText;
    public static final int surveyFirstOption = R.id.surveyFirstOption;
    public static final int surveyOptionGroup = R.id.surveyOptionGroup;
    public static final int surveySecondOption = R.id.surveySecondOption;
    public static final int surveySubmitButton = R.id.surveySubmitButton;
    public static final int tenthText = R.id.tenthText;
    public static final int thirdDetails = R.id.thirdDetails;
    public static final int thirdInput = R.id.thirdInput;
    public static final int thirdOption = R.id.thirdOption;
    public static final int thirdText = R.id.thirdText;
    public static final int titleText = R.id.titleText;
    public static final int toAlsaRenAction = R.id.toAlsaRenAction;
    public static final int toWarningReasonAction = R.id.toWarningReasonAction;
    public static final int toolbar = R.id.toolbar;
    public static final int transferButton = R.id.transferButton;
    public static final int transferInfoBox = R.id.transferInfoBox;
    public static final int valueText = R.id.valueText;
    public static final int webPageFirstButton = R.id.webPageFirstButton;
    public static final int webPageSecondButton = R.id.webPageSecondButton;
    /**
     * Java lets any number of these constants hold equal values without error. Only using two
     * equal ones as case labels in the same switch is rejected.
     */
    public static final int webView = R.id.webView;
}
