/*
 * Dispatches incoming CORBA requests for the interface with repository id
 * IDL:PrideTia/IReposSession:1.0 to an IReposSessionOperations implementation supplied by a
 * subclass. The ORB calls the instance _invoke with an operation name. The static _methods table
 * turns that name into an interface index and a method number. The static _invoke then switches on
 * that number, unmarshals the arguments from the request stream and calls the matching operation
 * on _self. It marshals either the result into a normal reply or a declared ICxServerError or
 * ICwServerException into an exception reply. The table is filled once when the class initializes
 * and shared by every servant, and unknown names or numbers end in org.omg.CORBA.BAD_OPERATION.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.PortableServer.POA;

/**
 * Abstract because it implements none of the IReposSessionOperations methods and only supplies the
 * request plumbing. A concrete servant extends this class, implements every operation, and must be
 * activated in a POA before requests can reach _invoke.
 */
public abstract class IReposSessionPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, IReposSessionOperations {

    /**
     * Returns a typed reference to the object this servant incarnates. _this_object() obtains the
     * generic reference through the servant's POA, and IReposSessionHelper.narrow converts it to
     * IReposSession so callers get the typed operations.
     */
    public IReposSession _this() {
        return IReposSessionHelper.narrow(super._this_object());
    }

    /**
     * Works like the no-argument form, except that _this_object(orb) first associates the servant
     * with the given ORB. This lets a reference be obtained before the servant has been tied to an
     * ORB in any other way.
     */
    public IReposSession _this(org.omg.CORBA.ORB orb) {
        return IReposSessionHelper.narrow(super._this_object(orb));
    }

    /**
     * The POA and _is_a checks use this list to learn which interfaces the servant supports. The
     * answer ignores both poa and objectId, so every object this servant incarnates reports the
     * same single repository id held in __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    /**
     * Repository id in the standard IDL:module/interface:version form. Clients and
     * IReposSessionHelper identify the interface by this exact string, so changing it here alone
     * would make type checks against this servant fail.
     */
    private static String[] __ids = {
        "IDL:PrideTia/IReposSession:1.0"
    };

    /**
     * Maps each operation name that arrives on the wire to an int pair of {interface index, method
     * number}. Every entry uses interface index 0 because this skeleton serves one interface.
     * Hashtable is synchronized, and the table is written only in the static block below, so
     * request threads only read it afterwards.
     */
    private static Dictionary _methods = new Hashtable();

