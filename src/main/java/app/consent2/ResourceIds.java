package app.consent2;

/**
 * Every field is a compile-time constant, so javac copies the value into each caller. A changed
 * value takes effect only once those callers are recompiled.
 */
public final class ResourceIds {
    /**
     * The unsuffixed resource series runs from A to Z. The uiResource series continues it, and
     * values rise in declaration order across the two.
     */
    public static final int resourceA = 2131427444;
    /**
     * The 0-suffix series continues above the highest unsuffixed uiResource value and also rises
     * in order.
     */
    public static final int resourceA0 = 2131428009;
    /**
     * The 1-suffix series sits above every 0-suffix value.
     */
    public static final int resourceA1 = 2131428582;
    /**
     * Only resourceA through resourceL have a 2-suffix member. Their values sit above every
     * 1-suffix value.
     */
    public static final int resourceA2 = 2131429224;
    public static final int resourceB = 2131427448;
    public static final int resourceB0 = 2131428010;
    public static final int resourceB1 = 2131428583;
    public static final int resourceB2 = 2131429225;
    public static final int resourceC = 2131427452;
    public static final int resourceC0 = 2131428011;
    public static final int resourceC1 = 2131428596;
    public static final int resourceC2 = 2131429226;
    public static final int resourceD = 2131427455;
    public static final int resourceD0 = 2131428013;
    public static final int resourceD1 = 2131428598;
    public static final int resourceD2 = 2131429227;
    public static final int resourceE = 2131427460;
    public static final int resourceE0 = 2131428014;
    public static final int resourceE1 = 2131428599;
    public static final int resourceE2 = 2131429228;
    public static final int resourceF = 2131427463;
    public static final int resourceF0 = 2131428030;
    public static final int resourceF1 = 2131428600;
    public static final int resourceF2 = 2131429229;
    public static final int resourceG = 2131427464;
    public static final int resourceG0 = 2131428043;
    public static final int resourceG1 = 2131428601;
    public static final int resourceG2 = 2131429230;
    public static final int resourceH = 2131427470;
    public static final int resourceH0 = 2131428054;
    public static final int resourceH1 = 2131428663;
    public static final int resourceH2 = 2131429231;
    public static final int resourceI = 2131427474;
    public static final int resourceI0 = 2131428055;
    public static final int resourceI1 = 2131428664;
    public static final int resourceI2 = 2131429232;
    public static final int resourceJ = 2131427476;
    public static final int resourceJ0 = 2131428070;
    public static final int resourceJ1 = 2131428695;
    public static final int resourceJ2 = 2131429233;
    public static final int resourceK = 2131427478;
    public static final int resourceK0 = 2131428071;
    public static final int resourceK1 = 2131428716;
    public static final int resourceK2 = 2131429234;
    public static final int resourceL = 2131427483;
    public static final int resourceL0 = 2131428072;
    public static final int resourceL1 = 2131428717;
    public static final int resourceL2 = 2131429244;
    public static final int resourceM = 2131427487;
    public static final int resourceM0 = 2131428073;
    public static final int resourceM1 = 2131428718;
    /**
     * From resourceM onward there is no 2-suffix member, so code that builds names by suffix must
     * not expect one here.
     */
    public static final int resourceN = 2131427490;
    public static final int resourceN0 = 2131428074;
    public static final int resourceN1 = 2131428719;
    public static final int resourceO = 2131427492;
    public static final int resourceO0 = 2131428075;
    public static final int resourceO1 = 2131428720;
    public static final int resourceP = 2131427493;
    public static final int resourceP0 = 2131428076;
    public static final int resourceP1 = 2131428778;
    public static final int resourceQ = 2131427502;
    public static final int resourceQ0 = 2131428077;
    public static final int resourceQ1 = 2131428780;
    public static final int resourceR = 2131427523;
    public static final int resourceR0 = 2131428078;
    public static final int resourceR1 = 2131428802;
    public static final int resourceS = 2131427537;
    public static final int resourceS0 = 2131428079;
    public static final int resourceS1 = 2131428803;
    public static final int resourceT = 2131427538;
    public static final int resourceT0 = 2131428111;
    public static final int resourceT1 = 2131428839;
    public static final int resourceU = 2131427581;
    public static final int resourceU0 = 2131428112;
    public static final int resourceU1 = 2131428845;
    public static final int resourceV = 2131427585;
    public static final int resourceV0 = 2131428120;
    public static final int resourceV1 = 2131428847;
    public static final int resourceW = 2131427618;
    public static final int resourceW0 = 2131428135;
    public static final int resourceW1 = 2131428851;
    public static final int resourceX = 2131427680;
    public static final int resourceX0 = 2131428136;
    public static final int resourceX1 = 2131428852;
    public static final int resourceY = 2131427773;
    public static final int resourceY0 = 2131428190;
    public static final int resourceY1 = 2131428898;
    public static final int resourceZ = 2131427777;
    public static final int resourceZ0 = 2131428191;
    public static final int resourceZ1 = 2131428938;
    /**
     * The uiResource series follows the same bare, 0 and 1 pattern, with no 2 suffix. Each of its
     * three series continues just above the matching resource series.
     */
    public static final int uiResourceA = 2131427778;
    public static final int uiResourceA0 = 2131428205;
    public static final int uiResourceA1 = 2131428946;
    public static final int uiResourceB = 2131427794;
    public static final int uiResourceB0 = 2131428206;
    public static final int uiResourceB1 = 2131428948;
    public static final int uiResourceC = 2131427795;
    public static final int uiResourceC0 = 2131428207;
    public static final int uiResourceC1 = 2131429023;
    public static final int uiResourceD = 2131427818;
    public static final int uiResourceD0 = 2131428208;
    public static final int uiResourceD1 = 2131429024;
    public static final int uiResourceE = 2131427819;
    public static final int uiResourceE0 = 2131428209;
    public static final int uiResourceE1 = 2131429025;
    public static final int uiResourceF = 2131427820;
    public static final int uiResourceF0 = 2131428211;
    public static final int uiResourceF1 = 2131429026;
    public static final int uiResourceG = 2131427821;
    public static final int uiResourceG0 = 2131428212;
    public static final int uiResourceG1 = 2131429034;
    public static final int uiResourceH = 2131427846;
    public static final int uiResourceH0 = 2131428213;
    public static final int uiResourceH1 = 2131429102;
    public static final int uiResourceI = 2131427861;
    public static final int uiResourceI0 = 2131428220;
    public static final int uiResourceI1 = 2131429109;
    public static final int uiResourceJ = 2131427862;
    public static final int uiResourceJ0 = 2131428242;
    public static final int uiResourceJ1 = 2131429113;
    public static final int uiResourceK = 2131427895;
    public static final int uiResourceK0 = 2131428261;
    public static final int uiResourceK1 = 2131429114;
    public static final int uiResourceL = 2131427896;
    public static final int uiResourceL0 = 2131428298;
    public static final int uiResourceL1 = 2131429115;
    public static final int uiResourceM = 2131427897;
    public static final int uiResourceM0 = 2131428312;
    public static final int uiResourceM1 = 2131429141;
    public static final int uiResourceN = 2131427898;
    public static final int uiResourceN0 = 2131428317;
    public static final int uiResourceN1 = 2131429147;
    public static final int uiResourceO = 2131427899;
    public static final int uiResourceO0 = 2131428337;
    public static final int uiResourceO1 = 2131429151;
    public static final int uiResourceP = 2131427900;
    public static final int uiResourceP0 = 2131428368;
    public static final int uiResourceP1 = 2131429211;
    public static final int uiResourceQ = 2131427901;
    public static final int uiResourceQ0 = 2131428369;
    public static final int uiResourceQ1 = 2131429212;
    public static final int uiResourceR = 2131427902;
    public static final int uiResourceR0 = 2131428370;
    public static final int uiResourceR1 = 2131429213;
    public static final int uiResourceS = 2131427903;
    public static final int uiResourceS0 = 2131428404;
    public static final int uiResourceS1 = 2131429215;
    public static final int uiResourceT = 2131427904;
    public static final int uiResourceT0 = 2131428405;
    public static final int uiResourceT1 = 2131429216;
    public static final int uiResourceU = 2131427922;
    public static final int uiResourceU0 = 2131428415;
    public static final int uiResourceU1 = 2131429217;
    public static final int uiResourceV = 2131427927;
    public static final int uiResourceV0 = 2131428417;
    public static final int uiResourceV1 = 2131429218;
    public static final int uiResourceW = 2131427934;
    public static final int uiResourceW0 = 2131428525;
    public static final int uiResourceW1 = 2131429219;
    public static final int uiResourceX = 2131427945;
    public static final int uiResourceX0 = 2131428549;
    public static final int uiResourceX1 = 2131429220;
    public static final int uiResourceY = 2131428002;
    public static final int uiResourceY0 = 2131428580;
    public static final int uiResourceY1 = 2131429221;
    public static final int uiResourceZ = 2131428003;
    public static final int uiResourceZ0 = 2131428581;
    public static final int uiResourceZ1 = 2131429223;
}
