/*
 * Records a member's state as a status code and its cause, stamped with the time the object was
 * built; delFlag starts false and is set separately when removal begins.
 */
package PrineVel.SystemManagement;

import PrineVel.CxExceptionObject;

import java.util.Date;

/**
 * The state of a DomainMember: a status code (see MonitorConstants), the exception
 * object that tells why it is in that state, and the time it entered it.  A member
 * that is being removed is marked with delFlag so that listeners can tell.
 */
public class MemberStatus
{
    public int status;
    public CxExceptionObject cause;
    public Date timeStamp;
    public boolean delFlag;

    public MemberStatus(int status, CxExceptionObject cause)
    {
        this.status = status;
        this.cause = cause;
        this.timeStamp = new Date();
        // A new status starts unmarked; only a later assignment flags it as a removal.
        this.delFlag = false;
    }
}
