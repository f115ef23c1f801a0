package PrineVel.SystemManagement;

import java.util.Hashtable;

/**
 * A monitor whose value maps each child monitor's name to the monitor itself. valueType 0 marks
 * this kind.
 */
public class GroupMonitor  extends Monitor
{
  private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

  public Hashtable value;

 /**
 * Creates a single Monitor or a Group of Monitors with the specified name.
 *
 */
  public GroupMonitor(String monitorName)
  {
    this(monitorName,null);

  }

/**
 * Creates a single Monitor or a Group of Monitors with the specified name.
 *
 * @param monitorName is a String representing the Monitor name
 * @param monitorItems is an Array representing the Monitor data
 */
 public GroupMonitor(String monitorName, Monitor[] monitorItems)
 {
   this(monitorName,monitorItems,true);
 }

 /**
 * Creates a single Monitor or a Group of Monitors with the specified name.
 *
 * @param monitorName is a String representing the Monitor name
 * @param monitorItems is an Array representing the Monitor data
 * @param isEnabled a boolean representing if monitoring is turned on
 */
  public GroupMonitor(String monitorName, Monitor[] monitorItems, boolean isEnabled)
  {
    name = monitorName;
    this.isEnabled = isEnabled;
    valueType = 0;
    this.value = new Hashtable(10);

    // Monitors are keyed by their name
    if (monitorItems != null) {
      for (int i=0;i< monitorItems.length;i++) {
        // Keyed by name, so a later item with the same name replaces an earlier one. The table can
        // hold fewer entries than the array.
        value.put(monitorItems[i].name,monitorItems[i]);
      }
    }
  }
}
