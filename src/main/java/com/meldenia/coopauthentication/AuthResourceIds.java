package com.meldenia.coopauthentication;

// Resource identifiers used by the authentication screens.
public final class AuthResourceIds {
    // region A
    public static final int resIdUpperA = 2131427632;
    /**
     * Every field here is a static final int with a constant initializer, so Java copies the value
     * into each class that reads it at compile time. After a value changes, every class that uses
     * it must be recompiled, or it keeps the old number.
     */
    public static final int resIdUpperA0 = 2131428159;
    public static final int resIdUpperA1 = 2131428660;
    public static final int resIdUpperA2 = 2131429269;
    // endregion

    // region B
    public static final int resIdUpperB = 2131427633;
    public static final int resIdUpperB0 = 2131428160;
    public static final int resIdUpperB1 = 2131428661;
    public static final int resIdUpperB2 = 2131429270;
    // endregion

    // region C
    public static final int resIdUpperC = 2131427634;
    public static final int resIdUpperC0 = 2131428171;
    public static final int resIdUpperC1 = 2131428726;
    public static final int resIdUpperC2 = 2131429271;
    // endregion

    // region D
    public static final int resIdUpperD = 2131427635;
    public static final int resIdUpperD0 = 2131428172;
    public static final int resIdUpperD1 = 2131428797;
    public static final int resIdUpperD2 = 2131429273;
    // endregion

    // region E
    public static final int resIdUpperE = 2131427636;
    public static final int resIdUpperE0 = 2131428173;
    public static final int resIdUpperE1 = 2131428800;
    public static final int resIdUpperE2 = 2131429275;
    // endregion

    // region F
    public static final int resIdUpperF = 2131427638;
    public static final int resIdUpperF0 = 2131428174;
    public static final int resIdUpperF1 = 2131428814;
    public static final int resIdUpperF2 = 2131429276;
    // endregion

    // region G
    public static final int resIdUpperG = 2131427639;
    public static final int resIdUpperG0 = 2131428176;
    public static final int resIdUpperG1 = 2131428815;
    public static final int resIdUpperG2 = 2131429279;
    // endregion

    // region H
    public static final int resIdUpperH = 2131427640;
    public static final int resIdUpperH0 = 2131428235;
    public static final int resIdUpperH1 = 2131428817;
    public static final int resIdUpperH2 = 2131429293;
    // endregion

    // region I
    public static final int resIdUpperI = 2131427641;
    public static final int resIdUpperI0 = 2131428236;
    public static final int resIdUpperI1 = 2131428824;
    public static final int resIdUpperI2 = 2131429313;
    // endregion

    // region J
    public static final int resIdUpperJ = 2131427642;
    public static final int resIdUpperJ0 = 2131428237;
    public static final int resIdUpperJ1 = 2131428825;
    public static final int resIdUpperJ2 = 2131429339;
    // endregion

    // region K
    public static final int resIdUpperK = 2131427643;
    public static final int resIdUpperK0 = 2131428238;
    public static final int resIdUpperK1 = 2131428826;
    // endregion

    // region L
    public static final int resIdUpperL = 2131427645;
    public static final int resIdUpperL0 = 2131428239;
    public static final int resIdUpperL1 = 2131428827;
    // endregion

    // region M
    public static final int resIdUpperM = 2131427646;
    public static final int resIdUpperM0 = 2131428241;
    public static final int resIdUpperM1 = 2131428828;
    // endregion

    // region N
    public static final int resIdUpperN = 2131427677;
    public static final int resIdUpperN0 = 2131428258;
    public static final int resIdUpperN1 = 2131428829;
    // endregion

    // region O
    public static final int resIdUpperO = 2131427706;
    public static final int resIdUpperO0 = 2131428259;
    public static final int resIdUpperO1 = 2131428830;
    // endregion

    // region P
    public static final int resIdUpperP = 2131427709;
    public static final int resIdUpperP0 = 2131428261;
    public static final int resIdUpperP1 = 2131428840;
    // endregion

    // region Q
    public static final int resIdUpperQ = 2131427716;
    public static final int resIdUpperQ0 = 2131428294;
    public static final int resIdUpperQ1 = 2131428860;
    // endregion

    // region R
    public static final int resIdUpperR = 2131427725;
    public static final int resIdUpperR0 = 2131428295;
    public static final int resIdUpperR1 = 2131428919;
    // endregion

    // region S
    public static final int resIdUpperS = 2131427751;
    public static final int resIdUpperS0 = 2131428296;
    public static final int resIdUpperS1 = 2131428920;
    // endregion

    // region T
    public static final int resIdUpperT = 2131427752;
    public static final int resIdUpperT0 = 2131428305;
    public static final int resIdUpperT1 = 2131428931;
    // endregion

    // region U
    public static final int resIdUpperU = 2131427772;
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
    public static final int resIdUpperY0 = 2131428312;
    public static final int resIdUpperY1 = 2131428942;
    // endregion

    // region Z
    public static final int resIdUpperZ = 2131427795;
    public static final int resIdUpperZ0 = 2131428313;
    public static final int resIdUpperZ1 = 2131428944;
    // endregion

    // region a
    public static final int resIdLowerA = 2131427408;
    public static final int resIdLowerA0 = 2131427822;
    public static final int resIdLowerA1 = 2131428321;
    public static final int resIdLowerA2 = 2131428967;
    // endregion

    // region b
    public static final int resIdLowerB = 2131427501;
    public static final int resIdLowerB0 = 2131427829;
    public static final int resIdLowerB1 = 2131428333;
    public static final int resIdLowerB2 = 2131428990;
    // endregion

    // region c
    public static final int resIdLowerC = 2131427508;
    public static final int resIdLowerC0 = 2131427831;
    public static final int resIdLowerC1 = 2131428341;
    public static final int resIdLowerC2 = 2131429038;
    // endregion

    // region d
    public static final int resIdLowerD = 2131427509;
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
    public static final int resIdLowerF1 = 2131428376;
    public static final int resIdLowerF2 = 2131429074;
    // endregion

    // region g
    public static final int resIdLowerG = 2131427525;
    public static final int resIdLowerG0 = 2131427837;
    public static final int resIdLowerG1 = 2131428381;
    public static final int resIdLowerG2 = 2131429075;
    // endregion

    // region h
    public static final int resIdLowerH = 2131427542;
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
    public static final int resIdLowerS0 = 2131428100;
    public static final int resIdLowerS1 = 2131428579;
    public static final int resIdLowerS2 = 2131429217;
    // endregion

    // region t
    public static final int resIdLowerT = 2131427603;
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
    public static final int resIdLowerV0 = 2131428118;
    public static final int resIdLowerV1 = 2131428602;
    public static final int resIdLowerV2 = 2131429223;
    // endregion

    // region w
    public static final int resIdLowerW = 2131427617;
    public static final int resIdLowerW0 = 2131428119;
    public static final int resIdLowerW1 = 2131428655;
    public static final int resIdLowerW2 = 2131429227;
    // endregion

    // region x
    public static final int resIdLowerX = 2131427625;
    public static final int resIdLowerX0 = 2131428120;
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
    public static final int resIdLowerZ0 = 2131428151;
    public static final int resIdLowerZ1 = 2131428659;
    public static final int resIdLowerZ2 = 2131429267;
    // endregion
}
