/*
 * Serves remote calls on the PrideTia/IReposNativeMapDLMInfo CORBA interface by turning each
 * incoming request into a call on a Java method and marshalling the answer back. The ORB hands the
 * instance _invoke an operation name, and the static _methods table turns that name into a group
 * and a numeric id. The static _invoke then reads the arguments from the request stream in order
 * and calls the matching abstract method. It writes either a normal reply with the result or an
 * exception reply carrying an ICxServerError. Concrete servants supply the abstract methods by
 * subclassing, or through the Tie class, which forwards each call to a delegate.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public abstract class IReposNativeMapDLMInfoPOA extends org.omg.PortableServer.Servant
 implements PrideTia.IReposNativeMapDLMInfoOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Operation name -> {dispatch group, method id}
  private static java.util.Dictionary _methods = new java.util.Hashtable ();
  /**
   * Each id here must equal a case label in the static _invoke below. Adding an operation means
   * adding both an entry here and a case there; a name with no entry is rejected before any
   * argument is read.
   */
  static
  {
    _methods.put ("IsetInstanceAttributes", new int[] {0, 0});
    _methods.put ("IgetInstanceAttributes", new int[] {0, 1});
    _methods.put ("IsetName", new int[] {0, 2});
    _methods.put ("IgetName", new int[] {0, 3});
    _methods.put ("IsetVersion", new int[] {0, 4});
    _methods.put ("IgetVersion", new int[] {0, 5});
    _methods.put ("IsetIsFrozen", new int[] {0, 6});
    _methods.put ("IgetIsFrozen", new int[] {0, 7});
    _methods.put ("IsetDescription", new int[] {0, 8});
    _methods.put ("IgetDescription", new int[] {0, 9});
    _methods.put ("IsetOwnerType", new int[] {0, 10});
    _methods.put ("IgetOwnerType", new int[] {0, 11});
    _methods.put ("IsetCreationDate", new int[] {0, 12});
    _methods.put ("IgetCreationDate", new int[] {0, 13});
    _methods.put ("IsetLastModified", new int[] {0, 14});
    _methods.put ("IgetLastModified", new int[] {0, 15});
    _methods.put ("IsetTraceLevel", new int[] {0, 16});
    _methods.put ("IgetTraceLevel", new int[] {0, 17});
    _methods.put ("IsetIsCompiled", new int[] {0, 18});
    _methods.put ("IgetIsCompiled", new int[] {0, 19});
    _methods.put ("IsetClassPath", new int[] {0, 20});
    _methods.put ("IgetClassPath", new int[] {0, 21});
    _methods.put ("IcreateEmptyProperty", new int[] {0, 22});
    _methods.put ("IaddProperty", new int[] {0, 23});
    _methods.put ("IdeleteProperty", new int[] {0, 24});
    _methods.put ("IgetProperty", new int[] {0, 25});
    _methods.put ("IgetAllProperties", new int[] {0, 26});
    _methods.put ("IgetInputParmInfo", new int[] {0, 27});
    _methods.put ("IgetOutputParmInfo", new int[] {0, 28});
    _methods.put ("IcreateEmptyParm", new int[] {0, 29});
    _methods.put ("IgetInputParm", new int[] {0, 30});
    _methods.put ("IgetOutputParm", new int[] {0, 31});
    _methods.put ("IaddInputParm", new int[] {0, 32});
    _methods.put ("IaddOutputParm", new int[] {0, 33});
    _methods.put ("IdeleteInputParm", new int[] {0, 34});
    _methods.put ("IdeleteOutputParm", new int[] {0, 35});
    _methods.put ("IdeleteAllParms", new int[] {0, 36});
  }

  /**
   * Entry point the ORB calls for every request on this servant, with the raw operation name, the
   * argument stream and a handler for building the reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Example: "IgetName" maps to {0, 3}, so the call continues in the static _invoke with method
    // id 3.
    int[] __method = (int[])_methods.get($method);
    // An operation name absent from the table becomes a CORBA BAD_OPERATION system exception,
    // which the ORB returns to the caller.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    // Every entry in the table uses group 0, so the default branch only fires if a new entry is
    // given another group.
    switch (__method[0])
    {

      case 0:
        // Passing this as _self makes the static dispatcher call the abstract methods on this
        // servant, which a subclass implements or the Tie forwards to its delegate.
        out = _invoke(this, __method[1], in, $rh);

        break;

      default:
        throw new org.omg.CORBA.BAD_OPERATION ();

    }
    
    return out;

  } // _invoke

  /**
   * Gets an object reference for this servant from the ORB through the Servant base class and
   * narrows it to the typed interface with the generated helper.
   */
  public PrideTia.IReposNativeMapDLMInfo _this ()
  {
    return IReposNativeMapDLMInfoHelper.narrow (super._this_object ());
  }

  /**
   * Same as the no-argument form, but uses the given ORB to obtain the reference.
   */
  public PrideTia.IReposNativeMapDLMInfo _this (org.omg.CORBA.ORB orb)
  {
    return IReposNativeMapDLMInfoHelper.narrow (super._this_object (orb));
  }

  /**
   * Both arguments are ignored: whatever the POA or object id, the servant reports the same single
   * interface.
   */
  @Override
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return __ids;
	}

	/**
	 * The only repository id this servant claims. It must match the id the IDL gives the
	 * interface, or narrowing and type checks on references to this servant fail.
	 */
	private static String[] __ids = {
			"IDL:PrideTia/IReposNativeMapDLMInfo:1.0",

			};

  /**
   * Static so the same decoding logic can run against any Operations implementation. Each case
   * reads its arguments in the order the caller wrote them, calls one method, creates the reply
   * and only then writes the result. Cases whose method declares ICxServerError wrap the call in a
   * try block. The rest have none, because Java rejects a catch for a checked exception the try
   * block cannot throw.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke (PrideTia.IReposNativeMapDLMInfoOperations _self, int _method_id,
       org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {    
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {

              // The whole NativeMapDLMInfo value arrives as one struct and is decoded field by
              // field by its helper before the setter is called.
              case 0:
                try {



                  NativeMapDLMInfo entityInstanceAttributes = NativeMapDLMInfoHelper.read (_input);
                  
                  _self.IsetInstanceAttributes (entityInstanceAttributes);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				// Although this is a getter, it reads one string argument and passes it through.
				// Variables declared straight under a case label, such as methodName and _result
				// here, stay in scope for the rest of the switch. Later cases therefore use new
				// names, such as _result1 or methodName1, rather than redeclaring them.
				case 1:
					String methodName = _input.read_string();

				    NativeMapDLMInfo _result = _self
							      .IgetInstanceAttributes(methodName);
				    _output = _handler.createReply();
					NativeMapDLMInfoHelper.write(_output, _result);
				break;

              case 2:
                try {



                  // Declared inside the try block, so this name is local to the block and can be
                  // reused by later cases.
                  String name = _input.read_string();
                  
                  _self.IsetName (name);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				// With no arguments to read, the reply is created at once and the returned string
				// is its only content.
				case 3:
					String _result1 = _self.IgetName();
					_output = _handler.createReply();
					_output.write_string(_result1);
				break;

              case 4:
                try {



                  String name = _input.read_string();
                  
                  _self.IsetVersion (name);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 5:
					String _result2 = _self.IgetVersion();
					_output = _handler.createReply();
					_output.write_string(_result2);
				break;

              case 6:
                try {



                  // A boolean travels as a single IDL boolean, read here with read_boolean.
                  boolean name = _input.read_boolean ();
                  
                  _self.IsetIsFrozen (name);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 7:
					boolean _result3 = _self.IgetIsFrozen();
					_output = _handler.createReply();
					_output.write_boolean(_result3);
				break;

              case 8:
                try {



                  // The description uses the wide-string calls, read_wstring here and
                  // write_wstring in case 9, unlike the other text fields. Sender and receiver
                  // must both use wide strings, or the stream is decoded wrongly.
                  String desc = _input.read_wstring ();
                  
                  _self.IsetDescription (desc);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 9:
					String _result4 = _self.IgetDescription();
					_output = _handler.createReply();
					_output.write_wstring(_result4);
				break;

              case 10:
                try {



                  // IDL long is 32 bits and maps to Java int, so read_long returns an int here.
                  int type = _input.read_long ();
                  
                  _self.IsetOwnerType (type);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 11:
					int _result5 = _self.IgetOwnerType();
					_output = _handler.createReply();
					_output.write_long(_result5);
				break;

              case 12:
                try {



                  // The creation date travels as a plain string, with no parsing or checking in
                  // this dispatcher.
                  String cDate = _input.read_string ();
                  
                  _self.IsetCreationDate (cDate);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 13:
					String _result6 = _self.IgetCreationDate();
					_output = _handler.createReply();
					_output.write_string(_result6);
				break;

              case 14:
                try {



                  String lMod = _input.read_string ();
                  
                  _self.IsetLastModified (lMod);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 15:
					String _result7 = _self.IgetLastModified();
					_output = _handler.createReply();
					_output.write_string(_result7);
				break;

              case 16:
                try {



                  // The trace level is passed through unchanged, with no range check here.
                  int level = _input.read_long ();
                  
                  _self.IsetTraceLevel (level);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 17:
					int _result8 = _self.IgetTraceLevel();
					_output = _handler.createReply();
					_output.write_long(_result8);
				break;

              case 18:
                try {



                  boolean name = _input.read_boolean ();
                  
                  _self.IsetIsCompiled (name);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 19:
					boolean _result9 = _self.IgetIsCompiled();
					_output = _handler.createReply();
					_output.write_boolean(_result9);
				break;

              case 20:
                try {



                  String classPath = _input.read_string ();
                  
                  _self.IsetClassPath (classPath);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 21:
					String _result10 = _self.IgetClassPath();
					_output = _handler.createReply();
					_output.write_string(_result10);
				break;

              case 22:
                try {



                  String propertyName = _input.read_string ();
                  
                  // The result is written only after createReply succeeds, so an error thrown by
                  // the call leaves no partial result in a normal reply.
                  IReposProperty _result11 = _self.IcreateEmptyProperty (propertyName);
                  

                  _output = _handler.createReply();
                  IReposPropertyHelper.write (_output, _result11);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 23:
					try {



                  // The argument is decoded as a whole property value by its helper before
                  // IaddProperty sees it.
                  IReposProperty property = IReposPropertyHelper.read (_input);
                  
                  _self.IaddProperty (property);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 24:
					try {

                  String propname = _input.read_string ();
                  
                  _self.IdeleteProperty (propname);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 25:
					try {



                  String propname = _input.read_string ();
                  
                  IReposProperty _result12 = _self.IgetProperty (propname);
                  

                  _output = _handler.createReply();
                  IReposPropertyHelper.write (_output, _result12);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				// IgetAllProperties declares no ICxServerError, so there is no exception reply
				// path. Its result is written with the enumeration helper.
				case 26:
					IReposPropEnum _result13 = _self.IgetAllProperties();
					_output = _handler.createReply();
					IReposPropEnumHelper.write(_output, _result13);
				break;

              case 27:
                try {



                  // Two strings arrive in a fixed order, method name then parameter name, and are
                  // passed to the call in that same order.
                  String methodName1 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  NativeMapDLMParmInfo _result14 = _self.IgetInputParmInfo (methodName1, parmName);
                  

                  _output = _handler.createReply();
                  NativeMapDLMParmInfoHelper.write (_output, _result14);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 28:
					try {



                  String methodName2 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  NativeMapDLMParmInfo _result15 = _self.IgetOutputParmInfo (methodName2, parmName);
                  

                  _output = _handler.createReply();
                  NativeMapDLMParmInfoHelper.write (_output, _result15);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				// Four arguments are read in this fixed order: method name, parameter name, a
				// 32-bit position and an input flag. A caller that writes them in another order
				// shifts every later read. These names sit at switch scope, so they cannot be
				// reused by a later case.
				case 29:
					String methodName3 = _input.read_string();

				    String name1 = _input.read_string();

				    int position = _input.read_long();

				    boolean isInput = _input.read_boolean();

				    IReposNativeMapDLMParm _result16 = _self
							      .IcreateEmptyParm(methodName3, name1,
									position, isInput);
				    _output = _handler.createReply();
				    IReposNativeMapDLMParmHelper.write(_output, _result16);
				break;

              case 30:
                try {



                  String methodName4 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  IReposNativeMapDLMParm _result17 = _self.IgetInputParm (methodName4, parmName);
                  

                  _output = _handler.createReply();
                  IReposNativeMapDLMParmHelper.write (_output, _result17);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 31:
					try {



                  String methodName5 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  IReposNativeMapDLMParm _result18 = _self.IgetOutputParm (methodName5, parmName);
                  

                  _output = _handler.createReply();
                  IReposNativeMapDLMParmHelper.write (_output, _result18);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 32:
					try {



                  String methodName6 = _input.read_string ();
                  
                  // The parameter value follows the method-name string in the stream and is
                  // decoded by its helper.
                  IReposNativeMapDLMParm parm = IReposNativeMapDLMParmHelper.read (_input);
                  
                  _self.IaddInputParm (methodName6, parm);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 33:
					try {



                  String methodName7 = _input.read_string ();
                  
                  IReposNativeMapDLMParm parm = IReposNativeMapDLMParmHelper.read (_input);
                  
                  _self.IaddOutputParm (methodName7, parm);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 34:
					try {



                  String methodName8 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  _self.IdeleteInputParm (methodName8, parmName);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 35:
					try {



                  String methodName9 = _input.read_string ();
                  
                  String parmName = _input.read_string ();
                  
                  _self.IdeleteOutputParm (methodName9, parmName);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;


				case 36:
					try {



                  // Only the method name is sent, and the call clears that method's parameters
                  // through the servant.
                  String methodName10 = _input.read_string ();
                  _self.IdeleteAllParms (methodName10);
                  

                  _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply ();
                    PrideTia.ICxServerErrorHelper.write (_output, _exception);
                  }
                break;

              // An id that no case handles is rejected with BAD_OPERATION, matching the check on
              // unknown names in the instance _invoke.
              default:
              throw new org.omg.CORBA.BAD_OPERATION ();
    }
    // Every case above either sets _output or throws, so a handled id always returns a reply
    // stream.
    return _output;
  } // _invoke

  /**
   * The abstract methods restate the Operations interface for subclasses, and each signature must
   * match the reads and writes in its case above. Only some of them declare ICxServerError, and
   * that decides whether their case can produce an exception reply.
   */
  public abstract void IdeleteAllParms (String methodName) throws PrideTia.ICxServerError;

  public abstract void IdeleteOutputParm (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract void IdeleteInputParm (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract void IaddOutputParm (String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError;

  public abstract void IaddInputParm (String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError;

  public abstract PrideTia.IReposNativeMapDLMParm IgetOutputParm (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract PrideTia.IReposNativeMapDLMParm IgetInputParm (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract PrideTia.IReposNativeMapDLMParm IcreateEmptyParm (String methodName, String name, int position, boolean isInput);

  public abstract PrideTia.NativeMapDLMParmInfo IgetOutputParmInfo (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract PrideTia.NativeMapDLMParmInfo IgetInputParmInfo (String methodName, String parmName) throws PrideTia.ICxServerError;

  public abstract PrideTia.IReposPropEnum IgetAllProperties ();

  public abstract PrideTia.IReposProperty IgetProperty (String propname) throws PrideTia.ICxServerError;

  public abstract void IdeleteProperty (String propname) throws PrideTia.ICxServerError;

  public abstract void IaddProperty (PrideTia.IReposProperty property) throws PrideTia.ICxServerError;

  public abstract PrideTia.IReposProperty IcreateEmptyProperty (String propertyName) throws PrideTia.ICxServerError;

  public abstract String IgetClassPath ();

  public abstract void IsetClassPath (String classPath) throws PrideTia.ICxServerError;

  public abstract boolean IgetIsCompiled ();

  public abstract void IsetIsCompiled (boolean name) throws PrideTia.ICxServerError;

  public abstract int IgetTraceLevel ();

  public abstract void IsetTraceLevel (int level) throws PrideTia.ICxServerError;

  public abstract String IgetLastModified ();

  public abstract void IsetLastModified (String lMod) throws PrideTia.ICxServerError;

  public abstract String IgetCreationDate ();

  public abstract void IsetCreationDate (String cDate) throws PrideTia.ICxServerError;

  public abstract int IgetOwnerType ();

  public abstract void IsetOwnerType (int type) throws PrideTia.ICxServerError;

  public abstract String IgetDescription ();

  public abstract void IsetDescription (String desc) throws PrideTia.ICxServerError;

  public abstract boolean IgetIsFrozen ();

  public abstract void IsetIsFrozen (boolean name) throws PrideTia.ICxServerError;

  public abstract String IgetVersion ();

  public abstract void IsetVersion (String name) throws PrideTia.ICxServerError;

  public abstract String IgetName ();

  public abstract void IsetName (String name) throws PrideTia.ICxServerError;

  /**
   * This getter takes a method-name string, the argument case 1 reads from the request.
   */
  public abstract PrideTia.NativeMapDLMInfo IgetInstanceAttributes (String methodName);

  public abstract void IsetInstanceAttributes (PrideTia.NativeMapDLMInfo entityInstanceAttributes) throws PrideTia.ICxServerError;

} // class IReposNativeMapDLMInfoPOA
