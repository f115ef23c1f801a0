/*
 * Forwards each call on the IRelationshipServices interface either across the ORB or, when the
 * target object lives in the same process, straight to a local servant. On the remote path a
 * method opens a two-way request named after the operation, writes its arguments in a fixed order
 * and invokes the request. It then unmarshals the reply with helper classes. A server-raised
 * ICwServerException is rebuilt from the reply, and any other user exception becomes CORBA
 * UNKNOWN. On the local path the ORB returns a ServantObject whose servant is cast to
 * IRelationshipServicesOperations and called directly, between pre- and post-invoke calls. Both
 * paths restart the whole method when the ORB asks for a retry, and every instance shares the
 * static _opsClass and __ids fields.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the ORB's ObjectImpl, which supplies the delegate-backed _request, _invoke,
 * _releaseReply, _is_local and servant pre/post-invoke methods used by every operation below. The
 * class keeps no per-instance fields of its own, so all connection state for a proxy lives in the
 * delegate that ObjectImpl holds.
 */
public class _IRelationshipServicesStub extends ObjectImpl implements IRelationshipServices {

    /**
     * Reports the repository IDs this proxy claims to implement, which the ORB's type queries and
     * narrowing rely on. The list has exactly one entry, taken from the static __ids field.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Sends the IcreateRelationshipInstance operation with a relationship name, a participant name
     * and a participant value, and returns the single RelationshipInstance the implementation
     * produces. The structure of this method (remote or local branch, exception translation, retry
     * and release) is repeated by every operation below; only the operation name, the argument
     * writes and the result read differ.
     */
    public RelationshipInstance IcreateRelationshipInstance(String in_relName, String in_partName, String in_partValue) throws ICwServerException {
        // _is_local is false when the delegate cannot reach a collocated servant, so the call must
        // be marshalled and sent through the ORB.
        if (!_is_local()) {
            // Both streams start as null so the finally block can hand _input to _releaseReply
            // even when _request or _invoke fails before any reply exists.
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                // The second argument true marks a two-way request, so _invoke waits for the reply
                // and returns a stream to read the result or exception from.
                _output = _request("IcreateRelationshipInstance", true);
                // Arguments are written in the parameter order of the operation, and the receiver
                // reads them back positionally, so reordering these writes would shift every value
                // into the wrong parameter. The two names go as narrow IDL strings, while the
                // value on the next-but-one line goes through write_wstring as a wide string.
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_wstring(in_partValue);
                // _invoke sends the request and blocks until the reply arrives. A user exception
                // from the server surfaces as ApplicationException and a request for resending
                // surfaces as RemarshalException, and both are handled below.
                _input = _invoke(_output);
                // The helper reads the returned structure from the reply stream in the field order
                // the server wrote it.
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                // The exception's repository ID says which user exception the server raised. It is
                // compared with the ID the ICwServerException helper knows, because that is the
                // only user exception this method declares.
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    // A matching ID means the reply carries an ICwServerException body, which the
                    // helper unmarshals so the caller receives the same checked exception type the
                    // implementation threw.
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    // Any other ID cannot be rethrown as a declared exception, so it is wrapped in
                    // the unchecked CORBA UNKNOWN system exception, with the unexpected ID kept in
                    // the message for diagnosis.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // RemarshalException means the ORB wants the request sent again, for example after
                // the target moved. Calling the method again with the original arguments rebuilds
                // the request from scratch, including a fresh locality check.
                return IcreateRelationshipInstance(in_relName, in_partName, in_partValue);
            } finally {
                // Runs on success and on every exception path, returning the reply stream to the
                // ORB. _input is still null here if the failure came before _invoke returned.
                _releaseReply(_input);
            }
        } else {
            // Asks the ORB for direct access to the collocated servant for this operation, passing
            // the expected operations interface so the servant can be matched against it.
            ServantObject _so = _servant_preinvoke("IcreateRelationshipInstance", _opsClass);
            // A null ServantObject means the local servant cannot serve this call right now.
            // Re-entering the method evaluates _is_local again, so the retry may take the remote
            // path instead.
            if (_so == null)
                return IcreateRelationshipInstance(in_relName, in_partName, in_partValue);
            // The servant is called through the operations interface with no marshalling, so the
            // caller's argument references are passed to it unchanged rather than written to a
            // stream.
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                // On the local path an ICwServerException thrown by the servant reaches the caller
                // directly, without the repository-ID translation used on the remote path.
                return _self.IcreateRelationshipInstance(in_relName, in_partName, in_partValue);
            } finally {
                // _servant_postinvoke must follow each _servant_preinvoke that returned a
                // ServantObject. Keeping it in finally makes it run even when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveRelationshipInstances with a relationship name and a RelReqPkg request
     * structure, and returns the array of RelationshipInstance values from the reply.
     */
    public RelationshipInstance[] IretrieveRelationshipInstances(String in_relName, RelReqPkg in_relReq) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveRelationshipInstances", true);
                _output.write_string(in_relName);
                // The structure is marshalled by its helper directly after the name, matching the
                // declared parameter order; ICountRelationshipInstances writes exactly the same
                // two values.
                RelReqPkgHelper.write(_output, in_relReq);
                _input = _invoke(_output);
                // The reply holds a sequence, which the array helper turns into a Java array of
                // RelationshipInstance.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same name and request structure after a remarshal request; the
                // structure is written again from the caller's object.
                return IretrieveRelationshipInstances(in_relName, in_relReq);
            } finally {
                _releaseReply(_input);
            }
        } else {
            // The operation name passed here must match the name used on the remote path so the
            // ORB treats both routes as the same operation.
            ServantObject _so = _servant_preinvoke("IretrieveRelationshipInstances", _opsClass);
            if (_so == null)
                return IretrieveRelationshipInstances(in_relName, in_relReq);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveRelationshipInstances(in_relName, in_relReq);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends ICountRelationshipInstances with the same name and RelReqPkg layout as
     * IretrieveRelationshipInstances, but the reply carries a single count instead of an array.
     * The two operations differ on the wire only in the operation name.
     */
    public int ICountRelationshipInstances(String in_relName, RelReqPkg in_relReq) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("ICountRelationshipInstances", true);
                _output.write_string(in_relName);
                RelReqPkgHelper.write(_output, in_relReq);
                _input = _invoke(_output);
                // An IDL long is 32 bits, so read_long yields a Java int. A count the server could
                // not fit in 32 bits cannot arrive through this reply.
                int _result = _input.read_long();
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // A remarshal retry returns whatever count the repeated call produces, so the
                // caller sees only the result of the last attempt.
                return ICountRelationshipInstances(in_relName, in_relReq);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("ICountRelationshipInstances", _opsClass);
            if (_so == null)
                return ICountRelationshipInstances(in_relName, in_relReq);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                // The local servant's int result is returned as is, with no stream conversion.
                return _self.ICountRelationshipInstances(in_relName, in_relReq);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveRelationshipInstancesByName with only the relationship name and returns the
     * array of RelationshipInstance values from the reply.
     */
    public RelationshipInstance[] IretrieveRelationshipInstancesByName(String in_relName) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveRelationshipInstancesByName", true);
                // The name is the request's only argument, so the request body holds this one
                // narrow string.
                _output.write_string(in_relName);
                _input = _invoke(_output);
                // The array helper reads the returned sequence into a RelationshipInstance array.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same single argument when the ORB asks for the request to be
                // resent.
                return IretrieveRelationshipInstancesByName(in_relName);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveRelationshipInstancesByName", _opsClass);
            // A null ServantObject makes the method start over, so a servant that has become
            // unavailable locally can still be reached remotely.
            if (_so == null)
                return IretrieveRelationshipInstancesByName(in_relName);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveRelationshipInstancesByName(in_relName);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveRelationshipInstanceByID with a relationship name and a numeric instance, and
     * returns one RelationshipInstance.
     */
    public RelationshipInstance IretrieveRelationshipInstanceByID(String in_relName, int in_instance) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveRelationshipInstanceByID", true);
                _output.write_string(in_relName);
                // write_long writes the Java int as a 32-bit IDL long, so the full int range,
                // negative values included, goes across unchanged; for example, an instance of 42
                // is written as the 32-bit value 42.
                _output.write_long(in_instance);
                _input = _invoke(_output);
                // Unlike the array-returning retrievals, this reads a single structure with the
                // non-array helper.
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // The retry passes the same instance number, so a resent request asks for the same
                // record.
                return IretrieveRelationshipInstanceByID(in_relName, in_instance);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveRelationshipInstanceByID", _opsClass);
            // A null ServantObject makes the method start over and choose its route again.
            if (_so == null)
                return IretrieveRelationshipInstanceByID(in_relName, in_instance);

            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                // The servant receives the int directly, with no 32-bit conversion as on the
                // remote path.
                return _self.IretrieveRelationshipInstanceByID(in_relName, in_instance);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveRelationshipInstanceByIDRange with a relationship name and two instance
     * numbers, and returns an array of RelationshipInstance. Nothing here checks that
     * startInstance is not greater than endInstance; both values are forwarded as given.
     */
    public RelationshipInstance[] IretrieveRelationshipInstanceByIDRange(String in_relName, int startInstance, int endInstance) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveRelationshipInstanceByIDRange", true);
                _output.write_string(in_relName);
                // The start number is written before the end number. Swapping the two writes would
                // swap the bounds as the receiver reads them.
                _output.write_long(startInstance);
                _output.write_long(endInstance);
                _input = _invoke(_output);
                // The array helper reads whatever sequence the server returned for the range.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // The retry forwards both bounds unchanged.
                return IretrieveRelationshipInstanceByIDRange(in_relName, startInstance, endInstance);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveRelationshipInstanceByIDRange", _opsClass);
            if (_so == null)
                return IretrieveRelationshipInstanceByIDRange(in_relName, startInstance, endInstance);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                // Locally, the bounds reach the servant in the same order as the parameters.
                return _self.IretrieveRelationshipInstanceByIDRange(in_relName, startInstance, endInstance);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveParticipantInstanceByName with a relationship name and a participant name,
     * both as narrow strings, and returns an array of RelationshipInstance.
     */
    public RelationshipInstance[] IretrieveParticipantInstanceByName(String in_relName, String in_partName) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveParticipantInstanceByName", true);
                _output.write_string(in_relName);
                // The participant name follows the relationship name. Both use write_string,
                // unlike participant values, which other operations send as wide strings.
                _output.write_string(in_partName);
                _input = _invoke(_output);
                // Reads the returned sequence into an array with the array helper.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with both names unchanged.
                return IretrieveParticipantInstanceByName(in_relName, in_partName);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveParticipantInstanceByName", _opsClass);
            // A null ServantObject makes the method start over with the same two names.
            if (_so == null)
                return IretrieveParticipantInstanceByName(in_relName, in_partName);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveParticipantInstanceByName(in_relName, in_partName);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveParticipantInstanceByValue with a relationship name, a participant name and a
     * participant value, and returns an array of RelationshipInstance.
     */
    public RelationshipInstance[] IretrieveParticipantInstanceByValue(String in_relName, String in_partName, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveParticipantInstanceByValue", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The participant value goes through write_wstring, so characters outside the
                // narrow code set are carried as wide characters, while the two names use the
                // narrow encoding.
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with all three arguments when the ORB requests remarshalling.
                return IretrieveParticipantInstanceByValue(in_relName, in_partName, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveParticipantInstanceByValue", _opsClass);
            // A null ServantObject makes the method start over and choose its route again.
            if (_so == null)
                return IretrieveParticipantInstanceByValue(in_relName, in_partName, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveParticipantInstanceByValue(in_relName, in_partName, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveRelationshipInstanceByValue. Its arguments, encodings and result type match
     * IretrieveParticipantInstanceByValue exactly, so the receiver tells the two operations apart
     * only by the operation name.
     */
    public RelationshipInstance[] IretrieveRelationshipInstanceByValue(String in_relName, String in_partName, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                // This operation name string is the only thing on the wire that separates this
                // call from IretrieveParticipantInstanceByValue, so it must match the receiver's
                // entry for this operation exactly.
                _output = _request("IretrieveRelationshipInstanceByValue", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                // The array helper reads the returned sequence into an array of
                // RelationshipInstance.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with all three arguments unchanged.
                return IretrieveRelationshipInstanceByValue(in_relName, in_partName, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveRelationshipInstanceByValue", _opsClass);
            // A null ServantObject makes the method start over with the same three arguments.
            if (_so == null)
                return IretrieveRelationshipInstanceByValue(in_relName, in_partName, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveRelationshipInstanceByValue(in_relName, in_partName, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveParticipantByID with a relationship name, a participant name, an instance
     * number and a participant value, and returns one RelationshipInstance.
     */
    public RelationshipInstance IretrieveParticipantByID(String in_relName, String in_partName, int in_instance, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveParticipantByID", true);
                // The write order is name, participant name, instance, then value.
                // IretrieveCurrentParticipantInstance, IaddParticipantInstance,
                // IupdateParticipantInstance and IactivateParticipantInstance use the same
                // four-argument layout.
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_long(in_instance);
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                // A single structure is read, matching the single-object return type.
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with all four arguments unchanged after a remarshal request.
                return IretrieveParticipantByID(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveParticipantByID", _opsClass);
            // A null ServantObject makes the method start over with the same four arguments.
            if (_so == null)
                return IretrieveParticipantByID(in_relName, in_partName, in_instance, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveParticipantByID(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveCurrentParticipantInstance with the same four arguments and encodings as
     * IretrieveParticipantByID and returns one RelationshipInstance; the two differ on the wire
     * only in the operation name.
     */
    public RelationshipInstance IretrieveCurrentParticipantInstance(String in_relName, String in_partName, int in_instance, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveCurrentParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The instance number sits between the participant name and the wide-string value.
                // Moving it would break the positional reading on the receiving side.
                _output.write_long(in_instance);
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with all four arguments after a remarshal request.
                return IretrieveCurrentParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveCurrentParticipantInstance", _opsClass);
            // A null ServantObject makes the method start over and choose its route again.
            if (_so == null)
                return IretrieveCurrentParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveCurrentParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

   /**
    * Sends IretrieveParticipantActivityToDate with a relationship name, a participant name and one
    * DateDef, and returns ParticipantInstance values rather than RelationshipInstance values.
    */
   public ParticipantInstance[] IretrieveParticipantActivityToDate(String in_relName, String in_partName, DateDef in_endDate) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveParticipantActivityToDate", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The date structure is marshalled by its helper after the two names, so it
                // follows the string arguments in the request body.
                DateDefHelper.write(_output, in_endDate);
                _input = _invoke(_output);
                // The reply is read with the ParticipantInstance array helper. Reading it with the
                // RelationshipInstance helper would misread the returned data.
                ParticipantInstance[] _result = ParticipantInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same names and date object.
                return IretrieveParticipantActivityToDate(in_relName, in_partName, in_endDate);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveParticipantActivityToDate", _opsClass);
            // A null ServantObject makes the method start over with the same arguments.
            if (_so == null)
                return IretrieveParticipantActivityToDate(in_relName, in_partName, in_endDate);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveParticipantActivityToDate(in_relName, in_partName, in_endDate);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveParticipantActivity with two names and two DateDef values, and returns an
     * array of ParticipantInstance. It differs from IretrieveParticipantActivityToDate by the
     * extra start date written before the end date.
     */
    public ParticipantInstance[] IretrieveParticipantActivity(String in_relName, String in_partName, DateDef in_startDate, DateDef in_endDate) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveParticipantActivity", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The start date is written first and the end date second, matching the parameter
                // order. Swapping the writes would swap the dates as the receiver reads them.
                DateDefHelper.write(_output, in_startDate);
                DateDefHelper.write(_output, in_endDate);
                _input = _invoke(_output);
                ParticipantInstance[] _result = ParticipantInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with both dates unchanged.
                return IretrieveParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveParticipantActivity", _opsClass);
            // A null ServantObject makes the method start over with both dates.
            if (_so == null)
                return IretrieveParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IretrieveDeactivatedParticipantInstance with a relationship name and a participant
     * name, and returns an array of RelationshipInstance. On the wire it is laid out like
     * IretrieveParticipantInstanceByName.
     */
    public RelationshipInstance[] IretrieveDeactivatedParticipantInstance(String in_relName, String in_partName) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IretrieveDeactivatedParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _input = _invoke(_output);
                // The returned sequence is read into an array with the RelationshipInstance array
                // helper.
                RelationshipInstance[] _result = RelationshipInstanceArrayHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with both names unchanged.
                return IretrieveDeactivatedParticipantInstance(in_relName, in_partName);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IretrieveDeactivatedParticipantInstance", _opsClass);
            // A null ServantObject makes the method start over with both names.
            if (_so == null)
                return IretrieveDeactivatedParticipantInstance(in_relName, in_partName);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IretrieveDeactivatedParticipantInstance(in_relName, in_partName);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IaddParticipantInstance with the four-argument name, participant, instance and value
     * layout, and returns the RelationshipInstance from the reply.
     */
    public RelationshipInstance IaddParticipantInstance(String in_relName, String in_partName, int in_instance, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IaddParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_long(in_instance);
                // The value is the last argument written, as a wide string.
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // A retry sends the whole add request again with the same arguments; nothing here
                // checks whether an earlier attempt already reached the server.
                return IaddParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IaddParticipantInstance", _opsClass);
            // A null ServantObject makes the method start over with the same four arguments.
            if (_so == null)
                return IaddParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IaddParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends IupdateParticipantInstance with the same four arguments and encodings as
     * IaddParticipantInstance and returns one RelationshipInstance. Only the operation name tells
     * the receiver which of the two to run.
     */
    public RelationshipInstance IupdateParticipantInstance(String in_relName, String in_partName, int in_instance, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IupdateParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_long(in_instance);
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                // A single structure is read from the reply.
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same four arguments.
                return IupdateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IupdateParticipantInstance", _opsClass);
            // A null ServantObject makes the method start over and choose its route again.
            if (_so == null)
                return IupdateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IupdateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

   /**
    * Sends IdeleteAllParticipantInstances with a relationship name and a flag, and returns
    * nothing. Because there is no result, both branches are laid out differently from the
    * value-returning methods above.
    */
   public void IdeleteAllParticipantInstances(String in_relName, boolean in_isSoftDelete) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IdeleteAllParticipantInstances", true);
                _output.write_string(in_relName);
                // write_boolean sends the flag as a single IDL boolean after the name.
                _output.write_boolean(in_isSoftDelete);
                // The reply is still awaited because the request was made two-way, which lets a
                // server ICwServerException reach the caller. No result is read, but the stream is
                // kept for the finally block to release.
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // The retry is a plain call, not a return. After it completes, control passes
                // through finally and the method returns normally.
                IdeleteAllParticipantInstances(in_relName, in_isSoftDelete);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IdeleteAllParticipantInstances", _opsClass);
            // Without a return after the retry, the else block is needed so the servant path is
            // skipped once the retried call has done the work; otherwise a null ServantObject
            // would be dereferenced.
            if (_so == null)
                IdeleteAllParticipantInstances(in_relName, in_isSoftDelete);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IdeleteAllParticipantInstances(in_relName, in_isSoftDelete);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends IdeleteASpecificParticipantInstance with five arguments and returns nothing. The first
     * four follow the name, participant, instance and value layout, and the flag comes last.
     */
    public void IdeleteASpecificParticipantInstance(String in_relName, String in_partName, int in_instance, String in_partValue, boolean in_isSoftDelete) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IdeleteASpecificParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_long(in_instance);
                _output.write_wstring(in_partValue);
                // The boolean is written after the wide-string value, so it is the final item in
                // the request body.
                _output.write_boolean(in_isSoftDelete);
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with all five arguments. Control then falls through to finally and
                // returns without a result.
                IdeleteASpecificParticipantInstance(in_relName, in_partName, in_instance, in_partValue, in_isSoftDelete);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IdeleteASpecificParticipantInstance", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IdeleteASpecificParticipantInstance(in_relName, in_partName, in_instance, in_partValue, in_isSoftDelete);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IdeleteASpecificParticipantInstance(in_relName, in_partName, in_instance, in_partValue, in_isSoftDelete);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends IreverseParticipantActivity with two names and start and end DateDef values, and
     * returns nothing. Its argument layout matches IretrieveParticipantActivity.
     */
    public void IreverseParticipantActivity(String in_relName, String in_partName, DateDef in_startDate, DateDef in_endDate) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IreverseParticipantActivity", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // Start date before end date, the same order as in IretrieveParticipantActivity.
                DateDefHelper.write(_output, in_startDate);
                DateDefHelper.write(_output, in_endDate);
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with both dates, then falls through to finally since there is no result
                // to return.
                IreverseParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IreverseParticipantActivity", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IreverseParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IreverseParticipantActivity(in_relName, in_partName, in_startDate, in_endDate);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends IreverseParticipantActivityToDate with two names and a single end DateDef, and returns
     * nothing. It mirrors IretrieveParticipantActivityToDate without reading any result.
     */
    public void IreverseParticipantActivityToDate(String in_relName, String in_partName, DateDef in_endDate) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IreverseParticipantActivityToDate", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The single date follows the two names in the request body.
                DateDefHelper.write(_output, in_endDate);
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same arguments, then falls through to finally.
                IreverseParticipantActivityToDate(in_relName, in_partName, in_endDate);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IreverseParticipantActivityToDate", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IreverseParticipantActivityToDate(in_relName, in_partName, in_endDate);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IreverseParticipantActivityToDate(in_relName, in_partName, in_endDate);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends IdeleteDeActivatedParticipants with two names and a DateDef, and returns nothing. The
     * date is sent exactly as the caller passes it.
     */
    public void IdeleteDeActivatedParticipants(String in_relName, String in_partName, DateDef in_shelfExpire) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IdeleteDeActivatedParticipants", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                // The date is marshalled last by its helper, after both names.
                DateDefHelper.write(_output, in_shelfExpire);
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same three arguments and then falls through to finally.
                IdeleteDeActivatedParticipants(in_relName, in_partName, in_shelfExpire);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IdeleteDeActivatedParticipants", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IdeleteDeActivatedParticipants(in_relName, in_partName, in_shelfExpire);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IdeleteDeActivatedParticipants(in_relName, in_partName, in_shelfExpire);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

   /**
    * Sends IactivateParticipantInstance with the four-argument name, participant, instance and
    * value layout, and returns the RelationshipInstance from the reply.
    */
   public RelationshipInstance IactivateParticipantInstance(String in_relName, String in_partName, int in_instance, String in_partValue) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IactivateParticipantInstance", true);
                _output.write_string(in_relName);
                _output.write_string(in_partName);
                _output.write_long(in_instance);
                _output.write_wstring(in_partValue);
                _input = _invoke(_output);
                // A single structure is read, matching the single-object return type.
                RelationshipInstance _result = RelationshipInstanceHelper.read(_input);
                return _result;
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same four arguments after a remarshal request.
                return IactivateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IactivateParticipantInstance", _opsClass);
            // A null ServantObject makes the method start over and choose its route again.
            if (_so == null)
                return IactivateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
            try {
                return _self.IactivateParticipantInstance(in_relName, in_partName, in_instance, in_partValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

   /**
    * Sends IreloadRelationshipCache with only a relationship name, and returns nothing. The
    * parameter is named relName here rather than in_relName, but it is marshalled the same way as
    * a narrow string.
    */
   public void IreloadRelationshipCache(String relName) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IreloadRelationshipCache", true);
                _output.write_string(relName);
                // No result is read, but the two-way reply still lets an ICwServerException from
                // the server reach the caller.
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same name and then falls through to finally.
                IreloadRelationshipCache(relName);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IreloadRelationshipCache", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IreloadRelationshipCache(relName);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IreloadRelationshipCache(relName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends IunloadRelationshipCache with only a relationship name, and returns nothing. Its wire
     * layout is identical to IreloadRelationshipCache, so only the operation name tells the
     * receiver which one is meant.
     */
    public void IunloadRelationshipCache(String relName) throws ICwServerException {
        if (!_is_local()) {
            OutputStream _output = null;
            InputStream  _input = null;

            try {
                _output = _request("IunloadRelationshipCache", true);
                _output.write_string(relName);
                // The reply carries no data, but waiting for it makes server errors visible to the
                // caller.
                _input = _invoke(_output);
            } catch (ApplicationException _exception) {
                _exception.getInputStream();
                String _exception_id = _exception.getId();
                if (_exception_id.equals(ICwServerExceptionHelper.id())){
                    throw ICwServerExceptionHelper.read(_exception.getInputStream());
                }
                else {
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                }
            } catch (RemarshalException _exception) {
                // Retries with the same name and then falls through to finally.
                IunloadRelationshipCache(relName);
            } finally {
                _releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("IunloadRelationshipCache", _opsClass);
            // A null ServantObject triggers a full retry, and the else block keeps the servant
            // call from running after it.
            if (_so == null)
                IunloadRelationshipCache(relName);
            else {
                IRelationshipServicesOperations _self = (IRelationshipServicesOperations) _so.servant;
                try {
                    _self.IunloadRelationshipCache(relName);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The operations interface that every local branch passes to _servant_preinvoke. Static
     * initializers run in textual order and opsClassCache is declared below without an
     * initializer, so it is still null when this line runs. The ternary therefore always takes the
     * lookup branch once, stores the loaded class in opsClassCache and assigns the same value
     * here.
     */
    public static final Class _opsClass = PrideTia._IRelationshipServicesStub.opsClassCache == null ? (PrideTia._IRelationshipServicesStub.opsClassCache = PrideTia._IRelationshipServicesStub.classForName("PrideTia.IRelationshipServicesOperations")) : PrideTia._IRelationshipServicesStub.opsClassCache;

    /**
     * Package-visible holder written only by the initializer of _opsClass; after class
     * initialization it refers to the same Class object as _opsClass.
     */
    static Class opsClassCache;

    /**
     * The single repository ID that _ids hands to the ORB, identifying the IDL interface this
     * proxy implements.
     */
    private static String __ids[] = { "IDL:PrideTia/IRelationshipServices:1.0" };

    /**
     * Loads a class by name for the static initializer above, turning the checked lookup failure
     * into an error that a field initializer is allowed to throw.
     */
    static Class classForName(String x) {
        try {
            return Class.forName(x);
        } catch (ClassNotFoundException e) {
            // If the operations interface cannot be loaded, the error propagates out of static
            // initialization and this proxy class cannot be used at all. The message carries the
            // text of the original lookup failure.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
