/*
 * Builds a plain-text benchmark report from a benchmark configuration and a vector of collected
 * metrics. The constructor stores the metrics and calls init, which copies run settings,
 * participants and business object definitions out of the configuration. outputResults renders the
 * whole report into memory through printResults, then hands it to the log or writes it to a file.
 * The sections come in a fixed order: header with participant details, business objects with the
 * counts of objects they contain, and metrics. Failures looking up object specs or attributes, or
 * writing the file, become a BenchResultsException carrying a generated message.
 */
package PrineVel.BenchMark;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BenchResultsException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import Server.RepositoryServices.ReposBenchBusObj;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * This class holds the results of a benchmark run and writes them as a text
 * report, either to the configured output file or to the log.
 */

public class BenchResults {

  private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

  /**
   * Compared case-insensitively to choose which extra header, property and metric lines are
   * printed.
   */
  public String benchMarkType;

  public String benchmarkName;

  public int benchTimeInMinutes;

  public int benchMinutesTillSteadyState;

  public int benchNumSamples;

  public int benchNumParticipants;

  public Vector benchParticipants;

  public Vector benchBusObjs;

  public String benchObjectMapDirection;

  /**
   * After init this holds the label "BenchMapped" or "BenchUnMapped", not the raw property value.
   */
  public String benchMapped;

  public Vector benchMetricsVector;

  /**
   * When null the report goes to the log instead of a file.
   */
  protected String outputFilename;

  /**
   * Most lines start with this separator, so println output puts a blank line between report
   * items.
   */
  private String lineSeparator;


  /**
   * Every print method reads fields set by init, so init must complete here before any output is
   * produced.
   */
  public BenchResults(ReposBenchMark benchConfigObj, Vector benchMetricsInfo) {
    benchMetricsVector = benchMetricsInfo;
    init(benchConfigObj);
  }

  protected void init(ReposBenchMark benchConfigObj) {

    // Integer.parseInt throws NumberFormatException when one of these four properties is absent or
    // not numeric, so construction fails in that case.
    benchTimeInMinutes = Integer.parseInt(benchConfigObj.getBenchProperty("BenchTimeInMinutes"));
    benchMinutesTillSteadyState = Integer.parseInt(benchConfigObj.getBenchProperty("BenchMinutesTillSteadyState"));
    benchNumSamples = Integer.parseInt(benchConfigObj.getBenchProperty("NumSamples"));
    benchNumParticipants = Integer.parseInt(benchConfigObj.getBenchProperty("BenchNumParticipants"));
    benchmarkName = benchConfigObj.getEntityName();
    benchMarkType = benchConfigObj.getBenchMarkType();
    benchMapped = benchConfigObj.getBenchProperty("BenchMapped");
    // A missing BenchMapped counts as "false", and any value other than "true" in any letter case,
    // such as "yes", gives "BenchUnMapped".
    if (benchMapped == null) {
      benchMapped = "false";
    }
    if (benchMapped.equalsIgnoreCase("true")) {
      benchMapped = "BenchMapped";
    } else {
      benchMapped = "BenchUnMapped";
    }
    benchObjectMapDirection = benchConfigObj.getBenchProperty("ObjectMapDirection");
    benchParticipants = new Vector();

    // Participants are copied in enumeration order, which is the order their blocks appear in the
    // report.
    Enumeration componentEnum = benchConfigObj.getComponents();

    while (componentEnum.hasMoreElements()) {
      ReposBenchComponent nextComponent = (ReposBenchComponent) componentEnum.nextElement();
      benchParticipants.addElement(nextComponent);
    }

    benchBusObjs = benchConfigObj.getAllBO();
    outputFilename = benchConfigObj.getBenchProperty("BenchOutputFile");
    lineSeparator = System.getProperty("line.separator");
  }

