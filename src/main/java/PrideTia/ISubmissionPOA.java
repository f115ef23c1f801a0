/*
 * Server-side skeleton for submission servants, which work on failed events. An operation name
 * from the ORB is mapped through a static table to a numeric id, and the static _invoke unmarshals
 * that operation's arguments in order, calls the abstract method and writes the result into a
 * reply. Every operation except IgetTimeZone turns ICxServerError into an exception reply; any
 * other exception leaves _invoke. Subclasses only supply the ten abstract methods and never touch
 * the streams.
 */
package PrideTia;

abstract public class ISubmissionPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, ISubmissionOperations
{
   public ISubmission _this()
   {
      return ISubmissionHelper.narrow(super._this_object());
   }

   public ISubmission _this(org.omg.CORBA.ORB orb)
   {
      return ISubmissionHelper.narrow(super._this_object(orb));
   }

   public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
   {
      // The same single-entry id array serves every POA and object id.
      return __ids;
   }

   private static java.lang.String[] __ids = 
   { 
      "IDL:PrideTia/ISubmission:1.0" 
   };
   /**
    * Each name maps to {skeleton group 0, method id}. For example, IresubmitEventWithFlowTrace
    * maps to {0, 4}: group 0 reaches the static _invoke, and id 4 selects the case that reads six
    * arguments.
    */
   private static java.util.Dictionary _methods = new java.util.Hashtable();
   static
   {
      _methods.put("IgetBusObjOfEvent", new int[]
      {
         0, 0
      });
      _methods.put("IdropEvent", new int[]
      {
         0, 1
      });
      _methods.put("IcancelWaitingEvent", new int[]
      {
         0, 2
      });
      _methods.put("IresubmitEvent", new int[]
      {
         0, 3
      });
      _methods.put("IresubmitEventWithFlowTrace", new int[]
      {
         0, 4
      });
      _methods.put("IgetEventTableColumnNames", new int[]
      {
         0, 5
      });
      _methods.put("IgetCollaborationsAndTriggers", new int[]
      {
         0, 6
      });
      _methods.put("IQueryFailedEvents", new int[]
      {
         0, 7
      });
      _methods.put("IQueryNumFailedEvents", new int[]
      {
         0, 8
      });
      _methods.put("IgetTimeZone", new int[]
      {
         0, 9
      });
   }
   public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
   {
      // A misspelled or unknown operation name finds no entry and raises BAD_OPERATION.
      int[] method = (int[])_methods.get(opName);

      if (method == null)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      // Only group 0 exists, so the default branch is reached only if the table holds another
      // group number.
      switch (method[0])
      {
         case 0 :
            return _invoke(this, method[1], _input, handler);
         default :
            throw new org.omg.CORBA.BAD_OPERATION();
      }
   }

