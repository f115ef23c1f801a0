/*
 * Exposes the DomainStateManager registry through a CORBA skeleton: each operation delegates to
 * the wrapped manager and converts DomainMember objects to the IDL IDomainMemberDef structure. IDL
 * listener definitions become DomainStateListener objects of listener type 1, so remote listeners
 * share the queued delivery of local ones. Lookups that find nothing become ICxServerError with a
 * message number.
 */
package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.DomainStateException;

import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateListenerDef;
import PrideTia.IDomainStateManagerPOA;

public class IdlDomainStateManager extends IDomainStateManagerPOA
{
    private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";

    private DomainStateManager dsm;

    public IdlDomainStateManager(DomainStateManager dsm)
    {
        this.dsm = dsm;
    }

    /**
     * Requires an exact name, version and type match; a miss becomes ICxServerError from message
     * 26007 carrying name, version and type. The cause and timestamp are turned into strings, so
     * the member needs both set.
     */
    public  IDomainMemberDef IgetMember(String name,
                                                         String version, int type) throws ICxServerError
    {
        DomainMember theDomainMember = dsm.getMember(name, version, type);
        if (theDomainMember == null)
        {
            Integer intType = new Integer(type);
            CxExceptionObject msg =
            CxContext.msgs.generateMsg(26007,
                                        5, name, version, intType.toString());
            throw new ICxServerError(msg.getMsg(), 26007);
	} 
        return new IDomainMemberDef(theDomainMember.getName(), theDomainMember.getVersion(),
                        theDomainMember.getType(), theDomainMember.getCause().getMsg(),
                        theDomainMember.getTimeStamp().toString(), theDomainMember.getStatus());
    }

    /**
     * Version-free lookup: several members with the same name in the type surface as
     * ICxServerError with the DomainStateException's message and message number, and no match
     * gives message 26005.
     */
    public  IDomainMemberDef IgetMemberIgnoreVersion(String name,
                        int type) throws ICxServerError
    {
        DomainMember theDomainMember = null;
        try
	{
          theDomainMember = dsm.getMember(name, type);
        }
        catch (DomainStateException e)
        {
          throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
        }
        if (theDomainMember == null)
        {
 	  Integer intType = new Integer(type);
	  CxExceptionObject msg =
	  CxContext.msgs.generateMsg(26005, 6, 
                                        name, intType.toString());
	  throw new ICxServerError(msg.getMsg(), 26005);
	} 
        return new IDomainMemberDef(theDomainMember.getName(), theDomainMember.getVersion(),
                        theDomainMember.getType(), theDomainMember.getCause().getMsg(),
                        theDomainMember.getTimeStamp().toString(), theDomainMember.getStatus());
    }

    /**
     * Converts every member in the order getAllMembers returns them.
     */
    public IDomainMemberDef[] IgetAllMembers()
    {
        DomainMember[] allMembers = dsm.getAllMembers();
        IDomainMemberDef[] IallMembers = new IDomainMemberDef[allMembers.length];
        for (int i=0;i<allMembers.length;i++)
        {
          IallMembers[i] = new IDomainMemberDef(allMembers[i].getName(), allMembers[i].getVersion(),
                        allMembers[i].getType(), allMembers[i].getCause().getMsg(),
                        allMembers[i].getTimeStamp().toString(), allMembers[i].getStatus());
        }
        return IallMembers;
    }

    /**
     * Converts one type's members in the manager's vector order.
     */
    public IDomainMemberDef[] IgetMembers(int type)
    {
        DomainMember[] allMembers = dsm.getMembers(type);
        IDomainMemberDef[] IallMembers = new IDomainMemberDef[allMembers.length];
        for (int i=0;i<allMembers.length;i++)
        {
          IallMembers[i] = new IDomainMemberDef(allMembers[i].getName(), allMembers[i].getVersion(),
                        allMembers[i].getType(), allMembers[i].getCause().getMsg(),
                        allMembers[i].getTimeStamp().toString(), allMembers[i].getStatus());
        }
        return IallMembers;
    }
   
    /**
     * Builds a new listener with no local handle on each call, so its items are delivered by
     * callbackForNonLocalClient through the IDL callback in the event.
     */
    public void IaddListener(IDomainStateListenerDef requestor)
    {
       DomainStateListenerEvent interestedEvent = new DomainStateListenerEvent(
                        requestor.event.interestedName, requestor.event.interestedVersion,
                        requestor.event.interestedType, requestor.event.interestedStatus,
                        requestor.event.callback);
       // listener type 1: non-local client
       dsm.addListener(new DomainStateListener(requestor.callbackName,
                        1, null, interestedEvent));
    }

    /**
     * The object built here is never the registered instance, so removeListener finds the
     * registered match by comparing fields in findListener.
     */
    public void IremoveListener(IDomainStateListenerDef requestor)
    {
       DomainStateListenerEvent interestedEvent = new DomainStateListenerEvent(
                        requestor.event.interestedName, requestor.event.interestedVersion,
                        requestor.event.interestedType, requestor.event.interestedStatus,
                        requestor.event.callback);
       dsm.removeListener(new DomainStateListener(requestor.callbackName,
                        1, null, interestedEvent));
    }
}