  public void outputResults() throws BenchResultsException {

    // The full report is built in memory before any output, and 8000 is only the starting capacity
    // of the buffer, which grows as needed.
    StringWriter strWriter = new StringWriter(8000);
    PrintWriter pw = new PrintWriter(strWriter);
    printResults(pw);
    String outputStr = strWriter.toString();

    if (outputFilename == null) {
      CxContext.log.logMsg(outputStr);
    } else {
      try {
        // FileWriter replaces any existing file of that name, and a write failure is reported as
        // message 45055 with the benchmark name and the I/O message.
        FileWriter fw = new FileWriter(outputFilename);
        fw.write(outputStr);
        fw.close();
      } catch (IOException ioe) {
        CxExceptionObject ce = CxContext.msgs.generateMsg(45055, 6, benchmarkName, ioe.getMessage());
        throw new BenchResultsException(ce);
      }
    }
    pw.close();
  }

  /**
   * Sections print in this order, and an exception from the business object section stops the
   * metrics section from being written.
   */
  public void printResults(PrintWriter pw) throws BenchResultsException {
    printOutPutHeader(pw);
    printBusinessObjDetails(pw);
    printMetrics(pw);

  }

  public void printOutPutHeader(PrintWriter pw) throws BenchResultsException {

    Calendar currentDate = new GregorianCalendar();

    pw.println(lineSeparator + " Benchmark Results ");
    pw.println(lineSeparator + " -----------------------------------------------------------");
    pw.println(lineSeparator + " Benchmark                       :  " + benchmarkName);
    // The date printed is when the report is produced, not when the run happened.
    pw.println(lineSeparator + lineSeparator + "   Date                            : " + currentDate.getTime());
    pw.println(lineSeparator + " Benchmark Type                  : " + benchMarkType);

    // Map direction and the mapped label only appear for the business object throughput benchmark
    // type.
    if (benchMarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark")) {
      pw.println(lineSeparator + " Object Map Direction            : " + benchObjectMapDirection);
      pw.println(lineSeparator + " Run Map                         : " + benchMapped);
    }

    pw.println(lineSeparator + lineSeparator + "   Benchmark Run Time              : " + benchTimeInMinutes
        + " Minutes");

    pw.println(lineSeparator + " Time to Attain Steady State     : " + benchMinutesTillSteadyState + " Minutes");
    pw.println(lineSeparator + " Number of Participants          : " + benchNumParticipants);
    pw.println(lineSeparator + lineSeparator + " Participant Information         : ");

    ReposBenchComponent nextComponent = null;
    for (int i = 0; i < benchParticipants.size(); i++) {
      pw.println(lineSeparator + lineSeparator);
      pw
          .println(lineSeparator + " Participant Name                                                                      Participant Type ");
      pw
          .println(lineSeparator
              + " --------------------------------------------------------------------------------------------------------- ");
      nextComponent = (ReposBenchComponent) benchParticipants.elementAt(i);
      String compName = nextComponent.getComponentName();
      // Padding the name to 80 columns lines up the type column, while a longer name is printed
      // whole and pushes the type to the right.
      String nameToPrint = padString(compName, 80);
      pw.print(lineSeparator + nameToPrint);

      // The repository component type is converted to the numbering the switch below tests.
      int componentType = ReposBenchMark.convertReposComponentTypeToIdlComponentType(nextComponent.getBenchComponentType());
      String compTypeName = null;
      // 1 is a collaboration; every other component type is reported as a connector
      switch (componentType) {
        case 1:
          compTypeName = "Collaboration";
          break;
        case 2:
          compTypeName = "Connector";
          break;
        case 3:
          compTypeName = "Connector";
          break;
        case 4:
          compTypeName = "Connector";
          break;
        default:
          compTypeName = "Connector";
          break;
      }
      pw.println("      " + compTypeName);

      // Only types 2, 3 and 4 get their property lines, so type 1 and any other value print just
      // the name and type.
      if (componentType == 3 || componentType == 2
          || componentType == 4) {
        printComponentProperties(nextComponent, pw);

      }

    }

  }

