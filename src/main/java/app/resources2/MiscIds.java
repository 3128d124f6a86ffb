package app.resources2;

import com.meldenia.mainapp.R;

public final class MiscIds {
  /**
   * The value is the hex in the name: 0x7F100001 is 0x7F100000 (2131755008) plus 1, giving
   * 2131755009.
   */
  public static final int RES_7F100001 = 2131755009;

  public static final int RES_7F100002 = 2131755010;

  // Names the code uses, as resources from src/main/res.
  public static final int MENU = R.menu.menu;
  public static final int closeMenu = R.menu.close_menu;
}
