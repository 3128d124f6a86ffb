/*
 * Collects view, drawable and menu item resource ids as int constants. The first block holds
 * literal numbers under hex-style names, interleaved with no order that anything depends on. The
 * block after the existing comment references the generated R.id and R.drawable fields. Every
 * field is a plain int, so the compiler treats a view id and a drawable id as the same, and only
 * the caller keeps them apart. Several names resolve to the same resource.
 */
package app.resources2;

import com.meldenia.mainapp.R;

public final class ViewIds {
  /**
   * These are compile-time literal constants, so javac copies each value into every class that
   * reads it, and changing one means rebuilding those classes. The numbers also stay fixed if the
   * resource table is regenerated with other numbering, whereas the R-based fields below follow
   * it.
   */
  public static final int ID_7F080103 = 2131230979;

  public static final int ID_7F0801F0 = 2131231216;

  public static final int ID_7F080104 = 2131230980;

  public static final int ID_7F0801F1 = 2131231217;

  public static final int ID_7F080106 = 2131230982;

  public static final int ID_7F0801FE = 2131231230;

  public static final int ID_7F080107 = 2131230983;

  public static final int ID_7F08024F = 2131231311;

  public static final int ID_7F080108 = 2131230984;

  public static final int ID_7F080251 = 2131231313;

  public static final int ID_7F080110 = 2131230992;

  public static final int ID_7F080252 = 2131231314;

  public static final int ID_7F080113 = 2131230995;

  public static final int ID_7F080255 = 2131231317;

  public static final int ID_7F080114 = 2131230996;

  public static final int ID_7F080258 = 2131231320;

  public static final int ID_7F08011C = 2131231004;

  public static final int ID_7F08025C = 2131231324;

  public static final int ID_7F080127 = 2131231015;

  public static final int ID_7F08025D = 2131231325;

  public static final int ID_7F080128 = 2131231016;

  public static final int ID_7F08025E = 2131231326;

  public static final int ID_7F08012B = 2131231019;

  public static final int ID_7F080264 = 2131231332;

  public static final int ID_7F08013A = 2131231034;

  public static final int ID_7F080266 = 2131231334;

  public static final int ID_7F08013B = 2131231035;

  public static final int ID_7F080272 = 2131231346;

  public static final int ID_7F08013E = 2131231038;

  public static final int ID_7F080274 = 2131231348;

  public static final int ID_7F080147 = 2131231047;

  public static final int ID_7F080275 = 2131231349;

  public static final int ID_7F08014B = 2131231051;

  public static final int ID_7F080276 = 2131231350;

  public static final int ID_7F080157 = 2131231063;

  public static final int ID_7F080277 = 2131231351;

  public static final int ID_7F080158 = 2131231064;

  public static final int ID_7F08027B = 2131231355;

  public static final int ID_7F08015F = 2131231071;

  public static final int ID_7F08027C = 2131231356;

  public static final int ID_7F080164 = 2131231076;

  public static final int ID_7F08027D = 2131231357;

  public static final int ID_7F080166 = 2131231078;

  public static final int ID_7F08027E = 2131231358;

  public static final int ID_7F08016A = 2131231082;

  public static final int ID_7F08027F = 2131231359;

  public static final int ID_7F08016B = 2131231083;

  public static final int ID_7F080282 = 2131231362;

  public static final int ID_7F08016F = 2131231087;

  public static final int ID_7F080283 = 2131231363;

  public static final int ID_7F080178 = 2131231096;

  public static final int ID_7F08028E = 2131231374;

  /**
   * Field order has no effect: this lower-valued id sits among higher ones and is read only by
   * name.
   */
  public static final int ID_7F080094 = 2131230868;

  public static final int ID_7F080180 = 2131231104;

  public static final int ID_7F080290 = 2131231376;

  public static final int ID_7F080095 = 2131230869;

  public static final int ID_7F080183 = 2131231107;

  public static final int ID_7F080292 = 2131231378;

  public static final int ID_7F080096 = 2131230870;

  public static final int ID_7F080184 = 2131231108;

  public static final int ID_7F080296 = 2131231382;

  public static final int ID_7F08009A = 2131230874;

  public static final int ID_7F080187 = 2131231111;

  public static final int ID_7F080298 = 2131231384;

  public static final int ID_7F0800AD = 2131230893;

  public static final int ID_7F08018D = 2131231117;

  public static final int ID_7F080299 = 2131231385;