  /**
   * Prints one component's tuning properties, filling in defaults when one is absent: poll
   * frequency 100, objects per poll 1, success rate 0. The response latency has no default, so a
   * missing value prints as "null ms".
   */
  private void printComponentProperties(ReposBenchComponent nextComponent, PrintWriter pw) {

    String compName = nextComponent.getComponentName();
    int numAccessThreads = 1;
    pw.println("Application response time latency                     : "
        + nextComponent.getProperty("AppResponseTimeInMSecs") + " ms");

    String propertyValue = null;
    propertyValue = nextComponent.getProperty("PollFrequency");
    if (propertyValue == null)
      propertyValue = (new Integer(100)).toString();

    pw.println("Application Poll Frequency                            : " + propertyValue + " ms");
    pw.println("Note : Poll frequency may be overridden by connector command line options");

    propertyValue = nextComponent.getProperty("NumObjectsPerPoll");
    if (propertyValue == null)
      propertyValue = "1";

    pw.println("Number of Objects Per poll                            : " + propertyValue);

    propertyValue = nextComponent.getProperty("ConsumeSuccessRate");
    if (propertyValue == null)
      propertyValue = "0";

    pw.println("Percentage of retrieve requests succeeded at destination : " + propertyValue + "%");

    // Thread count is read only for a component named BenchAccessClient, and a missing or
    // non-numeric NumThreads falls back to 1, since Integer.parseInt also throws
    // NumberFormatException for null.
    if (compName.equalsIgnoreCase("BenchAccessClient")) {
      try {
        numAccessThreads = Integer.parseInt(nextComponent.getProperty("NumThreads"));
      } catch (NumberFormatException nfe1) {
        numAccessThreads = 1;
      }

    }
    // The thread line is limited to the two access benchmark types, so any other component printed
    // there shows 1.
    if (benchMarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")
        || benchMarkType.equalsIgnoreCase("AccessThroughputBenchMark")) {

      pw.println("Number of threads in client                       : " + numAccessThreads);
    }
  }

  /**
   * For each configured business object this prints its name, size and verb, then loads the
   * object's spec by name so its contained objects can be walked. An unknown name raises message
   * 45056 and skips all remaining objects and the metrics.
   */
  public void printBusinessObjDetails(PrintWriter pw) throws BenchResultsException {

    BusinessObject currentBO = null;
    ReposBenchBusObj nextBO = null;
    pw.println(lineSeparator + " Business Objects Used                 ");
    pw
        .println(lineSeparator
            + " -----------------------------------------------------------------------------------------");

    for (int i = 0; i < benchBusObjs.size(); i++) {
      nextBO = (ReposBenchBusObj) benchBusObjs.elementAt(i);
      pw.println("Business Object Name           : " + nextBO.getBusObjName());
      pw.println("Business Object Desired Size   : " + nextBO.getSize() + " bytes");
      pw.println("Verbs used : " + nextBO.getVerb());
      try {
        currentBO = new BusinessObject(nextBO.getBusObjName());
      } catch (BusObjSpecNameNotFoundException e) {
        CxExceptionObject ce = CxContext.msgs.generateMsg(45056, 6, benchmarkName, e.getMessage());
        throw new BenchResultsException(ce);
      }
      printContainedObjects(currentBO, pw);
    }

  }

  /**
   * Walks attributes depth first: for each object-typed attribute it prints the type and count,
   * then recurses into that type's spec. Nested levels print straight after their parent with no
   * indentation, and a failed attribute lookup raises message 45057 naming the object.
   */
  private void printContainedObjects(BusinessObject thisBO, PrintWriter pw) throws BenchResultsException {

    int i = thisBO.getAttrCount();

    String attrName = null;
    CxObjectAttr thisAttr = null;
    BusinessObjectInterface parentBO = null;
    int numContainedObjects = 0;
    String appSpecificText = null;

    for (int j = 0; j < i; j++) {
      try {
        attrName = thisBO.getAttrName(j);
        thisAttr = thisBO.getAttrDesc(j);
      } catch (CxObjectNoSuchAttributeException ane) {
        CxExceptionObject cxe = CxContext.msgs.generateMsg(45057, 6, benchmarkName, thisBO.getName(),
            ane.getMessage());
        throw new BenchResultsException(cxe);

      }

      if (thisAttr.isObjectType()) {
        try {
          // Any exception from fetching the type name here is reported as message 45056.
          pw.print(lineSeparator + " Number Of ContainedObjects of type : " + thisAttr.getTypeName());
        } catch (Exception nse) {
          CxExceptionObject c0 = CxContext.msgs.generateMsg(45056, 6, benchmarkName, nse.getMessage());
          throw new BenchResultsException(c0);
        }

        appSpecificText = thisAttr.getAppText();
        // The count comes from the attribute's app-specific text, and an attribute without such
        // text reports 0.
        numContainedObjects = parseAppSpecificText(appSpecificText);

        pw.println("     " + numContainedObjects);

        try {
          printContainedObjects(new BusinessObject(thisAttr.getTypeName()), pw);
        } catch (BusObjSpecNameNotFoundException bne) {

          CxExceptionObject c = CxContext.msgs.generateMsg(45056, 6, benchmarkName, bne.getMessage());
          throw new BenchResultsException(c);
        }

      }
    }

  }

