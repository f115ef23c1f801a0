package PrineVel;

/**
 * Range holds a minimum and a maximum value.
 *
 */
public class Range {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    int min, max;

    /**
     * Constructs a range with the given values.
     * @param min The minimum value
     * @param max The maximum value
     */
    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     *  Constructs an intersection of two supplied ranges.
     * @param r1 The first supplied range
     * @param r2 The second supplied range
     */
    public Range(Range r1, Range r2) {
        // The intersection keeps the larger min and the smaller max. For example, (1,10) and
        // (5,20) give (5,10). Disjoint ranges are not checked: (1,3) and (5,8) give min 5 and max
        // 3.
        this(Math.max(r1.min, r2.min), Math.min(r1.max, r2.max));
    }

    /**
     * @return The minimum value of this range.
     */
    public int getMin() {
        return min;
    }

    /**
     * @return The maximum value of this range.
     */
    public int getMax() {
        return max;
    }
}