  public static final int ID_7F0800AE = 2131230894;

  public static final int ID_7F080197 = 2131231127;

  public static final int ID_7F08029B = 2131231387;

  public static final int ID_7F0800C5 = 2131230917;

  public static final int ID_7F080199 = 2131231129;

  public static final int ID_7F08029C = 2131231388;

  public static final int ID_7F0800C7 = 2131230919;

  public static final int ID_7F08019F = 2131231135;

  public static final int ID_7F08029E = 2131231390;

  public static final int ID_7F0800D2 = 2131230930;

  public static final int ID_7F0801A2 = 2131231138;

  public static final int ID_7F0802AA = 2131231402;

  public static final int ID_7F0800D5 = 2131230933;

  public static final int ID_7F0801A5 = 2131231141;

  public static final int ID_7F0802AC = 2131231404;

  public static final int ID_7F0800D8 = 2131230936;

  public static final int ID_7F0801C3 = 2131231171;

  public static final int ID_7F0802B0 = 2131231408;

  public static final int ID_7F0800D9 = 2131230937;

  public static final int ID_7F0801C4 = 2131231172;

  public static final int ID_7F0800DA = 2131230938;

  public static final int ID_7F0801C6 = 2131231174;

  public static final int ID_7F0800DE = 2131230942;

  public static final int ID_7F0801C7 = 2131231175;

  public static final int ID_7F0800DF = 2131230943;

  public static final int ID_7F0801CE = 2131231182;

  public static final int ID_7F0800E0 = 2131230944;

  public static final int ID_7F0801D0 = 2131231184;

  public static final int ID_7F0800E1 = 2131230945;

  public static final int ID_7F0801D1 = 2131231185;

  public static final int ID_7F0800E7 = 2131230951;

  public static final int ID_7F0801D2 = 2131231186;

  public static final int ID_7F0800E8 = 2131230952;

  public static final int ID_7F0801D4 = 2131231188;

  public static final int ID_7F0800EB = 2131230955;

  public static final int ID_7F0801D5 = 2131231189;

  public static final int ID_7F0800F3 = 2131230963;

  public static final int ID_7F0801DE = 2131231198;

  public static final int ID_7F0800F5 = 2131230965;

  public static final int ID_7F0801E6 = 2131231206;

  public static final int ID_7F0800F8 = 2131230968;

  public static final int ID_7F0801E7 = 2131231207;

  public static final int ID_7F0800FC = 2131230972;

  public static final int ID_7F0801ED = 2131231213;

  public static final int ID_7F0800FE = 2131230974;

  public static final int ID_7F0801EE = 2131231214;

  public static final int ID_7F080101 = 2131230977;

  public static final int ID_7F0801EF = 2131231215;