  // Reads the contained object count from app-specific text of the form
  // "BenchNumContainedObjects=n"; anything else yields 0.
  private int parseAppSpecificText(String text) {
    String token = null;

    if (text == null)
      return 0;

    // Example: "BenchNumContainedObjs=4" gives tokens "BenchNumContainedObjs" and "4", so the
    // result is 4; "=4" gives a single token, because empty tokens are skipped, so the result is
    // 0; with "BenchNumContainedObjects=2=5" only the 2 is read.
    StringTokenizer st = new StringTokenizer(text, "=");
    int i = st.countTokens();

    if (i < 2)
      return 0;

    token = st.nextToken();

    if (!token.equalsIgnoreCase("BenchNumContainedObjects")
        && !token.equalsIgnoreCase("BenchNumContainedObjs")) {
      return 0;
    }

    return (new Integer(st.nextToken()).intValue());

  }

  /**
   * Each vector element must be a BenchMetrics. A metric with a null name gets no name line, and
   * the unit is appended directly after the number without a space.
   */
  public void printMetrics(PrintWriter pw) {
    int i = benchMetricsVector.size();
    BenchMetrics thisMetric = null;
    pw.println(lineSeparator + lineSeparator);
    pw.println(lineSeparator);
    pw.println("                    Metrics                                ");
    pw
        .println(" -----------------------------------------------------------------------------------------"
            + lineSeparator);

    for (int j = 0; j < i; j++) {
      thisMetric = (BenchMetrics) benchMetricsVector.elementAt(j);

      String metricName = thisMetric.getName();

      pw.println(lineSeparator + lineSeparator);

      if (metricName != null)
        pw.println(" Metric Name            : " + metricName);

      // Maximum, minimum and 90th percentile only appear for the access response time benchmark,
      // while every type prints the average.
      if (benchMarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")) {
        pw.println(lineSeparator + " Maximum  response time : " + thisMetric.max + thisMetric.unit_of_measurement);
        pw.println(lineSeparator + " Minimum  response time : " + thisMetric.min + thisMetric.unit_of_measurement);
        pw.println(lineSeparator + " 90th Percentile        : " + thisMetric.percentile90th
            + thisMetric.unit_of_measurement);
      }

      pw.println(lineSeparator + " Average                : " + thisMetric.mean + thisMetric.unit_of_measurement);

    }
  }

  /**
   * Right-pads with spaces up to lengthRequired, for example "Conn" with 80 gives "Conn" followed
   * by 76 spaces; input already at or over that length comes back unchanged.
   */
  public String padString(String input, int lengthRequired) {

    StringBuffer finalString = new StringBuffer();
    int padLength = 0;

    finalString.append(input);

    if (input.length() >= lengthRequired) {
      return finalString.toString();
    }

    padLength = lengthRequired - input.length();

    byte[] blanks = new byte[padLength];

    for (int i = 0; i < padLength; i++)
      blanks[i] = ' ';

    String padString = new String(blanks);

    finalString.append(padString);

    return finalString.toString();

  }

} // end of class BenchResults
