/*
 * Turns JDBC failures into CxExceptionObject values built from the message catalogue.
 * getExceptionMsg flattens an SQLException and its chain of next exceptions into one string.
 * getException formats a catalogue message from an error number, a type and parameters, and
 * appends that JDBC text when an exception is given.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;

import java.sql.SQLException;

public class JdbcException
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";


  public static String getExceptionMsg(SQLException inf)
  {
    SQLException ex = inf;
    String msg = " ";

    if (ex == null) {
      return msg;
    }

    ex.getErrorCode();
    // Follows the getNextException chain so each linked error is added in turn. The text always
    // starts with one space, and a null argument returns just that space.
    while (ex != null)
    {
      msg = msg.concat("(SQLState [" + ex.getSQLState() + "]:" + ex.getMessage() +
          "DB specific error:" + ex.getErrorCode() + ")");
      ex = ex.getNextException();
    }
    return msg;
  }

  public static CxExceptionObject getException(Exception se, int type, int errNum, String param)
  {
    // Wraps the single parameter in a one-element vector and hands it to the general overload.
    CxVector params = new CxVector(1);
    params.addElement(param);
    return getException(params, se, type, errNum);
  }

  public static CxExceptionObject getException(CxVector params, Exception se, int type, int errNum)
  {
    String jdbcMsg = null;

    if (se != null)
    {
      // Any non-null exception is cast to SQLException, so another exception type throws
      // ClassCastException here.
      jdbcMsg = getExceptionMsg((SQLException)se);
      try
      {
        // The exception is thrown and caught at once only to get its exception object, which is
        // returned instead of thrown.
        throw new InterchangeExceptions(CxContext.msgs.generateMsg(errNum, type, params, jdbcMsg));
      }
      catch (InterchangeExceptions e)
      {
        return e.getExceptionObject();
      }
    }

    try
    {
      throw new InterchangeExceptions(CxContext.msgs.generateMsg(errNum, type, params));
    }
    catch (InterchangeExceptions e)
    {
      return e.getExceptionObject();
    }
  }
}
