/*
 * Client proxy for the ITranslator remote interface. Each of its five operations either sends its
 * arguments to a remote object and reads the reply, or, when the target object lives in this
 * process, calls the servant directly through ITranslatorOperations. Every operation runs the same
 * loop: it checks _is_local, writes the arguments in declared order on the remote path, invokes,
 * reads the result, and maps an ICxServerError user exception back to the typed exception. A
 * RemarshalException or a null servant restarts the loop, so the call is tried again. The static
 * _opsClass, set once when the class loads, is handed to _servant_preinvoke to ask for a servant
 * of the operations type.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ITranslatorStub extends ObjectImpl
	implements ITranslator
{
    /**
     * Repository IDs this stub reports through _ids(). The ORB matches them against a target's
     * type, so this string must equal the ID the server registers for ITranslator.
     */
    private static String __ids[] = {
        "IDL:PrideTia/ITranslator:1.0"
    };

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the IDs for
     * every instance.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Asks for the integer conversion level between a source and a destination attribute type
     * name. The source name is written first, then the destination name, and the reply is read as
     * a CORBA long (a 32-bit int).
     */
    public int IconversionLevel(String strSrcAttrType, String strDestAttrType)
        throws ICxServerError
    {
        // The loop exists only to allow a retry. Every pass leaves by return or throw unless a
        // remarshal or a null servant sends it back to the top.
        while(true)
        {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    // The true flag makes this a two-way request, so _invoke waits for the reply
                    // and hands back its stream.
                    OutputStream outputstream = _request("IconversionLevel", true);
                    outputstream.write_string(strSrcAttrType);
                    outputstream.write_string(strDestAttrType);
                    // _invoke raises ApplicationException when the server returns a user
                    // exception, and RemarshalException when the ORB wants the request sent again.
                    inputstream = _invoke(outputstream);
                    int result = inputstream.read_long();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    // ICxServerError is the only user exception this operation declares, so any
                    // other repository ID is reported as the CORBA system exception UNKNOWN, with
                    // the ID in its message.
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalexception)
                {
                    // the request has to be sent again
                    continue;
                }
                finally
                {
                    // Runs on return, on throw and on continue. inputstream is still null when the
                    // failure came before _invoke returned.
                    _releaseReply(inputstream);
                }
            }

            // Local path: the ORB is asked for a servant that implements _opsClass. A null result
            // means the call cannot be served in-process now, so the loop re-checks _is_local.
            ServantObject servantobject = _servant_preinvoke("IconversionLevel", _opsClass);
            if(servantobject == null)
                continue;
            // The cast depends on the servant matching the _opsClass requested above.
            ITranslatorOperations itranslatoroperations = (ITranslatorOperations)servantobject.servant;
            try
            {
                // No marshalling happens here; the servant gets the same argument references the
                // caller passed.
                int result = itranslatoroperations.IconversionLevel(strSrcAttrType, strDestAttrType);
                return result;
            }
            finally
            {
                // Each preinvoke that returned a servant is paired with this postinvoke, even when
                // the servant throws ICxServerError.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Runs a named sub-map over source and destination attribute arrays and returns the server's
     * string result. Arguments go on the wire as both arrays, then map name, map type and
     * conditional, and the server must read them in this order.
     */
    public String IcallSubMap(BusObjAttr rSourceAttrs[], BusObjAttr rDestAttrs[], String strMapName, String strMapType, String strConditional)
        throws ICxServerError
    {
        while(true)
        {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("IcallSubMap", true);
                    // BOAttrArrayHelper writes each BusObjAttr array in the encoding the server
                    // expects for that sequence type.
                    BOAttrArrayHelper.write(outputstream, rSourceAttrs);
                    BOAttrArrayHelper.write(outputstream, rDestAttrs);
                    outputstream.write_string(strMapName);
                    outputstream.write_string(strMapType);
                    outputstream.write_string(strConditional);
                    inputstream = _invoke(outputstream);
                    String result = inputstream.read_string();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    // Same exception mapping as in IconversionLevel: only ICxServerError is
                    // decoded and any other ID becomes UNKNOWN.
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalexception)
                {
                    // the request has to be sent again
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }

            // Same in-process fallback as the other operations, under the operation name
            // IcallSubMap.
            ServantObject servantobject = _servant_preinvoke("IcallSubMap", _opsClass);
            if(servantobject == null)
                continue;
            ITranslatorOperations itranslatoroperations = (ITranslatorOperations)servantobject.servant;
            try
            {
                String result = itranslatoroperations.IcallSubMap(rSourceAttrs, rDestAttrs, strMapName, strMapType, strConditional);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Sends the source and destination attribute arrays under the operation name Icopy and returns
     * the string the server replies with. It follows the same remote and local paths as the other
     * operations.
     */
    public String Icopy(BusObjAttr rSourceAttrs[], BusObjAttr rDestAttrs[])
        throws ICxServerError
    {
        while(true)
        {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("Icopy", true);
                    BOAttrArrayHelper.write(outputstream, rSourceAttrs);
                    BOAttrArrayHelper.write(outputstream, rDestAttrs);
                    inputstream = _invoke(outputstream);
                    String result = inputstream.read_string();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalexception)
                {
                    // the request has to be sent again
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }

            // A null servant sends control back to the _is_local check rather than failing the
            // call.
            ServantObject servantobject = _servant_preinvoke("Icopy", _opsClass);
            if(servantobject == null)
                continue;
            ITranslatorOperations itranslatoroperations = (ITranslatorOperations)servantobject.servant;
            try
            {
                String result = itranslatoroperations.Icopy(rSourceAttrs, rDestAttrs);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Same two-array signature and flow as Icopy, under the operation name Ijoin. The name string
     * must match the server's operation name exactly, or the request is not dispatched.
     */
    public String Ijoin(BusObjAttr rSourceAttrs[], BusObjAttr rDestAttrs[])
        throws ICxServerError
    {
        while(true)
        {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("Ijoin", true);
                    BOAttrArrayHelper.write(outputstream, rSourceAttrs);
                    BOAttrArrayHelper.write(outputstream, rDestAttrs);
                    inputstream = _invoke(outputstream);
                    String result = inputstream.read_string();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalexception)
                {
                    // the request has to be sent again
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }

            // The name passed to preinvoke matches the one used on the remote path.
            ServantObject servantobject = _servant_preinvoke("Ijoin", _opsClass);
            if(servantobject == null)
                continue;
            ITranslatorOperations itranslatoroperations = (ITranslatorOperations)servantobject.servant;
            try
            {
                String result = itranslatoroperations.Ijoin(rSourceAttrs, rDestAttrs);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Same two-array signature and flow as Icopy, under the operation name Isplit, with a string
     * result.
     */
    public String Isplit(BusObjAttr rSourceAttrs[], BusObjAttr rDestAttrs[])
        throws ICxServerError
    {
        while(true)
        {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("Isplit", true);
                    BOAttrArrayHelper.write(outputstream, rSourceAttrs);
                    BOAttrArrayHelper.write(outputstream, rDestAttrs);
                    inputstream = _invoke(outputstream);
                    String result = inputstream.read_string();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    applicationexception.getInputStream();
                    String exceptionId = applicationexception.getId();
                    if(exceptionId.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(applicationexception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                catch(RemarshalException remarshalexception)
                {
                    // the request has to be sent again
                    continue;
                }
                finally
                {
                    // Releasing here keeps the reply stream from staying held after a remarshal
                    // retry or an exception.
                    _releaseReply(inputstream);
                }
            }

            ServantObject servantobject = _servant_preinvoke("Isplit", _opsClass);
            if(servantobject == null)
                continue;
            ITranslatorOperations itranslatoroperations = (ITranslatorOperations)servantobject.servant;
            try
            {
                String result = itranslatoroperations.Isplit(rSourceAttrs, rDestAttrs);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an unchecked error the static initializer can throw.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class object of ITranslatorOperations, passed to _servant_preinvoke by every operation.
     */
    public static final Class _opsClass;
    /**
     * Cache for the loaded ITranslatorOperations class, read and filled by the static initializer.
     */
    static Class class$PrideTia$ITranslatorOperations;

    static 
    {
        Class class1;
        // On first load the cache is null, so the lookup runs and fills it. A later pass reuses
        // the cached value. A failed lookup makes class loading fail with NoClassDefFoundError.
        if(class$PrideTia$ITranslatorOperations == null)
            class1 = class$PrideTia$ITranslatorOperations = class$("PrideTia.ITranslatorOperations");
        else
            class1 = class$PrideTia$ITranslatorOperations;
        _opsClass = class1;
    }
}
