package PrineVel.Tracing;

import PrineVel.CxContext;
import PrineVel.CxVector;

import java.util.Enumeration;

/**
 * Holds the trace level and the unique name filters of one trace file.
 */
public class TraceObject
{
  private static final String copyrights =
     "(C) Copyright Example Software Ltd 1997, 2003.";

  private String name;
  private String type;
  private int level;
  private CxVector nameFilter;

  // --- Methods
  public  TraceObject(String objName, String objType)
  {
      name 	= objName;
      type = objType;
  	  // Starts at level 0. It is then enabled only by a thread flow trace level above 3.
  	  level = 0;
  	  nameFilter = new CxVector();
  }


  // --- set trace for level
  public void setTraceFor(int lvl)
  {
    this.setLevel(lvl);
  }

  // --- Delete name filter, If not found an Error will be written to the Log
  public void removeFilter(String flt) 
  {
    // removeElement returns false when the filter is absent. Message 19 is logged in that case.
    if (!nameFilter.removeElement(flt))
      // --- Filter Not found
      CxContext.log.logMsg(CxContext.msgs.generateMsg(19, 5, flt));
  }

  // --- Is the Tracefile enabled?
  public boolean isEnabled() 
  {
  	//if the global flag is set to false, then no tracing
  	if(Trace.globalTraceOff){
  		// The global switch overrides both the level and the thread flow trace level.
  		return false;
  	}

	//is trace level on for this tracefile?
  	if (level > 0)
  	{
  	  return true;
	}

	//a high flow trace level on the current thread enables tracing
	if(CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3) {
		return true;
	}

  	return false;
  }

  // --- Is the Tracefile enabled?
  public boolean isEnabled(int traceLevel)
  {
	//if the global flag is set to false, then no tracing
  	if(Trace.globalTraceOff){
  		return false;
  	}
  	
    //determine if the level of this tracefile covers the
    //level of the calling trace
    if(level >= traceLevel)
    {
      return true;
    }

    //a high flow trace level on the current thread enables tracing
    if(CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3) {
      return(true);
    }

    return false;
  }

  // --- return the name of the tracefile, for output reasons
  public String getName()
  {
    return name;
  }

  // --- return the level of this tracefile
  public int getLevel()
  {
    return level;
  }

  // --- set the level of this tracefile
  public void setLevel(int i)
  {
  	// A positive level turns the global switch back on. Setting 0 never turns it off again.
  	if(i > 0){
  		Trace.setglobalTraceOff(false);
  	}
  	level = i;
  }

  // --- return nameFilter of this tracefile
  public Enumeration getAllFilters()
  {
    return nameFilter.elements();
  }

  // --- Set a filter for this tracefile, must be unique within the list
  public void setFilter(String flt)
  {
    // --- try to find same String,  if found Break
    Enumeration _filter = nameFilter.elements();
    // The scan compares with toString(), so a duplicate filter is ignored without a message.
    while (_filter.hasMoreElements())
    {
      if (_filter.nextElement().toString().equals(flt))
      {
        return;
      }
    }

    nameFilter.addElement(flt);
  }

  // ---- Get the TraceFile Type for Tracefiles of objects
  public String getType()
  {
    return type;
  }

}
