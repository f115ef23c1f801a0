/*
 * Base class for IScenarioState servants. The ORB passes each request to the instance _invoke,
 * which looks up the operation name in the static _methods table. The static _invoke then calls
 * the matching abstract getter and writes its value into a reply stream. Subclasses supply the
 * fourteen attribute getters; _this returns this servant's object reference narrowed to
 * IScenarioState, and _all_interfaces reports the single repository id in __ids.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;

public abstract class IScenarioStatePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IScenarioStateOperations
{

    public IScenarioStatePOA()
    {
    }

    /**
     * _this_object() gives the object reference for this servant, and narrow turns it into the
     * typed interface; the ORB overload uses the given ORB.
     */
    public IScenarioState _this()
    {
        return IScenarioStateHelper.narrow(super._this_object());
    }

    public IScenarioState _this(org.omg.CORBA.ORB orb)
    {
        return IScenarioStateHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the same id list for any POA and object id; both arguments are ignored.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte objectId[])
    {
        return __ids;
    }

    /**
     * Each table entry is {interface index, method id}, and only index 0 is used, so an unknown
     * name or any other index ends in BAD_OPERATION. For example, "_get_IeventName" maps to {0, 5}
     * and runs case 5 of the static _invoke.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        int methodInfo[] = (int[])(int[])_methods.get(opName);
        if(methodInfo == null)
        {
            throw new BAD_OPERATION();
        } else
        {
            switch(methodInfo[0])
            {
            case 0:
                return _invoke(this, methodInfo[1], _input, handler);
            }
            throw new BAD_OPERATION();
        }
    }

    /**
     * Takes the implementation as a parameter, so any IScenarioStateOperations object can be
     * dispatched, not only this servant. No operation has arguments, so _input is never read. Each
     * case calls the getter before createReply, so an exception from the getter is thrown before
     * any reply stream exists.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(IScenarioStateOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch(_method_id)
        {
        case 0:
            // Strings are marshalled with write_string and ints with write_long, which is the
            // 32-bit CORBA long.
            String scenarioName = _self.IscenarioName();
            _output = _handler.createReply();
            _output.write_string(scenarioName);
            break;

        case 1:
            int scenarioStateValue = _self.IscenarioStateValue();
            _output = _handler.createReply();
            _output.write_long(scenarioStateValue);
            break;

        case 2:
            String startTime = _self.IstartTime();
            _output = _handler.createReply();
            _output.write_string(startTime);
            break;

        case 3:
            int elapsedTimeSeconds = _self.IelapsedTimeSeconds();
            _output = _handler.createReply();
            _output.write_long(elapsedTimeSeconds);
            break;

        case 4:
            int elapsedTimeMSeconds = _self.IelapsedTimeMSeconds();
            _output = _handler.createReply();
            _output.write_long(elapsedTimeMSeconds);
            break;

        case 5:
            String eventName = _self.IeventName();
            _output = _handler.createReply();
            _output.write_string(eventName);
            break;

        case 6:
            String eventVerb = _self.IeventVerb();
            _output = _handler.createReply();
            _output.write_string(eventVerb);
            break;

        case 7:
            String eventSource = _self.IeventSource();
            _output = _handler.createReply();
            _output.write_string(eventSource);
            break;

        case 8:
            String lastSentName = _self.IlastSentName();
            _output = _handler.createReply();
            _output.write_string(lastSentName);
            break;

        case 9:
            String lastSentVerb = _self.IlastSentVerb();
            _output = _handler.createReply();
            _output.write_string(lastSentVerb);
            break;

        case 10:
            String lastSentDestination = _self.IlastSentDestination();
            _output = _handler.createReply();
            _output.write_string(lastSentDestination);
            break;

        case 11:
            String lastReceivedName = _self.IlastReceivedName();
            _output = _handler.createReply();
            _output.write_string(lastReceivedName);
            break;

        case 12:
            String lastReceivedVerb = _self.IlastReceivedVerb();
            _output = _handler.createReply();
            _output.write_string(lastReceivedVerb);
            break;

        case 13:
            String lastReceivedSource = _self.IlastReceivedSource();
            _output = _handler.createReply();
            _output.write_string(lastReceivedSource);
            break;

        default:
            throw new BAD_OPERATION();
        }
        // Every non-default case assigns _output, so the returned stream is never null.
        return _output;
    }

    /**
     * Each abstract getter backs exactly one "_get_" entry in _methods; implementing these is the
     * whole servant contract.
     */
    public abstract String IlastReceivedSource();

    public abstract String IlastReceivedVerb();

    public abstract String IlastReceivedName();

    public abstract String IlastSentDestination();

    public abstract String IlastSentVerb();

    public abstract String IlastSentName();

    public abstract String IeventSource();

    public abstract String IeventVerb();

    public abstract String IeventName();

    public abstract int IelapsedTimeMSeconds();

    public abstract int IelapsedTimeSeconds();

    public abstract String IstartTime();

    public abstract int IscenarioStateValue();

    public abstract String IscenarioName();

    /**
     * Returned by _all_interfaces; it holds only this interface's repository id, the same string
     * as IScenarioStateHelper.id().
     */
    private static String __ids[] = {
        "IDL:PrideTia/IScenarioState:1.0"
    };
    /**
     * Filled once by the static block below; being a Hashtable, its lookups from request threads
     * are synchronized.
     */
    private static Dictionary _methods = new Hashtable();

    static 
    {
        // Keys use the "_get_" plus attribute-name form, so only attribute reads are routed; there
        // are no setter entries, and any other name is rejected by _invoke.
        _methods.put("_get_IscenarioName", ((Object) (new int[] {
            0, 0
        })));
        _methods.put("_get_IscenarioStateValue", ((Object) (new int[] {
            0, 1
        })));
        _methods.put("_get_IstartTime", ((Object) (new int[] {
            0, 2
        })));
        _methods.put("_get_IelapsedTimeSeconds", ((Object) (new int[] {
            0, 3
        })));
        _methods.put("_get_IelapsedTimeMSeconds", ((Object) (new int[] {
            0, 4
        })));
        _methods.put("_get_IeventName", ((Object) (new int[] {
            0, 5
        })));
        _methods.put("_get_IeventVerb", ((Object) (new int[] {
            0, 6
        })));
        _methods.put("_get_IeventSource", ((Object) (new int[] {
            0, 7
        })));
        _methods.put("_get_IlastSentName", ((Object) (new int[] {
            0, 8
        })));
        _methods.put("_get_IlastSentVerb", ((Object) (new int[] {
            0, 9
        })));
        _methods.put("_get_IlastSentDestination", ((Object) (new int[] {
            0, 10
        })));
        _methods.put("_get_IlastReceivedName", ((Object) (new int[] {
            0, 11
        })));
        _methods.put("_get_IlastReceivedVerb", ((Object) (new int[] {
            0, 12
        })));
        _methods.put("_get_IlastReceivedSource", ((Object) (new int[] {
            0, 13
        })));
    }
}
