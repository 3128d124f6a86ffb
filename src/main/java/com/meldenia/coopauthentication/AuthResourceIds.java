/*
 * Holds integer ids for the authentication screens, as plain constants with no methods. They come
 * in two forms: 192 hard-coded literals grouped into lettered regions, and fields that copy values
 * from the app's generated R.id class. The literal columns (base, 0, 1 and 2) occupy disjoint
 * ranges, and within each column the values rise from lowercase a through uppercase Z, so no two
 * literals share a value. The R-based fields follow resource edits, while the literals keep their
 * written values. One literal serves as a navigation action id elsewhere in the module.
 */
package com.meldenia.coopauthentication;

import com.meldenia.mainapp.R;

// Resource identifiers used by the authentication screens.
public final class AuthResourceIds {
    // region A
    public static final int resIdUpperA = 2131427632;
    /**
     * Within every region the values rise from the base field through 0, 1 and 2; here that is
     * 2131427632 < 2131428159 < 2131428660 < 2131429269.
     */
    public static final int resIdUpperA0 = 2131428159;
    /**
     * resIdUpperA1 is exactly one above resIdLowerZ1 (2131428659), so the 1 column continues
     * without a gap from the lowercase block into this one.
     */
    public static final int resIdUpperA1 = 2131428660;
    /**
     * resIdUpperA2 sits two above resIdLowerZ2 (2131429267), and no field in this class holds
     * 2131429268.
     */
    public static final int resIdUpperA2 = 2131429269;
    // endregion

    // region B
    public static final int resIdUpperB = 2131427633;
    /**
     * Each B field is exactly one more than the matching A field; for example, resIdUpperB0 is
     * 2131428159 + 1 = 2131428160.
     */
    public static final int resIdUpperB0 = 2131428160;
    public static final int resIdUpperB1 = 2131428661;
    public static final int resIdUpperB2 = 2131429270;
    // endregion

    // region C
    public static final int resIdUpperC = 2131427634;
    /**
     * The step from B to C differs by column: the base and 2 fields rise by one, while C0 rises by
     * 11 (2131428160 to 2131428171) and C1 by 65.
     */
    public static final int resIdUpperC0 = 2131428171;
    public static final int resIdUpperC1 = 2131428726;
    public static final int resIdUpperC2 = 2131429271;
    // endregion

    // region D
    public static final int resIdUpperD = 2131427635;
    /**
     * The bases from resIdLowerY through resIdUpperE form one unbroken run, 2131427630 to
     * 2131427636, and resIdUpperD is 2131427635 within it.
     */
    public static final int resIdUpperD0 = 2131428172;
    /**
     * resIdUpperD1 (2131428797) lies 71 above resIdUpperC1, the widest step anywhere in the
     * uppercase 1 column.
     */
    public static final int resIdUpperD1 = 2131428797;
    /**
     * resIdUpperD2 is 2131429273, so the value 2131429272, between C2 and D2, is held by no field
     * here.
     */
    public static final int resIdUpperD2 = 2131429273;
    // endregion

    // region E
    public static final int resIdUpperE = 2131427636;
    /**
     * resIdUpperE1 (2131428800) is only three above D1, while E0 and E2 step by one and two.
     */
    public static final int resIdUpperE0 = 2131428173;
    public static final int resIdUpperE1 = 2131428800;
    public static final int resIdUpperE2 = 2131429275;
    // endregion

    // region F
    public static final int resIdUpperF = 2131427638;
    /**
     * resIdUpperF, just above, is 2131427638; that ends the run of consecutive bases and leaves
     * 2131427637 held by no field in this class.
     */
    public static final int resIdUpperF0 = 2131428174;
    public static final int resIdUpperF1 = 2131428814;
    public static final int resIdUpperF2 = 2131429276;
    // endregion

    // region G
    public static final int resIdUpperG = 2131427639;
    /**
     * resIdUpperG1 (2131428815) is one above F1, while G0 and G2 step by two and three.
     */
    public static final int resIdUpperG0 = 2131428176;
    public static final int resIdUpperG1 = 2131428815;
    public static final int resIdUpperG2 = 2131429279;
    // endregion

    // region H
    public static final int resIdUpperH = 2131427640;
    /**
     * resIdUpperH0 jumps 59 from resIdUpperG0 (2131428176 to 2131428235), after which H0 through
     * L0 run one apart up to 2131428239.
     */
    public static final int resIdUpperH0 = 2131428235;
    public static final int resIdUpperH1 = 2131428817;
    public static final int resIdUpperH2 = 2131429293;
    // endregion