   /**
    * Static, so any ISubmissionOperations implementation can serve requests. Because the switch
    * depends on the ids, the ids must stay in step with the _methods table.
    */
   public static org.omg.CORBA.portable.OutputStream _invoke(ISubmissionOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
   {
      org.omg.CORBA.portable.OutputStream _output = null;
      switch (_method_id)
      {
         case 0 :
         {
            try
            {
               // Arguments are read in the exact order the caller wrote them: owner name,
               // connector name, then index. Reordering these reads would shift every later value.
               java.lang.String ownerName = _input.read_string();
               java.lang.String connectorName = _input.read_string();
               // read_long reads a 32-bit CORBA long, which fits a Java int.
               int index = _input.read_long();
               ReturnBusObjOfEventDef _result;
               _result = _self.IgetBusObjOfEvent(ownerName, connectorName, index);
               // The reply is created after the servant returns, so when ICxServerError is thrown
               // only an exception reply is produced.
               _output = _handler.createReply();

               // The struct result is marshalled by its own helper.
               ReturnBusObjOfEventDefHelper.write(_output, _result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 1 :
         {
            try
            {
               java.lang.String ownerName = _input.read_string();
               java.lang.String connectorName = _input.read_string();
               int index = _input.read_long();
               _self.IdropEvent(ownerName, connectorName, index);
               // IdropEvent returns nothing, so the normal reply carries no body.
               _output = _handler.createReply();

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 2 :
         {
            try
            {
               java.lang.String ownerName = _input.read_string();
               java.lang.String connectorName = _input.read_string();
               int index = _input.read_long();
               FailedEventDef _result;
               // Takes the same three arguments as IdropEvent but returns a FailedEventDef.
               _result = _self.IcancelWaitingEvent(ownerName, connectorName, index);
               _output = _handler.createReply();

               FailedEventDefHelper.write(_output, _result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 3 :
         {
            try
            {
               java.lang.String ownerName = _input.read_string();
               java.lang.String connectorName = _input.read_string();
               int index = _input.read_long();
               // The options and status arguments follow the three event-identifying arguments.
               int options = _input.read_long();
               int status = _input.read_long();
               int _result;
               _result = _self.IresubmitEvent(ownerName, connectorName, index, options, status);
               _output = _handler.createReply();

               _output.write_long(_result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 4 :
         {
            try
            {
               java.lang.String ownerName = _input.read_string();
               java.lang.String connectorName = _input.read_string();
               int index = _input.read_long();
               int options = _input.read_long();
               // flowTraceLevel comes between options and status on the wire; this order differs
               // from IresubmitEvent, so the two operations cannot share reading code.
               int flowTraceLevel = _input.read_long();
               int status = _input.read_long();
               int _result;
               _result = _self.IresubmitEventWithFlowTrace(ownerName, connectorName, index, options, flowTraceLevel, status);
               _output = _handler.createReply();

               _output.write_long(_result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 5 :
         {
            try
            {
               // Reads no arguments from the input stream.
               IEventTableColumnNames _result;
               _result = _self.IgetEventTableColumnNames();
               _output = _handler.createReply();

               IEventTableColumnNamesHelper.write(_output, _result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 6 :
         {
            try
            {
               // Takes a single connector name and returns an array marshalled by the array
               // helper.
               java.lang.String connectorName = _input.read_string();
               CollabAndTriggerDef[] _result;
               _result = _self.IgetCollaborationsAndTriggers(connectorName);
               _output = _handler.createReply();

               CollabAndTriggerDefArrayHelper.write(_output, _result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 7 :
         {
            try
            {
               // The array of CollabAndTriggerDef is read before the two date strings and the
               // status, matching the parameter order of IQueryFailedEvents.
               CollabAndTriggerDef[] queryOptions = CollabAndTriggerDefArrayHelper.read(_input);
               java.lang.String startdatetime = _input.read_string();
               java.lang.String enddatetime = _input.read_string();
               int eventStatus = _input.read_long();
               FailedEventDef[] _result;
               _result = _self.IQueryFailedEvents(queryOptions, startdatetime, enddatetime, eventStatus);
               _output = _handler.createReply();

               FailedEventDefArrayHelper.write(_output, _result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         case 8 :
         {
            try
            {
               // Reads the same four arguments as IQueryFailedEvents but returns only a count as a
               // 32-bit int.
               CollabAndTriggerDef[] queryOptions = CollabAndTriggerDefArrayHelper.read(_input);
               java.lang.String startdatetime = _input.read_string();
               java.lang.String enddatetime = _input.read_string();
               int eventStatus = _input.read_long();
               int _result;
               _result = _self.IQueryNumFailedEvents(queryOptions, startdatetime, enddatetime, eventStatus);
               _output = _handler.createReply();

               _output.write_long(_result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         // There is no try block here, because IgetTimeZone declares no user exception; anything
         // it throws leaves _invoke.
         case 9 :
         {

            java.lang.String _result;
            _result = _self.IgetTimeZone();
            _output = _handler.createReply();

            // The result is written as a narrow string, unlike the wide-string result of
            // InextElement.
            _output.write_string(_result);
            break;

         }              
         default :
            // Reached only if the table holds an id above 9.
            throw new org.omg.CORBA.BAD_OPERATION();
      }

      return _output;
   }

   /**
    * Declared in reverse order of their method ids; the order of declaration has no effect on
    * dispatch.
    */
   abstract public java.lang.String IgetTimeZone()
   ;
   abstract public int IQueryNumFailedEvents(CollabAndTriggerDef[] queryOptions, java.lang.String startdatetime, java.lang.String enddatetime, int eventStatus)
         throws ICxServerError
   ;
   abstract public FailedEventDef[] IQueryFailedEvents(CollabAndTriggerDef[] queryOptions, java.lang.String startdatetime, java.lang.String enddatetime, int eventStatus)
         throws ICxServerError
   ;
   abstract public CollabAndTriggerDef[] IgetCollaborationsAndTriggers(java.lang.String connectorName)
         throws ICxServerError
   ;
   abstract public IEventTableColumnNames IgetEventTableColumnNames()
         throws ICxServerError
   ;
   abstract public int IresubmitEventWithFlowTrace(java.lang.String ownerName, java.lang.String connectorName, int index, int options, int flowTraceLevel, int status)
         throws ICxServerError
   ;
   abstract public int IresubmitEvent(java.lang.String ownerName, java.lang.String connectorName, int index, int options, int status)
         throws ICxServerError
   ;
   abstract public FailedEventDef IcancelWaitingEvent(java.lang.String ownerName, java.lang.String connectorName, int index)
         throws ICxServerError
   ;
   abstract public void IdropEvent(java.lang.String ownerName, java.lang.String connectorName, int index)
         throws ICxServerError
   ;
   abstract public ReturnBusObjOfEventDef IgetBusObjOfEvent(java.lang.String ownerName, java.lang.String connectorName, int index)
         throws ICxServerError
   ;
}
