/*
 * Server-side skeleton for IReposProjectsEnum, whose subclass implements IhasMoreElements and
 * InextElement. _invoke maps the operation name through _methods to a case index. The static
 * _invoke calls the operation and writes its result, or a declared ICwServerException, into the
 * reply.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IReposProjectsEnumPOA extends Servant
    implements org.omg.CORBA.portable.InvokeHandler, IReposProjectsEnumOperations
{

    public IReposProjectsEnum _this()
    {
        return IReposProjectsEnumHelper.narrow(super._this_object());
    }

    public IReposProjectsEnum _this(org.omg.CORBA.ORB orb)
    {
        return IReposProjectsEnumHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }

    public abstract boolean IhasMoreElements();

    public abstract IReposProject InextElement()
        throws ICwServerException;

    public OutputStream _invoke(String opname, InputStream in, ResponseHandler ha)
    {
        // An unknown name raises BAD_OPERATION. Every entry has 0 first, and its second element
        // selects the case: "InextElement" maps to {0, 1}.
        int method[] = (int[])_methods.get(opname);
        if(method == null)
        {
            throw new BAD_OPERATION();
        } else
        {
            switch(method[0])
            {
            case 0:
                return _invoke(this, method[1], in, ha);
            }
            throw new BAD_OPERATION();
        }
    }

    public static OutputStream _invoke(IReposProjectsEnumOperations obj, int method_index, InputStream in, ResponseHandler ha)
    {
        OutputStream out = null;
        switch(method_index)
        {
        case 0:
            {
                boolean __result = obj.IhasMoreElements();
                out = ha.createReply();
                out.write_boolean(__result);
                return out;
            }

        case 1:
            try
            {
                // The returned reference is written through IReposProjectHelper.write. It must be
                // null or an ObjectImpl, such as one from _this(), or BAD_PARAM is raised after
                // the reply has already been created.
                IReposProject __result = obj.InextElement();
                out = ha.createReply();
                IReposProjectHelper.write(out, __result);
            }
            catch(ICwServerException __ex)
            {
                out = ha.createExceptionReply();
                ICwServerExceptionHelper.write(out, __ex);
            }
            return out;

        default:
            throw new BAD_OPERATION();
        }
    }

    private static String ids[] = {
        "IDL:PrideTia/IReposProjectsEnum:1.0"
    };
    private static Dictionary _methods = new Hashtable();

    /**
     * Filled once at class load. These indexes must match the cases in the static _invoke.
     */
    static
    {
        _methods.put("IhasMoreElements", new int[] {
            0, 0
        });
        _methods.put("InextElement", new int[] {
            0, 1
        });
    }
}