    // region I
    public static final int resIdUpperI = 2131427641;
    public static final int resIdUpperI0 = 2131428236;
    /**
     * resIdUpperI1 through resIdUpperO1 form an unbroken run, 2131428824 to 2131428830.
     */
    public static final int resIdUpperI1 = 2131428824;
    public static final int resIdUpperI2 = 2131429313;
    // endregion

    // region J
    public static final int resIdUpperJ = 2131427642;
    public static final int resIdUpperJ0 = 2131428237;
    public static final int resIdUpperJ1 = 2131428825;
    /**
     * At 2131429339, resIdUpperJ2 is the largest literal value in this class; every other literal
     * here is smaller.
     */
    public static final int resIdUpperJ2 = 2131429339;
    // endregion

    // region K
    public static final int resIdUpperK = 2131427643;
    /**
     * From K onward the uppercase regions declare only the base, 0 and 1 fields, so a reference to
     * a name such as resIdUpperK2 will not compile.
     */
    public static final int resIdUpperK0 = 2131428238;
    public static final int resIdUpperK1 = 2131428826;
    // endregion

    // region L
    public static final int resIdUpperL = 2131427645;
    /**
     * resIdUpperL is 2131427645, two above resIdUpperK, and 2131427644 belongs to no field in this
     * class.
     */
    public static final int resIdUpperL0 = 2131428239;
    public static final int resIdUpperL1 = 2131428827;
    // endregion

    // region M
    public static final int resIdUpperM = 2131427646;
    /**
     * resIdUpperM0 is 2131428241, two above L0, which ends the H0 to L0 run; 2131428240 belongs to
     * no field here.
     */
    public static final int resIdUpperM0 = 2131428241;
    public static final int resIdUpperM1 = 2131428828;
    // endregion

    // region N
    public static final int resIdUpperN = 2131427677;
    /**
     * resIdUpperN jumps 31 above resIdUpperM (2131427646 to 2131427677), the widest step between
     * neighbouring uppercase bases.
     */
    public static final int resIdUpperN0 = 2131428258;
    public static final int resIdUpperN1 = 2131428829;
    // endregion

    // region O
    public static final int resIdUpperO = 2131427706;
    /**
     * resIdUpperO adds another 29, to 2131427706, while O0 and O1 each step by only one.
     */
    public static final int resIdUpperO0 = 2131428259;
    public static final int resIdUpperO1 = 2131428830;
    // endregion

    // region P
    public static final int resIdUpperP = 2131427709;
    public static final int resIdUpperP0 = 2131428261;
    /**
     * resIdUpperP1 (2131428840) follows the I1 to O1 run with a step of 10.
     */
    public static final int resIdUpperP1 = 2131428840;
    // endregion

    // region Q
    public static final int resIdUpperQ = 2131427716;
    /**
     * resIdUpperQ0 jumps 33 above P0 (2131428261 to 2131428294), and R0 and S0 then follow one
     * apart.
     */
    public static final int resIdUpperQ0 = 2131428294;
    public static final int resIdUpperQ1 = 2131428860;
    // endregion

    // region R
    public static final int resIdUpperR = 2131427725;
    public static final int resIdUpperR0 = 2131428295;
    /**
     * resIdUpperR1 jumps 59 above resIdUpperQ1 (2131428860 to 2131428919), and S1 then follows at
     * one more.
     */
    public static final int resIdUpperR1 = 2131428919;
    // endregion

    // region S
    public static final int resIdUpperS = 2131427751;
    public static final int resIdUpperS0 = 2131428296;
    public static final int resIdUpperS1 = 2131428920;
    // endregion

    // region T
    public static final int resIdUpperT = 2131427752;
    /**
     * resIdUpperT0 through resIdUpperW0 run one apart, 2131428305 to 2131428308, and T1 through X1
     * likewise run 2131428931 to 2131428935.
     */
    public static final int resIdUpperT0 = 2131428305;
    public static final int resIdUpperT1 = 2131428931;
    // endregion

    // region U
    public static final int resIdUpperU = 2131427772;
    /**
     * resIdUpperU jumps 20 above T (2131427752 to 2131427772), while U0 and U1 each step by one.
     */
    public static final int resIdUpperU0 = 2131428306;
    public static final int resIdUpperU1 = 2131428932;
    // endregion