    static {
        // Method numbers run from 0 to 101 with no gaps, and each must equal the case label in the
        // static _invoke that handles that operation. For example, IsaveRel maps to {0, 8}, and
        // case 8 then reads a relationship definition followed by a boolean. A new operation needs
        // both a put here with the next free number, 102, and a matching case, or its requests
        // fail with BAD_OPERATION at one of the two lookups.
        _methods.put("IsubscribeUpdate", new int[]{0, 0});
        _methods.put("IunSubscribeUpdate", new int[]{0, 1});
        _methods.put("IsaveBO", new int[]{0, 2});
        _methods.put("IsaveCollab", new int[]{0, 3});
        _methods.put("IsaveConn", new int[]{0, 4});
        _methods.put("IsaveMap", new int[]{0, 5});
        _methods.put("IsaveMapProperties", new int[]{0, 6});
        _methods.put("IsavePrj", new int[]{0, 7});
        _methods.put("IsaveRel", new int[]{0, 8});
        _methods.put("IsaveTemplate", new int[]{0, 9});
        _methods.put("IcompileTemplate", new int[]{0, 10});
        _methods.put("IcompileMap", new int[]{0, 11});
        _methods.put("InotifyDropRepository", new int[]{0, 12});
        _methods.put("Iopen", new int[]{0, 13});
        _methods.put("Iclose", new int[]{0, 14});
        _methods.put("IgetRepositoryVersion", new int[]{0, 15});
        _methods.put("IcreateProject", new int[]{0, 16});
        _methods.put("IgetProject", new int[]{0, 17});
        _methods.put("IdeleteProject", new int[]{0, 18});
        _methods.put("IgetAllProjectNames", new int[]{0, 19});
        _methods.put("IgetCollaborationTemplateInfo", new int[]{0, 20});
        _methods.put("IgetTemplateInfo", new int[]{0, 21});
        _methods.put("IgetAllCollaborationDescriptions", new int[]{0, 22});
        _methods.put("IcreateCollaborationTemplate", new int[]{0, 23});
        _methods.put("IcreateCollaboration2", new int[]{0, 24});
        _methods.put("IgetCollaborationTemplate", new int[]{0, 25});
        _methods.put("IdeleteCollaborationTemplate", new int[]{0, 26});
        _methods.put("IdeleteCollaborationTemplateClmOption", new int[]{0, 27});
        _methods.put("IgetAllCollaborationTemplates", new int[]{0, 28});
        _methods.put("IgetCollaborationTemplates", new int[]{0, 29});
        _methods.put("IcreateCollaboration", new int[]{0, 30});
        _methods.put("IgetCollaboration", new int[]{0, 31});
        _methods.put("IdeleteCollaboration", new int[]{0, 32});
        _methods.put("IgetAllCollaborations", new int[]{0, 33});
        _methods.put("IcreateEmptyBusObjSpec", new int[]{0, 34});
        _methods.put("IaddBusObjSpec", new int[]{0, 35});
        _methods.put("IdeleteBusObjSpec", new int[]{0, 36});
        _methods.put("IdeleteBusObjSpecWithRefs", new int[]{0, 37});
        _methods.put("IdeleteBusObjSpecNoDirUpdate", new int[]{0, 38});
        _methods.put("IgetBusObjSpec", new int[]{0, 39});
        _methods.put("IgetAllBusObjSpecs", new int[]{0, 40});
        _methods.put("IisSpecialBusObjSpec", new int[]{0, 41});
        _methods.put("IgetEventAttributesNames", new int[]{0, 42});
        _methods.put("IgetBusinessObjectSchema", new int[]{0, 43});
        _methods.put("IsaveBusinessObjectSchema", new int[]{0, 44});
        _methods.put("IcreateConnector", new int[]{0, 45});
        _methods.put("IgetConnector", new int[]{0, 46});
        _methods.put("IdeleteConnector", new int[]{0, 47});
        _methods.put("IgetAllConnectors", new int[]{0, 48});
        _methods.put("IgetDefaultConnectorResources", new int[]{0, 49});
        _methods.put("IcreateNativeMapDefinition", new int[]{0, 50});
        _methods.put("IcreateEmptyNativeMapDefinition", new int[]{0, 51});
        _methods.put("IgetNativeMapDefinition", new int[]{0, 52});
        _methods.put("IgetNativeMapDescription", new int[]{0, 53});
        _methods.put("IgetNativeMapDescriptions", new int[]{0, 54});
        _methods.put("IdeleteNativeMap", new int[]{0, 55});
        _methods.put("IcreateMercatorMapDefinition", new int[]{0, 56});
        _methods.put("IgetMercatorMapDefinition", new int[]{0, 57});
        _methods.put("IcreateEmptyMercatorMapDefinition", new int[]{0, 58});
        _methods.put("IgetBaseMercatorMapDefinition", new int[]{0, 59});
        _methods.put("IgetMercatorMapDescription", new int[]{0, 60});
        _methods.put("IgetMercatorMapDescriptions", new int[]{0, 61});
        _methods.put("IdeleteMercatorMap", new int[]{0, 62});
        _methods.put("IgetMercBaseMapName", new int[]{0, 63});
        _methods.put("IcreateEmptyRelationshipDefinition", new int[]{0, 64});
        _methods.put("IcreateRelationshipDefinition", new int[]{0, 65});
        _methods.put("IgetRelationshipDefinition", new int[]{0, 66});
        _methods.put("IgetRelationshipDefinitionDescription", new int[]{0, 67});
        _methods.put("IgetRelationshipDefinitionState", new int[]{0, 68});
        _methods.put("IgetRelationshipDefinitionDescriptions", new int[]{0, 69});
        _methods.put("IdeleteRelationshipDefinition", new int[]{0, 70});
        _methods.put("IgetRelationshipDefinitionGlobalDefaults", new int[]{0, 71});
        _methods.put("IgetExistingRelationshipGlobalDefaults", new int[]{0, 72});
        _methods.put("IcreateUser", new int[]{0, 73});
        _methods.put("IdeleteUser", new int[]{0, 74});
        _methods.put("IchangePassword", new int[]{0, 75});
        // Keys are matched case-sensitively against the name the client sends. These two
        // repository-level operations capitalise the letter after the I, unlike their neighbours,
        // and a lookup for icreaterepository or IcreateRepository would return null.
        _methods.put("ICreateRepository", new int[]{0, 76});
        _methods.put("IDeleteRepository", new int[]{0, 77});
        _methods.put("IgetAllCollabTemplateNames", new int[]{0, 78});
        _methods.put("IgetAllCollaborationNames", new int[]{0, 79});
        _methods.put("IgetAllCollabTemplateNamesOnly", new int[]{0, 80});
        _methods.put("IgetAllCollaborationNamesOnly", new int[]{0, 81});
        _methods.put("IgetAllConnectorNames", new int[]{0, 82});
        _methods.put("IgetAllBusObjSpecNames", new int[]{0, 83});
        _methods.put("IgetAllMercatorMapNames", new int[]{0, 84});
        _methods.put("IgetAllNativeMapNames", new int[]{0, 85});
        _methods.put("IgetAllCyteLioWithState", new int[]{0, 86});
        _methods.put("IgetRelatedMapNames", new int[]{0, 87});
        _methods.put("IgetConnsThatSupportSpec", new int[]{0, 88});
        _methods.put("IgetCollabsThatSupportSpec", new int[]{0, 89});
        _methods.put("IgetCollabsAndPortsForSpec", new int[]{0, 90});
        _methods.put("IgetModelVersion", new int[]{0, 91});
        _methods.put("IgetJobScheduler", new int[]{0, 92});
        _methods.put("IgetBenchmark", new int[]{0, 93});
        _methods.put("IcreateReposBlob", new int[]{0, 94});
        _methods.put("IretrieveReposBlob", new int[]{0, 95});
        _methods.put("IcreateDependencyGeneration", new int[]{0, 96});
        _methods.put("IgetRuntimeEntityConfig", new int[]{0, 97});
        _methods.put("IsetRuntimeEntityConfig", new int[]{0, 98});
        _methods.put("IgetReposCopyRuntimeEntityConfig", new int[]{0, 99});
        _methods.put("IsetReposCopyRuntimeEntityConfig", new int[]{0, 100});
        _methods.put("IloadConnector", new int[]{0, 101});
    }

