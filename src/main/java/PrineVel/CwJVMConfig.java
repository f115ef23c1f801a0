package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

/**
  This class is primarily a convenience class for reading JVM
  parameters from the connector configuration file.
*/

public class CwJVMConfig
implements Configurable
{
  /*---------------------------------------*/
  /* Constants                             */
  /*---------------------------------------*/
	
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  // xml subsystem attr name strings
  public static final String MIN_HEAP_SIZE = "JvmMinHeapSize";
  public static final String MAX_HEAP_SIZE = "JvmMaxHeapSize";
  public static final String MAX_JAVA_STACK_SIZE = "JvmMaxStackSize";
  public static final String MAX_NATIVE_STACK_SIZE = "JvmMaxNativeStackSize";
  
  // prop subsystem attr name strings
  public static final String SUBSYSTEM_NAME_OLD = "JVM";
  public static final String MIN_HEAP_SIZE_OLD = "MIN_HEAP_SIZE";
  public static final String MAX_HEAP_SIZE_OLD = "MAX_HEAP_SIZE";
  public static final String MAX_JAVA_STACK_SIZE_OLD = "MAX_JAVA_STACK_SIZE";
  public static final String MAX_NATIVE_STACK_SIZE_OLD = "MAX_NATIVE_STACK_SIZE";



  /*---------------------------------------*/
  /* Methods                               */
  /*---------------------------------------*/

  /**
    <b>Description:</b>
    Implements Configurable.upgradeConfig( ). It does nothing.
   <br><br>
    @param fromVersion CxVersion
    @param toVersion CxVersion
    @exception  CxUpgradeFailureException
  */

  public final void upgradeConfig( CxVersion fromVersion,
                                    CxVersion toVersion )
  throws CxUpgradeFailureException
  {}

  //*****************************************************************

  /**
    <b>Description:</b>
    This method returns the java.library.path parameter str..
   <br><br>
    @return String
  */

 	public final static String getJavaLibraryPathParmStr()
 	{
 		// An unset property concatenates as the text "null".
 		String path = System.getProperty("java.library.path");
 		return "-Djava.library.path=" + path;
 	}
  
  //*****************************************************************

  /**
    <b>Description:</b>
    This method returns the min heap size java parameter str.. The new (xml)
    attribute is tried first, then the old (prop) one. Returns an empty
    string if neither is set. componentName is not used.
   <br><br>
    @param componentName String
    @return String
  */

 	public final static String getMinHeapSizeParmStr(String componentName)
 	{
    String minHeapSizeParmStr = null;

    // try the minheapsize property
    try
    {
      // The xml attribute under std_properties is tried first, then the old JVM subsystem entry.
      // Any CxConfigException, including a decryption failure, falls through to the next source.
      minHeapSizeParmStr = CxContext.config.getAttrValue("std_properties", MIN_HEAP_SIZE);
    }
    catch (CxConfigException cce)
    {
      // try the old property
      try
      {
        minHeapSizeParmStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME_OLD, MIN_HEAP_SIZE_OLD);
      }
      catch (CxConfigException cce2)
      {
        // Empty means no option at all. The caller gets "" and no prefix is added.
        minHeapSizeParmStr = "";
      }
    }
    
    // Example: a configured 64m becomes -ms64m.
    if(!minHeapSizeParmStr.equals("")) minHeapSizeParmStr = "-ms"+minHeapSizeParmStr;
    
    return minHeapSizeParmStr;
 	}

  //*****************************************************************

  /**
    <b>Description:</b>
    This method returns the max heap size java param str.. The new (xml)
    attribute is tried first, then the old (prop) one. Defaults to 128m
    if neither is set. componentName is not used.
   <br><br>
    @param componentName String
    @return String
  */

 	public final static String getMaxHeapSizeParmStr(String componentName)
 	{
    String maxHeapSizeParmStr = null;

    // try the maxheapsize property
    try
    {
      maxHeapSizeParmStr = CxContext.config.getAttrValue("std_properties", MAX_HEAP_SIZE);
    }
    catch (CxConfigException cce)
    {
      // try the old property
      try
      {
        maxHeapSizeParmStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME_OLD, MAX_HEAP_SIZE_OLD);
      }
      catch (CxConfigException cce2)
      {
        // Unlike the other sizes, max heap always yields an option, so an unconfigured value gives
        // -mx128m.
        maxHeapSizeParmStr = "128m";
      }
    }
    
    // The prefix is added unconditionally, so a configured empty value yields a bare -mx.
    maxHeapSizeParmStr = "-mx"+maxHeapSizeParmStr;
    
    return maxHeapSizeParmStr;
 	}


  //*****************************************************************

  /**
    <b>Description:</b>
    This method returns the max java stack size java param str.. The new (xml)
    attribute is tried first, then the old (prop) one. Returns an empty
    string if neither is set. componentName is not used.
   <br><br>
    @param componentName String
    @return String
  */

 	public final static String getMaxJavaStackSizeParmStr(String componentName)
 	{
    String maxJavaStackSizeParmStr = null;

    // try the max java stack size property
    try
    {
      maxJavaStackSizeParmStr = CxContext.config.getAttrValue("std_properties", MAX_JAVA_STACK_SIZE);
    }
    catch (CxConfigException cce)
    {
      // try the old property
      try
      {
        maxJavaStackSizeParmStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME_OLD, MAX_JAVA_STACK_SIZE_OLD);
      }
      catch (CxConfigException cce2)
      {
        // Empty means no option, as for the min heap size.
        maxJavaStackSizeParmStr = "";
      }
    }
    
    // Example: a configured 512k becomes -oss512k.
    if(!maxJavaStackSizeParmStr.equals("")) maxJavaStackSizeParmStr = "-oss"+maxJavaStackSizeParmStr;
    
    return maxJavaStackSizeParmStr;
 	}


  //*****************************************************************

  /**
    <b>Description:</b>
    This method returns the max native stack size java parm str.. The new (xml)
    attribute is tried first, then the old (prop) one. Returns an empty
    string if neither is set. componentName is not used.
   <br><br>
    @param componentName String
    @return String
  */

 	public final static String getMaxNativeStackSizeParmStr(String componentName)
 	{
    String maxNativeStackSizeParmStr = null;

    // try the max native stack size property
    try
    {
      maxNativeStackSizeParmStr = CxContext.config.getAttrValue("std_properties", MAX_NATIVE_STACK_SIZE);
    }
    catch (CxConfigException cce)
    {
      // try the old property
      try
      {
        maxNativeStackSizeParmStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME_OLD, MAX_NATIVE_STACK_SIZE_OLD);
      }
      catch (CxConfigException cce2)
      {
        maxNativeStackSizeParmStr = "";
      }
    }

    // Example: a configured 256k becomes -ss256k.
    if(!maxNativeStackSizeParmStr.equals("")) maxNativeStackSizeParmStr = "-ss"+maxNativeStackSizeParmStr;
    
    return maxNativeStackSizeParmStr;
 	}
 
}
