/*
 * Client-side proxy for the PrideTia ISubmission remote interface: each IDL operation either
 * marshals its arguments into a request, sends it through the ORB and unmarshals the reply, or,
 * when the target object lives in the same process, hands the call straight to the servant. Each
 * operation follows the same shape: test _is_local, then take the remote path (_request, write
 * arguments, _invoke, read result, _releaseReply) or the local path (_servant_preinvoke, cast,
 * call, _servant_postinvoke). Server-raised ICxServerError replies are rebuilt as Java exceptions
 * and other user exceptions become CORBA UNKNOWN. A RemarshalException or a null ServantObject
 * makes the operation call itself again with the same arguments. The only shared state is the
 * static type-id array and the cached operations class, both set once when the class initializes.
 */
package PrideTia;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The ORB's portable base class supplies _request, _invoke, _releaseReply, _is_local and the
 * servant pre- and post-invoke hooks that every operation below relies on.
 */
public class _ISubmissionStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements PrideTia.ISubmission
{
  /**
   * Repository id of the one interface this stub represents; the base class's type checks compare
   * against the array that _ids returns, so it has to match the id the server side uses.
   */
  private static String[] ___ids = {
      "IDL:PrideTia/ISubmission:1.0"
    };
  
  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the ids for every instance of this stub.
   */
  public String[] _ids () { return ___ids; }
  
  
  /**
   * Resolved once and cached in class$PrideTia$ISubmissionOperations. _servant_preinvoke uses it
   * to require that a co-located servant implements ISubmissionOperations, so the casts of
   * _so.servant below depend on it.
   */
  final public static java.lang.Class _opsClass = PrideTia._ISubmissionStub.class$PrideTia$ISubmissionOperations == null ? (PrideTia._ISubmissionStub.class$PrideTia$ISubmissionOperations = PrideTia._ISubmissionStub.class$("PrideTia.ISubmissionOperations")) : PrideTia._ISubmissionStub.class$PrideTia$ISubmissionOperations;
  
  
  // IDL operations
  
