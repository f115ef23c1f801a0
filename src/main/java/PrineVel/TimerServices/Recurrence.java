/*
 * Holds three public ints that describe repetition; being Serializable, it can be stored or sent
 * along with its Timer.
 */
package PrineVel.TimerServices;

/**
 * How a Timer repeats: a recurrence type (a java.util.Calendar field, or one of the
 * scheduler's monthly types), the week of the month for the day-of-week types, and
 * the period in units of that type.
 */
public class Recurrence implements java.io.Serializable
{
    public int type;
    public int numWeeks;
    public int period;

    public Recurrence(int type, int numWeeks, int period)
    {
        this.type = type;
        this.numWeeks = numWeeks;
        this.period = period;
    }
}