    /**
     * Entry point the ORB uses for each request on this servant. The result of the name lookup
     * decides everything that follows: null becomes a BAD_OPERATION system exception, and
     * otherwise the pair's first element picks the interface and the second is handed to the
     * static dispatcher. The stream returned is the one the handler created, either a normal or an
     * exception reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(
        String opName,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler handler)
    {
        // The raw Dictionary returns Object, hence the cast. Every value put into the table is an
        // int[] of length two, so the cast and both index reads below always succeed for a name
        // that is present.
        int[] method = (int[]) _methods.get(opName);
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();

        // Only interface index 0 appears in the table. The default branch below is reached only if
        // an entry with another index is added without a matching case here.
        switch (method[0]) {
        case 0: // PrideTia/IReposSession
            // Passes this as _self so the static dispatcher calls the subclass's implementation.
            // Because the dispatcher is static and typed on IReposSessionOperations, any
            // implementation of that interface can be dispatched through the same marshaling code.
            return _invoke(this, method[1], _input, handler);

        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Static dispatcher shared by all operations. Each case reads its arguments in exactly the
     * order and types the client stub wrote them, because CDR streams carry no field names; a
     * mismatch misreads every later value. The case then calls the operation on _self, asks the
     * handler for a reply stream, and writes any result into it. The reply is created only after
     * the operation returns, so a throwing operation never leaves a half-written normal reply.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(
        IReposSessionOperations _self,
        int _method_id,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler _handler)
    {
        // Starts as null, but every case assigns it from createReply or createExceptionReply and
        // the default throws. Whenever this method returns, it therefore returns a stream that the
        // handler produced.
        org.omg.CORBA.portable.OutputStream _output = null;
        switch (_method_id) {

        case 0: // PrideTia/IReposSession/IsubscribeUpdate
            {
                // The subscription id is read before the callback reference. Reversing these two
                // reads would interpret the reference's bytes as a string and fail to unmarshal.
                String id = _input.read_string();
                // The callback arrives as an object reference, and
                // IobjectUpdateCallbackHelper.read turns it into a typed IobjectUpdateCallback.
                // Calls made on it later go back to wherever that reference points.
                IobjectUpdateCallback updateCallback = IobjectUpdateCallbackHelper.read(_input);
                // Neither subscription operation has a try block, so no user exception is declared
                // for them. Anything thrown here propagates out of _invoke to the ORB.
                _self.IsubscribeUpdate(id, updateCallback);
                // A void operation still needs an empty normal reply so that the client's call can
                // return.
                _output = _handler.createReply();
            }
            break;

        case 1: // PrideTia/IReposSession/IunSubscribeUpdate
            {
                // Unsubscribing reads only the callback reference and no id, so the operation
                // receives nothing else to identify the subscription by.
                IobjectUpdateCallback updateCallback = IobjectUpdateCallbackHelper.read(_input);
                _self.IunSubscribeUpdate(updateCallback);
                _output = _handler.createReply();
            }
            break;

        // Save operations differ in the user exception they declare. IsaveBO, IsaveConn and
        // IsaveRel catch ICxServerError, while IsaveCollab, IsaveMap, IsaveMapProperties, IsavePrj
        // and IsaveTemplate catch ICwServerException. An exception of the type a case does not
        // catch is not converted into an exception reply there.
        case 2: // PrideTia/IReposSession/IsaveBO
            {
                try {
                    IReposBusObjSpec bospec = IReposBusObjSpecHelper.read(_input);
                    // The operation runs before any reply exists. If it throws ICxServerError,
                    // control jumps to the catch and only the exception reply is produced.
                    _self.IsaveBO(bospec);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    // createExceptionReply starts a reply that the client stub treats as a user
                    // exception. The helper then writes the exception's repository id and members
                    // so the stub can rebuild and rethrow the same type.
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 3: // PrideTia/IReposSession/IsaveCollab
            {
                try {
                    // The collaboration is read through IReposCollaborationHelper, the same helper
                    // that cases 30 and 31 use to write collaborations back to the client.
                    IReposCollaboration collab = IReposCollaborationHelper.read(_input);
                    _self.IsaveCollab(collab);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    // The client sees ICwServerException from this save, not the ICxServerError
                    // that IsaveBO and IsaveConn raise. Callers must handle both types across the
                    // save family.
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 4: // PrideTia/IReposSession/IsaveConn
            {
                try {
                    // The connector is read with the same helper that writes connectors in cases
                    // 45 and 46, so a value fetched there can be sent back here unchanged.
                    IReposConnector conn = IReposConnectorHelper.read(_input);
                    _self.IsaveConn(conn);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 5: // PrideTia/IReposSession/IsaveMap
            {
                try {
                    // IsaveMap and IsaveMapProperties read the same IReposNativeMapDefinition
                    // argument and catch the same exception. Only which operation is invoked
                    // differs between the two cases.
                    IReposNativeMapDefinition map = IReposNativeMapDefinitionHelper.read(_input);
                    _self.IsaveMap(map);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 6: // PrideTia/IReposSession/IsaveMapProperties
            {
                try {
                    IReposNativeMapDefinition map = IReposNativeMapDefinitionHelper.read(_input);
                    _self.IsaveMapProperties(map);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 7: // PrideTia/IReposSession/IsavePrj
            {
                try {
                    // Projects saved here are of the same type that IcreateProject and IgetProject
                    // return in cases 16 and 17.
                    IReposProject prj = IReposProjectHelper.read(_input);
                    _self.IsavePrj(prj);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 8: // PrideTia/IReposSession/IsaveRel
            {
                try {
                    IReposRelationshipDefinition rel = IReposRelationshipDefinitionHelper.read(_input);
                    // The boolean follows the relationship definition on the wire. It is passed
                    // through unchanged as the second argument of IsaveRel.
                    boolean createRuntimeSchema = _input.read_boolean();
                    _self.IsaveRel(rel, createRuntimeSchema);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 9: // PrideTia/IReposSession/IsaveTemplate
            {
                try {
                    // Templates are read with IReposCollaborationTemplateHelper. The same helper
                    // writes templates in cases 23 and 25 and reads one again for IcompileTemplate
                    // in case 10.
                    IReposCollaborationTemplate templ = IReposCollaborationTemplateHelper.read(_input);
                    _self.IsaveTemplate(templ);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 10: // PrideTia/IReposSession/IcompileTemplate
            {
                try {
                    IReposCollaborationTemplate templ = IReposCollaborationTemplateHelper.read(_input);
                    // The compile result comes back as an IStringEnumeration and is written only
                    // after createReply. If compiling throws ICwServerException, no enumeration is
                    // written at all.
                    IStringEnumeration _result = _self.IcompileTemplate(templ);
                    _output = _handler.createReply();
                    IStringEnumerationHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 11: // PrideTia/IReposSession/IcompileMap
            {
                try {
                    IReposNativeMapDefinition map = IReposNativeMapDefinitionHelper.read(_input);
                    // This mirrors IcompileTemplate, but the input is a native map definition.
                    // Both compile cases return an IStringEnumeration and catch
                    // ICwServerException.
                    IStringEnumeration _result = _self.IcompileMap(map);
                    _output = _handler.createReply();
                    IStringEnumerationHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 12: // PrideTia/IReposSession/InotifyDropRepository
            {
                // InotifyDropRepository takes no arguments and declares no user exception. Nothing
                // is read from _input, and any failure propagates out of _invoke.
                _self.InotifyDropRepository();
                _output = _handler.createReply();
            }
            break;

        case 13: // PrideTia/IReposSession/Iopen
            {
                try {
                    // The login is read before the password, so the client stub must write them in
                    // that order. Swapping them would pass each value as the other parameter.
                    String login = _input.read_string();
                    String passwd = _input.read_string();
                    _self.Iopen(login, passwd);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    // A failed Iopen answers with ICxServerError, so the client receives a typed
                    // error rather than a system exception.
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 14: // PrideTia/IReposSession/Iclose
            {
                // Iclose mirrors InotifyDropRepository: it has no arguments, no result and no try
                // block.
                _self.Iclose();
                _output = _handler.createReply();
            }
            break;

        case 15: // PrideTia/IReposSession/IgetRepositoryVersion
            {
                try {
                    // Nothing is read for this call. The version is written with write_string, and
                    // an IDL string cannot be marshaled from null, so the operation has to return
                    // a non-null string.
                    String _result = _self.IgetRepositoryVersion();
                    _output = _handler.createReply();
                    _output.write_string(_result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 16: // PrideTia/IReposSession/IcreateProject
            {
                try {
                    // Creating and fetching a project share one shape: a single name in, and an
                    // IReposProject written back by IReposProjectHelper. Both catch
                    // ICwServerException.
                    String projName = _input.read_string();
                    IReposProject _result = _self.IcreateProject(projName);
                    _output = _handler.createReply();
                    IReposProjectHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 17: // PrideTia/IReposSession/IgetProject
            {
                try {
                    String projName = _input.read_string();
                    IReposProject _result = _self.IgetProject(projName);
                    _output = _handler.createReply();
                    IReposProjectHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 18: // PrideTia/IReposSession/IdeleteProject
            {
                try {
                    // Deleting a project reads the same single name as the two cases above but
                    // writes no result. The empty reply alone tells the client the call finished.
                    String projName = _input.read_string();
                    _self.IdeleteProject(projName);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 19: // PrideTia/IReposSession/IgetAllProjectNames
            {
                try {
                    // The names go out as a string sequence through stringSeqHelper, which writes
                    // the length followed by each string. An empty array becomes a sequence of
                    // length zero.
                    String[] _result = _self.IgetAllProjectNames();
                    _output = _handler.createReply();
                    stringSeqHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 20: // PrideTia/IReposSession/IgetCollaborationTemplateInfo
            {
                try {
                    // This list call catches ICxServerError, while IgetTemplateInfo in the next
                    // case, which returns a single CollabAndDescription for one name, catches
                    // ICwServerException.
                    CollabAndDescription[] _result = _self.IgetCollaborationTemplateInfo();
                    _output = _handler.createReply();
                    CollabAndDescriptionArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 21: // PrideTia/IReposSession/IgetTemplateInfo
            {
                try {
                    String name = _input.read_string();
                    CollabAndDescription _result = _self.IgetTemplateInfo(name);
                    _output = _handler.createReply();
                    CollabAndDescriptionHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 22: // PrideTia/IReposSession/IgetAllCollaborationDescriptions
            {
                try {
                    // The detailed descriptions are written as an array through
                    // CollaborationDetailedDescriptionArrayHelper. Nothing is read from the
                    // request.
                    CollaborationDetailedDescription[] _result = _self.IgetAllCollaborationDescriptions();
                    _output = _handler.createReply();
                    CollaborationDetailedDescriptionArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 23: // PrideTia/IReposSession/IcreateCollaborationTemplate
            {
                try {
                    // Creating and fetching a template both take one template name and return an
                    // IReposCollaborationTemplate. Creation catches ICxServerError, while the
                    // fetch in case 25 catches ICwServerException.
                    String templateName = _input.read_string();
                    IReposCollaborationTemplate _result = _self.IcreateCollaborationTemplate(templateName);
                    _output = _handler.createReply();
                    IReposCollaborationTemplateHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 24: // PrideTia/IReposSession/IcreateCollaboration2
            {
                try {
                    // The collaboration is described by a single string named xmlDoc. This
                    // dispatcher does not parse it; the string is handed over exactly as read, and
                    // nothing is returned.
                    String xmlDoc = _input.read_string();
                    _self.IcreateCollaboration2(xmlDoc);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 25: // PrideTia/IReposSession/IgetCollaborationTemplate
            {
                try {
                    String templateName = _input.read_string();
                    IReposCollaborationTemplate _result = _self.IgetCollaborationTemplate(templateName);
                    _output = _handler.createReply();
                    IReposCollaborationTemplateHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 26: // PrideTia/IReposSession/IdeleteCollaborationTemplate
            {
                try {
                    // Plain template deletion reads only the name. Case 27 extends it with a
                    // trailing boolean.
                    String templateName = _input.read_string();
                    _self.IdeleteCollaborationTemplate(templateName);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 27: // PrideTia/IReposSession/IdeleteCollaborationTemplateClmOption
            {
                try {
                    String templateName = _input.read_string();
                    // deleteCLM is read after the template name. This variant differs from
                    // IdeleteCollaborationTemplate only by that extra boolean, which is passed on
                    // unchanged.
                    boolean deleteCLM = _input.read_boolean();
                    _self.IdeleteCollaborationTemplateClmOption(templateName, deleteCLM);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 28: // PrideTia/IReposSession/IgetAllCollaborationTemplates
            {
                try {
                    // Nothing is read. The templates are returned as an IReposCollTemplateEnum,
                    // the same type the loadDiagrams variant in case 29 returns.
                    IReposCollTemplateEnum _result = _self.IgetAllCollaborationTemplates();
                    _output = _handler.createReply();
                    IReposCollTemplateEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 29: // PrideTia/IReposSession/IgetCollaborationTemplates
            {
                try {
                    // loadDiagrams is the only argument and is passed through unchanged. Without
                    // it, the call is IgetAllCollaborationTemplates in case 28.
                    boolean loadDiagrams = _input.read_boolean();
                    IReposCollTemplateEnum _result = _self.IgetCollaborationTemplates(loadDiagrams);
                    _output = _handler.createReply();
                    IReposCollTemplateEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 30: // PrideTia/IReposSession/IcreateCollaboration
            {
                try {
                    // The new collaboration's name comes first and the template name second. The
                    // order must match IcreateCollaboration's parameters on both the client and
                    // the server side.
                    String newCollaborationName = _input.read_string();
                    String collTemplate = _input.read_string();
                    IReposCollaboration _result = _self.IcreateCollaboration(newCollaborationName, collTemplate);
                    _output = _handler.createReply();
                    IReposCollaborationHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 31: // PrideTia/IReposSession/IgetCollaboration
            {
                try {
                    // Fetching and deleting a collaboration both read just the collaboration name.
                    // Both catch ICxServerError, like every collaboration case from 30 to 33.
                    String collaborationName = _input.read_string();
                    IReposCollaboration _result = _self.IgetCollaboration(collaborationName);
                    _output = _handler.createReply();
                    IReposCollaborationHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 32: // PrideTia/IReposSession/IdeleteCollaboration
            {
                try {
                    String collaborationName = _input.read_string();
                    _self.IdeleteCollaboration(collaborationName);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 33: // PrideTia/IReposSession/IgetAllCollaborations
            {
                try {
                    // The collaborations come back as an IReposCollabEnum written by its helper.
                    // Nothing is read from the request.
                    IReposCollabEnum _result = _self.IgetAllCollaborations();
                    _output = _handler.createReply();
                    IReposCollabEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 34: // PrideTia/IReposSession/IcreateEmptyBusObjSpec
            {
                try {
                    // Creating an empty spec takes only its name and returns the new
                    // IReposBusObjSpec. Adding a spec in case 35 instead sends a complete spec and
                    // gets nothing back.
                    String specName = _input.read_string();
                    IReposBusObjSpec _result = _self.IcreateEmptyBusObjSpec(specName);
                    _output = _handler.createReply();
                    IReposBusObjSpecHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 35: // PrideTia/IReposSession/IaddBusObjSpec
            {
                try {
                    IReposBusObjSpec busObjSpec = IReposBusObjSpecHelper.read(_input);
                    _self.IaddBusObjSpec(busObjSpec);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 36: // PrideTia/IReposSession/IdeleteBusObjSpec
            {
                try {
                    // The three delete-spec variants, cases 36 to 38, each read one spec name and
                    // catch ICwServerException. Only the operation they invoke differs, whereas
                    // creating, adding and fetching specs catch ICxServerError.
                    String specName = _input.read_string();
                    _self.IdeleteBusObjSpec(specName);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 37: // PrideTia/IReposSession/IdeleteBusObjSpecWithRefs
            {
                try {
                    String specName = _input.read_string();
                    _self.IdeleteBusObjSpecWithRefs(specName);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 38: // PrideTia/IReposSession/IdeleteBusObjSpecNoDirUpdate
            {
                try {
                    String specName = _input.read_string();
                    _self.IdeleteBusObjSpecNoDirUpdate(specName);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 39: // PrideTia/IReposSession/IgetBusObjSpec
            {
                try {
                    String specName = _input.read_string();
                    // The spec is written back with the same helper that reads specs in cases 2
                    // and 35.
                    IReposBusObjSpec _result = _self.IgetBusObjSpec(specName);
                    _output = _handler.createReply();
                    IReposBusObjSpecHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 40: // PrideTia/IReposSession/IgetAllBusObjSpecs
            {
                try {
                    // All specs come back as an IReposBusObjSpecEnum. Nothing is read from the
                    // request.
                    IReposBusObjSpecEnum _result = _self.IgetAllBusObjSpecs();
                    _output = _handler.createReply();
                    IReposBusObjSpecEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 41: // PrideTia/IReposSession/IisSpecialBusObjSpec
            {
                // IisSpecialBusObjSpec has no try block, so it declares no user exception. Its
                // boolean answer is written with write_boolean immediately after createReply.
                String specName = _input.read_string();
                boolean _result = _self.IisSpecialBusObjSpec(specName);
                _output = _handler.createReply();
                _output.write_boolean(_result);
            }
            break;

        case 42: // PrideTia/IReposSession/IgetEventAttributesNames
            {
                try {
                    // StringArrayHelper reads a length-prefixed sequence of strings. A zero length
                    // gives the operation an empty array.
                    String[] boList = StringArrayHelper.read(_input);
                    IStringEnumeration _result = _self.IgetEventAttributesNames(boList);
                    _output = _handler.createReply();
                    IStringEnumerationHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 43: // PrideTia/IReposSession/IgetBusinessObjectSchema
            {
                try {
                    // The spec name is read first and the compressed flag second, and both are
                    // passed through unchanged. IsaveBusinessObjectSchema in the next case uses
                    // the same string-then-flag order.
                    String specName = _input.read_string();
                    boolean compressed = _input.read_boolean();
                    IReposStringEnum _result = _self.IgetBusinessObjectSchema(specName, compressed);
                    _output = _handler.createReply();
                    IReposStringEnumHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 44: // PrideTia/IReposSession/IsaveBusinessObjectSchema
            {
                try {
                    // The schema travels as one string followed by the compressed flag. Nothing is
                    // returned, and only ICwServerException is turned into an exception reply.
                    String bxSchema = _input.read_string();
                    boolean compressed = _input.read_boolean();
                    _self.IsaveBusinessObjectSchema(bxSchema, compressed);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 45: // PrideTia/IReposSession/IcreateConnector
            {
                try {
                    // Creating and fetching a connector each take one connector name and return an
                    // IReposConnector. Both catch ICxServerError.
                    String connectorName = _input.read_string();
                    IReposConnector _result = _self.IcreateConnector(connectorName);
                    _output = _handler.createReply();
                    IReposConnectorHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 46: // PrideTia/IReposSession/IgetConnector
            {
                try {
                    String connectorName = _input.read_string();
                    IReposConnector _result = _self.IgetConnector(connectorName);
                    _output = _handler.createReply();
                    IReposConnectorHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 47: // PrideTia/IReposSession/IdeleteConnector
            {
                try {
                    // Deletion reads the same single name as the two cases above and writes no
                    // result.
                    String connectorName = _input.read_string();
                    _self.IdeleteConnector(connectorName);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 48: // PrideTia/IReposSession/IgetAllConnectors
            {
                try {
                    // Nothing is read. The connectors come back as an IReposConnectorEnum.
                    IReposConnectorEnum _result = _self.IgetAllConnectors();
                    _output = _handler.createReply();
                    IReposConnectorEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 49: // PrideTia/IReposSession/IgetDefaultConnectorResources
            {
                try {
                    // Resources come back as an IResource array through IResourceArrayHelper. This
                    // is the only connector call that catches ICwServerException; cases 45 to 48
                    // and 101 catch ICxServerError.
                    IResource[] _result = _self.IgetDefaultConnectorResources();
                    _output = _handler.createReply();
                    IResourceArrayHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 50: // PrideTia/IReposSession/IcreateNativeMapDefinition
            {
                try {
                    // A native map is created from a NativeMapInstanceAttributes value read by its
                    // helper. The empty form in the next case takes a name and a version string
                    // instead.
                    NativeMapInstanceAttributes attributes = NativeMapInstanceAttributesHelper.read(_input);
                    IReposNativeMapDefinition _result = _self.IcreateNativeMapDefinition(attributes);
                    _output = _handler.createReply();
                    IReposNativeMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 51: // PrideTia/IReposSession/IcreateEmptyNativeMapDefinition
            {
                try {
                    // The map name is read before the version, matching
                    // IcreateEmptyNativeMapDefinition's parameter order.
                    String strMapName = _input.read_string();
                    String strVersion = _input.read_string();
                    IReposNativeMapDefinition _result = _self.IcreateEmptyNativeMapDefinition(strMapName, strVersion);
                    _output = _handler.createReply();
                    IReposNativeMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 52: // PrideTia/IReposSession/IgetNativeMapDefinition
            {
                try {
                    // Native maps are addressed by a NativeMapId, whereas the Mercator map calls
                    // below use a plain string name. Here IgetNativeMapDefinition catches
                    // ICwServerException, while the description, list and delete calls for native
                    // maps catch ICxServerError.
                    NativeMapId id = NativeMapIdHelper.read(_input);
                    IReposNativeMapDefinition _result = _self.IgetNativeMapDefinition(id);
                    _output = _handler.createReply();
                    IReposNativeMapDefinitionHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 53: // PrideTia/IReposSession/IgetNativeMapDescription
            {
                try {
                    NativeMapId id = NativeMapIdHelper.read(_input);
                    // For the same NativeMapId, this returns NativeMapInstanceAttributes instead
                    // of the full definition returned in case 52.
                    NativeMapInstanceAttributes _result = _self.IgetNativeMapDescription(id);
                    _output = _handler.createReply();
                    NativeMapInstanceAttributesHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 54: // PrideTia/IReposSession/IgetNativeMapDescriptions
            {
                try {
                    // Nothing is read. Every native map's attributes are written as one array.
                    NativeMapInstanceAttributes[] _result = _self.IgetNativeMapDescriptions();
                    _output = _handler.createReply();
                    NativeMapInstanceAttributeArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 55: // PrideTia/IReposSession/IdeleteNativeMap
            {
                try {
                    // Deletion takes the NativeMapId read by its helper and writes no result.
                    NativeMapId id = NativeMapIdHelper.read(_input);
                    _self.IdeleteNativeMap(id);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 56: // PrideTia/IReposSession/IcreateMercatorMapDefinition
            {
                try {
                    // Mercator map creation mirrors case 50 but uses
                    // MercatorMapInstanceAttributes. Every Mercator case from 56 to 62 catches
                    // ICxServerError.
                    MercatorMapInstanceAttributes attributes = MercatorMapInstanceAttributesHelper.read(_input);
                    IReposMercatorMapDefinition _result = _self.IcreateMercatorMapDefinition(attributes);
                    _output = _handler.createReply();
                    IReposMercatorMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 57: // PrideTia/IReposSession/IgetMercatorMapDefinition
            {
                try {
                    // Mercator maps are fetched by a plain string name, unlike native maps, which
                    // use NativeMapId.
                    String name = _input.read_string();
                    IReposMercatorMapDefinition _result = _self.IgetMercatorMapDefinition(name);
                    _output = _handler.createReply();
                    IReposMercatorMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 58: // PrideTia/IReposSession/IcreateEmptyMercatorMapDefinition
            {
                try {
                    // Unlike IcreateEmptyNativeMapDefinition, the empty Mercator form reads only a
                    // map name and no version.
                    String strMapName = _input.read_string();
                    IReposMercatorMapDefinition _result = _self.IcreateEmptyMercatorMapDefinition(strMapName);
                    _output = _handler.createReply();
                    IReposMercatorMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 59: // PrideTia/IReposSession/IgetBaseMercatorMapDefinition
            {
                try {
                    // Nothing is read for the base definition. IgetMercBaseMapName in case 63
                    // returns a string for the base map and has no try block.
                    IReposMercatorMapDefinition _result = _self.IgetBaseMercatorMapDefinition();
                    _output = _handler.createReply();
                    IReposMercatorMapDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 60: // PrideTia/IReposSession/IgetMercatorMapDescription
            {
                try {
                    String name = _input.read_string();
                    // This returns MercatorMapInstanceAttributes for one name. The plural call in
                    // the next case returns them for every map, with no argument.
                    MercatorMapInstanceAttributes _result = _self.IgetMercatorMapDescription(name);
                    _output = _handler.createReply();
                    MercatorMapInstanceAttributesHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 61: // PrideTia/IReposSession/IgetMercatorMapDescriptions
            {
                try {
                    MercatorMapInstanceAttributes[] _result = _self.IgetMercatorMapDescriptions();
                    _output = _handler.createReply();
                    MercatorMapInstanceAttributeArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 62: // PrideTia/IReposSession/IdeleteMercatorMap
            {
                try {
                    // Deletion reads the map name as a plain string and writes no result.
                    String name = _input.read_string();
                    _self.IdeleteMercatorMap(name);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 63: // PrideTia/IReposSession/IgetMercBaseMapName
            {
                // No user exception is declared for this call, so it runs outside any try block. A
                // null result cannot be marshaled by write_string.
                String _result = _self.IgetMercBaseMapName();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 64: // PrideTia/IReposSession/IcreateEmptyRelationshipDefinition
            {
                try {
                    // Relationship definitions are addressed by RelationshipDefinitionId. Every
                    // relationship case from 64 to 72 catches ICxServerError.
                    RelationshipDefinitionId relationshipId = RelationshipDefinitionIdHelper.read(_input);
                    IReposRelationshipDefinition _result = _self.IcreateEmptyRelationshipDefinition(relationshipId);
                    _output = _handler.createReply();
                    IReposRelationshipDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 65: // PrideTia/IReposSession/IcreateRelationshipDefinition
            {
                try {
                    // Creation from RelationshipDefinitionInstanceAttributes is the counterpart of
                    // IgetRelationshipDefinitionDescription in case 67, which returns that same
                    // type for an id.
                    RelationshipDefinitionInstanceAttributes attributes = RelationshipDefinitionInstanceAttributesHelper.read(_input);
                    IReposRelationshipDefinition _result = _self.IcreateRelationshipDefinition(attributes);
                    _output = _handler.createReply();
                    IReposRelationshipDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 66: // PrideTia/IReposSession/IgetRelationshipDefinition
            {
                try {
                    // Fetching, describing, querying state and deleting all read one
                    // RelationshipDefinitionId through the same helper first.
                    RelationshipDefinitionId id = RelationshipDefinitionIdHelper.read(_input);
                    IReposRelationshipDefinition _result = _self.IgetRelationshipDefinition(id);
                    _output = _handler.createReply();
                    IReposRelationshipDefinitionHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 67: // PrideTia/IReposSession/IgetRelationshipDefinitionDescription
            {
                try {
                    RelationshipDefinitionId id = RelationshipDefinitionIdHelper.read(_input);
                    RelationshipDefinitionInstanceAttributes _result = _self.IgetRelationshipDefinitionDescription(id);
                    _output = _handler.createReply();
                    RelationshipDefinitionInstanceAttributesHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 68: // PrideTia/IReposSession/IgetRelationshipDefinitionState
            {
                try {
                    RelationshipDefinitionId id = RelationshipDefinitionIdHelper.read(_input);
                    // The state is a Java int and goes out with write_long because an IDL long is
                    // 32 bits and maps to Java int. write_longlong is the 64-bit form and would
                    // not match what the client reads.
                    int _result = _self.IgetRelationshipDefinitionState(id);
                    _output = _handler.createReply();
                    _output.write_long(_result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 69: // PrideTia/IReposSession/IgetRelationshipDefinitionDescriptions
            {
                try {
                    // Nothing is read. All descriptions go out as one array through
                    // RelationshipDefinitionInstanceAttributeArrayHelper.
                    RelationshipDefinitionInstanceAttributes[] _result = _self.IgetRelationshipDefinitionDescriptions();
                    _output = _handler.createReply();
                    RelationshipDefinitionInstanceAttributeArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 70: // PrideTia/IReposSession/IdeleteRelationshipDefinition
            {
                try {
                    RelationshipDefinitionId id = RelationshipDefinitionIdHelper.read(_input);
                    _self.IdeleteRelationshipDefinition(id);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 71: // PrideTia/IReposSession/IgetRelationshipDefinitionGlobalDefaults
            {
                try {
                    // Nothing is read, and the global defaults object is written with its helper.
                    // Case 72 returns the same type but takes a boolean.
                    IReposRelationshipDefinitionGlobalDefaults _result = _self.IgetRelationshipDefinitionGlobalDefaults();
                    _output = _handler.createReply();
                    IReposRelationshipDefinitionGlobalDefaultsHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 72: // PrideTia/IReposSession/IgetExistingRelationshipGlobalDefaults
            {
                try {
                    // createGlobalDefaults is the only argument and is passed through unchanged.
                    boolean createGlobalDefaults = _input.read_boolean();
                    IReposRelationshipDefinitionGlobalDefaults _result = _self.IgetExistingRelationshipGlobalDefaults(createGlobalDefaults);
                    _output = _handler.createReply();
                    IReposRelationshipDefinitionGlobalDefaultsHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 73: // PrideTia/IReposSession/IcreateUser
            {
                try {
                    // The user name is read before the password, matching IcreateUser's parameter
                    // order.
                    String userName = _input.read_string();
                    String password = _input.read_string();
                    _self.IcreateUser(userName, password);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 74: // PrideTia/IReposSession/IdeleteUser
            {
                try {
                    // Deleting a user needs only the name. Like every user and repository case
                    // from 73 to 77, it catches ICxServerError.
                    String userName = _input.read_string();
                    _self.IdeleteUser(userName);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 75: // PrideTia/IReposSession/IchangePassword
            {
                try {
                    // Three strings arrive in a fixed order: user name, old password, new
                    // password. A client writing the two passwords the other way round would have
                    // them swapped in IchangePassword.
                    String username = _input.read_string();
                    String oldPassword = _input.read_string();
                    String newPassword = _input.read_string();
                    _self.IchangePassword(username, oldPassword, newPassword);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 76: // PrideTia/IReposSession/ICreateRepository
            {
                try {
                    // Both repository-level calls take no arguments and return nothing. A thrown
                    // ICxServerError is the only way their reply differs from an empty normal
                    // reply.
                    _self.ICreateRepository();
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 77: // PrideTia/IReposSession/IDeleteRepository
            {
                try {
                    _self.IDeleteRepository();
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 78: // PrideTia/IReposSession/IgetAllCollabTemplateNames
            {
                try {
                    // Both CollabId list calls, cases 78 and 79, catch ICwServerException. The
                    // NamesOnly variants in cases 80 and 81 return IReposStringEnum and catch
                    // ICxServerError.
                    CollabId[] _result = _self.IgetAllCollabTemplateNames();
                    _output = _handler.createReply();
                    CollabIdArrayHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 79: // PrideTia/IReposSession/IgetAllCollaborationNames
            {
                try {
                    CollabId[] _result = _self.IgetAllCollaborationNames();
                    _output = _handler.createReply();
                    CollabIdArrayHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 80: // PrideTia/IReposSession/IgetAllCollabTemplateNamesOnly
            {
                try {
                    // The NamesOnly calls and the connector and spec name calls in cases 82 and 83
                    // all return an IReposStringEnum written by the same helper.
                    IReposStringEnum _result = _self.IgetAllCollabTemplateNamesOnly();
                    _output = _handler.createReply();
                    IReposStringEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 81: // PrideTia/IReposSession/IgetAllCollaborationNamesOnly
            {
                try {
                    IReposStringEnum _result = _self.IgetAllCollaborationNamesOnly();
                    _output = _handler.createReply();
                    IReposStringEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 82: // PrideTia/IReposSession/IgetAllConnectorNames
            {
                try {
                    IReposStringEnum _result = _self.IgetAllConnectorNames();
                    _output = _handler.createReply();
                    IReposStringEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 83: // PrideTia/IReposSession/IgetAllBusObjSpecNames
            {
                try {
                    IReposStringEnum _result = _self.IgetAllBusObjSpecNames();
                    _output = _handler.createReply();
                    IReposStringEnumHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 84: // PrideTia/IReposSession/IgetAllMercatorMapNames
            {
                try {
                    // Mercator map names come back as a plain string sequence, while native map
                    // names in case 85 come back as NativeMapId values.
                    String[] _result = _self.IgetAllMercatorMapNames();
                    _output = _handler.createReply();
                    stringSeqHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 85: // PrideTia/IReposSession/IgetAllNativeMapNames
            {
                try {
                    NativeMapId[] _result = _self.IgetAllNativeMapNames();
                    _output = _handler.createReply();
                    NativeMapIdArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 86: // PrideTia/IReposSession/IgetAllCyteLioWithState
            {
                try {
                    // The native maps are returned paired with their state as NativeMapWithState
                    // values, written as one array. Nothing is read from the request.
                    NativeMapWithState[] _result = _self.IgetAllCyteLioWithState();
                    _output = _handler.createReply();
                    NativeMapWithStateArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 87: // PrideTia/IReposSession/IgetRelatedMapNames
            {
                try {
                    String mapName = _input.read_string();
                    // boType follows the map name on the wire and is read with read_long, which
                    // yields a 32-bit Java int for an IDL long.
                    int boType = _input.read_long();
                    NativeMapId[] _result = _self.IgetRelatedMapNames(mapName, boType);
                    _output = _handler.createReply();
                    NativeMapIdArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 88: // PrideTia/IReposSession/IgetConnsThatSupportSpec
            {
                try {
                    String specName = _input.read_string();
                    // Cases 88 and 89 share one shape: a spec name in, a string sequence out. Case
                    // 90 takes the same name but returns CollabAndPortForSpec values written by
                    // CollabAndPortArrayHelper.
                    String[] _result = _self.IgetConnsThatSupportSpec(specName);
                    _output = _handler.createReply();
                    stringSeqHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 89: // PrideTia/IReposSession/IgetCollabsThatSupportSpec
            {
                try {
                    String specName = _input.read_string();
                    String[] _result = _self.IgetCollabsThatSupportSpec(specName);
                    _output = _handler.createReply();
                    stringSeqHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 90: // PrideTia/IReposSession/IgetCollabsAndPortsForSpec
            {
                try {
                    String specName = _input.read_string();
                    CollabAndPortForSpec[] _result = _self.IgetCollabsAndPortsForSpec(specName);
                    _output = _handler.createReply();
                    CollabAndPortArrayHelper.write(_output, _result);
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        case 91: // PrideTia/IReposSession/IgetModelVersion
            {
                // IgetModelVersion, like IgetMercBaseMapName, declares no user exception, so there
                // is no try block. Failures propagate out of _invoke.
                String _result = _self.IgetModelVersion();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 92: // PrideTia/IReposSession/IgetJobScheduler
            {
                try {
                    // The scheduler is written with its helper. Every case from 92 to 100 catches
                    // ICwServerException, and only IloadConnector in case 101 goes back to
                    // ICxServerError.
                    IPersistentScheduler _result = _self.IgetJobScheduler();
                    _output = _handler.createReply();
                    IPersistentSchedulerHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 93: // PrideTia/IReposSession/IgetBenchmark
            {
                try {
                    // Nothing is read. The benchmark object is written with IReposBenchmarkHelper
                    // after the reply is created.
                    IReposBenchmark _result = _self.IgetBenchmark();
                    _output = _handler.createReply();
                    IReposBenchmarkHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 94: // PrideTia/IReposSession/IcreateReposBlob
            {
                try {
                    // compType is the only argument when a blob is created. Retrieving one in the
                    // next case reads compType and then an id.
                    String compType = _input.read_string();
                    IReposBlob _result = _self.IcreateReposBlob(compType);
                    _output = _handler.createReply();
                    IReposBlobHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 95: // PrideTia/IReposSession/IretrieveReposBlob
            {
                try {
                    String compType = _input.read_string();
                    // The id is read second, after compType, matching IretrieveReposBlob's
                    // parameter order.
                    String Id = _input.read_string();
                    IReposBlob _result = _self.IretrieveReposBlob(compType, Id);
                    _output = _handler.createReply();
                    IReposBlobHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 96: // PrideTia/IReposSession/IcreateDependencyGeneration
            {
                try {
                    // No arguments are read. The generated IDependencyGeneration value is written
                    // with its helper.
                    IDependencyGeneration _result = _self.IcreateDependencyGeneration();
                    _output = _handler.createReply();
                    IDependencyGenerationHelper.write(_output, _result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 97: // PrideTia/IReposSession/IgetRuntimeEntityConfig
            {
                try {
                    // A query string comes in and a string goes out. A null result cannot be
                    // marshaled by write_string.
                    String query = _input.read_string();
                    String _result = _self.IgetRuntimeEntityConfig(query);
                    _output = _handler.createReply();
                    _output.write_string(_result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 98: // PrideTia/IReposSession/IsetRuntimeEntityConfig
            {
                try {
                    // verb precedes config on the wire. Nothing is returned on success.
                    String verb = _input.read_string();
                    String config = _input.read_string();
                    _self.IsetRuntimeEntityConfig(verb, config);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 99: // PrideTia/IReposSession/IgetReposCopyRuntimeEntityConfig
            {
                try {
                    String query = _input.read_string();
                    // The repos-copy getter reads query and then compressed. It differs from
                    // IgetRuntimeEntityConfig only by that trailing boolean.
                    boolean compressed = _input.read_boolean();
                    String _result = _self.IgetReposCopyRuntimeEntityConfig(query, compressed);
                    _output = _handler.createReply();
                    _output.write_string(_result);
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 100: // PrideTia/IReposSession/IsetReposCopyRuntimeEntityConfig
            {
                try {
                    String verb = _input.read_string();
                    String config = _input.read_string();
                    // compressed is the third value read, after verb and config, matching
                    // IsetReposCopyRuntimeEntityConfig's parameter order.
                    boolean compressed = _input.read_boolean();
                    _self.IsetReposCopyRuntimeEntityConfig(verb, config, compressed);
                    _output = _handler.createReply();
                } catch (ICwServerException _exception) {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

            }
            break;

        case 101: // PrideTia/IReposSession/IloadConnector
            {
                try {
                    // IloadConnector is the last table entry, number 101. It reads only the
                    // connector name and catches ICxServerError.
                    String connectorName = _input.read_string();
                    _self.IloadConnector(connectorName);
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }

            }
            break;

        // Reached only for a method number outside 0 to 101. The name table never produces such a
        // number, but a direct caller of this public static method could pass one.
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        // Either the normal reply with any result already written or the exception reply. The ORB
        // sends back whichever stream is returned.
        return _output;
    }
}
