package PrineVel.BenchMark;

import Server.RepositoryServices.ReposBenchMark;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Reduces a series of per-interval samples to min, max, mean and 90th percentile, scaled to a
 * per-second, per-minute or per-hour rate.
 */
public class BenchAnalyze
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	private double sampleIntervalInSeconds;
	private ReposBenchMark benchConfigObj;

	public BenchAnalyze()
	{
	}

	public BenchAnalyze(double sampleInterval)
	{
		sampleIntervalInSeconds = sampleInterval;
	}

	public BenchAnalyze(double sampleInterval, ReposBenchMark benchConfig){
		sampleIntervalInSeconds = sampleInterval;
		benchConfigObj = benchConfig;
	}


	/**
	 * Insertion sort into a new ascending Vector of Doubles; the input array is not changed. Only
	 * the first numSamples entries are read, so numSamples must not exceed samples.length.
	 */
	public Vector sortSamples(double samples[], int numSamples)
	{
		int i;
		int j;
		Vector samplesToReturn = new Vector(numSamples);

		for (i = 0; i < numSamples; i++)
		{
			boolean done = false;
			if (samplesToReturn.size() == 0)
			{
				samplesToReturn.addElement(new Double(samples[i]));
			}
			else
			{
				for (j = 0; (j != samplesToReturn.size()) && (!done); j++)
				{
					// Strict less-than places a new value after any equal values already present.
					if (samples[i] < (Double) samplesToReturn.elementAt(j))
					{
						samplesToReturn.insertElementAt(new Double(samples[i]), j);
						done = true;
					}
				}
				if (!done)
				{
					samplesToReturn.addElement(new Double(samples[i]));
				}
			}
		}
		return samplesToReturn;
	}

	/**
	 *
	 * @param	samples			- 	The set of samples in integer format
	 * 				numSamples		-	Number of samples
	 * 				normalize			-	Indicates if the samples need to be normalized based on time interval
	 * 				name					-	The name to associate with this set of samples
	 * 				metricUnit		-	The unit of measurement can be minute, second or hour
	 * @return 		The min, max, mean and 90th percentile of the samples are returned in a BenchMetrics obj
	*/
	public BenchMetrics calcMetrics(int samples[], int numSamples, boolean normalize, String name, int metricUnit)
	{
		double total = 0;
		int i;
		double intervalNormalizedSamples[] = new double[numSamples];
		Enumeration enumeration = null;
		double multFactor = 0;

		switch (metricUnit){
		case 2: // per minute
			multFactor = 60;
			break;
		case 3: // per hour
			multFactor = 3600;
			break;
		default:
			multFactor = 1;
			break;
		}
		if (normalize)
		{
			// The input holds running totals, and this rewrites the caller's array in place as
			// deltas, keeping the first value. For example, 10, 25, 45 becomes 10, 15, 20. Needs
			// at least one sample.
			total = samples[0];
			// Update the samples array to have a delta between data point for all values after 1st one
			// Before calling this the samples array should contain the total rows converted at that point in time
			for (i = 1; i < numSamples; i++)
			{
				samples[i] = (int) (samples[i] - total);
				total = total + samples[i];
			}
		}
		// Normalize the samples with respect to the interval and time frame.
		for (i = 0; i < numSamples; i++)
		{
			// Zero samples stay 0.0 from array initialisation, so they never produce 0/0 even when
			// the interval is zero.
			if (samples[i] != 0)
			{
				intervalNormalizedSamples[i] = (double) samples[i] / (sampleIntervalInSeconds);
			}
		}

		Vector sortedSamples = sortSamples(intervalNormalizedSamples, numSamples);

		BenchMetrics metrics = new BenchMetrics(name);
		// Note because the samples are converted to a transactions
		// per our = xacts / sec * (60 seconds) * (60 minutes)
		metrics.min = ((Double) sortedSamples.firstElement()) * multFactor;
		metrics.max = ((Double) sortedSamples.lastElement()) * multFactor;

		double sumOfSamples = 0;
		for (enumeration = sortedSamples.elements(); enumeration.
		hasMoreElements();)
		{
			sumOfSamples += ((Double) enumeration.nextElement()).doubleValue();
		}
		// Divides by numSamples, so zero-valued intervals pull the mean down.
		metrics.mean = (sumOfSamples * multFactor) / numSamples;
		// The index uses integer division: 20 samples give index 17, and 10 give 8. Fewer than two
		// samples give index -1, which throws ArrayIndexOutOfBoundsException.
		metrics.percentile90th = ((Double) sortedSamples.elementAt(((numSamples * 9) / 10) - 1)) * multFactor;

		return (metrics);
	}

	/**
	 *
	 * @param	samples			- 	The set of samples in double format
	 * 				numSamples		-	Number of samples
	 * 				normalize			-	Indicates if the samples need to be normalized based on time interval
	 * 				name					-	The name to associate with this set of samples
	 * 				metricUnit		-	The unit of measurement can be minute, second or hour
	 * @return 		The min, max, mean and 90th percentile of the samples are returned in a BenchMetrics obj
	*/
	public BenchMetrics calcMetrics(double samples[], int numSamples, boolean normalize, String name, int metricUnit)
	{
		double total = 0;
		int i;
		double intervalNormalizedSamples[] = new double[numSamples];
		Enumeration enumeration = null;
		// benchConfigObj is set only by the three-argument constructor; without it this call
		// throws NullPointerException.
		String benchmarkType = benchConfigObj.getBenchMarkType();
		double multFactor = 0;
		
		switch (metricUnit){
		case 2: // per minute
			multFactor = 60;
			break;
		case 3: // per hour
			multFactor = 3600;
			break;
		default:
			multFactor = 1;
			break;
		}
		
		// Response-time samples are already final values, so neither interval nor unit scaling
		// applies. The field is overwritten, so later calls on this instance also use an interval
		// of 1.
		if(benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")){                                                                               
			sampleIntervalInSeconds = 1;
			multFactor = 1;
		}
		
		total = samples[0];
		// Unlike the int overload, the first sample is diffed against itself and becomes 0. For
		// example, 10, 25, 45 becomes 0, 15, 20.
		for (i = 0; i < numSamples; i++)
		{
			// Normalize using the time interval ageinst transaction count
			// to get the transactions per second for a given interval.
			// If it's already normalized or if is only a response times we
			// don't need to do this.
			if (normalize)
			{
				// Update the samples array to have a delta between data point for all values after 1st one
				samples[i] = samples[i] - total;
			}
			total = total + samples[i];
		}

		for (i = 0; i < numSamples; i++)
		{
			if (samples[i] != 0)
			{
				intervalNormalizedSamples[i] = samples[i] / (sampleIntervalInSeconds);
			}
		}
		Vector sortedSamples = sortSamples(intervalNormalizedSamples, numSamples);

		BenchMetrics metrics = null;
		if(benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")){
			metrics = new BenchResponseTimeMetrics(name);
		}else{
			metrics = new BenchMetrics(name);
		}
		// Note because the samples are converted to a transactions
		// per our = xacts / sec * (60 seconds) * (60 minutes)
		metrics.min = ((Double) sortedSamples.firstElement()) * multFactor;
		metrics.max = ((Double) sortedSamples.lastElement()) * multFactor;

		double sumOfSamples = 0;
		for (enumeration = sortedSamples.elements(); enumeration.
		hasMoreElements();)
		{
			sumOfSamples += ((Double) enumeration.nextElement()).doubleValue();
		}
		metrics.mean = (sumOfSamples * multFactor) / numSamples;
		metrics.percentile90th = ((Double) sortedSamples.elementAt((((numSamples * 9) / 10)) - 1)) * multFactor;

		// A unit already set on the metrics object is kept; only a null one is filled from
		// metricUnit.
		if (metrics.unit_of_measurement == null)
			{
				switch (metricUnit) {
					case 1:
							metrics.unit_of_measurement = "  per second";
							break;
					case 2:
							metrics.unit_of_measurement = " per minute";
							break;
					case 3:
							metrics.unit_of_measurement = " per hour";
							break;
					default:
							metrics.unit_of_measurement = " per minute";
							break;
				}
			}
		return (metrics);
	}

	/**
	 *
	 * @param	samples			- 	The set of BenchMetric objects
	 * 				name					-	The name to associate with the set
	 * @return 		The min, max, mean and 90th percentile of the samples are returned in one BenchMetrics obj
	*/
	public BenchMetrics calcMetrics(Vector samples, String name)
	{
		// Averages each statistic across the given BenchMetrics, in the unit of the first. An empty
		// Vector throws NoSuchElementException, and a non-BenchMetrics element ClassCastException.
		double totalMin = 0.0, totalMax = 0.0, total90th = 0.0, totalMean =
			0.0;
		int numSamples = samples.size();
		Enumeration enumeration = null;
		BenchMetrics metrics = null;

		for (enumeration = samples.elements(); enumeration.
		hasMoreElements();)
		{
			metrics = (BenchMetrics) enumeration.nextElement();
			totalMin += metrics.min;
			totalMax += metrics.max;
			total90th += metrics.percentile90th;
			totalMean += metrics.mean;
		}
		metrics = new BenchMetrics(name);
		metrics.min = totalMin / numSamples;
		metrics.max = totalMax / numSamples;
		metrics.percentile90th = total90th / numSamples;
		metrics.mean = totalMean / numSamples;
		metrics.unit_of_measurement = ((BenchMetrics) samples.firstElement()).unit_of_measurement;

		return (metrics);
	}

	/**
	 * Reports per minute over the whole array. With normalize set, sampleSet is rewritten in place
	 * as deltas.
	 */
	public BenchMetrics analyze(double sampleSet[], String metricName, boolean normalize)
	{
		Vector sortedVector = null;
		BenchMetrics metricsToReturn = null;

		// Metrics are reported per minute
		metricsToReturn = calcMetrics(sampleSet,
																	sampleSet.length,
																	normalize,
																	metricName,
																	2);
		return metricsToReturn;
	}
}
