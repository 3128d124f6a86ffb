/*
 * Holds attribute arrays and positions for reading view attributes. Each int[] lists attribute
 * ids, and each matching _INDEX_ constant is a position in that same array, read from the
 * TypedArray that obtainStyledAttributes returns for it. The first block is literal numbers. The
 * block after the existing comment points at generated R.styleable fields, so it follows any
 * regeneration of the resource table while the literals do not. An index means something only with
 * its own array, and the name prefix is what pairs the two.
 */
package app.resources2;

import com.meldenia.mainapp.R;

public final class StyleableAttrs {
  /**
   * There are two entries, so only positions 0 and 1 are valid. Entries stay in ascending order,
   * which obtainStyledAttributes relies on when it matches attributes. A new id has to go in its
   * sorted place, and that shifts every later index.
   */
  public static final int[] STYLEABLE_7F040009 = {
    2130968585, 2130968593
  };

  public static final int STYLEABLE_7F040009_INDEX_0 = 0;

  /**
   * The entry at position 1, 2130968593, also sits at position 3 of STYLEABLE_7F040001 and at
   * position 4 of STYLEABLE_7F040008, so the same attribute needs a different index in each array.
   */
  public static final int STYLEABLE_7F040009_INDEX_1 = 1;

  public static final int[] STYLEABLE_7F04000A = {2130968586};

  public static final int STYLEABLE_7F04000A_INDEX_0 = 0;

  /**
   * Five arrays hold this same single entry: this one, the _SECOND, _THIRD and _FIFTH variants,
   * and plain STYLEABLE_7F040000. Each is still its own array object. final fixes only the
   * reference, so writing into an element changes it for every reader of that array.
   */
  public static final int[] STYLEABLE_7F040000_FOURTH = {2130968576};

  public static final int[] STYLEABLE_7F040001_THIRD = {
    2130968577, 2130968579, 2130968580, 2130968593
  };

  public static final int STYLEABLE_7F040001_THIRD_INDEX_0 = 0;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_1 = 1;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_2 = 2;

  public static final int STYLEABLE_7F040001_THIRD_INDEX_3 = 3;

  public static final int[] STYLEABLE_7F040000_FIFTH = {2130968576};

  /**
   * Unlike the other STYLEABLE_7F040001 arrays, this one has three entries and lacks 2130968580,
   * so 2130968593 sits at position 2 here. STYLEABLE_7F040001_THIRD_INDEX_3 points past its last
   * entry, since its TypedArray has only positions 0 to 2.
   */
  public static final int[] STYLEABLE_7F040001_FOURTH = {
    2130968577, 2130968579, 2130968593
  };

  public static final int[] STYLEABLE_7F040010_SECOND = {
    2130968592
  };

  public static final int STYLEABLE_7F040010_SECOND_INDEX_0 = 0;

  /**
   * Six entries, positions 0 to 5; this class declares no index constants for it.
   */
  public static final int[] STYLEABLE_7F0400EC = {
    2130968812, 2130968813, 2130968814, 2130968816,
    2130968838, 2130968891
  };

  /**
   * There are 29 entries, positions 0 to 28, ascending from 16842904. Its index constants are
   * spread through the rest of the class rather than grouped, and positions 3 and 5 have none.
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

  /**
   * Worked example: positions 0 to 11 hold 16842904 and then 2130968712 through 2130968722, so
   * position 12 selects the thirteenth entry, 2130968770.
   */
  public static final int STYLEABLE_01010098_INDEX_12 = 12;

  public static final int STYLEABLE_01010098_INDEX_13 = 13;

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
   * Holds the same four entries as the _SECOND and _THIRD arrays, so all three give 2130968580 at
   * position 2. STYLEABLE_7F040001_SECOND declares no constant for that position.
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

  /**
   * Five entries, positions 0 to 4, each with its own index constant below.
   */
  public static final int[] STYLEABLE_7F040008 = {
    2130968584, 2130968589, 2130968590, 2130968591,
    2130968593
  };

  /**
   * Position 27 is second to last; INDEX_28 is the highest valid position in this array.
   */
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