  // Names the code uses, as resources from src/main/res.
  public static final int CALENDAR_ICON = R.drawable.calendar_icon;
  /**
   * DIGIT_INPUT_BACKGROUND and DIGIT_INPUT_ERROR_BACKGROUND are two separate drawables, so editing
   * one look leaves the other as it was.
   */
  public static final int DIGIT_INPUT_BACKGROUND = R.drawable.digit_input_background;
  public static final int DIGIT_INPUT_ERROR_BACKGROUND = R.drawable.digit_input_error_background;
  public static final int DROPDOWN_ICON = R.drawable.dropdown_icon;
  /**
   * ERROR_ICON and errorIcon both hold R.drawable.error_icon, while error and ic_error name two
   * other drawables. So ERROR_ICON == errorIcon is true, but ERROR_ICON == ic_error is false,
   * because distinct resources get distinct ids.
   */
  public static final int ERROR_ICON = R.drawable.error_icon;
  /**
   * MONEY_IN_ICON equals moneyInIcon and MONEY_OUT_ICON equals moneyOutIcon. Each pair names one
   * drawable, so editing that drawable file changes what both names show.
   */
  public static final int MONEY_IN_ICON = R.drawable.money_in_icon;
  public static final int MONEY_OUT_ICON = R.drawable.money_out_icon;
  /**
   * Zero is never assigned to a real resource, so it works as a no-drawable value. Resources
   * lookups such as getDrawable throw Resources.NotFoundException for it, so a caller has to test
   * for it before loading.
   */
  public static final int NO_RESOURCE = 0;
  /**
   * PENDING_ICON and pendingIcon name the same drawable, so they compare equal.
   */
  public static final int PENDING_ICON = R.drawable.pending_icon;
  /**
   * activeStatusIcon, frozenStatusIcon and inactiveStatusIcon are three separate drawables with
   * three distinct ids.
   */
  public static final int activeStatusIcon = R.drawable.active_status_icon;
  public static final int alert = R.drawable.alert;
  public static final int bg_filter_default = R.drawable.bg_filter_default;
  public static final int bg_filter_selected = R.drawable.bg_filter_selected;
  public static final int bg_filter_selected_alternative = R.drawable.bg_filter_selected_alternative;
  public static final int bg_popup = R.drawable.bg_popup;
  public static final int bottomSheetBackground = R.drawable.bottom_sheet_background;
  /**
   * From here on, R.id view ids are mixed in among the drawables. Passing one where a drawable id
   * is expected still compiles, and the mismatch only shows at run time.
   */
  public static final int bullet_caption = R.id.bullet_caption;
  public static final int bullet_label = R.id.bullet_label;
  /**
   * bullet_label_a to bullet_label_d are four distinct view ids. findViewById returns null when
   * the inflated layout holds no view with the id asked for.
   */
  public static final int bullet_label_a = R.id.bullet_label_a;
  public static final int bullet_label_b = R.id.bullet_label_b;
  public static final int bullet_label_c = R.id.bullet_label_c;
  public static final int bullet_label_d = R.id.bullet_label_d;
  public static final int bullet_points = R.id.bullet_points;
  public static final int bullet_row = R.id.bullet_row;
  public static final int bullet_row_b = R.id.bullet_row_b;
  /**
   * buttonDefaultBackground and each numbered buttonStyle…Background name separate drawable files,
   * so changing one style leaves the others untouched.
   */
  public static final int buttonDefaultBackground = R.drawable.button_default_background;
  public static final int buttonStyleEightBackground = R.drawable.button_style_eight_background;
  public static final int buttonStyleElevenBackground = R.drawable.button_style_eleven_background;
  public static final int buttonStyleFiveBackground = R.drawable.button_style_five_background;
  public static final int buttonStyleFourBackground = R.drawable.button_style_four_background;
  public static final int buttonStyleOneBackground = R.drawable.button_style_one_background;
  public static final int buttonStyleSixBackground = R.drawable.button_style_six_background;
  public static final int buttonStyleTenBackground = R.drawable.button_style_ten_background;
  public static final int buttonStyleTwoBackground = R.drawable.button_style_two_background;
  /**
   * card_icon, card_row_a, card_row_b and card_text are view ids, not drawables, despite sitting
   * next to drawable fields.
   */
  public static final int card_icon = R.id.card_icon;
  public static final int card_row_a = R.id.card_row_a;
  public static final int card_row_b = R.id.card_row_b;
  public static final int card_text = R.id.card_text;
  public static final int checkbox = R.id.checkbox;
  public static final int checkboxAlternateButton = R.drawable.checkbox_alternate_button;
  public static final int checkboxButton = R.drawable.checkbox_button;
  public static final int checkboxStyleOneButton = R.drawable.checkbox_style_one_button;
  public static final int checkbox_text = R.id.checkbox_text;
  public static final int chooseCardIcon = R.drawable.choose_card_icon;
  /**
   * The three circular button backgrounds are separate drawables, distinct from the plain button
   * backgrounds above.
   */
  public static final int circularButtonDefaultBackground = R.drawable.circular_button_default_background;
  public static final int circularButtonStyleOneBackground = R.drawable.circular_button_style_one_background;
  public static final int circularButtonStyleTwoBackground = R.drawable.circular_button_style_two_background;
  /**
   * The field name differs from the resource name mnu_close_nav_host, so searching res for
   * closeMenuItem finds nothing; the XML uses the resource name.
   */
  public static final int closeMenuItem = R.id.mnu_close_nav_host;
  public static final int detail_icon = R.id.detail_icon;
  public static final int detail_text = R.id.detail_text;
  public static final int divider = R.drawable.divider;
  public static final int emailIcon = R.drawable.email_icon;
  /**
   * This error drawable is distinct from errorIcon and ic_error, even though all three share a
   * theme in their names.
   */
  public static final int error = R.drawable.error;
  public static final int errorIcon = R.drawable.error_icon;
  /**
   * The expanded_ fields are all view ids looked up in inflated layouts; none of them is a
   * drawable.
   */
  public static final int expanded_footer = R.id.expanded_footer;
  public static final int expanded_label_one = R.id.expanded_label_one;
  public static final int expanded_label_two = R.id.expanded_label_two;
  public static final int expanded_row_four = R.id.expanded_row_four;
  public static final int expanded_row_one = R.id.expanded_row_one;
  public static final int expanded_subtitle = R.id.expanded_subtitle;
  public static final int expanded_title = R.id.expanded_title;
  public static final int extra_row = R.id.extra_row;
  public static final int first_text = R.id.first_text;
  public static final int frozenStatusIcon = R.drawable.frozen_status_icon;
  public static final int grid = R.id.grid;
  /**
   * The ic_ drawables keep their resource names unchanged as field names, so searching res by
   * field name finds them.
   */
  public static final int ic_abroad_payments = R.drawable.ic_abroad_payments;
  public static final int ic_arrow_forward_white_24dp = R.drawable.ic_arrow_forward_white_24dp;
  public static final int ic_atm_withdrawals = R.drawable.ic_atm_withdrawals;
  public static final int ic_card_freeze = R.drawable.ic_card_freeze;
  public static final int ic_contactless_payments = R.drawable.ic_contactless_payments;
  public static final int ic_dropdown_arrow = R.drawable.ic_dropdown_arrow;
  public static final int ic_error = R.drawable.ic_error;
  public static final int ic_gambling = R.drawable.ic_gambling;
  public static final int ic_in_person_payments = R.drawable.ic_in_person_payments;
  public static final int ic_online_payments = R.drawable.ic_online_payments;
  public static final int inactiveStatusIcon = R.drawable.inactive_status_icon;
  public static final int info = R.drawable.info;
  /**
   * loading_card_view, loading_row and loading_text are view ids, and progress_bar below is one
   * too.
   */
  public static final int loading_card_view = R.id.loading_card_view;
  public static final int loading_row = R.id.loading_row;
  public static final int loading_text = R.id.loading_text;
  public static final int mobileIcon = R.drawable.mobile_icon;
  public static final int moneyInIcon = R.drawable.money_in_icon;
  public static final int moneyOutIcon = R.drawable.money_out_icon;
  public static final int noResultsIcon = R.drawable.no_results_icon;
  public static final int padLockImage = R.drawable.pad_lock_image;
  public static final int pendingIcon = R.drawable.pending_icon;
  public static final int primaryBulletIcon = R.drawable.primary_bullet_icon;
  public static final int progress_bar = R.id.progress_bar;
  /**
   * radioButtonBackground, radioButtonIcon and radio_button_selector are three separate drawables;
   * only the last keeps its resource name as its field name.
   */
  public static final int radioButtonBackground = R.drawable.radio_button_background;
  public static final int radioButtonIcon = R.drawable.radio_button_icon;
  public static final int radio_button_selector = R.drawable.radio_button_selector;
  /**
   * row_icon, row_subtitle, row_text, row_title and row_title_text are five distinct view ids,
   * each matched only by a view declaring exactly that id.
   */
  public static final int row_icon = R.id.row_icon;
  public static final int row_subtitle = R.id.row_subtitle;
  public static final int row_text = R.id.row_text;
  public static final int row_title = R.id.row_title;
  public static final int row_title_text = R.id.row_title_text;
  public static final int searchIcon = R.drawable.search_icon;
  public static final int second_text = R.id.second_text;
  public static final int secondaryBulletIcon = R.drawable.secondary_bullet_icon;
  public static final int section_row = R.id.section_row;
  /**
   * selectedOptionBackground and unselectedOptionBackground are separate drawables, so restyling
   * one does not restyle the other.
   */
  public static final int selectedOptionBackground = R.drawable.selected_option_background;
  public static final int stolenCardIcon = R.drawable.stolen_card_icon;
  /**
   * switchThumb and switchTrack are two separate drawables with distinct ids.
   */
  public static final int switchThumb = R.drawable.switch_thumb;
  public static final int switchTrack = R.drawable.switch_track;
  /**
   * The field t holds the welcome_image drawable, so usages have to be searched by t, since the
   * resource name does not appear in code that reads the field.
   */
  public static final int t = R.drawable.welcome_image;
  public static final int tickDecorativeImage = R.drawable.tick_decorative_image;
  /**
   * unselectedOptionBackground is the last field and, like all the R-based ones, follows the
   * generated value on each build.
   */
  public static final int unselectedOptionBackground = R.drawable.unselected_option_background;
}