  public PrideTia.ReturnBusObjOfEventDef IgetBusObjOfEvent (java.lang.String ownerName, java.lang.String msgDefUniqueId, int cxItem) throws PrideTia.ICxServerError
  {
      // Remote path when the reference does not point to a servant in this process; otherwise the
      // else branch calls the servant directly without any marshalling.
      if (! this._is_local ())
        {
  	// Both streams start null so the finally block can run even when _request or _invoke fails
  	// before a reply exists.
  	org.omg.CORBA.portable.OutputStream _output = null;
  	org.omg.CORBA.portable.InputStream _input = null;
  
  	try
  	  {
  	    // The second argument true asks for a reply, which this operation needs both for its
  	    // result and for any ICxServerError the server raises.
  	    _output = this._request ("IgetBusObjOfEvent", true);
  
  	    // Arguments go on the wire in declaration order, the two strings and then cxItem as a
  	    // 32-bit CORBA long; the server reads them back in exactly this order, so reordering these
  	    // writes changes what the server receives.
  	    _output.write_string (ownerName);
  	    _output.write_string (msgDefUniqueId);
  	    _output.write_long(cxItem);
  
  	    // Sends the request and waits for the reply; a user exception comes back as
  	    // ApplicationException and a request that has to be sent again comes back as
  	    // RemarshalException.
  	    _input = _invoke (_output);
  
  	    // The helper decodes the reply body into a ReturnBusObjOfEventDef in the layout that
  	    // helper defines.
  	    PrideTia.ReturnBusObjOfEventDef _result = PrideTia.ReturnBusObjOfEventDefHelper.read (_input);
  	    
  	    return _result;

	  } catch (ApplicationException _exception) {
  
  	    _exception.getInputStream ();
  	    // The id is the repository id of the exception the server raised; comparing it with the
  	    // helper's id selects the one declared exception this method may throw.
  	    String _exception_id = _exception.getId ();
  
  	    // Only ICxServerError is rebuilt from the reply stream; any other id, such as one this
  	    // client has no helper for, surfaces as org.omg.CORBA.UNKNOWN with that id in its message.
  	    if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
  	      throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
  	    else
  	      throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);

  	  } catch (RemarshalException _exception) {
  	      // Retries by re-entering this method with the same arguments, so it re-tests _is_local
  	      // and builds a fresh request; each further RemarshalException adds one more nested
  	      // attempt.
  	      return IgetBusObjOfEvent (ownerName, msgDefUniqueId, cxItem); 
  		
  	  } finally {
  
  	    // Runs on success, on exception and after a retry alike, so the reply stream of this
  	    // attempt is handed back to the ORB before the method leaves.
  	    _releaseReply (_input);
  	  }
        }
  	else
  	  {
  
  	    // Asks the ORB for the in-process servant for this operation, requiring that it implement
  	    // the operations interface held in _opsClass.
  	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IgetBusObjOfEvent", _opsClass);
  
  	    // A null ServantObject means the direct call cannot be made, so the method starts over
  	    // from the _is_local test.
  	    if (_so == null)
  	      return IgetBusObjOfEvent (ownerName, msgDefUniqueId, cxItem); 
  		
  
  	    // The cast holds because _opsClass was passed to _servant_preinvoke as the expected type.
  	    PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
  
  	    try
  	      {
  		// Arguments are passed as Java references without marshalling, so the servant receives the
  		// caller's own String objects and any ICxServerError it throws reaches the caller
  		// unchanged.
  		return _self.IgetBusObjOfEvent (ownerName, msgDefUniqueId, cxItem);
  	      }

  	    finally
  	      {
  		// Has to follow every successful _servant_preinvoke; placing it in finally makes it run
  		// even when the servant throws.
  		_servant_postinvoke (_so);
  	      }
  	  }
      }

     /**
      * Same three-argument request layout as IgetBusObjOfEvent, but nothing is decoded from the
      * reply.
      */
     public void IdropEvent (java.lang.String ownerName, java.lang.String msgDefUniqueId, int cxItem) throws PrideTia.ICxServerError
     {
       if (! this._is_local ())
         {
  		org.omg.CORBA.portable.OutputStream _output = null;
         org.omg.CORBA.portable.InputStream _input = null;
  
         try
           {
             _output = this._request ("IdropEvent", true);
  
             _output.write_string (ownerName);
             _output.write_string (msgDefUniqueId);
             _output.write_long(cxItem);
  
             // The reply is still awaited so that an ICxServerError from the server reaches the
             // caller; its body is never read.
             _input = _invoke (_output);
  
             // Returning inside try still runs the finally block, so the reply is released.
             return; /* void */
  
         } catch (ApplicationException _exception) {
  
             _exception.getInputStream ();
             String _exception_id = _exception.getId ();
  
             if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
               throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
             else
               throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
  
  	  } catch (RemarshalException _exception) {
  	      // After the nested attempt completes, control passes through finally and the method
  	      // ends, since there is no result to return.
  	      IdropEvent (ownerName, msgDefUniqueId, cxItem);
  
           } finally {
  
             _releaseReply (_input);
           }
         }
         else
         {
  
           org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IdropEvent", _opsClass);
  
           if (_so == null)
             {
               IdropEvent (ownerName, msgDefUniqueId, cxItem);
               // Returning here keeps execution from reaching the cast below with a null _so.
               return;
             }
  
           PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
  
           try
             {
           _self.IdropEvent (ownerName, msgDefUniqueId, cxItem);
  
             }
           finally
             {
           _servant_postinvoke (_so);
             }
         }
     }

     /**
      * Sends the same three arguments as the two operations above and decodes a single
      * FailedEventDef from the reply.
      */
     public PrideTia.FailedEventDef IcancelWaitingEvent (java.lang.String ownerName, java.lang.String msgDefUniqueId, int cxItem) throws PrideTia.ICxServerError
     {
         if (! this._is_local ())
           {
    		org.omg.CORBA.portable.OutputStream _output = null;
    		org.omg.CORBA.portable.InputStream _input = null;
    
    		try
    		  {
    		    _output = this._request ("IcancelWaitingEvent", true);
    
    		    _output.write_string (ownerName);
    	    	    _output.write_string (msgDefUniqueId);
    		    _output.write_long(cxItem);
    
    		    _input = _invoke (_output);
    
    		    // FailedEventDef is the same struct type that IQueryFailedEvents returns as an
    		    // array.
    		    PrideTia.FailedEventDef _result = PrideTia.FailedEventDefHelper.read (_input);
    	    
    		    return _result;

    	  } catch (ApplicationException _exception) {
    
    		    _exception.getInputStream ();
    		    String _exception_id = _exception.getId ();
    
    		    if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
    		      throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
    		    else
    		      throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);

    	  } catch (RemarshalException _exception) {
    	      return IcancelWaitingEvent (ownerName, msgDefUniqueId, cxItem); 
    		
    	  } finally {
    
    		    _releaseReply (_input);
    		  }
           }
    	else
    	  {
    
    	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IcancelWaitingEvent", _opsClass);
    
    	    if (_so == null)
    	      return IcancelWaitingEvent (ownerName, msgDefUniqueId, cxItem); 
    		
    
    	    PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
    	    try
    	      {
    		return _self.IcancelWaitingEvent (ownerName, msgDefUniqueId, cxItem);
    	      }

    	    finally
    	      {
    		_servant_postinvoke (_so);
    	      }
    	  }

    	 
     }

     /**
      * Adds failedItem and loggingLevel to the three common arguments and returns the server's int
      * result.
      */
     public int IresubmitEvent (java.lang.String ownerName, java.lang.String msgDefUniqueId, int cxItem, int failedItem, int loggingLevel) throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
        {
    		  org.omg.CORBA.portable.OutputStream _output = null;
            org.omg.CORBA.portable.InputStream _input = null;
    
            try
              {
                _output = this._request ("IresubmitEvent", true);
    
                _output.write_string (ownerName);
                _output.write_string (msgDefUniqueId);
                _output.write_long(cxItem);
    			 // failedItem and loggingLevel follow cxItem as two more 32-bit longs, making five
    			 // values in all: two strings, then three longs.
    			 _output.write_long(failedItem);
    			 _output.write_long(loggingLevel);
    
                _input = _invoke (_output);
    
                // The reply body is a single CORBA long, read directly from the stream without a
                // helper.
                int _result = _input.read_long ();
               
                return _result;
    
            } catch (ApplicationException _exception) {
    
                _exception.getInputStream ();
                String _exception_id = _exception.getId ();
    
                if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                  throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
                else
                  throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IresubmitEvent (ownerName, msgDefUniqueId, cxItem, failedItem, loggingLevel);
    
                }
              finally
              {
                _releaseReply (_input);
              }
       }
        else
         {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IresubmitEvent", _opsClass);
    
          if (_so == null)
            {
              // The restarted call's result is passed back unchanged to the caller.
              int _result = IresubmitEvent (ownerName, msgDefUniqueId, cxItem, failedItem, loggingLevel);
              return _result;
            }
    
        PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
        try
            {
          return _self.IresubmitEvent (ownerName, msgDefUniqueId, cxItem, failedItem, loggingLevel);
            }
         finally
            {
          _servant_postinvoke (_so);
           }
    }
    
}

     /**
      * Same as IresubmitEvent with flowTrackingLevel added, giving two strings followed by four
      * longs on the wire.
      */
     public int IresubmitEventWithFlowTrace (java.lang.String ownerName, java.lang.String msgDefUniqueId, int cxItem, int failedItem, int flowTrackingLevel, int loggingLevel) throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
        {
    		  org.omg.CORBA.portable.OutputStream _output = null;
            org.omg.CORBA.portable.InputStream _input = null;
    
            try
              {
                _output = this._request ("IresubmitEventWithFlowTrace", true);
    
                _output.write_string (ownerName);
                _output.write_string (msgDefUniqueId);
                _output.write_long(cxItem);
    			 _output.write_long(failedItem);
    			 // flowTrackingLevel goes between failedItem and loggingLevel, matching the
    			 // parameter list; the server reads the four longs in this order.
    			 _output.write_long(flowTrackingLevel);
    			 _output.write_long(loggingLevel);
    
                _input = _invoke (_output);
    
                int _result = _input.read_long ();
               
                return _result;
    
            } catch (ApplicationException _exception) {
    
                _exception.getInputStream ();
                String _exception_id = _exception.getId ();
    
                if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                  throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
                else
                  throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IresubmitEventWithFlowTrace (ownerName, msgDefUniqueId, cxItem, failedItem, flowTrackingLevel, loggingLevel);
    
                }
              finally
              {
                _releaseReply (_input);
              }
       }
        else
         {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IresubmitEventWithFlowTrace", _opsClass);
    
          if (_so == null)
            {
              int _result = IresubmitEventWithFlowTrace (ownerName, msgDefUniqueId, cxItem, failedItem, flowTrackingLevel, loggingLevel);
              return _result;
            }
    
        PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
        try
            {
          return _self.IresubmitEventWithFlowTrace (ownerName, msgDefUniqueId, cxItem, failedItem, flowTrackingLevel, loggingLevel);
            }
         finally
            {
          _servant_postinvoke (_so);
           }
    }
    
}
     /**
      * Takes no arguments, so the request carries only the operation name, and the reply is
      * decoded by IEventTableColumnNamesHelper.
      */
     public PrideTia.IEventTableColumnNames IgetEventTableColumnNames() throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
         {
    
           org.omg.CORBA.portable.OutputStream _output = null;
           org.omg.CORBA.portable.InputStream _input = null;
    
           try
             {
               _output = this._request ("IgetEventTableColumnNames", true);
    
               // Nothing is written between _request and _invoke because the operation has no
               // parameters.
               _input = _invoke (_output);
    
               PrideTia.IEventTableColumnNames _result = PrideTia.IEventTableColumnNamesHelper.read (_input);
              
               return _result;
    
           } catch (ApplicationException _exception) {
    
               _exception.getInputStream ();
               String _exception_id = _exception.getId ();
    
               if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                 throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
               else
                 throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IgetEventTableColumnNames();
    
                }
                 finally
                 {
                   _releaseReply (_input);
                 }
          }
           else
           {
    
             org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IgetEventTableColumnNames", _opsClass);
    
             if (_so == null)
           return IgetEventTableColumnNames();
    
               PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
           try
               {
             return _self.IgetEventTableColumnNames();
               }
         finally
               {
             _servant_postinvoke (_so);
              }
           }


    }    

    /**
     * Sends one collaboration name string and decodes an array of CollabAndTriggerDef from the
     * reply.
     */
    public PrideTia.CollabAndTriggerDef[] IgetCollaborationsAndTriggers(java.lang.String collabName)throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
         {
    
           org.omg.CORBA.portable.OutputStream _output = null;
           org.omg.CORBA.portable.InputStream _input = null;
    
           try
             {
               _output = this._request ("IgetCollaborationsAndTriggers", true);
    
               _output.write_string (collabName);
    
               _input = _invoke (_output);
    
               // The array helper decodes the whole sequence, so the returned length is whatever
               // count the server sent, zero included.
               PrideTia.CollabAndTriggerDef _result[] = PrideTia.CollabAndTriggerDefArrayHelper.read (_input);
              
               return _result;
    
           } catch (ApplicationException _exception) {
    
               _exception.getInputStream ();
               String _exception_id = _exception.getId ();
    
               if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                 throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
               else
                 throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IgetCollaborationsAndTriggers(collabName);
    
                }
                 finally
                 {
                   _releaseReply (_input);
                 }
          }
           else
           {
    
             org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IgetCollaborationsAndTriggers", _opsClass);
    
             if (_so == null)
           return IgetCollaborationsAndTriggers(collabName);
    
               PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
           try
               {
             return _self.IgetCollaborationsAndTriggers(collabName);
               }
         finally
               {
             _servant_postinvoke (_so);
              }
           }

    }

   
     /**
      * Sends a CollabAndTriggerDef filter array, a start and an end date-time string and an event
      * status, and decodes an array of FailedEventDef records.
      */
     public PrideTia.FailedEventDef[] IQueryFailedEvents(PrideTia.CollabAndTriggerDef [] queryOptions, java.lang.String startdatetime, java.lang.String enddatetime, int eventStatus) throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
        {
     
           org.omg.CORBA.portable.OutputStream _output = null;
           org.omg.CORBA.portable.InputStream _input = null;
    
           try
             {
               _output = this._request ("IQueryFailedEvents", true);
    
               // The filter array is written first, through its array helper, ahead of the two
               // strings and the status; it is the same array type that
               // IgetCollaborationsAndTriggers returns.
               PrideTia.CollabAndTriggerDefArrayHelper.write(_output, queryOptions);
    
               _output.write_string (startdatetime);
               _output.write_string (enddatetime);
               _output.write_long(eventStatus);
    
               _input = _invoke (_output);
    
               // As with the other array replies, the length of the result is set by the server.
               PrideTia.FailedEventDef _result[] = PrideTia.FailedEventDefArrayHelper.read (_input);
              
               return _result;
    
           } catch (ApplicationException _exception) {
    
               _exception.getInputStream ();
               String _exception_id = _exception.getId ();
    
               if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                 throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
               else
                 throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IQueryFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
    
                }
                 finally
                 {
                   _releaseReply (_input);
                 }
          }
           else
           {
    
             org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IQueryFailedEvents", _opsClass);
    
             if (_so == null)
           return IQueryFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
    
               PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
           try
               {
             return _self.IQueryFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
               }
         finally
               {
             _servant_postinvoke (_so);
              }
           }

    }
 
    /**
     * Takes the same arguments in the same wire order as IQueryFailedEvents, but the reply holds
     * only one CORBA long.
     */
    public int IQueryNumFailedEvents(PrideTia.CollabAndTriggerDef [] queryOptions, java.lang.String startdatetime, java.lang.String enddatetime, int eventStatus) throws PrideTia.ICxServerError
    {
        if (! this._is_local ())
     {
         
               org.omg.CORBA.portable.OutputStream _output = null;
               org.omg.CORBA.portable.InputStream _input = null;
    
               try
                 {
                   _output = this._request ("IQueryNumFailedEvents", true);
    
                   PrideTia.CollabAndTriggerDefArrayHelper.write(_output, queryOptions);
    
                   _output.write_string (startdatetime);
                   _output.write_string (enddatetime);
                   _output.write_long(eventStatus);
    
                   _input = _invoke (_output);
    
                   // The count is read as a plain long, with no helper, in the same way as the
                   // IresubmitEvent result.
                   int _result = _input.read_long();
             
                   return _result;
    
               } catch (ApplicationException _exception) {
    
                   _exception.getInputStream ();
                   String _exception_id = _exception.getId ();
    
                   if (_exception_id.equals (PrideTia.ICxServerErrorHelper.id ()))
                     throw PrideTia.ICxServerErrorHelper.read (_exception.getInputStream ());
                   else
                     throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    	} catch (RemarshalException _exception) {
    	    return IQueryNumFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
    
                }
                 finally
                 {
                   _releaseReply (_input);
                 }
          }
           else
           {
    
             org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IQueryNumFailedEvents", _opsClass);
    
             if (_so == null)
           return IQueryNumFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
    
               PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
           try
               {
             return _self.IQueryNumFailedEvents(queryOptions,startdatetime,enddatetime,eventStatus);
               }
         finally
               {
             _servant_postinvoke (_so);
              }
           }

    }
    
    /**
     * Declares no user exceptions, so any ApplicationException is reported as UNKNOWN instead of
     * being decoded.
     */
    public java.lang.String IgetTimeZone()
    {
        if (! this._is_local ())
     {
         
             org.omg.CORBA.portable.OutputStream _output = null;
             org.omg.CORBA.portable.InputStream _input = null;
    
             try
               {
                 _output = this._request ("IgetTimeZone", true);
    
    
    
                 _input = _invoke (_output);
    
                 // The reply body is a single CORBA string.
                 String _result = _input.read_string();
             
                 return _result;
    
             } catch (ApplicationException _exception) {
    
                 _exception.getInputStream ();
                 String _exception_id = _exception.getId ();
    
                 // With no declared exception to match against, every user exception id goes
                 // straight into the UNKNOWN message.
                 throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
    
    		} catch (RemarshalException _exception) {
    			return IgetTimeZone();
    
                }
                 finally
                 {
                   _releaseReply (_input);
                 }
          }
           else
           {
    
                   org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IgetTimeZone", _opsClass);
    
                   if (_so == null)
            return IgetTimeZone();
    
                PrideTia.ISubmissionOperations _self = (PrideTia.ISubmissionOperations) _so.servant;
    
               try
                 {
                     // The local path can only throw unchecked exceptions here, since the method's
                     // signature declares none.
                     return _self.IgetTimeZone();
                }
                finally
                {
                            _servant_postinvoke (_so);
                    }
           }

    }

    // Resolves a class by name for the _opsClass initializer
        static java.lang.Class class$(java.lang.String className) {
		try {
			// Class.forName loads and initializes the named class through the class loader of this
			// stub class.
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			// A missing operations interface becomes a NoClassDefFoundError; since it is an Error,
			// it leaves the static initializer of _opsClass unchanged and the stub class cannot be
			// used.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
    }
  
    /**
     * Cache for the resolved operations class; it has no initializer and so is still null when the
     * _opsClass initializer runs, which makes that initializer call class$ and store the result
     * here.
     */
    static java.lang.Class class$PrideTia$ISubmissionOperations;

}
