/*
 * Loads the auto-test properties file once into static state and turns it into a per-test-case
 * configuration map shared by every caller. getInstance first loads the properties, returning null
 * if that fails, then builds hMapConf from the comma-separated "testsuite" list. Each test case
 * name keys a map of its directories, validator names, BO limit, timeout and ordered semantic
 * steps. getSemanticsForTestCase feeds those steps to validators, and getArrayOfAutoTestConfig
 * turns every entry into an AutoTestConfig. getLogFile and getProperty only need the raw
 * properties and load them on demand.
 */
package Samples.AutoTestConnector.Testlogic;

import JalvoDor.AppEndConfig;

import Samples.AutoTestConnector.AutoTestConfig;
import Samples.AutoTestConnector.Logger.TestLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This singleton class loads the properties from a property file
 */
public class AutoTestConfigMgr
{
  private AutoTestConfigMgr()
  {

  }

  public static AutoTestConfigMgr getInstance()
  {
    // Properties must be loaded before init, which reads them without checking for null.
    if (properties == null)
    {
      if (!loadProperties())
        return null;
    }
    if (hMapConf == null)
    {
      init();
    }
    return autoTestConfigMgr;
  }

  private static boolean loadProperties()
  {
    try
    {
      // Assigned before loading and reset to null after a failed load, so later calls retry.
      properties = new Properties();
      AppEndConfig aec = AppEndConfig.getConfig();

      // The file path comes from the AutoTestConnectorConf entry of the application config,
      // falling back to a relative default path.
      String propfile = aec.getConfigProp("AutoTestConnectorConf");
      if (propfile == null)
        propfile = DEFAULT_PROPERTY_FILE_NAME;
      properties.load(new FileInputStream(propfile));
      return true;
    }
    catch (IOException e)
    {
      TestLogger.getInstance().log(e.toString());
      properties = null;
    }
    return false;
  }

  private static void init()
  {
    hMapConf = new HashMap();
    String testsuite = null;
    testsuite = properties.getProperty("testsuite");

    // The testsuite property must exist, since a null value makes StringTokenizer throw. For "tc1,
    // tc2" the trimmed names tc1 and tc2 each get an entry, and a repeated name simply replaces
    // its earlier entry.
    StringTokenizer tokenizer = new StringTokenizer(testsuite, ",");

    while (tokenizer.hasMoreElements())
    {
      String testcasename = (String)tokenizer.nextElement();
      testcasename = testcasename.trim();
      hMapConf.put(testcasename, getTestCaseConfiguration(testcasename));
    }
  }

  private static HashMap getTestCaseConfiguration(String testcasename)
  {
    testcasename = testcasename.trim();
    HashMap hmap = new HashMap();
    String boDir = properties.getProperty(testcasename + ".bodir");
    String multibovalidator = properties.getProperty(testcasename + ".multibovalidator");
    String maxnumberofbos = properties.getProperty(testcasename + ".maxnumberofbos");
    String singlebovalidator =
      properties.getProperty(testcasename + ".singlebovalidator");
    String noOfServiceCalls =
      properties.getProperty(testcasename + ".singlebovalidator.servicecalls");
    // The servicecalls count is required and must be an integer, otherwise this throws
    // NumberFormatException; the loop then reads steps 1 through that count.
    int noServiceCalls = new Integer(noOfServiceCalls).intValue();
    ArrayList semanticArr = new ArrayList();

    for (int i = 1; i < noServiceCalls + 1; i++)
    {
      // For test case tc1 and i = 2, this reads tc1.singlebovalidator.servicecall.2.bo and the
      // matching .verb key; a missing key passes null into the step.
      String servicecallbo =
        properties.getProperty(
          testcasename + ".singlebovalidator.servicecall." + i + ".bo");
      String servicecallverb =
        properties.getProperty(
          testcasename + ".singlebovalidator.servicecall." + i + ".verb");
      SemanticStep sm =
        new SemanticStep(servicecallbo, servicecallverb, testcasename);
      semanticArr.add(sm);
    }

    String timeout = properties.getProperty(testcasename + ".timeout");

    String receiveBODirectory = properties.getProperty(testcasename + ".receivebodir");
    System.out.println("Test Case: " + testcasename);
    hmap.put("testcasename", testcasename);

    // receivebodir is optional and is stored only when present; every other value is stored even
    // if null.
    if (receiveBODirectory != null)
    {
      System.out.println("Receive bodir = " + receiveBODirectory);
      hmap.put("receivebodir", receiveBODirectory);
    }
    System.out.println("bodir = " + boDir);
    hmap.put("bodir", boDir);
    System.out.println("mulitibovalidator = " + multibovalidator);

    hmap.put("multibovalidator", multibovalidator);
    System.out.println("maxnumberofbos=" + maxnumberofbos);

    hmap.put("maxnumberofbos", maxnumberofbos);
    System.out.println("singlebovalidator = " + singlebovalidator);

    hmap.put("singlebovalidator", singlebovalidator);
    System.out.println("timeout =" + timeout);

    hmap.put("timeout", timeout);
    System.out.println("Semantics : ");

    for (int s = 0; s < semanticArr.size(); s++)
    {

      SemanticStep smp = (SemanticStep)semanticArr.get(s);
      System.out.println("Semantic BO = " + smp.getBOName());
      System.out.println("Semantic Verb = " + smp.getVerb());
    }

    // The list keeps the numbered order of the service calls.
    hmap.put("semantics", semanticArr);

    return hmap;
  }

