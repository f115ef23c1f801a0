/*
 * Dispatches incoming CORBA requests for the IReposConnMapping interface to an implementation of
 * IReposConnMappingOperations. The ORB calls the instance _invoke with the operation name. The
 * static _methods table turns that name into an interface index and a method id. The static
 * _invoke then unmarshals the arguments from the request stream, calls the matching abstract
 * method and writes either a normal reply or an ICxServerError exception reply through the
 * ResponseHandler. Subclasses, or the tie class that forwards to a delegate, supply the attribute
 * accessors and property operations.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IReposConnMappingPOA extends Servant implements InvokeHandler, IReposConnMappingOperations
{
  /**
   * Gets this servant's object reference from its POA, activating it if the POA allows that, and
   * narrows the reference to the typed interface so it can be passed to clients.
   */
  public IReposConnMapping _this()
  {
    return IReposConnMappingHelper.narrow(super._this_object());
  }

  /**
   * Same narrowing, but first ties the servant to the given ORB before the reference is resolved.
   */
  public IReposConnMapping _this(ORB orb)
  {
    return IReposConnMappingHelper.narrow(super._this_object(orb));
  }

  /**
   * Returns the same single repository id for any POA and object id, so the servant claims exactly
   * one interface.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return __ids;
  }

  private static String[] __ids = {
    "IDL:PrideTia/IReposConnMapping:1.0"
  };

  /**
   * Maps each wire operation name to {interface index, method id}. Attribute reads and writes
   * arrive as _get_ and _set_ names, so the two Java Iname methods get separate ids 0 and 1.
   * Adding an operation means adding an entry here and a case with the same id in the static
   * _invoke; a missing entry is rejected before dispatch.
   */
  private static Dictionary _methods = new Hashtable();
  static
  {
    _methods.put("_get_Iname", new int[] {0, 0});
    _methods.put("_set_Iname", new int[] {0, 1});
    _methods.put("_get_IjavaClassName", new int[] {0, 2});
    _methods.put("_set_IjavaClassName", new int[] {0, 3});
    _methods.put("_get_IjavaClassFileName", new int[] {0, 4});
    _methods.put("_set_IjavaClassFileName", new int[] {0, 5});
    _methods.put("_get_Iversion", new int[] {0, 6});
    _methods.put("_set_Iversion", new int[] {0, 7});
    _methods.put("IcreateEmptyProperty", new int[] {0, 8});
    _methods.put("IgetProperty", new int[] {0, 9});
    _methods.put("IaddProperty", new int[] {0, 10});
    _methods.put("IdeleteProperty", new int[] {0, 11});
    _methods.put("IgetAllProperties", new int[] {0, 12});
  }

  public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
  {
    // An unknown name yields null here and is reported to the client as BAD_OPERATION without
    // reading any arguments.
    int[] method = (int[])_methods.get(opName);

    if (method == null)
      throw new BAD_OPERATION();

    // Only index 0 is defined because the servant serves one interface; any other value is
    // rejected.
    switch (method[0])
    {
      case 0: // PrideTia/IReposConnMapping
        return _invoke(this, method[1], _input, handler);
      default:
        throw new BAD_OPERATION();
    }
  }

  /**
   * Static, so any IReposConnMappingOperations implementation can be dispatched, not only a
   * subclass. Each case reads arguments in their marshalled order, makes the call, and creates the
   * reply only after the call returns. A thrown ICxServerError therefore produces an exception
   * reply and not a half-written normal one. Example: "_set_Iversion" maps to {0, 7}, so case 7
   * reads one string, passes it to Iversion(String) and returns an empty reply.
   */
  public static OutputStream _invoke(IReposConnMappingOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
  {
    OutputStream _output = null;

    switch (_method_id)
      {

// PrideTia.IReposConnMapping _get_Iname



      case 0:

        {

              String _result = _self.Iname();

              // Attribute operations declare no user exception, so the getter and setter cases
              // have no catch, and any runtime exception from the implementation goes to the ORB
              // unhandled here.
              _output = _handler.createReply();

          _output.write_string(_result);

              return _output;

            }



// PrideTia.IReposConnMapping _set_Iname




      case 1:

        {

              String Iname = _input.read_string();

              // Setters send back a reply with no body; it only signals completion to the client.
              _self.Iname(Iname);



              _output = _handler.createReply();

              return _output;

            }



// PrideTia.IReposConnMapping _get_IjavaClassName




      case 2:

        {

              String _result = _self.IjavaClassName();

              _output = _handler.createReply();

          _output.write_string(_result);

              return _output;

            }



// PrideTia.IReposConnMapping _set_IjavaClassName




      case 3:

        {

              String IjavaClassName = _input.read_string();

              _self.IjavaClassName(IjavaClassName);



              _output = _handler.createReply();

              return _output;

            }



// PrideTia.IReposConnMapping _get_IjavaClassFileName




      case 4:

        {

              String _result = _self.IjavaClassFileName();

              _output = _handler.createReply();

          _output.write_string(_result);

              return _output;

            }



// PrideTia.IReposConnMapping _set_IjavaClassFileName




      case 5:

        {

              String IjavaClassFileName = _input.read_string();

              _self.IjavaClassFileName(IjavaClassFileName);



              _output = _handler.createReply();

              return _output;

            }



// PrideTia.IReposConnMapping _get_Iversion




      case 6:

        {

              String _result = _self.Iversion();

              _output = _handler.createReply();

          _output.write_string(_result);

              return _output;

            }



// PrideTia.IReposConnMapping _set_Iversion




      case 7:

        {

              String Iversion = _input.read_string();

              _self.Iversion(Iversion);



              _output = _handler.createReply();

              return _output;

            }



// PrideTia.IReposConnMapping IcreateEmptyProperty




      case 8:

        {

              try

              {

                String propertyName = _input.read_string();





                // ICxServerError, the one declared user exception, is caught and written with its
                // helper into an exception reply, so the client receives the typed exception and
                // not a system exception.
                IReposProperty _result = _self.IcreateEmptyProperty(propertyName);



                _output = _handler.createReply();

                PrideTia.IReposPropertyHelper.write(_output,_result);

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }



// PrideTia.IReposConnMapping IgetProperty




      case 9:

        {

              try

              {

                String propertyName = _input.read_string();





                IReposProperty _result = _self.IgetProperty(propertyName);



                _output = _handler.createReply();

                PrideTia.IReposPropertyHelper.write(_output,_result);

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }



// PrideTia.IReposConnMapping IaddProperty




      case 10:

        {

              try

              {

                 // The argument is an object reference, read with the IReposProperty helper and
                 // not as a string like the other property operations.
                 IReposProperty property = IReposPropertyHelper.read(_input);





                _self.IaddProperty(property);



                _output = _handler.createReply();

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }



// PrideTia.IReposConnMapping IdeleteProperty




      case 11:

        {

              try

              {

                String propertyName = _input.read_string();





                // Nothing is written on success, so the reply carries only the completion.
                _self.IdeleteProperty(propertyName);



                _output = _handler.createReply();

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }



// PrideTia.IReposConnMapping IgetAllProperties




      case 12:

        {

              try

              {



                // No arguments are read. The returned IReposPropEnum is written back with its own
                // helper.
                IReposPropEnum _result = _self.IgetAllProperties();



                _output = _handler.createReply();

                PrideTia.IReposPropEnumHelper.write(_output,_result);

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }





      // An id outside 0 to 12 means the table and this switch disagree, and it is reported as
      // BAD_OPERATION.
      default:
        throw new BAD_OPERATION();
    }
  }



// PrideTia.IReposConnMapping _get_Iname


  public abstract String Iname();



// PrideTia.IReposConnMapping _set_Iname


  public abstract void Iname(String Iname);



// PrideTia.IReposConnMapping _get_IjavaClassName


  public abstract String IjavaClassName();



// PrideTia.IReposConnMapping _set_IjavaClassName


  public abstract void IjavaClassName(String IjavaClassName);



// PrideTia.IReposConnMapping _get_IjavaClassFileName


  public abstract String IjavaClassFileName();



// PrideTia.IReposConnMapping _set_IjavaClassFileName


  public abstract void IjavaClassFileName(String IjavaClassFileName);



// PrideTia.IReposConnMapping _get_Iversion


  public abstract String Iversion();



// PrideTia.IReposConnMapping _set_Iversion


  public abstract void Iversion(String Iversion);



// PrideTia.IReposConnMapping IcreateEmptyProperty


  public abstract IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;



// PrideTia.IReposConnMapping IgetProperty


  public abstract IReposProperty IgetProperty(String propertyName) throws ICxServerError;



// PrideTia.IReposConnMapping IaddProperty


  public abstract void IaddProperty(IReposProperty property) throws ICxServerError;



// PrideTia.IReposConnMapping IdeleteProperty


  public abstract void IdeleteProperty(String propertyName) throws ICxServerError;



// PrideTia.IReposConnMapping IgetAllProperties


  public abstract IReposPropEnum IgetAllProperties() throws ICxServerError;



}
