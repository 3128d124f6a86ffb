package app.datepicker;

public enum StandingOrderDateType {
   FUTURE_DATED,
   STANDING_ORDER_START_DATE,
   STANDING_ORDER_END_DATE;

   /**
    * Computed once from values(), in declaration order.
    */
   private static final hq.a_2<StandingOrderDateType> ENTRIES = hq.b_2.a(values());
}
