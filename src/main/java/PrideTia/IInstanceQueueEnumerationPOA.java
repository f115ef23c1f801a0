/*
 * Serves as the base servant for the enumeration interface. The ORB hands each request to _invoke,
 * which maps the operation name to a number, calls the matching abstract method and marshals the
 * result into a reply. Subclasses supply IhasMoreElements and InextElement. The static _invoke
 * takes the operations interface, so another servant can reuse the same dispatch.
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

public abstract class IInstanceQueueEnumerationPOA extends Servant implements InvokeHandler, IInstanceQueueEnumerationOperations
{
    public IInstanceQueueEnumeration _this()
	{
        return IInstanceQueueEnumerationHelper.narrow(super._this_object());
    }
    public IInstanceQueueEnumeration _this(ORB orb)
	{
        return IInstanceQueueEnumerationHelper.narrow(super._this_object(orb));
    }

    /**
     * Reports the single repository id, whatever POA or object id is passed in.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
	{
        return ids;
    }
    private static String[] ids = new String[]
		{  
			"IDL:PrideTia/IInstanceQueueEnumeration:1.0"
		};



    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
	{
        // Each entry is a pair of group and operation numbers, and only group 0 exists. For
        // example, "InextElement" maps to {0,1} and reaches case 1 of the static _invoke, while an
        // unknown name gets BAD_OPERATION.
        int[] opidIndex = (int[])_methods.get(method);
        if(opidIndex == null)
            throw new BAD_OPERATION();

        switch(opidIndex[0])
		{
            /**
             * This code sequence is for the interface operations
             */
            case 0:
                return _invoke(this, opidIndex[1], _input, handler);
            default:
                throw new BAD_OPERATION();
        }

    }

    public static OutputStream _invoke(IInstanceQueueEnumerationOperations self, int opid, InputStream _input, ResponseHandler reply)
	{

        boolean _res;

            OutputStream _output = null;
        switch(opid)
		{
            case 0:
            {
                _res = self.IhasMoreElements();

                // The reply stream is created only after the operation returns, so if the
                // implementation throws, the exception leaves this method before any reply is
                // started.
                _output = reply.createReply ();
                _output.write_boolean(_res);
            }
            break;
            case 1:
            {
                PrideTia.ISequencedItem _res2 = self.InextElement();
                _output = reply.createReply ();
                ISequencedItemHelper.write(_output, _res2);
            }
            break;
            default:
                throw new BAD_OPERATION();
            }
            return _output;
    }
    /**
     * Filled once in the static initializer and only read afterwards. Its keys must match the
     * operation names exactly as they arrive.
     */
    static private Dictionary _methods;
    static {
        // Build the dictionary
        _methods = new Hashtable();
        _methods.put( "IhasMoreElements", new int[]{0,0} );
        _methods.put( "InextElement", new int[]{0,1} );
    }
        public abstract boolean IhasMoreElements();
        public abstract ISequencedItem InextElement();
    }