  // Names the code uses, as resources from src/main/res.
  public static final int ACTIVE_BACKGROUND = R.styleable.StateLayout_activeBackground;
  /**
   * Each StateLayout_ index, such as this one, is a position in STATE_LAYOUT and must be read from
   * a TypedArray obtained with that array. Used with another styleable's TypedArray, it reads
   * whatever attribute sits at that position instead.
   */
  public static final int ACTIVE_COLOR = R.styleable.StateLayout_activeColor;
  public static final int BACKGROUND_RES_ID = R.styleable.StateLayout_backgroundResId;
  /**
   * COOPERATIVE_INPUT and its _ERROR, _HINT and _LABEL indexes form one set.
   */
  public static final int[] COOPERATIVE_INPUT = R.styleable.CoopInputContainerWithOutline;
  public static final int COOPERATIVE_INPUT_ERROR = R.styleable.CoopInputContainerWithOutline_inputError;
  public static final int COOPERATIVE_INPUT_HINT = R.styleable.CoopInputContainerWithOutline_inputHint;
  public static final int COOPERATIVE_INPUT_LABEL = R.styleable.CoopInputContainerWithOutline_inputLabel;
  public static final int[] CoopInfoBox = R.styleable.CoopInfoBox;
  public static final int CoopInfoBox_type = R.styleable.CoopInfoBox_type;
  public static final int[] CoopPickerView = R.styleable.CoopPickerView;
  public static final int CoopPickerView_title = R.styleable.CoopPickerView_title;
  public static final int DEFAULT_BACKGROUND = R.styleable.StateLayout_defaultBackground;
  public static final int DIVIDER_BOTTOM = R.styleable.StateLayout_dividerBottom;
  public static final int DIVIDER_HEIGHT = R.styleable.StateLayout_dividerHeight;
  public static final int DIVIDER_LEFT = R.styleable.StateLayout_dividerLeft;
  public static final int DIVIDER_MARGIN = R.styleable.StateLayout_dividerMargin;
  public static final int DIVIDER_RIGHT = R.styleable.StateLayout_dividerRight;
  public static final int DIVIDER_TOP = R.styleable.StateLayout_dividerTop;
  public static final int DONE_BACKGROUND = R.styleable.StateLayout_doneBackground;
  public static final int DONE_COLOR = R.styleable.StateLayout_doneColor;
  /**
   * EDIT_HINT and ERROR index FORM_TEXT_FIELD, while the lower-case editHint and error fields
   * further down index searchInputContainer. The names differ only in case, so picking the wrong
   * one points into the wrong array.
   */
  public static final int EDIT_HINT = R.styleable.FormTextField_editHint;
  public static final int EMPTY_BACKGROUND = R.styleable.StateLayout_emptyBackground;
  public static final int ERROR = R.styleable.FormTextField_error;
  public static final int[] FORM_TEXT_FIELD = R.styleable.FormTextField;
  public static final int ICON_MODE = R.styleable.StateLayout_iconMode;
  public static final int ICON_RES_ID = R.styleable.StateLayout_iconResId;
  public static final int ICON_TYPE = R.styleable.FormTextField_iconType;
  public static final int LABEL_COLOR = R.styleable.StateLayout_labelColor;
  public static final int LAYOUT_HINT = R.styleable.FormTextField_layoutHint;
  public static final int SHOW_DIVIDER = R.styleable.StateLayout_showDivider;
  public static final int[] STATE_LAYOUT = R.styleable.StateLayout;
  /**
   * TEXT_SIZE maps to the stateTextSize attribute of StateLayout.
   */
  public static final int TEXT_SIZE = R.styleable.StateLayout_stateTextSize;
  /**
   * boxStyle, editHint, error and hint are all positions in searchInputContainer, which is
   * declared further down.
   */
  public static final int boxStyle = R.styleable.CoopSearchInputContainer_boxStyle;
  public static final int[] coopButton = R.styleable.CoopButton;
  public static final int coopButtonType = R.styleable.CoopButton_coopButtonType;
  public static final int[] coopCheckbox = R.styleable.CoopCheckbox;
  public static final int coopCheckboxType = R.styleable.CoopCheckbox_coopCheckboxType;
  public static final int[] coopCircularButton = R.styleable.CoopCircularButton;
  public static final int coopCircularButtonType = R.styleable.CoopCircularButton_coopCircularButtonType;
  public static final int editHint = R.styleable.CoopSearchInputContainer_editHint;
  public static final int error = R.styleable.CoopSearchInputContainer_error;
  public static final int hint = R.styleable.CoopSearchInputContainer_hint;
  /**
   * The multipleHeaders_ indexes below, header1 to header4 and iconVisibility, go with this array.
   */
  public static final int[] multipleHeaders = R.styleable.CoopInputContainerWithMultipleHeaders;
  public static final int multipleHeaders_header1 = R.styleable.CoopInputContainerWithMultipleHeaders_header1;
  public static final int multipleHeaders_header2 = R.styleable.CoopInputContainerWithMultipleHeaders_header2;
  public static final int multipleHeaders_header3 = R.styleable.CoopInputContainerWithMultipleHeaders_header3;
  public static final int multipleHeaders_header4 = R.styleable.CoopInputContainerWithMultipleHeaders_header4;
  public static final int multipleHeaders_iconVisibility = R.styleable.CoopInputContainerWithMultipleHeaders_iconVisibility;
  /**
   * paymentDetailsViewHeaderTitle and paymentDetailsViewType are positions in this array; the type
   * index reads the detailsType attribute.
   */
  public static final int[] paymentDetailsView = R.styleable.CoopPaymentDetailsView;
  public static final int paymentDetailsViewHeaderTitle = R.styleable.CoopPaymentDetailsView_headerTitle;
  public static final int paymentDetailsViewType = R.styleable.CoopPaymentDetailsView_detailsType;
  public static final int[] searchInputContainer = R.styleable.CoopSearchInputContainer;
  /**
   * textStyleAttr is a position in textStyleArray and in no other array here.
   */
  public static final int[] textStyleArray = R.styleable.CoopTextView;
  public static final int textStyleAttr = R.styleable.CoopTextView_textStyle;
}
