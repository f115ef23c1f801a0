/*
 * A timestamp as a CORBA IDL struct: seven int parts from year down to miliseconds, plus a
 * timezone string. toString prints every field on its own line, and equals compares them in
 * declaration order, stopping at the first difference. No field refers to another struct, so
 * neither method keeps a cycle guard as DataSourceDef does.
 */
package PrideTia;

public final class DateDef implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * No range is enforced on any part; for example month 13 or a negative day is stored, printed
   * and compared as given.
   */
  public int year = (int)0;
  public int month = (int)0;
  public int day = (int)0;
  public int hour = (int)0;
  public int minute = (int)0;
  public int second = (int)0;
  public int miliseconds = (int)0;
  public String timezone = null;

  public DateDef ()
  {
  } // ctor

  public DateDef (int _year, int _month, int _day, int _hour, int _minute, int _second, int _miliseconds, String _timezone)
  {
    year = _year;
    month = _month;
    day = _day;
    hour = _hour;
    minute = _minute;
    second = _second;
    miliseconds = _miliseconds;
    timezone = _timezone;
  } // ctor

  public String toString()
  {

    StringBuffer _ret = new StringBuffer( "struct PrideTia.DateDef" );
    _ret.append("{");

    _ret.append("\n");
    _ret.append("int year" + '=' );
    _ret.append( year );
    _ret.append(",\n");
    _ret.append("int month" + '=' );
    _ret.append( month );
    _ret.append(",\n");
    _ret.append("int day" + '=' );
    _ret.append( day );
    _ret.append(",\n");
    _ret.append("int hour" + '=' );
    _ret.append( hour );
    _ret.append(",\n");
    _ret.append("int minute" + '=' );
    _ret.append( minute );
    _ret.append(",\n");
    _ret.append("int second" + '=' );
    _ret.append( second );
    _ret.append(",\n");
    _ret.append("int miliseconds" + '=' );
    _ret.append( miliseconds );
    _ret.append(",\n");
    _ret.append("java.lang.String timezone" + '=' );
    // Quoting keeps a null timezone, printed bare as null, distinct from the text "null".
    _ret.append( (timezone!=null? ('"' + timezone + '"' ) : null) );
    _ret.append("\n");

    _ret.append("}");
    return _ret.toString();
  }

  public boolean equals(Object other)
  {
    boolean res;
    if (this == other) return true;
    if (other == null) return false;


    if (!(other instanceof PrideTia.DateDef)) {
      return false;
    }

    PrideTia.DateDef obj = (PrideTia.DateDef) other;
    res = true;
    res = year == obj.year;
    if(res) {
      res = month == obj.month;
    }
    
    if(res) {
      res = day == obj.day;
    }
    
    if(res) {
      res = hour == obj.hour;
    }
    
    if(res) {
      res = minute == obj.minute;
    }
    
    if(res) {
      res = second == obj.second;
    }
    
    if(res) {
      res = miliseconds == obj.miliseconds;
    }
    
    if(res) {
      // Two null timezones count as equal; a null and a non-null one never do.
      res = timezone == obj.timezone 
              || timezone != null && obj.timezone != null && timezone.equals( obj.timezone );      
    }
    
    return res;
  } //equals()

} // class DateDef