    // region V
    public static final int resIdUpperV = 2131427777;
    public static final int resIdUpperV0 = 2131428307;
    public static final int resIdUpperV1 = 2131428933;
    // endregion

    // region W
    public static final int resIdUpperW = 2131427778;
    public static final int resIdUpperW0 = 2131428308;
    public static final int resIdUpperW1 = 2131428934;
    // endregion

    // region X
    public static final int resIdUpperX = 2131427784;
    public static final int resIdUpperX0 = 2131428310;
    public static final int resIdUpperX1 = 2131428935;
    // endregion

    // region Y
    public static final int resIdUpperY = 2131427794;
    /**
     * resIdUpperY and resIdUpperZ, 2131427794 and 2131427795, are the top two base values, still
     * below the lowest 0-column value, resIdLowerA0 = 2131427822.
     */
    public static final int resIdUpperY0 = 2131428312;
    public static final int resIdUpperY1 = 2131428942;
    // endregion

    // region Z
    public static final int resIdUpperZ = 2131427795;
    /**
     * resIdUpperZ0 (2131428313) is the highest 0-column value and lies below the lowest 1-column
     * value, resIdLowerA1 = 2131428321.
     */
    public static final int resIdUpperZ0 = 2131428313;
    /**
     * resIdUpperZ1 (2131428944) is the highest 1-column value and lies below the lowest 2-column
     * value, resIdLowerA2 = 2131428967.
     */
    public static final int resIdUpperZ1 = 2131428944;
    // endregion

    // region a
    public static final int resIdLowerA = 2131427408;
    /**
     * resIdLowerA, 2131427408, is the smallest literal value in this class, and the lowercase a
     * region also holds the lowest value of each of the 0, 1 and 2 columns.
     */
    public static final int resIdLowerA0 = 2131427822;
    public static final int resIdLowerA1 = 2131428321;
    public static final int resIdLowerA2 = 2131428967;
    // endregion

    // region b
    public static final int resIdLowerB = 2131427501;
    /**
     * resIdLowerB lies 93 above resIdLowerA, the widest gap between neighbouring lowercase bases.
     */
    public static final int resIdLowerB0 = 2131427829;
    public static final int resIdLowerB1 = 2131428333;
    public static final int resIdLowerB2 = 2131428990;
    // endregion

    // region c
    public static final int resIdLowerC = 2131427508;
    public static final int resIdLowerC0 = 2131427831;
    /**
     * resIdLowerC2 (2131429038) is 48 above resIdLowerB2, while C0 and C1 step by only two and
     * eight.
     */
    public static final int resIdLowerC1 = 2131428341;
    public static final int resIdLowerC2 = 2131429038;
    // endregion

    // region d
    public static final int resIdLowerD = 2131427509;
    /**
     * resIdLowerD and resIdLowerE are consecutive bases, 2131427509 and 2131427510, continuing the
     * run from resIdLowerC.
     */
    public static final int resIdLowerD0 = 2131427833;
    public static final int resIdLowerD1 = 2131428374;
    public static final int resIdLowerD2 = 2131429041;
    // endregion

    // region e
    public static final int resIdLowerE = 2131427510;
    public static final int resIdLowerE0 = 2131427834;
    public static final int resIdLowerE1 = 2131428375;
    public static final int resIdLowerE2 = 2131429044;
    // endregion

    // region f
    public static final int resIdLowerF = 2131427519;
    public static final int resIdLowerF0 = 2131427836;
    /**
     * resIdLowerF1 (2131428376) closes a run with D1 and E1, 2131428374 to 2131428376.
     */
    public static final int resIdLowerF1 = 2131428376;
    public static final int resIdLowerF2 = 2131429074;
    // endregion

    // region g
    public static final int resIdLowerG = 2131427525;
    /**
     * resIdLowerG2 (2131429075) is one above F2, while G1 jumps five, to 2131428381.
     */
    public static final int resIdLowerG0 = 2131427837;
    public static final int resIdLowerG1 = 2131428381;
    public static final int resIdLowerG2 = 2131429075;
    // endregion

    // region h
    public static final int resIdLowerH = 2131427542;
    /**
     * resIdLowerH1 through resIdLowerJ1 run one apart, 2131428397 to 2131428399, as do the bases h
     * through j.
     */
    public static final int resIdLowerH0 = 2131427838;
    public static final int resIdLowerH1 = 2131428397;
    public static final int resIdLowerH2 = 2131429103;
    // endregion

