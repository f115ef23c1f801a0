/*
 * Carries one named measurement's summary statistics in public fields that the code computing them
 * fills in.
 */
package PrineVel.BenchMark;

/**
 * Summary of one benchmark measurement: minimum, maximum, mean and 90th
 * percentile of the samples, with the text of their unit.
 */
public class BenchMetrics
{
	/**
	 * Set only by the constructor, since there is no setter.
	 */
	private String name;

	public double min;
	public double max;
	public double mean;
	public double percentile90th;
	public String unit_of_measurement;

	public BenchMetrics(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
