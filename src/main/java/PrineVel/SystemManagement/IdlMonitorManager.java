/*
 * Serves the monitor-manager remote interface by turning calls into lookups on domain members,
 * persistence-helper queries and an XML handler, and turning each failure into an
 * ICwServerException that carries a generated message. Live polling goes through IpollMonitors,
 * which resolves one member through the dsm field and flattens each requested monitor into
 * MonitorValue trees, recursing through getSubMonitors for group monitors. The schedule,
 * state-monitoring and reset methods check a numeric component type, fetch the member from
 * CxContext.domainStateManager and read or write its settings. The duration methods check both
 * DateDef bounds with checkValidDateDef, convert them to SQL timestamps and pass them in a
 * CxVector to the persistence helpers.
 */
package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.ComponentStateLogException;
import PrineVel.Exceptions.DomainStateException;
import PrineVel.Exceptions.IndirectGetMethodException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MonitorNotFoundException;
import PrineVel.Exceptions.PersistentMonitorCollaborationsException;
import PrineVel.Exceptions.PersistentMonitorConnectorsException;
import PrineVel.Exceptions.PersistentMonitorServerException;
import PrineVel.PersistentServices.ComponentStateLog;
import PrineVel.PersistentServices.PersistentMonitorCollaborations;
import PrineVel.PersistentServices.PersistentMonitorConnectors;
import PrineVel.PersistentServices.PersistentMonitorServer;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.IMonitorManagerPOA;
import PrideTia.MonitorNamesTree;
import PrideTia.MonitorValue;
import PrideTia.PersistentMonitorValues;
import PrideTia.PersistentMonitors;
import PrideTia.RequiredMonitorNames;
import PrideTia.StateChangeValues;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Extends the generated POA base class, so an instance acts as the CORBA servant whose public
 * I-prefixed methods answer remote calls.
 */
public class IdlMonitorManager extends IMonitorManagerPOA {

  private static final String copyright =
      "(C) Copyright Example Corp. 1997, 2003.";

  /**
   * Used for member lookup and tracing in IpollMonitors and getSubMonitors, while the
   * persistence-schedule and statistics methods go through CxContext.domainStateManager instead.
   */
  private DomainStateManager dsm;

  // the DomainMember of the component most recently polled
  private DomainMember domainMember = null;

  /**
   * Exact return-type names accepted for indirect-get methods. They are compared with
   * Method.getReturnType().getName(), so a method declared to return a subclass or any other type
   * does not match.
   */
  private static final String MONITOR_CLASS_PATH = "PrineVel.SystemManagement.Monitor";
  private static final String STRING_CLASS_PATH = "java.lang.String";

  /**
   * Constructor accepting DomainStateManager to associate with.
   *
   * @param theDsm
   *            a <code>DomainStateManager</code> value
   */
  public IdlMonitorManager(DomainStateManager theDsm) {
    // The manager must be set before IpollMonitors or getSubMonitors runs, since every member
    // lookup and trace call in them goes through it.
    dsm = theDsm;
  }