    // region i
    public static final int resIdLowerI = 2131427543;
    public static final int resIdLowerI0 = 2131427845;
    public static final int resIdLowerI1 = 2131428398;
    public static final int resIdLowerI2 = 2131429111;
    // endregion

    // region j
    public static final int resIdLowerJ = 2131427544;
    public static final int resIdLowerJ0 = 2131427864;
    public static final int resIdLowerJ1 = 2131428399;
    public static final int resIdLowerJ2 = 2131429112;
    // endregion

    // region k
    public static final int resIdLowerK = 2131427565;
    /**
     * resIdLowerK through resIdLowerQ are seven consecutive bases, 2131427565 to 2131427571.
     */
    public static final int resIdLowerK0 = 2131427865;
    public static final int resIdLowerK1 = 2131428411;
    public static final int resIdLowerK2 = 2131429136;
    // endregion

    // region l
    public static final int resIdLowerL = 2131427566;
    public static final int resIdLowerL0 = 2131427866;
    public static final int resIdLowerL1 = 2131428416;
    public static final int resIdLowerL2 = 2131429145;
    // endregion

    // region m
    public static final int resIdLowerM = 2131427567;
    /**
     * resIdLowerM0 jumps 84 above resIdLowerL0 (2131427866 to 2131427950), the widest step in the
     * lowercase 0 column.
     */
    public static final int resIdLowerM0 = 2131427950;
    public static final int resIdLowerM1 = 2131428417;
    public static final int resIdLowerM2 = 2131429147;
    // endregion

    // region n
    public static final int resIdLowerN = 2131427568;
    public static final int resIdLowerN0 = 2131427953;
    public static final int resIdLowerN1 = 2131428424;
    public static final int resIdLowerN2 = 2131429148;
    // endregion

    // region o
    public static final int resIdLowerO = 2131427569;
    public static final int resIdLowerO0 = 2131427955;
    /**
     * resIdLowerO1 (2131428525) lies 101 above resIdLowerN1, the widest step in the lowercase 1
     * column.
     */
    public static final int resIdLowerO1 = 2131428525;
    public static final int resIdLowerO2 = 2131429151;
    // endregion

    // region p
    public static final int resIdLowerP = 2131427570;
    public static final int resIdLowerP0 = 2131428031;
    public static final int resIdLowerP1 = 2131428546;
    public static final int resIdLowerP2 = 2131429191;
    // endregion

    // region q
    public static final int resIdLowerQ = 2131427571;
    /**
     * resIdLowerQ1 is one above P1 (2131428546 to 2131428547), while Q2 jumps 21, to 2131429212.
     */
    public static final int resIdLowerQ0 = 2131428056;
    public static final int resIdLowerQ1 = 2131428547;
    public static final int resIdLowerQ2 = 2131429212;
    // endregion

    // region r
    public static final int resIdLowerR = 2131427589;
    public static final int resIdLowerR0 = 2131428057;
    public static final int resIdLowerR1 = 2131428567;
    public static final int resIdLowerR2 = 2131429214;
    // endregion

    // region s
    public static final int resIdLowerS = 2131427602;
    /**
     * resIdLowerS through resIdLowerU are consecutive bases, 2131427602 to 2131427604.
     */
    public static final int resIdLowerS0 = 2131428100;
    public static final int resIdLowerS1 = 2131428579;
    public static final int resIdLowerS2 = 2131429217;
    // endregion

    // region t
    public static final int resIdLowerT = 2131427603;
    /**
     * resIdLowerT0 follows S0 by one (2131428100 to 2131428101), while T1 steps by five, to
     * 2131428584.
     */
    public static final int resIdLowerT0 = 2131428101;
    public static final int resIdLowerT1 = 2131428584;
    public static final int resIdLowerT2 = 2131429221;
    // endregion

    // region u
    public static final int resIdLowerU = 2131427604;
    public static final int resIdLowerU0 = 2131428117;
    public static final int resIdLowerU1 = 2131428597;
    public static final int resIdLowerU2 = 2131429222;
    // endregion

    // region v
    public static final int resIdLowerV = 2131427616;
    /**
     * resIdLowerV, declared just above, is the id that
     * SecurityUpdateFragmentDirections.ToTermsAndConditionAction.getActionId returns. A new value
     * here therefore changes that action's id and, through getActionId, its hashCode; equals still
     * matches because both sides read the same constant.
     */
    public static final int resIdLowerV0 = 2131428118;
    public static final int resIdLowerV1 = 2131428602;
    public static final int resIdLowerV2 = 2131429223;
    // endregion

