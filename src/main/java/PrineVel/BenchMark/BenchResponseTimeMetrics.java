/*
 * Builds BenchMetrics for response times, storing the caller's unit of measurement or defaulting
 * to milliseconds.
 */
package PrineVel.BenchMark;

public class BenchResponseTimeMetrics extends BenchMetrics
{
     private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   public BenchResponseTimeMetrics(String name, String uom)
    {
        super(name);
        unit_of_measurement = uom;
    }

    public BenchResponseTimeMetrics(String name)
    {
        super(name);
        // The default unit begins with a space, while a unit passed to the other constructor is
        // stored as given.
        unit_of_measurement = " milliseconds";
    }

}