  /**
   * Returns the semantic steps configured for a test case.
   * @param testcasename the name of the test case
   * @return ArrayList containing semantic steps, or null if the test case is unknown
   */
  public ArrayList getSemanticsForTestCase(String testcasename)
  {
    if (hMapConf == null)
      init();
    // Test case names are stored trimmed, so the lookup key must be trimmed too.
    HashMap hmap = (HashMap)hMapConf.get(testcasename);

    if (hmap == null)
      return null;

    return (ArrayList)hmap.get("semantics");
  }

  public ArrayList getArrayOfAutoTestConfig()
  {
    // Returns null until getInstance has built the map.
    if (hMapConf == null)
      return null;
    ArrayList arrAutoTestConfig = new ArrayList();
    Map.Entry entry;
    String testcasename;
    HashMap hMapProperties;
    AutoTestConfig config;

    Set setEntries = hMapConf.entrySet();
    Iterator itr = setEntries.iterator();

    // Entries come out in HashMap order, not in the order of the testsuite list.
    while (itr.hasNext())
    {
      entry = (Map.Entry)itr.next();
      testcasename = (String)entry.getKey();
      hMapProperties = (HashMap)entry.getValue();

      config = new AutoTestConfig();
      config.setTestCaseName(testcasename);
      config.setBoDir((String)hMapProperties.get("bodir"));
      if (hMapProperties.get("receivebodir") != null)
      {
        config.setReceiveBODirectory((String)hMapProperties.get("receivebodir"));
      }

      config.setMultiBOValidator((String)hMapProperties.get("multibovalidator"));
      config.setSingleBOValidator(
        (String)hMapProperties.get("singlebovalidator"));
      // maxnumberofbos and timeout must be present and numeric for every test case, or the
      // conversion throws and no list is returned.
      int maxno = new Integer((String)hMapProperties.get("maxnumberofbos")).
          intValue();
      config.setMaxNumberOfBos(maxno);
      long timeout = new Long((String)hMapProperties.get("timeout")).
          longValue();
      config.setMaxTimeToRunTest(timeout);
      arrAutoTestConfig.add(config);
    }
    return arrAutoTestConfig;
  }

  public String getLogFile()
  {
    // Loads the properties on demand without building the test case map, so the logger can ask for
    // its file before the rest of the configuration is used.
    if (properties == null)
    {
      if (!loadProperties())
        return null;
    }
    // Null when the resultsfilename key is absent.
    return properties.getProperty(RESULT_FILE_NAME);
  }

  public String getProperty(String propertyName)
  {
    if (properties == null)
    {
      if (!loadProperties())
        return null;
    }
    return properties.getProperty(propertyName);
  }

  public static void main(String[] args)
  {
    AutoTestConfigMgr atcm = AutoTestConfigMgr.getInstance();

    atcm.getSemanticsForTestCase("testcase3");
    int i = 0;

  }

  private static final String DEFAULT_PROPERTY_FILE_NAME =
    "../Tests_runenvironment/autotest.properties";
  public static final String RESULT_FILE_NAME = "resultsfilename";
  public static final String SERVER = "server";
  public static final String USER = "user";
  public static final String PASSWORD = "password";
  private static AutoTestConfigMgr autoTestConfigMgr = new AutoTestConfigMgr();
  private static Properties properties = null;
  private static HashMap hMapConf = null;
}
