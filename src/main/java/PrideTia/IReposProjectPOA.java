/*
 * Server-side skeleton for IReposProject, where a subclass supplies the seven abstract operations.
 * The ORB calls _invoke with the operation name, which is looked up in the static _methods table.
 * The static _invoke then unmarshals the arguments, calls the operation, and writes either the
 * result or a declared ICwServerException into a reply from the ResponseHandler. Because the
 * static _invoke takes any IReposProjectOperations, other dispatchers can reuse it.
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

public abstract class IReposProjectPOA extends Servant
    implements org.omg.CORBA.portable.InvokeHandler, IReposProjectOperations
{

    /**
     * Narrows the servant's reference from _this_object with the checked narrow. The overload
     * taking an ORB passes that ORB to _this_object.
     */
    public IReposProject _this()
    {
        return IReposProjectHelper.narrow(super._this_object());
    }

    public IReposProject _this(org.omg.CORBA.ORB orb)
    {
        return IReposProjectHelper.narrow(super._this_object(orb));
    }

    /**
     * The same static array is returned on every call, whatever the POA or object id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }

    public abstract void IsetContent(String content);

    public abstract String IgetContent();

    public abstract void Isave()
        throws ICwServerException;

    public abstract String IgetName();

    public abstract String IgetStructureVersion();

    public abstract void IsetStructureVersion(String version)
        throws ICwServerException;

    public abstract ProjElementId[] IgetElementsInfo();

    public OutputStream _invoke(String opname, InputStream in, ResponseHandler ha)
    {
        // An unknown name raises BAD_OPERATION, which the ORB returns to the caller as a system
        // exception. Every entry has 0 as its first element, which selects this interface's
        // dispatcher. The second element is the case index: "Isave" maps to {0, 2}, so case 2
        // runs.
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

    public static OutputStream _invoke(IReposProjectOperations obj, int method_index, InputStream in, ResponseHandler ha)
    {
        OutputStream out = null;
        // Each case reads its arguments in IDL order, then calls the operation, and creates the
        // reply only after it returns. This order lets a thrown exception pick an exception reply
        // instead.
        switch(method_index)
        {
        case 0:
            {
                // Content travels as a wide string, while name and version in cases 3 to 5 use
                // narrow strings. The client stub must use the same encodings.
                String content = in.read_wstring();
                obj.IsetContent(content);
                out = ha.createReply();
                return out;
            }

        case 1:
            {
                String __result = obj.IgetContent();
                out = ha.createReply();
                out.write_wstring(__result);
                return out;
            }

        case 2:
            // Only ICwServerException becomes a user-exception reply. Any other exception from the
            // operation propagates to the ORB.
            try
            {
                obj.Isave();
                out = ha.createReply();
            }
            catch(ICwServerException __ex)
            {
                out = ha.createExceptionReply();
                ICwServerExceptionHelper.write(out, __ex);
            }
            return out;

        case 3:
            {
                String __result = obj.IgetName();
                out = ha.createReply();
                out.write_string(__result);
                return out;
            }

        case 4:
            {
                String __result = obj.IgetStructureVersion();
                out = ha.createReply();
                out.write_string(__result);
                return out;
            }

        case 5:
            try
            {
                String version = in.read_string();
                obj.IsetStructureVersion(version);
                out = ha.createReply();
            }
            catch(ICwServerException __ex1)
            {
                out = ha.createExceptionReply();
                ICwServerExceptionHelper.write(out, __ex1);
            }
            return out;

        case 6:
            {
                ProjElementId[] __result = obj.IgetElementsInfo();
                out = ha.createReply();
                // The element array is marshalled through ProjElementIdArrayHelper.
                ProjElementIdArrayHelper.write(out, __result);
                return out;
            }

        default:
            throw new BAD_OPERATION();
        }
    }

    private static String ids[] = {
        "IDL:PrideTia/IReposProject:1.0"
    };
    /**
     * Keys must match the operation names that clients send exactly. Hashtable gives synchronised
     * lookups.
     */
    private static Dictionary _methods = new Hashtable();

    /**
     * Runs once when the class loads. Each index here must match a case number in the static
     * _invoke.
     */
    static
    {
        _methods.put("IsetContent", new int[] {
            0, 0
        });
        _methods.put("IgetContent", new int[] {
            0, 1
        });
        _methods.put("Isave", new int[] {
            0, 2
        });
        _methods.put("IgetName", new int[] {
            0, 3
        });
        _methods.put("IgetStructureVersion", new int[] {
            0, 4
        });
        _methods.put("IsetStructureVersion", new int[] {
            0, 5
        });
        _methods.put("IgetElementsInfo", new int[] {
            0, 6
        });
    }
}
