package app.resources2;

/**
 * Each value is the hexadecimal number in its name, written in decimal. For example, 0x7F080103 is
 * 0x7F080000 (2131230720) plus 0x103 (259), which gives 2131230979. Code refers to the name but
 * receives the number, so keep the two in step when editing an entry.
 */
public final class ViewIds {
  /**
   * These are compile-time constants, so javac copies the number into every class that uses it.
   * Changing a value here does not affect those classes until they are recompiled too.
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
   * Declaration order is not numeric order. 0x7F080094 is the smallest value in the class, yet it
   * sits mid-list. Nothing in this class depends on order, so new entries may go anywhere.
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

  /**
   * Every name carries a different hex number, so no two fields share a value. A duplicate would
   * make two names resolve to the same id.
   */
  public static final int ID_7F0801EF = 2131231215;
}