    // region w
    public static final int resIdLowerW = 2131427617;
    /**
     * resIdLowerW1 (2131428655) is 53 above V1, and W1 through Y1 then run one apart, up to
     * 2131428657.
     */
    public static final int resIdLowerW0 = 2131428119;
    public static final int resIdLowerW1 = 2131428655;
    public static final int resIdLowerW2 = 2131429227;
    // endregion

    // region x
    public static final int resIdLowerX = 2131427625;
    public static final int resIdLowerX0 = 2131428120;
    /**
     * resIdLowerX2 is 36 above resIdLowerW2 (2131429227 to 2131429263), after which Y2 and Z2 each
     * step by two.
     */
    public static final int resIdLowerX1 = 2131428656;
    public static final int resIdLowerX2 = 2131429263;
    // endregion

    // region y
    public static final int resIdLowerY = 2131427630;
    public static final int resIdLowerY0 = 2131428150;
    public static final int resIdLowerY1 = 2131428657;
    public static final int resIdLowerY2 = 2131429265;
    // endregion

    // region z
    public static final int resIdLowerZ = 2131427631;
    /**
     * resIdLowerZ and resIdUpperA are consecutive (2131427631 and 2131427632), so the base column
     * continues without a gap from the lowercase block into the uppercase one.
     */
    public static final int resIdLowerZ0 = 2131428151;
    public static final int resIdLowerZ1 = 2131428659;
    public static final int resIdLowerZ2 = 2131429267;
    // endregion

