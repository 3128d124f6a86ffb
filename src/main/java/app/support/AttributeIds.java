/*
 * Groups integer constants: five positional indexes from 0 to 4, plus zeroIndex and defaultIndex,
 * which both equal 0, and three fixed arrays of attribute ids.
 */
package app.support;

public final class AttributeIds {
    public static final int firstIndex = 0;
    public static final int secondIndex = 1;
    public static final int thirdIndex = 2;
    public static final int fourthIndex = 3;
    public static final int fifthIndex = 4;
    public static final int zeroIndex = 0;
    public static final int defaultIndex = 0;

    /**
     * Five entries, so indexes into it run from 0 to 4; the other two arrays hold one entry each.
     */
    public static final int[] styleableAttrs = {16842755, 2130968608, 2130969101, 2130969102, 2130969878};
    public static final int[] groupAttrs = {2130969617};
    public static final int[] itemAttrs = {2130969278};
}
