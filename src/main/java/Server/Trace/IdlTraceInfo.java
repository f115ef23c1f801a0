/*
 * Exposes a single TraceObject to CORBA clients as an IInterchangeTraceInfo servant. The
 * constructor stores the object, and each IDL method forwards to it and returns its result
 * unchanged, so every trace setting changed here acts on that shared object. Only the filter list
 * needs extra work, since it must be handed back as a remote enumeration.
 */
package Server.Trace;

import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Tracing.TraceObject;

import PrideTia.IInterchangeTraceInfoPOA;
import PrideTia.ITracingFilterEnum;
import PrideTia.ITracingFilterEnumHelper;

import Server.OrbObjActivator;

/**
 * This class is implemented to get information like isEnabled,getName,etc. about
 * the TraceObject. 
 *
 */
public class IdlTraceInfo extends IInterchangeTraceInfoPOA {

  private static final String copyright =
    "(C) Copyright Example Corp. 1997, 2003.";

  TraceObject traceElement;

  public IdlTraceInfo(TraceObject traceElement){
     this.traceElement = traceElement;
   }

   // IDL Methods start here.
   //

   public void IsetTraceFor(int level){
      traceElement.setTraceFor(level);
   }

   public void IsetFilter(String filterName) {
      traceElement.setFilter(filterName);
   }

   public void IremoveFilter(String filterName) {
      traceElement.removeFilter(filterName);
   }

   public boolean IisEnabled() {
      return traceElement.isEnabled();
   }

   public String IgetName() {
      return traceElement.getName();
   }
  
   public String IgetType() {
      return traceElement.getType();
   }
  
   public int IgetLevel() {
      return traceElement.getLevel();
   }
  
   public ITracingFilterEnum IgetAllFilters() {
     ITracingFilterEnum  enumToReturn = null;
     try {
        IdlTracingFilterEnum  enumToReturnImpl = 
          new IdlTracingFilterEnum(traceElement.getAllFilters());
        // The servant must be registered with the ORB before narrowing gives a usable reference;
        // if registration throws, the message is logged and the caller gets null.
        enumToReturn = ITracingFilterEnumHelper.narrow( 
               OrbObjActivator.registerObject(enumToReturnImpl) );
     } catch (CorbaActiveObjException e) {
        CxContext.log.logMsg(e.getMessage());
     }
     return enumToReturn;
   }

 }
