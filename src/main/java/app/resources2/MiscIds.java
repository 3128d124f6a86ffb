package app.resources2;

public final class MiscIds {
  /**
   * The value is the hex in the name: 0x7F100001 is 0x7F100000 (2131755008) plus 1, giving
   * 2131755009.
   */
  public static final int RES_7F100001 = 2131755009;

  public static final int RES_7F100002 = 2131755010;
}