    // Names the code uses, as resources from src/main/res.
    public static final int actionAuthenticationFragmentToPasscodeFragment = R.id.actionAuthenticationFragmentToPasscodeFragment;
    /**
     * Like the field above it, each field from here to the end copies an R.id value and repeats
     * its name, except the fields ending in Destination; renaming or removing that resource makes
     * the matching line fail to compile.
     */
    public static final int actionAuthenticationFragmentToPispConfirmPaymentFragment = R.id.actionAuthenticationFragmentToPispConfirmPaymentFragment;
    public static final int actionAuthenticationFragmentToSecurityUpdateFragment = R.id.actionAuthenticationFragmentToSecurityUpdateFragment;
    public static final int actionPreambleInformationToVerifyUsername = R.id.actionPreambleInformationToVerifyUsername;
    /**
     * The two RegistrationSuccess actions, to AccountLocked and to Passcode, copy separate ids, so
     * the target depends on which field a caller uses.
     */
    public static final int actionRegistrationSuccessToAccountLocked = R.id.actionRegistrationSuccessToAccountLocked;
    public static final int actionRegistrationSuccessToPasscode = R.id.actionRegistrationSuccessToPasscode;
    public static final int actionResetAppFragmentPopIncludingTermsAndConditionFragment = R.id.actionResetAppFragmentPopIncludingTermsAndConditionFragment;
    public static final int actionSetUpBiometricsToRegistrationSuccess = R.id.actionSetUpBiometricsToRegistrationSuccess;
    public static final int actionTermsAndConditionFragmentToUsedAppBeforeFragment = R.id.actionTermsAndConditionFragmentToUsedAppBeforeFragment;
    public static final int actionUsedAppBeforeFragmentToConfirmExistingCustomerFragment = R.id.actionUsedAppBeforeFragmentToConfirmExistingCustomerFragment;
    public static final int actionUsedAppBeforeFragmentToVerifyUsernameFragment = R.id.actionUsedAppBeforeFragmentToVerifyUsernameFragment;
    public static final int actionVerificationCodeFragmentPopIncludingVerifyUsernameFragment = R.id.actionVerificationCodeFragmentPopIncludingVerifyUsernameFragment;
    public static final int actionVerificationCodeFragmentToAccountLockedFragment = R.id.actionVerificationCodeFragmentToAccountLockedFragment;
    public static final int actionVerificationCodeFragmentToAccountLockedSimSwapFragment = R.id.actionVerificationCodeFragmentToAccountLockedSimSwapFragment;
    public static final int actionVerificationCodeFragmentToCallUsFragment = R.id.actionVerificationCodeFragmentToCallUsFragment;
    public static final int actionVerificationCodeFragmentToInputVerificationCodeFragment = R.id.actionVerificationCodeFragmentToInputVerificationCodeFragment;
    public static final int actionVerifyUsernameFragmentToAccountLockedFragment = R.id.actionVerifyUsernameFragmentToAccountLockedFragment;
    public static final int actionVerifyUsernameFragmentToAccountLockedSimSwapFragment = R.id.actionVerifyUsernameFragmentToAccountLockedSimSwapFragment;
    public static final int actionVerifyUsernameFragmentToVerifyingSecurityDetailsFragment = R.id.actionVerifyUsernameFragmentToVerifyingSecurityDetailsFragment;
    public static final int actionVerifyingSecurityDetailsPopIncludingVerifyUsername = R.id.actionVerifyingSecurityDetailsPopIncludingVerifyUsername;
    public static final int actionVerifyingSecurityDetailsToAccountLocked = R.id.actionVerifyingSecurityDetailsToAccountLocked;
    public static final int actionVerifyingSecurityDetailsToAccountLockedSimSwap = R.id.actionVerifyingSecurityDetailsToAccountLockedSimSwap;
    public static final int actionVerifyingSecurityDetailsToPrevious = R.id.actionVerifyingSecurityDetailsToPrevious;
    public static final int actionVerifyingSecurityDetailsToVerificationCode = R.id.actionVerifyingSecurityDetailsToVerificationCode;
    public static final int actionVerifyingSecurityDetailsToNumberRequired = R.id.actionVerifyingSecurityDetailsToNumberRequired;
    /**
     * This field and the next three keep the underscores of their R.id names, because each field
     * name matches its resource name exactly.
     */
    public static final int action_confirmExistingCustomerFragment_to_preambleInformationFragment = R.id.action_confirmExistingCustomerFragment_to_preambleInformationFragment;
    public static final int action_inputVerificationCodeFragment_pop_including_verifyUsernameFragment = R.id.action_inputVerificationCodeFragment_pop_including_verifyUsernameFragment;
    public static final int action_inputVerificationCodeFragment_to_callUsFragment = R.id.action_inputVerificationCodeFragment_to_callUsFragment;
    public static final int action_inputVerificationCodeFragment_to_passcodeFragment = R.id.action_inputVerificationCodeFragment_to_passcodeFragment;
    /**
     * From here on the fields copy view ids rather than action ids, and related ids share a prefix
     * such as detail, form, pin or webInfo.
     */
    public static final int bodyText = R.id.bodyText;
    public static final int buttonsFooterText = R.id.buttonsFooterText;
    public static final int buttonsRowSection = R.id.buttonsRowSection;
    public static final int buttonsTitleText = R.id.buttonsTitleText;
    public static final int constraintImagesImageA = R.id.constraintImagesImageA;
    public static final int constraintImagesImageB = R.id.constraintImagesImageB;
    public static final int constraintScrollButton = R.id.constraintScrollButton;
    public static final int constraintScrollCaptionText = R.id.constraintScrollCaptionText;
    public static final int constraintScrollContentLayout = R.id.constraintScrollContentLayout;
    public static final int constraintScrollDivider = R.id.constraintScrollDivider;
    public static final int constraintScrollImageView = R.id.constraintScrollImageView;
    public static final int constraintScrollScrollView = R.id.constraintScrollScrollView;
    public static final int constraintScrollTitleText = R.id.constraintScrollTitleText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailActionButton = R.id.detailActionButton;
    public static final int detailBodyText = R.id.detailBodyText;
    public static final int detailBottomSection = R.id.detailBottomSection;
    public static final int detailInfoBox = R.id.detailInfoBox;
    public static final int detailSubmitButton = R.id.detailSubmitButton;
    public static final int detailSubtitleText = R.id.detailSubtitleText;
    public static final int detailTitleText = R.id.detailTitleText;
    public static final int detailTopSection = R.id.detailTopSection;
    public static final int divider = R.id.divider;
    public static final int dualButtonFirstButton = R.id.dualButtonFirstButton;
    public static final int dualButtonInnerLayout = R.id.dualButtonInnerLayout;
    public static final int dualButtonMessageText = R.id.dualButtonMessageText;
    public static final int dualButtonSecondButton = R.id.dualButtonSecondButton;
    public static final int errorBox = R.id.errorBox;
    /**
     * errorInputInputContainer and errorInputLayoutInputContainer, like the other errorInput and
     * errorInputLayout pairs, copy different R.id fields, so matching suffixes do not make them
     * interchangeable.
     */
    public static final int errorInputInputContainer = R.id.errorInputInputContainer;
    public static final int errorInputLayoutInnerLayout = R.id.errorInputLayoutInnerLayout;
    public static final int errorInputLayoutInputContainer = R.id.errorInputLayoutInputContainer;
    public static final int errorInputLayoutLayout = R.id.errorInputLayoutLayout;
    public static final int errorInputLayoutPrimaryButton = R.id.errorInputLayoutPrimaryButton;
    public static final int errorInputLayoutSecondaryButton = R.id.errorInputLayoutSecondaryButton;
    public static final int errorInputLayoutSubtitleText = R.id.errorInputLayoutSubtitleText;
    public static final int errorInputLayoutTitleText = R.id.errorInputLayoutTitleText;
    public static final int errorInputPrimaryButton = R.id.errorInputPrimaryButton;
    public static final int errorInputSecondaryButton = R.id.errorInputSecondaryButton;
    public static final int errorInputSubtitleText = R.id.errorInputSubtitleText;
    public static final int errorInputTitleText = R.id.errorInputTitleText;
    public static final int errorText = R.id.errorText;
    /**
     * exitDestination holds R.id.authenticationFragment, the same value as
     * rememberedUserDestination and termsAcceptedDestination, so a comparison by value cannot tell
     * these three apart.
     */
    public static final int exitDestination = R.id.authenticationFragment;
    public static final int firstButton = R.id.firstButton;
    public static final int firstContainer = R.id.firstContainer;
    public static final int firstInput = R.id.firstInput;
    public static final int firstLabel = R.id.firstLabel;
    public static final int formActionButton = R.id.formActionButton;
    public static final int formErrorBox = R.id.formErrorBox;
    public static final int formFooterText = R.id.formFooterText;
    public static final int formHintText = R.id.formHintText;
    public static final int formInputOutline = R.id.formInputOutline;
    public static final int formLabelText = R.id.formLabelText;
    public static final int formLayoutBottom = R.id.formLayoutBottom;
    public static final int formLayoutTop = R.id.formLayoutTop;
    public static final int formSubmitButton = R.id.formSubmitButton;
    public static final int formTitleText = R.id.formTitleText;
    public static final int hiddenWebView = R.id.hiddenWebView;
    public static final int imageButtonActionButton = R.id.imageButtonActionButton;
    public static final int imageButtonIconImage = R.id.imageButtonIconImage;
    public static final int imageButtonTitleText = R.id.imageButtonTitleText;
    public static final int imageListBodyText = R.id.imageListBodyText;
    public static final int imageListBottomImage = R.id.imageListBottomImage;
    public static final int imageListCaptionText = R.id.imageListCaptionText;
    public static final int imageListFooterText = R.id.imageListFooterText;
    public static final int imageListInnerLayout = R.id.imageListInnerLayout;
    public static final int imageListLeftImage = R.id.imageListLeftImage;
    public static final int imageListPrimaryButton = R.id.imageListPrimaryButton;
    public static final int imageListRightImage = R.id.imageListRightImage;
    public static final int imageListSecondaryButton = R.id.imageListSecondaryButton;
    public static final int imageListSubtitleText = R.id.imageListSubtitleText;
    public static final int imageListTitleText = R.id.imageListTitleText;
    public static final int imageTextActionButton = R.id.imageTextActionButton;
    public static final int imageTextImageView = R.id.imageTextImageView;
    public static final int imageTextLabelText = R.id.imageTextLabelText;
    public static final int imageTwoTextImage = R.id.imageTwoTextImage;
    public static final int imageTwoTextSubtitle = R.id.imageTwoTextSubtitle;
    public static final int imageTwoTextTitle = R.id.imageTwoTextTitle;
    public static final int navHostFragment = R.id.navHostFragment;
    /**
     * newUserDestination copies R.id.usedAppBeforeFragment under a different field name, so a
     * search for that resource name finds it here.
     */
    public static final int newUserDestination = R.id.usedAppBeforeFragment;
    /**
     * Each of the five pinGuide fields copies its own R.id value, with a suffix (Bottom, Center,
     * Left, Right or Top) that repeats the resource name.
     */
    public static final int pinGuideBottom = R.id.pinGuideBottom;
    public static final int pinGuideCenter = R.id.pinGuideCenter;
    public static final int pinGuideLeft = R.id.pinGuideLeft;
    public static final int pinGuideRight = R.id.pinGuideRight;
    public static final int pinGuideTop = R.id.pinGuideTop;
    public static final int pinHeaderText = R.id.pinHeaderText;
    public static final int pinInfoBox = R.id.pinInfoBox;
    public static final int pinKeyboardView = R.id.pinKeyboardView;
    public static final int pinLayoutB = R.id.pinLayoutB;
    public static final int pinLayoutC = R.id.pinLayoutC;
    public static final int pinScrollView = R.id.pinScrollView;
    public static final int pinTextOne = R.id.pinTextOne;
    public static final int pinTextTwo = R.id.pinTextTwo;
    public static final int pinTitleText = R.id.pinTitleText;
    public static final int pinView = R.id.pinView;
    /**
     * poppableDestination copies R.id.helpFragment, and no other field here holds that id.
     */
    public static final int poppableDestination = R.id.helpFragment;
    public static final int recyclerView = R.id.recyclerView;
    /**
     * rememberedUserDestination equals exitDestination and termsAcceptedDestination, so a change
     * to authenticationFragment in the resources moves all three together.
     */
    public static final int rememberedUserDestination = R.id.authenticationFragment;
    public static final int scrollButtonsPrimaryButton = R.id.scrollButtonsPrimaryButton;
    public static final int scrollButtonsSubtitle = R.id.scrollButtonsSubtitle;
    public static final int scrollButtonsTitle = R.id.scrollButtonsTitle;
    public static final int scrollFormPrimaryButton = R.id.scrollFormPrimaryButton;
    public static final int scrollFormSubtitle = R.id.scrollFormSubtitle;
    public static final int scrollFormTitle = R.id.scrollFormTitle;
    public static final int scrollTextButton = R.id.scrollTextButton;
    public static final int scrollTextFirstText = R.id.scrollTextFirstText;
    public static final int scrollTextSecondText = R.id.scrollTextSecondText;
    public static final int scrollTextThirdText = R.id.scrollTextThirdText;
    public static final int scrollTextTitleText = R.id.scrollTextTitleText;
    public static final int secondButton = R.id.secondButton;
    public static final int secondContainer = R.id.secondContainer;
    public static final int secondInput = R.id.secondInput;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondaryButton = R.id.secondaryButton;
    /**
     * stepDestination, stepEntryDestination and stepFollowUpDestination copy three distinct R.id
     * names: chooseVerificationMethodFragment, verifyUsernameFragment and
     * inputVerificationCodeFragment.
     */
    public static final int stepDestination = R.id.chooseVerificationMethodFragment;
    public static final int stepEntryDestination = R.id.verifyUsernameFragment;
    public static final int stepFollowUpDestination = R.id.inputVerificationCodeFragment;
    public static final int termsAcceptedDestination = R.id.authenticationFragment;
    /**
     * termsDestination copies R.id.termsAndConditionFragment, while termsAcceptedDestination, just
     * above, holds the authenticationFragment id.
     */
    public static final int termsDestination = R.id.termsAndConditionFragment;
    public static final int webInfoCancelButton = R.id.webInfoCancelButton;
    public static final int webInfoCaptionText = R.id.webInfoCaptionText;
    public static final int webInfoConfirmButton = R.id.webInfoConfirmButton;
    public static final int webInfoDescriptionText = R.id.webInfoDescriptionText;
    public static final int webInfoDetailText = R.id.webInfoDetailText;
    public static final int webInfoFooterText = R.id.webInfoFooterText;
    public static final int webInfoHintText = R.id.webInfoHintText;
    public static final int webInfoInfoBox = R.id.webInfoInfoBox;
    public static final int webInfoMessageText = R.id.webInfoMessageText;
    public static final int webInfoNoticeText = R.id.webInfoNoticeText;
    public static final int webInfoTitleText = R.id.webInfoTitleText;
    /**
     * webInfoWebView and the earlier hiddenWebView copy separate R.id fields.
     */
    public static final int webInfoWebView = R.id.webInfoWebView;
    /**
     * webViewInfoBox and webViewInfoButton use a webViewInfo prefix, which is separate from the
     * webInfo fields above, and each copies its own R.id name.
     */
    public static final int webViewInfoBox = R.id.webViewInfoBox;
    public static final int webViewInfoButton = R.id.webViewInfoButton;
}
