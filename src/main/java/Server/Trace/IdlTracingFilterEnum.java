package Server.Trace;

import PrideTia.ITracingFilterEnumPOA;

import java.util.Enumeration;

/**
 * A wrapper for the Interchange Engine's implementation of
 * what a CORBA-based trace filter enumeration should be.
 *
 */
public class IdlTracingFilterEnum extends ITracingFilterEnumPOA {

  private static final String copyright =
    "(C) Copyright Example Corp. 1997, 2003.";

  private Enumeration localList;

  public IdlTracingFilterEnum(Enumeration filterList) {
    localList = filterList;
  }

  // IDL Methods start here.
  //
  public boolean IhasMoreElements() {
    return localList.hasMoreElements();
  }

  /**
   * Every filter must be a String. Calling past the end throws NoSuchElementException.
   */
  public String InextElement() {
    return (String) localList.nextElement();
  }

}
