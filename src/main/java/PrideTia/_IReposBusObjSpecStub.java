/*
 * Client-side proxy for a remote business object specification: each public method turns a Java
 * call into one CORBA request or, when the target object lives in the same process, into a direct
 * call on the servant. Every method runs in an endless loop that it leaves only by returning or
 * throwing. Remote calls marshal arguments into the request stream, invoke, and unmarshal the
 * reply; local calls borrow the servant through _servant_preinvoke and hand it back in a finally
 * block. A RemarshalException, or a null ServantObject, restarts the loop, which asks _is_local()
 * again, so a call can switch path between tries. User exceptions with a declared repository id
 * are unmarshalled and rethrown as their Java type, any other id becomes org.omg.CORBA.UNKNOWN,
 * and the static __ids and _opsClass are the only state, shared by all instances.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the ORB's ObjectImpl, which supplies the helpers used below (_request, _invoke,
 * _releaseReply, _is_local, _servant_preinvoke, _servant_postinvoke). It implements
 * IReposBusObjSpec so callers can hold it as that interface.
 */
public class _IReposBusObjSpecStub
        extends ObjectImpl
        implements IReposBusObjSpec
{

    /**
     * Tells the ORB and callers which IDL interface this reference stands for, by returning the
     * static id list below.
     */
    public String[] _ids()
    { return __ids; }
    /**
     * Holds exactly one repository id, so this stub claims only the IReposBusObjSpec interface and
     * names no base interface.
     */
    private static String[] __ids = {
            "IDL:PrideTia/IReposBusObjSpec:1.0"};

    /**
     * Reads the Iname attribute. The operation name _get_Iname follows the CORBA convention for
     * attribute getters, and since this class has no Iname(String) setter, the attribute can only
     * be read through this stub.
     */
    public String Iname()
    {

        // Retry loop: each pass decides afresh between the remote and the local path, and the
        // method ends only by return or throw.
        for(;;)
        {
            // _is_local() is true when the servant lives in this process and can be called
            // directly; otherwise the call goes out through the ORB.
            if(!_is_local()){
                // Both streams are declared outside the try so the finally block can see _input.
                // _input stays null if _request or _invoke throws before a reply arrives.
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    // The second argument, true, asks for a response, so _invoke waits for the
                    // reply instead of sending a one-way message.
                    _output = (OutputStream)this._request("_get_Iname",true);
                    // _invoke sends the marshalled request and returns the reply stream positioned
                    // at the result. An ApplicationException or RemarshalException thrown here is
                    // handled by the catch blocks below.
                    _input = (InputStream)this._invoke(_output);
                    // The reply carries a narrow IDL string, read with read_string; compare
                    // IappSpecificInfo, whose value travels as a wide string.
                    String _result = (String) _input.read_string();
                    return _result;

                }
                catch(ApplicationException _exception){
                    // Iname declares no user exception, so whatever id the server raises cannot be
                    // mapped to a Java type and is only quoted in the message.
                    String _exception_id = _exception.getId();
                    // UNKNOWN is an unchecked CORBA system exception, so it can leave the method
                    // even though the throws clause is empty.
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after it has been forwarded to another location. continue builds a new
                    // request from scratch in the next pass.
                    continue;
                }
                finally{
                    // Runs on every exit, including the continue above, so each reply is handed
                    // back before the next try. _input may still be null here.
                    this._releaseReply(_input);
                }
            }
            else{
                // _servant_preinvoke checks the servant against _opsClass and returns null when a
                // direct call cannot be made right now.
                ServantObject _so = _servant_preinvoke("_get_Iname", _opsClass);
                // A null ServantObject sends control back to the top of the loop, where
                // _is_local() is asked again and the remote path may be taken instead.
                if (_so == null)
                    continue;
                // The servant is reached through the Operations interface, not through
                // IReposBusObjSpec, so the call below involves no marshalling at all.
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // Any exception thrown by the servant propagates unchanged; it is not wrapped
                    // in UNKNOWN the way user exceptions are on the remote path.
                    return _self.Iname();
                }
                finally {
                    // Releases the servant obtained by _servant_preinvoke. It sits in finally so
                    // it runs even when the servant throws.
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Getter half of the Iversion attribute, sent as _get_Iversion. In Java it is overloaded with
     * the one-argument setter that follows.
     */
    public String Iversion()
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    // Nothing is written after the request header, because a getter takes no
                    // arguments.
                    _output = (OutputStream)this._request("_get_Iversion",true);
                    _input = (InputStream)this._invoke(_output);
                    String _result = (String) _input.read_string();
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                // The local path passes the same operation name as the remote one, so both paths
                // name the same attribute accessor.
                ServantObject _so = _servant_preinvoke("_get_Iversion", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.Iversion();
                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Setter half of Iversion, sent as _set_Iversion. It returns nothing but still asks for a
     * response, so the call does not return until the server has processed it or reported an
     * error.
     */
    public void Iversion(String Iversion)
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request("_set_Iversion",true);
                    // The new value is the single argument and is written as a narrow string,
                    // matching how the getter reads it back.
                    _output.write_string(Iversion);
                    // The reply stream is kept only so that finally can release it; nothing is
                    // read from it because the result type is void.
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    // A retry writes the argument again into a fresh request stream, so the value
                    // is resent in full.
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                // The wire form _set_Iversion is passed here as well, which keeps it distinct from
                // the _get_Iversion getter that shares the Java name Iversion.
                ServantObject _so = _servant_preinvoke("_set_Iversion", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.Iversion(Iversion);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Reads IappSpecificInfo, the only attribute here whose value crosses the wire as a wide
     * string, so it can carry text in the wide-character code set.
     */
    public String IappSpecificInfo()
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request("_get_IappSpecificInfo",true);
                    _input = (InputStream)this._invoke(_output);
                    // The reply must be read with read_wstring to match the wide encoding;
                    // read_string would misparse it.
                    String _result = (String) _input.read_wstring();
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("_get_IappSpecificInfo", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // On the local path the servant's String is returned as is, with no
                    // wide-string encoding in between.
                    return _self.IappSpecificInfo();
                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Writes IappSpecificInfo through _set_IappSpecificInfo. The value is encoded with
     * write_wstring, mirroring the getter.
     */
    public void IappSpecificInfo(String IappSpecificInfo)
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request("_set_IappSpecificInfo",true);
                    _output.write_wstring(IappSpecificInfo);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("_set_IappSpecificInfo", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IappSpecificInfo(IappSpecificInfo);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Sends a version string and returns the int that the server or the local servant computes
     * from it. The meaning of the returned number is set by the servant, not by this stub.
     */
    public int IcompareVersionTo(String versionToCompareTo)
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    // A plain operation rather than an attribute, so the name carries no _get_ or
                    // _set_ prefix.
                    _output = (OutputStream)this._request( "IcompareVersionTo", true);
                    _output.write_string(versionToCompareTo);
                    _input = (InputStream)this._invoke(_output);
                    // An IDL long is 32 bits, so read_long already yields a Java int and the cast
                    // changes nothing.
                    int _result = (int) _input.read_long();
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IcompareVersionTo", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // The local servant's int result is returned directly, with no conversion on
                    // this path.
                    return _self.IcompareVersionTo(versionToCompareTo);
                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Asks the object to save itself. It takes no arguments and returns nothing, but it declares
     * ICxServerError, so the remote path has a second branch for that user exception.
     */
    public void Isave()
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    // Isave takes no arguments, so the request stream carries only the header
                    // built by _request.
                    _output = (OutputStream)this._request( "Isave", true);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    // The raised id is compared with ICxServerErrorHelper.id(). On a match, the
                    // helper reads the exception's fields from the stream held by the
                    // ApplicationException, and the result is thrown as a checked ICxServerError.
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        // Any other user exception id still falls back to UNKNOWN.
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    // Also runs when ICxServerError is thrown, so a failing save still releases
                    // its reply.
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("Isave", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // On the local path, ICxServerError comes straight from the servant with no id
                    // comparison.
                    _self.Isave();
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Same request and error handling as Isave; on the client side the two differ only in the
     * operation name sent.
     */
    public void IsaveNoDirUpdate()
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IsaveNoDirUpdate", true);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IsaveNoDirUpdate", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IsaveNoDirUpdate();
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Sends one boolean, doInsert. It declares ICwServerException rather than ICxServerError, so
     * its exception branch compares a different helper id.
     */
    public void IsaveInsert(boolean doInsert)
            throws PrideTia.ICwServerException
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IsaveInsert", true);
                    // write_boolean encodes the flag as a single IDL boolean, the only argument of
                    // this request.
                    _output.write_boolean(doInsert);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    // Only ICwServerExceptionHelper's id is matched here, so an ICxServerError
                    // raised by the server would not match and would surface as UNKNOWN.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())){
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IsaveInsert", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // doInsert reaches the servant as the same primitive value the caller passed.
                    _self.IsaveInsert(doInsert);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Asks for a new attribute object built from a name and a position and returns it. The
     * arguments must be written in the same order the receiving side reads them: name, then
     * position.
     */
    public PrideTia.IReposBusObjSpecAttr IcreateEmptyAttribute(String name, int position)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IcreateEmptyAttribute", true);
                    // name is written before position, and position goes out as a 32-bit IDL long.
                    _output.write_string(name);
                    _output.write_long(position);
                    _input = (InputStream) this._invoke(_output);
                    // IReposBusObjSpecAttrHelper.read turns the reply into the
                    // IReposBusObjSpecAttr handed to the caller.
                    PrideTia.IReposBusObjSpecAttr _result = PrideTia.IReposBusObjSpecAttrHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        // The exception is read from _exception.getInputStream(), not from _input,
                        // which is still null because _invoke threw.
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IcreateEmptyAttribute", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    // Locally, both arguments go straight to the servant in the same order.
                    return _self.IcreateEmptyAttribute(name,position);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Hands an IReposBusObjSpecAttr to the object to add. How the value is encoded is left
     * entirely to its helper.
     */
    public void IaddAttribute(PrideTia.IReposBusObjSpecAttr attr)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IaddAttribute", true);
                    // IReposBusObjSpecAttrHelper.write must be the inverse of the read used by
                    // IcreateEmptyAttribute and IgetAttribute, since all three move the same type.
                    PrideTia.IReposBusObjSpecAttrHelper.write(_output,attr);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IaddAttribute", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IaddAttribute(attr);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Removes an attribute identified only by its name string. A failure reported by the server
     * arrives as ICxServerError.
     */
    public void IdeleteAttribute(String attrName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IdeleteAttribute", true);
                    _output.write_string(attrName);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IdeleteAttribute", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IdeleteAttribute(attrName);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Looks up one attribute by name and returns it, decoded with the same helper as
     * IcreateEmptyAttribute.
     */
    public PrideTia.IReposBusObjSpecAttr IgetAttribute(String name)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetAttribute", true);
                    _output.write_string(name);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposBusObjSpecAttr _result = PrideTia.IReposBusObjSpecAttrHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetAttribute", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetAttribute(name);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Moves the named attribute to newPosition. The two arguments are written in declaration
     * order, name first.
     */
    public void IupdateOrdinalPosition(String attrname, int newPosition)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IupdateOrdinalPosition", true);
                    _output.write_string(attrname);
                    // The stub checks no range; newPosition goes out as any 32-bit int, negative
                    // values included.
                    _output.write_long(newPosition);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IupdateOrdinalPosition", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IupdateOrdinalPosition(attrname,newPosition);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Property counterpart of IcreateEmptyAttribute: it takes only a name and returns an
     * IReposProperty read with IReposPropertyHelper.
     */
    public PrideTia.IReposProperty IcreateEmptyProperty(String propertyName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IcreateEmptyProperty", true);
                    _output.write_string(propertyName);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposProperty _result = PrideTia.IReposPropertyHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IcreateEmptyProperty", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyProperty(propertyName);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Marshals the given IReposProperty with IReposPropertyHelper.write and asks the object to add
     * it.
     */
    public void IaddProperty(PrideTia.IReposProperty property)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IaddProperty", true);
                    // The argument is encoded before _invoke, so if encoding throws, no request is
                    // sent and finally releases a null reply.
                    PrideTia.IReposPropertyHelper.write(_output,property);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IaddProperty", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IaddProperty(property);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Removes a property by name. The call returns normally only after the server has replied
     * without a user exception.
     */
    public void IdeleteProperty(String propertyName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IdeleteProperty", true);
                    _output.write_string(propertyName);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IdeleteProperty", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IdeleteProperty(propertyName);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Fetches one property by name. Both paths return an IReposProperty; the remote path decodes
     * it with the helper.
     */
    public PrideTia.IReposProperty IgetProperty(String propertyName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetProperty", true);
                    _output.write_string(propertyName);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposProperty _result = PrideTia.IReposPropertyHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetProperty(propertyName);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Creates a verb from a name but, unlike IcreateEmptyVerb, returns nothing to the caller.
     */
    public void IcreateVerb(String verbname)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IcreateVerb", true);
                    // The verb name is the only argument and goes out as a narrow string.
                    _output.write_string(verbname);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IcreateVerb", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IcreateVerb(verbname);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns a new IReposBusObjSpecVerb for the given name, read from the reply with
     * IReposBusObjSpecVerbHelper.
     */
    public PrideTia.IReposBusObjSpecVerb IcreateEmptyVerb(String verbName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IcreateEmptyVerb", true);
                    _output.write_string(verbName);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposBusObjSpecVerb _result = PrideTia.IReposBusObjSpecVerbHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IcreateEmptyVerb", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IcreateEmptyVerb(verbName);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Encodes the verb with IReposBusObjSpecVerbHelper.write and sends it as the single argument
     * of IaddVerb.
     */
    public void IaddVerb(PrideTia.IReposBusObjSpecVerb verb)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IaddVerb", true);
                    PrideTia.IReposBusObjSpecVerbHelper.write(_output,verb);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IaddVerb", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IaddVerb(verb);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Removes a verb by name. Unlike IdeleteAttribute and IdeleteProperty, it declares
     * ICwServerException, so only that exception id is unmarshalled and an ICxServerError id ends
     * in UNKNOWN.
     */
    public void IdeleteVerb(String verbName)
            throws PrideTia.ICwServerException
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IdeleteVerb", true);
                    _output.write_string(verbName);
                    _input = (InputStream)this._invoke(_output);
                    return;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    // Compares the raised id with ICwServerExceptionHelper.id(), as IsaveInsert
                    // does.
                    if (_exception_id.equals(ICwServerExceptionHelper.id())){
                        throw ICwServerExceptionHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IdeleteVerb", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    _self.IdeleteVerb(verbName);
                    return;

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Fetches one verb by name and returns it through the verb helper. Errors reported by the
     * server arrive as ICxServerError.
     */
    public PrideTia.IReposBusObjSpecVerb IgetVerb(String verbName)
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetVerb", true);
                    _output.write_string(verbName);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposBusObjSpecVerb _result = PrideTia.IReposBusObjSpecVerbHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetVerb", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetVerb(verbName);

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the IReposVerbEnum that the server or servant gives back for the object's verbs. No
     * user exception is declared, so every ApplicationException here becomes UNKNOWN.
     */
    public PrideTia.IReposVerbEnum IgetAllSpecVerbs()
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetAllSpecVerbs", true);
                    _input = (InputStream)this._invoke(_output);
                    // IReposVerbEnumHelper.read decodes the enumeration, and the stub keeps no
                    // reference to it after returning.
                    PrideTia.IReposVerbEnum _result = PrideTia.IReposVerbEnumHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetAllSpecVerbs", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetAllSpecVerbs();

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Works like IgetAllSpecVerbs but for properties, returning an IReposPropEnum. It also
     * declares no user exception.
     */
    public PrideTia.IReposPropEnum IgetAllProperties()
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetAllProperties", true);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposPropEnum _result = PrideTia.IReposPropEnumHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetAllProperties();

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the attributes as an IReposBusObjSpecAttrEnum. Unlike the verb and property
     * listings, it declares ICxServerError.
     */
    public PrideTia.IReposBusObjSpecAttrEnum IgetAllAttributes()
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetAllAttributes", true);
                    _input = (InputStream)this._invoke(_output);
                    PrideTia.IReposBusObjSpecAttrEnum _result = PrideTia.IReposBusObjSpecAttrEnumHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetAllAttributes", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetAllAttributes();

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Returns the attributes as a plain array of IBusObjSpecAttrStruct instead of an enumeration
     * object, decoded in one step on the remote path.
     */
    public PrideTia.IBusObjSpecAttrStruct[] IgetAllAttributesArray()
            throws PrideTia.ICxServerError
    {

        for(;;)
        {
            if(!_is_local()){
                OutputStream _output = null;
                InputStream _input = null;
                try{
                    _output = (OutputStream)this._request( "IgetAllAttributesArray", true);
                    _input = (InputStream)this._invoke(_output);
                    // The helper reads the whole sequence from the reply, including its length.
                    PrideTia.IBusObjSpecAttrStruct[] _result = PrideTia.IReposBusObjSpecAttrArrayHelper.read(_input);
                    return _result;

                }
                catch(ApplicationException _exception){
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals(ICxServerErrorHelper.id())){
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    }
                    else{
                        throw 	new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                finally{
                    this._releaseReply(_input);
                }
            }
            else{
                ServantObject _so = _servant_preinvoke("IgetAllAttributesArray", _opsClass);
                if (_so == null)
                    continue;
                IReposBusObjSpecOperations _self = (IReposBusObjSpecOperations) _so.servant;
                try
                {
                    return _self.IgetAllAttributesArray();

                }
                finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Passed to every _servant_preinvoke call so the ORB can check that a co-located servant
     * implements IReposBusObjSpecOperations before the cast that follows each call.
     */
    public static final java.lang.Class _opsClass = IReposBusObjSpecOperations.class;

}
