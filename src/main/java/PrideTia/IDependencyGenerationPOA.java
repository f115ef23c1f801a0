/*
 * Server-side skeleton for IDependencyGeneration. The instance _invoke maps an incoming operation
 * name through the static _methods table to a method id. The static _invoke then unmarshals the
 * arguments, calls IgetDependency on the given implementation, and marshals either the string
 * result or an ICwServerException into the reply. Subclasses supply IgetDependency; _this narrows
 * the servant's object reference through the helper.
 */
package PrideTia;

// Skeleton class for : IDependencyGeneration
public abstract class IDependencyGenerationPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IDependencyGenerationOperations {

  public IDependencyGeneration _this() {
    return IDependencyGenerationHelper.narrow(super._this_object());
  }

  public IDependencyGeneration _this(org.omg.CORBA.ORB orb) {
    return IDependencyGenerationHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa,
             byte[] objectId) {
    return __ids;
  }
  private static String[] __ids = {
       "IDL:PrideTia/IDependencyGeneration:1.0"
  };

  /**
   * Each entry holds {dispatch selector, method id}: the selector picks the branch in the instance
   * _invoke, and the id picks the case in the static _invoke.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static {
        _methods.put( "IgetDependency", new int[] {0, 0});
  }

  public org.omg.CORBA.portable.OutputStream
		_invoke(String opName,
				org.omg.CORBA.portable.InputStream _input,
				org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[]) _methods.get(opName);
    // An unknown operation name yields BAD_OPERATION before any argument is read.
    if (method == null) throw
				new org.omg.CORBA.BAD_OPERATION();
    switch (method[0]) {
    case 0:
            return _invoke(this, method[1], _input, handler);
    default: throw
				new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public static org.omg.CORBA.portable.OutputStream _invoke(IDependencyGenerationOperations _self,
				int _method_id,
				org.omg.CORBA.portable.InputStream _input,
				org.omg.CORBA.portable.ResponseHandler _handler) {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id) {
    case 0:
    try {
      // Arguments must be read in IDL order and type; the two IDL long values arrive as Java int.
      String parentType = (java.lang.String) _input.read_string();
      String parentName = (java.lang.String) _input.read_string();
      int direction = (int) _input.read_long();
      int depth = (int) _input.read_long();
      String _result = _self.IgetDependency(parentType, parentName, direction, depth);
      _output = _handler.createReply();
      _output.write_string(_result);
    } catch (ICwServerException _exception) {
      _output = _handler.createExceptionReply();
      ICwServerExceptionHelper.write(_output, _exception);
    }
      break;
    default:
				throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }


  public abstract String IgetDependency(
		String parentType, String parentName, int direction, int depth )
		throws ICwServerException;
}
