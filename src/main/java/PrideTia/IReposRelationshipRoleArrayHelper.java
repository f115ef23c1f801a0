/*
 * Marshals arrays of relationship-role references as a length-prefixed IDL sequence, describes
 * that sequence with a named alias TypeCode, and moves the array into and out of an Any.
 */
package PrideTia;

public final class IReposRelationshipRoleArrayHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  /**
   * Reads a 32-bit count, then that many references in order; a count of 0 gives an empty array,
   * and a negative count makes the array allocation throw.
   */
  public static IReposRelationshipRole[] read (org.omg.CORBA.portable.InputStream in)
  {
    IReposRelationshipRole result[] = null;
    int _len0 = in.read_long();
    result = new IReposRelationshipRole[_len0];
    int _i0;
    for (_i0 = 0;_i0 < result.length; _i0++)
      result[_i0] = IReposRelationshipRoleHelper.read(in);

    return result;
  }

  /**
   * Mirrors read: s.length first, then each element; s must not be null.
   */
  public static void write (org.omg.CORBA.portable.OutputStream out, IReposRelationshipRole[] s)
  {
    out.write_long(s.length);
    int _i0;
    for (_i0 = 0;_i0 < s.length; _i0++)
      IReposRelationshipRoleHelper.write(out, s[_i0]);

  }
  public static void insert (org.omg.CORBA.Any any, IReposRelationshipRole[] s)
  {
    any.type(type());
    any.insert_Streamable(new IReposRelationshipRoleArrayHolder(s));
  }
  public static IReposRelationshipRole[] extract (org.omg.CORBA.Any any)
  {
	IReposRelationshipRole[] _vis_value;
	// The ORB-specific Any can fill a Streamable holder directly, while any other Any is decoded
	// by reading its stream.
	if(any instanceof com.inprise.vbroker.CORBA.Any){
		IReposRelationshipRoleArrayHolder _vis_holder =
			new IReposRelationshipRoleArrayHolder();
		((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
		_vis_value = _vis_holder.value;
	} else 
      		_vis_value = read(any.create_input_stream());
    	 return _vis_value;
  }

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }
  /**
   * Built once as an unbounded sequence (bound 0) wrapped in an alias carrying id(); the lock and
   * the second null check stop concurrent first callers from building it twice.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      synchronized (typeCodeClass == null ? typeCodeClass = classForName("org.omg.CORBA.TypeCode") : typeCodeClass)
      {
        if (_type == null)
        {
          org.omg.CORBA.TypeCode _original_type;
          _original_type = _orb().create_sequence_tc(0,IReposRelationshipRoleHelper.type());
          _type = _orb().create_alias_tc(id(), "IReposRelationshipRoleArray", _original_type);
        }
      }
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:PrideTia/IReposRelationshipRoleArray:1.0";
  }
  static Class typeCodeClass;
  /**
   * Turns a missing class into NoClassDefFoundError, so type() needs no checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e1) {
      throw new NoClassDefFoundError(e1.getMessage());
    }
  }
}
