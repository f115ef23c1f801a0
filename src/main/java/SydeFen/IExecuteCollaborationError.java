/*
 * Checked CORBA user exception carrying a wide-string message and an int status. Each constructor
 * passes the repository id up as the Java message, and the helper sends both fields after that id.
 */
package SydeFen;

public final class IExecuteCollaborationError extends org.omg.CORBA.UserException
{
  public String IerrorMessage = null;
  public int status = (int)0;

  public IExecuteCollaborationError ()
  {
    super(IExecuteCollaborationErrorHelper.id());
  } // ctor

  public IExecuteCollaborationError (String _IerrorMessage, int _status)
  {
    super(IExecuteCollaborationErrorHelper.id());
    IerrorMessage = _IerrorMessage;
    status = _status;
  } // ctor


  public IExecuteCollaborationError (String $reason, String _IerrorMessage, int _status)
  {
    // The Java message becomes the id, a space, then the reason; the reason itself is never
    // marshalled, only the two fields are.
    super(IExecuteCollaborationErrorHelper.id() + " " + $reason);
    IerrorMessage = _IerrorMessage;
    status = _status;
  } // ctor

} // class IExecuteCollaborationError
