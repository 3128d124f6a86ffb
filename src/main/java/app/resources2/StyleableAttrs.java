package app.resources2;

/**
 * Each array lists attribute ids in ascending order. Its name carries the first entry in hex:
 * 0x01010098 is 16842904, and 0x7F040009 is 2130968585.
 */
public final class StyleableAttrs {
  public static final int[] STYLEABLE_7F040009 = {
    2130968585, 2130968593
  };

  public static final int STYLEABLE_7F040009_INDEX_0 = 0;

  public static final int STYLEABLE_7F040009_INDEX_1 = 1;

  public static final int[] STYLEABLE_7F04000A = {2130968586};

  public static final int STYLEABLE_7F04000A_INDEX_0 = 0;

  public static final int[] STYLEABLE_7F040000_FOURTH = {2130968576};

  public static final int[] STYLEABLE_7F040001_THIRD = {
    2130968577, 2130968579, 2130968580, 2130968593
  };

  public static final int STYLEABLE_7F040001_THIRD_INDEX_0 = 0;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_1 = 1;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_2 = 2;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_3 = 3;

  public static final int[] STYLEABLE_7F040000_FIFTH = {2130968576};

  public static final int[] STYLEABLE_7F040001_FOURTH = {
    2130968577, 2130968579, 2130968593
  };

  public static final int[] STYLEABLE_7F040010_SECOND = {
    2130968592
  };

  public static final int STYLEABLE_7F040010_SECOND_INDEX_0 = 0;

  public static final int[] STYLEABLE_7F0400EC = {
    2130968812, 2130968813, 2130968814, 2130968816,
    2130968838, 2130968891
  };

  /**
   * The STYLEABLE_01010098_INDEX_n constants are positions in this array, so INDEX_12 selects
   * 2130968770. Inserting, removing or reordering an entry shifts every later position, and a
   * constant would then pick a different attribute.
   */
  public static final int[] STYLEABLE_01010098 = {
    16842904, 2130968712, 2130968713,
    2130968714, 2130968715, 2130968716,
    2130968717, 2130968718, 2130968719, 2130968720,
    2130968721, 2130968722, 2130968770, 2130968771,
    2130968772, 2130968773, 2130968774, 2130969294,
    2130969304, 2130969305, 2130969463, 2130969665,
    2130969666, 2130969667, 2130969668, 2130969669,
    2130969670, 2130969671, 2130970050
  };

  public static final int STYLEABLE_01010098_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_1 = 1;

  public static final int STYLEABLE_01010098_INDEX_2 = 2;

  public static final int STYLEABLE_01010098_INDEX_4 = 4;

  public static final int STYLEABLE_01010098_INDEX_6 = 6;

  public static final int STYLEABLE_01010098_INDEX_7 = 7;

  public static final int STYLEABLE_01010098_INDEX_8 = 8;

  public static final int STYLEABLE_01010098_INDEX_9 = 9;

  public static final int STYLEABLE_01010098_INDEX_10 = 10;

  public static final int STYLEABLE_01010098_INDEX_11 = 11;

  public static final int[] STYLEABLE_7F040000 = {
    2130968576
  };

  public static final int STYLEABLE_7F040000_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_12 = 12;

  public static final int STYLEABLE_01010098_INDEX_13 = 13;

  /**
   * This array has the same single entry as STYLEABLE_7F040000. The suffix only gives an identical
   * array its own name and index constant.
   */
  public static final int[] STYLEABLE_7F040000_SECOND = {
    2130968576
  };

  public static final int STYLEABLE_7F040000_SECOND_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_14 = 14;

  public static final int[] STYLEABLE_7F040000_THIRD = {
    2130968576
  };

  public static final int STYLEABLE_01010098_INDEX_15 = 15;

  public static final int STYLEABLE_7F040000_THIRD_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_16 = 16;

  public static final int[] STYLEABLE_7F040010 = {
    2130968592
  };

  public static final int STYLEABLE_01010098_INDEX_17 = 17;

  public static final int[] STYLEABLE_7F040005 = {
    2130968581
  };

  public static final int STYLEABLE_01010098_INDEX_18 = 18;

  public static final int STYLEABLE_7F040005_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_19 = 19;

  public static final int[] STYLEABLE_7F040006 = {
    2130968582
  };

  public static final int STYLEABLE_01010098_INDEX_20 = 20;

  public static final int STYLEABLE_7F040006_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_21 = 21;

  /**
   * Same four ids as STYLEABLE_7F040001_SECOND and _THIRD. Each copy's index constants refer to
   * its own array, so editing one copy leaves the others unchanged.
   */
  public static final int[] STYLEABLE_7F040001 = {
    2130968577, 2130968579, 2130968580, 2130968593
  };

  public static final int STYLEABLE_01010098_INDEX_22 = 22;

  public static final int STYLEABLE_7F040001_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_23 = 23;

  public static final int STYLEABLE_7F040001_INDEX_1 = 1;

  public static final int STYLEABLE_01010098_INDEX_24 = 24;

  public static final int STYLEABLE_7F040001_INDEX_2 = 2;

  public static final int STYLEABLE_01010098_INDEX_25 = 25;

  public static final int STYLEABLE_7F040001_INDEX_3 = 3;

  public static final int STYLEABLE_01010098_INDEX_26 = 26;

  public static final int[] STYLEABLE_7F040008 = {
    2130968584, 2130968589, 2130968590, 2130968591,
    2130968593
  };

  public static final int STYLEABLE_01010098_INDEX_27 = 27;

  public static final int STYLEABLE_7F040008_INDEX_0 = 0;

  public static final int STYLEABLE_01010098_INDEX_28 = 28;

  public static final int STYLEABLE_7F040008_INDEX_1 = 1;

  public static final int STYLEABLE_7F040008_INDEX_2 = 2;

  public static final int STYLEABLE_7F040008_INDEX_3 = 3;

  public static final int STYLEABLE_7F040008_INDEX_4 = 4;

  public static final int[] STYLEABLE_7F040001_SECOND = {
    2130968577, 2130968579, 2130968580, 2130968593
  };

  public static final int STYLEABLE_7F040001_SECOND_INDEX_0 = 0;

  public static final int STYLEABLE_7F040001_SECOND_INDEX_1 = 1;

  public static final int STYLEABLE_7F040001_SECOND_INDEX_3 = 3;
}
