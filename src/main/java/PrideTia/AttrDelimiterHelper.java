/*
 * Converts AttrDelimiter to and from CORBA streams and Any values, and supplies its typecode.
 * write and read handle strCharacter and then iPosition, and the members listed in type() follow
 * that same order, so the three must change together. insert and extract go through
 * AttrDelimiterHolder, whose own methods call back into read, write and type.
 */
package PrideTia;

public final class AttrDelimiterHelper
{
  private static boolean _inited = false;
  private static boolean _initing = false;
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing;

  private static org.omg.CORBA.ORB _orb()
  {
    // Each call gets the singleton ORB from the no-argument init.
    return org.omg.CORBA.ORB.init();
  }
  public AttrDelimiterHelper()
  {
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, AttrDelimiter _vis_value)
  {
    _output.write_string(_vis_value.strCharacter);
    _output.write_long(_vis_value.iPosition);
  }

  public static AttrDelimiter read(org.omg.CORBA.portable.InputStream _input)
  {
    AttrDelimiter _result = new AttrDelimiter();
    _result.strCharacter = _input.read_string();
    _result.iPosition = _input.read_long();
    return _result;
  }

  public static void insert(org.omg.CORBA.Any any, AttrDelimiter _vis_value)
  {
    any.insert_Streamable(new AttrDelimiterHolder(_vis_value));
  }

  
  public static AttrDelimiter extract( org.omg.CORBA.Any any)
  {
    AttrDelimiter _vis_value = null;
    // On the com.inprise.vbroker.CORBA.Any subclass the value comes out through a holder; any
    // other Any is decoded by running read over its marshaled form.
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
        
      AttrDelimiterHolder _vis_holder = new AttrDelimiterHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
      _vis_value = _vis_holder.value;

    } else {
      _vis_value = read(any.create_input_stream());
    }
    return _vis_value;
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
	synchronized (org.omg.CORBA.TypeCode.class)
	  {
	    if (_type == null)
	      {
	        // A nested call made while this struct typecode is still being built gets a recursive
	        // typecode keyed on id() instead of starting the build over.
	        if (_initializing)
                    return _orb().create_recursive_tc(id());
		_initializing = true;

                // Builds the struct typecode from its members
		org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
		
                org.omg.CORBA.TypeCode _tcOf_members0 = null;
		_tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(  18 ));
		_members0[0] = new org.omg.CORBA.StructMember("strCharacter", _tcOf_members0, null);
		_tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(  3 ));
		_members0[1] = new org.omg.CORBA.StructMember("iPosition", _tcOf_members0, null);

                _type = _orb().create_struct_tc(AttrDelimiterHelper.id(), "AttrDelimiter", _members0);
                _initializing = false;
              }
          }
      }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/AttrDelimiter:1.0";
  }

}