  /**
   * Get all of the MonitorValues underneath the given group monitor,
   * recursing into nested group monitors.
   *
   * @param monitor
   *            a <code>GroupMonitor</code> to get elements for
   * @param traceMons
   *            <code>true</code> if each monitor value should be traced.
   * @return a <code>MonitorValue[]</code> array of MonitorValues under the
   *         given monitor.
   */
  public MonitorValue[] getSubMonitors(GroupMonitor monitor, boolean traceMons) {

    // One slot per entry. Each branch below that finishes without an escaping exception fills
    // exactly one slot, so the array is full when the loop ends.
    MonitorValue[] monitorElements = new MonitorValue[monitor.value.size()];

    // Result order follows whatever order keys() yields, not any sorting by name. Each key is cast
    // to String, so the group's keys must be strings.
    Enumeration e = monitor.value.keys();

    int elementCount = 0;

    while (e.hasMoreElements()) {
      String monitorName = (String) e.nextElement();

      // check for a missing value before the type checks below
      Object elementMonitor = null;

      elementMonitor = monitor.value.get(monitorName);

      if (elementMonitor == null) {
        CxContext.msgs.generateMsg(26017, 8,
                                   monitorName);

        monitorElements[elementCount++] =
            new MonitorValue(monitorName, new MonitorValue[0], null);
        continue;
      }

      // A raw String stored in the group passes straight through as a leaf value with an empty
      // child array.
      if (elementMonitor instanceof String) {
        monitorElements[elementCount++] =
            new MonitorValue(monitorName,
                             new MonitorValue[0],
                             (String) elementMonitor);

        if (traceMons) {
          dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
              + elementMonitor);
        }
      }
      else if (elementMonitor instanceof GroupMonitor) {
        if (traceMons) {
          dsm.trace("Group Monitor name = " + monitorName);
        }

        // A nested group becomes a node with an empty string value whose children come from a
        // recursive call with the same tracing flag, so arbitrarily deep groups come back as a
        // tree.
        monitorElements[elementCount++] =
            new MonitorValue(monitorName,
                             getSubMonitors((GroupMonitor) elementMonitor, traceMons),
                             "");
      }
      else if (elementMonitor instanceof IntMonitor) {
        final IntMonitor iMonitor = (IntMonitor) elementMonitor;

        // Numeric monitors are rendered in decimal by String.valueOf. For example, an int value of
        // 42 becomes the leaf value 42.
        monitorElements[elementCount++] =
            new MonitorValue(monitorName,
                             new MonitorValue[0],
                             String.valueOf(iMonitor.value));

        if (traceMons) {
          dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
              + iMonitor.value);
        }
      }
      else if (elementMonitor instanceof LongMonitor) {
        final LongMonitor lMonitor = (LongMonitor) elementMonitor;

        monitorElements[elementCount++] =
            new MonitorValue(monitorName,
                             new MonitorValue[0],
                             String.valueOf(lMonitor.value));

        if (traceMons) {
          dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
              + lMonitor.value);
        }
      }
      else if (elementMonitor instanceof StringMonitor) {
        final StringMonitor sMonitor = (StringMonitor) elementMonitor;

        monitorElements[elementCount++] =
            new MonitorValue(monitorName, new MonitorValue[0], sMonitor.value);

        if (traceMons) {
          dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
              + sMonitor.value);
        }
      }
      else if (elementMonitor instanceof IndirectGetMonitor) {
        // An indirect monitor's value field names a method of this servant's runtime class, and
        // calling that method produces the monitor's value.
        Method method;
        Class theClass = this.getClass();

        IndirectGetMonitor getMonitor = (IndirectGetMonitor) elementMonitor;

        // The reflective lookup and return-type check run only while theMethod is still null.
        // After the first success the Method is cached on the monitor object, so later polls
        // invoke it directly.
        if (getMonitor.theMethod == null) {
          try {
            // getMethod finds only public methods, inherited ones included. The null
            // parameter-type array asks for a no-argument method.
            method = theClass.getMethod(getMonitor.value,
                                        (Class[]) null);
          }
          catch (NoSuchMethodException ee) {
            // An unknown method name yields a null-valued leaf without any message. The slot is
            // still consumed before continue, so the array stays aligned.
            monitorElements[elementCount++] =
                new MonitorValue(monitorName, new MonitorValue[0], null);

            continue;
          }

          String returnType = method.getReturnType().getName();

          // A method with any other return type is not cached. Because theMethod stays null, the
          // lookup and this check repeat on every poll, each time giving a null value.
          if ( ! ( (returnType.equals(MONITOR_CLASS_PATH)
                    || returnType.equals(STRING_CLASS_PATH)))) {
            monitorElements[elementCount++] =
                new MonitorValue(monitorName, new MonitorValue[0], null);

            continue;
          }

          getMonitor.theMethod = method;
        }

        try {
          // The slot index is advanced only after both the call and the optional trace succeed. A
          // failing invoke therefore leaves the slot for the catch blocks below to fill.
          monitorElements[elementCount] =
              new MonitorValue(monitorName,
                               new MonitorValue[0],
                               (String) getMonitor.theMethod.invoke(this,
              (Object []) null));

          if (traceMons) {
            dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
                + ( (String) getMonitor.theMethod.invoke(this,
                                                         (Object [])
                                                         null)));
          }

          elementCount++;
        }

        catch (InvocationTargetException eeee) {
          // An exception thrown inside the target method becomes a null value with no message,
          // unlike the access failure below, which is reported as 26017.
          monitorElements[elementCount++] =
              new MonitorValue(monitorName, new MonitorValue[0], null);
        }
        catch (IllegalAccessException eeeee) {
          CxContext.msgs.generateMsg(26017, 8,
                                     monitorName);
          monitorElements[elementCount++] =
              new MonitorValue(monitorName, new MonitorValue[0], null);
        }
      }
      else {
        // Anything not matched above is reported as 26015 with the monitor name, and still gets a
        // null-valued entry so the walk continues.
        CxContext.msgs.generateMsg(26015, 8,
                                   monitorName);

        monitorElements[elementCount++] =
            new MonitorValue(monitorName, new MonitorValue[0], null);
      }
    } // end while

    // The array comes back even when some entries hold null values. Only an exception not caught
    // above aborts the walk.
    return monitorElements;
  }

  /**
   * Non-tracing shortcut used when the caller does not ask for traces.
   */
  private MonitorValue[] getSubMonitors(GroupMonitor monitor) {
    return getSubMonitors(monitor, false);
  }

  /**
   * IDL to Java mapping for <code>IpollMonitors</code> IDL method.
   *
   * @param componentName
   *            the name of the component to get management values for
   * @param componentType
   *            the type of component (e.g. 0 for Server).
   * @param requiredNames
   *            a <code>RequiredMonitorNames[]</code> array of names for
   *            MonitorValues to retrieve - e.g. CollabStats.
   * @param traceMons
   *            a <code>boolean</code> value for whether or not
   *            the retrieved values will be traced.
   * @return a <code>MonitorValue[]</code> array of requested
   *         MonitorValues.
   */

  public MonitorValue[] IpollMonitors(String componentName,
                                      String componentType,
                                      RequiredMonitorNames[] requiredNames,
                                      boolean traceMons) throws
      ICwServerException {

    // The result is index-aligned with requiredNames, so entry i always answers requiredNames[i],
    // whatever happened to the other names.
    int reqLength = requiredNames.length;

    MonitorValue[] monitorValues = new MonitorValue[reqLength];

    String monitorName;

    Object monitor = null;

    DomainMember domainMember = null;

    // turn the string-based componentType into an int value,
    // checking it for validity.
    try {
      // The member is stored in a local, so concurrent polls on this servant do not share it.
      domainMember = dsm.getMember(componentName, Integer.parseInt(componentType));
    }
    catch (DomainStateException dse) {
      // A component the domain state manager cannot resolve is reported as 26013 with both the
      // name and the raw type string.
      CxExceptionObject msg = CxContext.msgs.generateMsg(26013, 5,
                                                             componentName,
                                                             componentType);
      throw new ICwServerException(msg.getMsg(),
                                  26013,
                                  4, 0);
    }
    catch (NumberFormatException nfe) {
      // indicates that componentType was not a valid number
      // therefore it's not a valid component type value.
      CxExceptionObject msg = CxContext.msgs.generateMsg(26001, 5);
      // For example, a componentType of abc fails Integer.parseInt and is reported as 26001 before
      // any lookup happens.
      throw new ICwServerException(msg.getMsg(),
                                   26001,
                                   4, 0);
    }

    for (int i = 0; i < requiredNames.length; i++) {
      // All names are looked up on the one member resolved above, so every requested value comes
      // from the same component.
      monitorName = requiredNames[i].name;

      try {
        // Any exception from the lookup is logged as 26017 and gives an entry with an empty value
        // and empty children. The loop continues, so one bad name does not fail the whole poll.
        monitor = domainMember.getValue(monitorName);
      }
      catch (Exception me) {
        CxContext.msgs.generateMsg(26017, 5,
                                   monitorName);
        monitorValues[i] = new MonitorValue(monitorName,
                                            new MonitorValue[0],
                                            "");
        continue;
      }

      // if we get a GroupMonitor returned - need to recurse on this.
      monitorValues[i] = new MonitorValue(monitorName, null, null);

      // A group monitor is expanded through getSubMonitors. For example, a group holding one
      // string and one subgroup yields two children, the second carrying its own children.
      if (monitor instanceof GroupMonitor) {
        if (traceMons) {
          dsm.trace("Group Monitor name = " + monitorName);
        }

        // A group's children are filled recursively and its own value is empty.
        monitorValues[i].MonitorElements =
            getSubMonitors( (GroupMonitor) monitor, traceMons);

        // The group node itself carries an empty string, not null, so the caller can tell it apart
        // from unresolved leaves, which carry null.
        monitorValues[i].value = "";
      }
      else if (monitor instanceof String) {
        // A string result becomes a leaf with the text unchanged and an empty child array.
        monitorValues[i].value = (String) monitor;
        monitorValues[i].MonitorElements = new MonitorValue[0];

        if (traceMons) {
          dsm.trace("Monitor name = " + monitorName + ", Monitor value = "
                    + (String) monitor);
        }
      }
    } // end for

    return monitorValues;
  }

  public MonitorValue[] IpollMonitors(String componentName,
                                      String componenType,
                                      RequiredMonitorNames[] requiredNames) throws
      ICwServerException {
    // Convenience overload that polls with tracing switched off.
    return IpollMonitors(componentName, componenType, requiredNames, false);
  }

  /**
   * Not supported.
   *
   * @return always <code>null</code>.
   */
  public MonitorNamesTree IgetAllMonitorNames() {
    return null;
  }


  //Begin SPS methods

  public boolean IsetPersistenceSchedule(int componentType, String componentName,
		  								 String componentVersion,
		  								 int snapshotFrequency) throws ICwServerException {
	  
	  DomainMember dm = null;
	  
	  // At trace level 5 the component name is included in the trace. At level 4 only the call
	  // itself is logged, and below that nothing is logged.
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IsetPersistenceSchedule() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IsetPersistenceSchedule()");
	  
	  // Only types 0 through 2 may carry a persistence schedule. Type 3 is rejected here with
	  // 26022, although the state-monitoring methods accept it.
	  if (componentType < 0 || componentType > 2) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26022, 5,
                  SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26022,
                  4,
                  0);
	  }
	  
	  // a frequency of 0 or at least 900 is accepted
	  if (snapshotFrequency < 0 || (snapshotFrequency > 0 && snapshotFrequency < 900)) {
		  // For example, 0 and 900 pass, while 1, 899 and any negative value are rejected with
		  // 26021 before the member is looked up.
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26021, 5);
	      throw new ICwServerException(msg.getMsg(),
	              26021,
	              4,
	              0);
	  }

	  try {
		  // A lookup failure is rethrown with the original exception's message and message number,
		  // so the caller sees the domain manager's own error code.
		  dm = CxContext.domainStateManager.getMember(componentName, componentType);
	  } catch (DomainStateException e) {
	      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
	  }
	  if (dm == null) {
		  // A lookup that returns no member is reported as 26005, naming the component and its
		  // type text.
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
                  componentName, SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26005,
                  4, 0);
	  }
	  // The method returns true only after the frequency is stored. Every failure path throws
	  // rather than returning false.
	  dm.setSnapshotFrequency(snapshotFrequency);
	  return true;
  }

  /**
   * Applies the same type range, lookup and error mapping as IsetPersistenceSchedule, then returns
   * the member's stored snapshot frequency.
   */
  public int IgetPersistenceSchedule(int componentType, String componentName,
		  							 String componentVersion) throws ICwServerException {
	  
	  DomainMember dm = null;
	  int lSnapshotFrequency = -1;
	  
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IgetPersistenceSchedule() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IgetPersistenceSchedule()");
	  
	  // check valid component type
	  if (componentType < 0 || componentType > 2) {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26022, 5,
                  SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26022,
                  4,
                  0);
	  }
	  // get domainMember object for component of the correct type
	  try {
		  dm = CxContext.domainStateManager.getMember(componentName, componentType);
	  } catch (DomainStateException e) {
	      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
	  }
	  if (dm == null) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
                  componentName, SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26005,
                  4, 0);
	  }
	  
	  // get snap freq
	  lSnapshotFrequency = dm.getSnapshotFrequency();
	  // The value is whatever the member reports. The initial -1 is always overwritten before the
	  // return is reached.
	  return lSnapshotFrequency;
  }

  public boolean IsetStateMonitoring(int componentType, String componentName,
		  							 String componentVersion, String stateMonitoring) throws ICwServerException {

	  DomainMember dm = null;
	  
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IsetStateMonitoring() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IsetStateMonitoring()");
	  
	  // State monitoring accepts types 0 through 3, one more than the schedule methods allow. An
	  // out-of-range type gives 26031.
	  if (componentType < 0 || componentType > 3) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26031, 5,
                  SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26031,
                  4,
                  0);
	  }
	  
	  try {
		  dm = CxContext.domainStateManager.getMember(componentName, componentType);
	  } catch (DomainStateException e) {
	      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
	  }
	  if (dm == null) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
                  componentName, SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26005,
                  4, 0);
	  }
	  // The string is handed to the member as given. This method checks neither its format nor
	  // whether it is null.
	  dm.setStateMonitoring(stateMonitoring);
	  return true;
  }

  /**
   * Mirrors IsetStateMonitoring, with the same 0 to 3 type range and the same errors, and returns
   * the member's current setting.
   */
  public String IgetStateMonitoring(int componentType, String componentName,
		  							String componentVersion) throws ICwServerException {
	  DomainMember dm = null;		  
	  String lStateMonitoring = "";
	  
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IgetStateMonitoring() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IgetStateMonitoring()");
	  
	  if (componentType < 0 || componentType > 3) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26031, 5,
                  SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26031,
                  4,
                  0);
	  }
	  try {
		  dm = CxContext.domainStateManager.getMember(componentName, componentType);
	  } catch (DomainStateException e) {
	      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
	  }
	  if (dm == null) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
                  componentName, SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26005,
                  4, 0);
	  }
	  lStateMonitoring = dm.getStateMonitoring();
	  return lStateMonitoring;
  }
    
  public boolean IdeleteStatisticsForDuration(DateDef startTimeStamp,
		  									   DateDef endTimeStamp) throws ICwServerException {
	  		
	  Date startTime = null;
	  Date endTime = null;
  	  Timestamp startTimeDB = null;
  	  Timestamp endTimeDB = null;
  	  PersistentMonitorCollaborations perMonCollabsHelper;
  	  PersistentMonitorConnectors perMonConnsHelper;
  	  PersistentMonitorServer perMonServerHelper;
  	  CxVector params = null;
  	  
  	  if (PersistentMonitorHandler.isTraceEnabled(4))
  		  PersistentMonitorHandler.trace("calling IdeleteStatisticsForDuration()");
  	  
  	  // Both bounds must pass checkValidDateDef. Otherwise 26034 is thrown and no helper is
  	  // created or called.
  	  if (checkValidDateDef(startTimeStamp) && checkValidDateDef(endTimeStamp)) {
  	  	  
  		  startTime = ScheduleEvent.getDate(startTimeStamp);
  		  endTime = ScheduleEvent.getDate(endTimeStamp);
  	      // The bounds are converted to java.sql.Timestamp for the persistence layer, keeping the
  	      // millisecond value of each Date.
  	      startTimeDB = new Timestamp(startTime.getTime());
  	      endTimeDB = new Timestamp(endTime.getTime());
  	         
  	      // Fresh helper instances are created on every call, and none is kept on the servant
  	      // between calls.
  	      perMonCollabsHelper = new PersistentMonitorCollaborations();
  		  perMonConnsHelper = new PersistentMonitorConnectors();
  		  perMonServerHelper = new PersistentMonitorServer();
  		  params = new CxVector();
		      
  		  // Parameter order is start then end, and the same vector is handed to all three helpers.
  		  params.addElement(startTimeDB);
  		  params.addElement(endTimeDB);
  		  
  		  try {
  			  // The deletes run in this order, and an exception stops the ones after it. Deletes
  			  // that already ran are not undone by this method.
  			  perMonCollabsHelper.deleteForDuration(params);
	  		  perMonConnsHelper.deleteForDuration(params);
	  		  perMonServerHelper.deleteForDuration(params);
	  		  return true;
  		  } catch (PersistentMonitorCollaborationsException e) {
  	          // Each helper exception is re-issued under its own message number with its
  	          // errorMessage text, then wrapped for the remote caller.
  	          CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5,
                  ((InterchangeExceptions)e).errorMessage);
	          throw new ICwServerException(msg.getMsg(),
	                  e.getExceptionObject().getMsgNumber(),
	                  4, 0);
  		  } catch (PersistentMonitorConnectorsException e) {
  			  CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5, 
  					  ((InterchangeExceptions) e).errorMessage);
  			  throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 
  			          4 , 0);
  		  } catch (PersistentMonitorServerException e) {
  			  CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5, 
  				      ((InterchangeExceptions) e).errorMessage);
  		  	  throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 
  				      4 , 0);  			  
  		  }	  
  	  } else {
  		 // Either bound failing validation is reported as 26034 without naming which one failed.
  		 CxExceptionObject msg = CxContext.msgs.generateMsg(26034, 5);
           throw new ICwServerException(msg.getMsg(),
                                       26034,
                                       4,
                                       0);
  	  } 
  }
	   
  public boolean IdeleteStateChangeLogForDuration(DateDef startTimeStamp,
		  										  DateDef endTimeStamp) throws ICwServerException {
	  
	  Date startTime = null;
	  Date endTime = null;
	  Timestamp startTimeDB = null;
	  Timestamp endTimeDB = null;
	  ComponentStateLog compStateLogHelper;
	  CxVector params = null;
	  
	  if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IdeleteStateChangeLogForDuration()");
	  
	  compStateLogHelper = new ComponentStateLog();
	  
	  // Applies the same date checks and conversion as the statistics delete, but only the
	  // component state log helper is called.
	  if(checkValidDateDef(startTimeStamp) && checkValidDateDef(endTimeStamp)) {
  	  	  
		  startTime = ScheduleEvent.getDate(startTimeStamp);
	      endTime = ScheduleEvent.getDate(endTimeStamp);
		      
		  startTimeDB = new Timestamp(startTime.getTime());
		  endTimeDB = new Timestamp(endTime.getTime());
		      
		  params = new CxVector();
		  params.addElement(startTimeDB);
	      params.addElement(endTimeDB);
		      
	      try {
	    	 // A ComponentStateLogException is re-issued under its own message number, so the
	    	 // caller sees the log helper's code rather than a fixed one.
	    	 compStateLogHelper.deleteForDuration(params);
	    	 return true;
	      } catch (ComponentStateLogException e) {
	    	  CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5,
	                  ((InterchangeExceptions) e).errorMessage);
		      throw new ICwServerException(msg.getMsg(),
                      e.getExceptionObject().getMsgNumber(),
                      4, 0);
		  }
	  } else {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26034, 5);
         throw new ICwServerException(msg.getMsg(),
                 26034,
                 4,
                 0);
	  }
  }

  /**
   * Returns true only when each field is at or above its lower bound and the timezone is non-null
   * and non-empty. For example, month 0 and hour 0 pass, while day 0 or year 0 fail. No upper
   * bounds are checked here.
   */
  protected boolean checkValidDateDef(DateDef dateDef) {
	  
	  // Check to make sure all the DateDef fields make sense
	  if ((dateDef.year > 0) &&
		  (dateDef.month >= 0) && // months start at 0 = January
		  (dateDef.day > 0) &&
		  (dateDef.hour >= 0) &&
		  (dateDef.minute >= 0) &&
		  (dateDef.second >= 0) &&
	   	  (dateDef.miliseconds >= 0) &&
		  (dateDef.timezone != null) &&
		  (!dateDef.timezone.equals(""))) {
		  // all ok.
		  return true;
	   } else {
		   return false;
	   }	  
  }
  
  public PersistentMonitors[] IpollPersistentStatistics(int componentType,
		  	String componentName, String componentVersion,
		  	RequiredMonitorNames[] requiredNames, DateDef startTimeStamp,
			DateDef endTimeStamp) throws ICwServerException {
	  
	  Date startTime = null;
	  Date endTime = null;
  	  Timestamp startTimeDB = null;
  	  Timestamp endTimeDB = null;
	  PersistentMonitorCollaborations perMonCollabsHelper = null;
	  PersistentMonitorConnectors perMonConnsHelper = null;
	  PersistentMonitorServer perMonServerHelper = null;
	  CxVector params = null;
	  PersistentMonitors[] resultStats = null;
	  PersistentMonitorValues[] currentPerMonVals = null;
	  String currentVal = null;
	  Date currentDate = null;
	  Timestamp currentDateDB = null;
	  DateDef currentDateDef = null;
	  Vector resultVect = null;
	  Hashtable tempHash = null;
	  
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IpollPersistentStatistics() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IpollPersistentStatistics()");
	  
	  try {
		  // Validation sits inside the try so that helper exceptions further down are mapped by
		  // the catches. The 26034 thrown in the else branch is not one of the caught types and
		  // passes straight out.
		  if(checkValidDateDef(startTimeStamp) && checkValidDateDef(endTimeStamp)) {
		  	  
			  startTime = ScheduleEvent.getDate(startTimeStamp);
			  endTime = ScheduleEvent.getDate(endTimeStamp);
		  	  startTimeDB = new Timestamp(startTime.getTime());
		  	  endTimeDB = new Timestamp(endTime.getTime());
		  	      
		  	  // Parameters are component name, start and end, in that order.
		  	  params = new CxVector(3);
		  	  params.addElement(componentName);
		      params.addElement(startTimeDB);
		      params.addElement(endTimeDB);
		      
		      // Type 0 reads from the server helper, 1 from the collaboration helper and 2 from
		      // the connector helper.
		      switch (componentType) {
		      	case 0:
		      		perMonServerHelper = new PersistentMonitorServer();
					resultVect = perMonServerHelper.retrieveForDuration(params);
				  	break;
		      	case 1 : 
				  	perMonCollabsHelper = new PersistentMonitorCollaborations();
					resultVect = perMonCollabsHelper.retrieveForDuration(params);
					break;
		      	case 2:
		      		perMonConnsHelper  = new PersistentMonitorConnectors();
					resultVect = perMonConnsHelper.retrieveForDuration(params);
					break;
		      }			  
		      // Rows are regrouped by name, and each requested name gets one PersistentMonitors
		      // entry holding one value per row. For example, two names and three rows give two
		      // entries of three values each.
		      resultStats = new PersistentMonitors[requiredNames.length];
		      for (int i = 0; i < requiredNames.length; i++) {
				  // A new array is built per name, sized to the row count, so a duration with no
				  // rows yields entries with empty value arrays.
				  currentPerMonVals = new PersistentMonitorValues[resultVect.size()];        		  
				  for (int j = 0; j < resultVect.size(); j++) {
					  // Each row is a Hashtable keyed by statistic name with Integer values, plus
					  // a statTimeStamp entry holding the row's Timestamp.
					  tempHash = (Hashtable)resultVect.elementAt(j);
					  currentVal = ((Integer)tempHash.get(requiredNames[i].name)).toString();
					  currentDateDB = (Timestamp)tempHash.get("statTimeStamp");
					  currentDate = new java.util.Date(currentDateDB.getTime()+ (currentDateDB.getNanos() / 1000000));
					  // Each value is paired with its own row's time, converted back to a DateDef
					  // for the remote caller.
					  currentDateDef = ScheduleEvent.getDateDef(currentDate);
					  currentPerMonVals[j] = new PersistentMonitorValues(currentVal, currentDateDef);
				  }
				  resultStats[i] = new PersistentMonitors(requiredNames[i].name, currentPerMonVals);
			  }
		      return resultStats;
		    }  else {
		 	   CxExceptionObject msg = CxContext.msgs.generateMsg(26034, 5);
			   throw new ICwServerException(msg.getMsg(),
							 26034,
							 4,
							 0);
		    }
	  }	catch (PersistentMonitorCollaborationsException e) {
	      CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5,
              ((InterchangeExceptions)e).errorMessage);
          throw new ICwServerException(msg.getMsg(),
                  e.getExceptionObject().getMsgNumber(),
                  4, 0);
	  } catch (PersistentMonitorConnectorsException e) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5, 
				  ((InterchangeExceptions) e).errorMessage);
		  throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 
		          4 , 0);
	  } catch (PersistentMonitorServerException e) {
		  CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5, 
			      ((InterchangeExceptions) e).errorMessage);
		  throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 
			      4 , 0);
	  }
  }
	  
  public boolean IresetStatistics(int componentType, String componentName,
		  								   String componentVersion) throws ICwServerException {
	  DomainMember dm = null;		  
	  long monitorValue;
	  String monitorName = null;
	  String compName = null;

	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IresetStatistics() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IresetStatistics()");
	  
	  // Only types 0 through 2 can be reset. Anything else is rejected with 26032 before any
	  // member is touched.
	  if (componentType < 0 || componentType > 2) {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26032, 5,
                  SystemManagementUtil.getComponentString(componentType));
          throw new ICwServerException(msg.getMsg(),
                  26032,
                  4,
                  0);
	  }
	  
	  try {
		  // Type 0 does not look up the named component. It walks every member returned for type 1
		  // and resets the same four collaboration statistics on each.
		  switch(componentType) {
				case 0 :
					DomainMember[] dmArr = CxContext.domainStateManager.getMembers(1);
					for (int i = 0; i < dmArr.length; i++) {
						 compName = dmArr[i].getName();
						 // A MonitorNotFoundException here stops only the remaining pairs for this
						 // member. Offsets already set on it stay, and the loop moves on to the
						 // next member.
						 try {
							 // monitorName is updated before each step, so the outer catch blocks
							 // can name the exact monitor whose lookup or read failed.
							 monitorName = "failedEvents";
							 // Each counter's current value, parsed from its string form as a
							 // long, is recorded as the reset offset of the matching statistic
							 // monitor. For example, a failedEvents value of 12 sets an offset of
							 // 12 on CollabNumOfEventsFailed.
							 monitorValue = new Long((String)dmArr[i].getValue("failedEvents")).longValue();
							 monitorName = "CollabNumOfEventsFailed";
							 dmArr[i].getMonitor("CollabNumOfEventsFailed").setResetOffset(monitorValue);
						     monitorName = "totalEvents";
						  	 monitorValue = new Long((String)dmArr[i].getValue("totalEvents")).longValue();
						  	 monitorName = "CollabNumOfEventsProc";
							 dmArr[i].getMonitor("CollabNumOfEventsProc").setResetOffset(monitorValue);
						  	 monitorName = "totalCalls";
							 monitorValue = new Long((String)dmArr[i].getValue("totalCalls")).longValue();
						   	 monitorName = "CollabNumOfAccessEvents";
							 dmArr[i].getMonitor("CollabNumOfAccessEvents").setResetOffset(monitorValue);
							 monitorName = "failedCalls";
							 monitorValue = new Long((String)dmArr[i].getValue("failedCalls")).longValue();
							 monitorName = "CollabNumOfFailedAccessEvents";
							 dmArr[i].getMonitor("CollabNumOfFailedAccessEvents").setResetOffset(monitorValue);
						 } catch (MonitorNotFoundException e) {
							 // skip collaborations lacking one of these monitors
						 }
					}
					break;					
				case 1:
					try {
						// Types 1 and 2 act on the single named member, with the same lookup
						// errors as the schedule methods.
						dm = CxContext.domainStateManager.getMember(componentName, componentType);
					} catch (DomainStateException e) {
						throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
					}
					if (dm == null) {
						CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
												componentName, SystemManagementUtil.getComponentString(componentType));
						throw new ICwServerException(msg.getMsg(),
								26005,
								4,
								0);
					}
					compName = dm.getName();
					 monitorName = "failedEvents";
					 // These are the same four counter-to-offset pairs as in the type 0 loop.
					 // Here, though, a missing monitor fails the whole call through the outer
					 // catch.
					 monitorValue = new Long((String)dm.getValue("failedEvents")).longValue();
					 monitorName = "CollabNumOfEventsFailed";
					 dm.getMonitor("CollabNumOfEventsFailed").setResetOffset(monitorValue);
				     monitorName = "totalEvents";
					 monitorValue = new Long((String)dm.getValue("totalEvents")).longValue();
					 monitorName = "CollabNumOfEventsProc";
					 dm.getMonitor("CollabNumOfEventsProc").setResetOffset(monitorValue);
					 monitorName = "totalCalls";
					 monitorValue = new Long((String)dm.getValue("totalCalls")).longValue();
					 monitorName = "CollabNumOfAccessEvents";
					 dm.getMonitor("CollabNumOfAccessEvents").setResetOffset(monitorValue);
					 monitorName = "failedCalls";
					 monitorValue = new Long((String)dm.getValue("failedCalls")).longValue();
					 monitorName = "CollabNumOfFailedAccessEvents";
					 dm.getMonitor("CollabNumOfFailedAccessEvents").setResetOffset(monitorValue);
					break;
				case 2 :
					try {
						dm = CxContext.domainStateManager.getMember(componentName, componentType);
					} catch (DomainStateException e) {
						throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
					}
					if (dm == null) {
						CxExceptionObject msg = CxContext.msgs.generateMsg(26005, 5,
												componentName, SystemManagementUtil.getComponentString(componentType));
						throw new ICwServerException(msg.getMsg(),
								26005,
								4,
								0);
					}
					compName = dm.getName();
					 // Connectors reset two counters, the sent and received business object
					 // totals, each paired with its statistic monitor.
					 monitorName = "totalBusObjSent";
					 monitorValue = new Long((String)dm.getValue("totalBusObjSent")).longValue();
					 monitorName = "TotalBusObjSentStat";
					 dm.getMonitor("TotalBusObjSentStat").setResetOffset(monitorValue);
					 monitorName = "totalBusObjRcvd";
					 monitorValue = new Long((String)dm.getValue("totalBusObjRcvd")).longValue();
					 monitorName = "TotalBusObjRcvdStat";
					 dm.getMonitor("TotalBusObjRcvdStat").setResetOffset(monitorValue);
				 	break;
				}
			}
	  catch(MonitorNotFoundException  e){
	  		// Exceptions are mapped this way: a missing monitor gives 26017, a wrong monitor type
	  		// 26015 and an indirect-get failure 26012, each naming the monitor being handled.
	  		// MethodNotImplementedException keeps its own number.
	  		CxExceptionObject msg = CxContext.msgs.generateMsg(26017, 5, monitorName);
			throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 4, 0);
	 }
	 catch(InvalidMonitorTypeException e){
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26015, 5, monitorName);
		 throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 4, 0);
	 }
	 catch(MethodNotImplementedException e){
	 	CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5);
	 	throw new ICwServerException(msg.getMsg(), e.getExceptionObject().getMsgNumber(), 4, 0);
	 }
	 catch(IndirectGetMethodException e){
		CxExceptionObject msg = CxContext.msgs.generateMsg(26012, 5, monitorName);
		throw new ICwServerException(msg.getMsg(),26012,4, 0);
	 }
	// Reached only when no exception escapes. For type 0 this includes members that were skipped
	// because one of their monitors was missing.
	return true;
  }
  
  public StateChangeValues[] IgetStateChangeLog(int componentType, String componentName,
		  										String componentVersion, DateDef startTimeStamp,
		  								 		DateDef endTimeStamp) throws ICwServerException {

	  Date startTime = null;
	  Date endTime = null;
  	  Timestamp startTimeDB = null;
  	  Timestamp endTimeDB = null;
	  ComponentStateLog compStateLogHelper = null;
	  StateChangeValues[] resultArr = null;
	  CxVector params = null;
	  
	  if (PersistentMonitorHandler.isTraceEnabled(5))
		  PersistentMonitorHandler.trace("calling IgetStateChangeLog() for " + componentName);
	  else if (PersistentMonitorHandler.isTraceEnabled(4))
		  PersistentMonitorHandler.trace("calling IgetStateChangeLog()");
	  
	  // Dates are checked before the type, so bad dates give 26034 even when the type is also out
	  // of range.
	  if(checkValidDateDef(startTimeStamp) && checkValidDateDef(endTimeStamp)){
		  
		  if (componentType < 0 || componentType > 3) {
			  CxExceptionObject msg = CxContext.msgs.generateMsg(26031, 5,
					  SystemManagementUtil.getComponentString(componentType));
			  throw new ICwServerException(msg.getMsg(),
                      26031,
                      4,
                      0);
		  }		  
		  startTime = ScheduleEvent.getDate(startTimeStamp);
	      endTime = ScheduleEvent.getDate(endTimeStamp);
		  
		  startTimeDB = new Timestamp(startTime.getTime());
		  endTimeDB = new Timestamp(endTime.getTime());
	      
		  compStateLogHelper = new ComponentStateLog();	      
		  
		  // Parameters are the type boxed as an Integer, then name, start and end, in that order.
		  params = new CxVector(4);
		  
		  params.addElement(new Integer(componentType));
		  params.addElement(componentName);
		  params.addElement(startTimeDB);
		  params.addElement(endTimeDB);
		  
		  try {
			  // The helper's StateChangeValues array is returned to the caller unchanged.
			  resultArr = compStateLogHelper.retrieveForDuration(params);
		  }	catch (ComponentStateLogException e) {
	      	 CxExceptionObject msg = CxContext.msgs.generateMsg(e.getExceptionObject().getMsgNumber(), 5,
	                   ((InterchangeExceptions) e).errorMessage);
	         throw new ICwServerException(msg.getMsg(),
	                 e.getExceptionObject().getMsgNumber(),
               	     4, 0);
	     }
	     return resultArr;
	 } else {
	   CxExceptionObject msg = CxContext.msgs.generateMsg(26034, 5);
         throw new ICwServerException(msg.getMsg(),
                                     26034,
                                     4,
                                     0);
	   }
  }
  
  /**
   * Parses an XML request string into a DOM, passes it to SysMonXmlAdapter.handleSOAPRequest and
   * returns the reply serialized back to a string.
   */
  public String IsysMonProcessXMLRequest(String inStr) throws ICwServerException {
	  String returnStr = null;

	  try {
		  // parse the input String to a DOM Document
		  SysMonXmlAdapter testXML = new SysMonXmlAdapter();
		  // The whole request string is parsed into a DOM Document before the adapter sees it, so
		  // a malformed request fails here and is mapped by the catches below.
		  Document reqNode = DOMBuilder.newInstance().build(new StringReader(inStr)).getDocument();

		  // pass the created Document to the sysmon xml adapter handler
		  Node respNode = testXML.handleSOAPRequest(reqNode);
		  
		  //serialize the returned Node into a String
		  Document docNode = null;
		  OutputFormat format = null;
		  StringWriter stringOut = null;
		  XMLSerializer serial = null;

		  // Only a Document response is serialized, starting from its root element. Any other node
		  // type leaves stringOut null, so the method returns null.
		  if(respNode.getNodeType() == Node.DOCUMENT_NODE) { 
			  docNode = (Document)respNode;
			  format = new OutputFormat(docNode);
		      stringOut = new StringWriter();  
			  serial = new XMLSerializer(stringOut,format);
			  serial.asDOMSerializer();
			  serial.serialize( docNode.getDocumentElement() );
		  }
		  if (stringOut != null) {
		  	returnStr = stringOut.toString();
		  }
		  return returnStr;
	  } catch (IOException e) {
         // I/O failures and DOM errors are both reported as 26038, carrying the underlying
         // exception's message.
         CxExceptionObject msg = CxContext.msgs.generateMsg(26038, 6, e.getMessage());
         throw new ICwServerException(msg.getMsg(), msg.getMsgNumber(), 
         		                      4, 0);
	  } catch (DOMException ex) {
	     CxExceptionObject msg = CxContext.msgs.generateMsg(26038, 6, ex.getMessage());
         throw new ICwServerException(msg.getMsg(), msg.getMsgNumber(), 
         		                      4, 0);
	  }
  }
}
