/*
 * Server-side skeleton that turns incoming CORBA requests for the relationship-definition
 * interface into calls on a Java implementation. The instance _invoke looks the operation name up
 * in the static _methods table. The static _invoke then switches on the resulting index,
 * unmarshals the arguments from the request stream and calls the matching abstract method. It then
 * marshals either the return value or a declared user exception into the reply. Subclasses supply
 * the behaviour by implementing the abstract methods at the end, and the table, the switch and
 * those methods must stay in step when an operation is added or renamed.
 */
package PrideTia;

public abstract class IReposRelationshipDefinitionPOA extends org.omg.PortableServer.Servant
	implements	org.omg.CORBA.portable.InvokeHandler, IReposRelationshipDefinitionOperations {
    /**
     * Gets the object reference for this servant from the base Servant machinery and narrows it to
     * the typed interface, so the caller can invoke operations on the result without a cast.
     */
    public IReposRelationshipDefinition _this() {
	return IReposRelationshipDefinitionHelper.narrow(
				super._this_object());
    }

    /**
     * Same as the no-argument form, except that the ORB is passed explicitly to the base class
     * when the reference is obtained; the result is narrowed the same way.
     */
    public IReposRelationshipDefinition _this(org.omg.CORBA.ORB orb) {
	return IReposRelationshipDefinitionHelper.narrow(
				super._this_object(orb));
    }

    /**
     * The POA and object ID are ignored, so every object served by this class reports the same
     * single-entry list, and the shared static array itself is returned.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
	return __ids;
    }

    /**
     * The only repository ID this servant reports, in the IDL:module/interface:version form.
     */
    private static String[] __ids = { "IDL:PrideTia/IReposRelationshipDefinition:1.0"};

    /**
     * Maps each operation name as it arrives on the wire to a pair: the first element picks a
     * dispatch group (every entry here uses 0) and the second is the case label in the static
     * _invoke switch. Keys are exact, case-sensitive strings, so an operation missing here is
     * rejected even if the switch has a case for it.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();
    static {
	// The second numbers run from 0 to 30 without gaps and must equal the case labels below; for
	// example IsetName maps to {0, 2} and reaches case 2.
	_methods.put("IsetInstanceAttributes", new int[] { 0,  0});
	_methods.put("IgetInstanceAttributes", new int[] { 0,  1});
	_methods.put("IsetName", new int[] { 0,  2});
	_methods.put("IgetName", new int[] { 0,  3});
	_methods.put("IsetVersionInfo", new int[] { 0,  4});
	_methods.put("IgetVersionInfo", new int[] { 0,  5});
	_methods.put("IsetIsIdentity", new int[] { 0,  6});
	_methods.put("IgetIsIdentity", new int[] { 0,  7});
	_methods.put("IsetIsStatic", new int[] { 0,  8});
	_methods.put("IgetIsStatic", new int[] { 0,  9});
	_methods.put("IsetIsCached", new int[] { 0, 10});
	_methods.put("IgetIsCached", new int[] { 0, 11});
	_methods.put("IsetDataSource", new int[] { 0, 12});
	_methods.put("IgetDataSource", new int[] { 0, 13});
	_methods.put("IsetRoleList", new int[] { 0, 14});
	_methods.put("IcreateEmptyRelationshipRole", new int[] { 0, 15});
	_methods.put("IcreateRelationshipRole", new int[] { 0, 16});
	_methods.put("IaddRole", new int[] { 0, 17});
	_methods.put("IaddRoles", new int[] { 0, 18});
	_methods.put("IremoveRole", new int[] { 0, 19});
	_methods.put("IremoveRoles", new int[] { 0, 20});
	_methods.put("IgetRole", new int[] { 0, 21});
	_methods.put("IgetRoles", new int[] { 0, 22});
	_methods.put("Isave", new int[] { 0, 23});
	_methods.put("IsaveInsert", new int[] { 0, 24});
	_methods.put("IsaveIgnore", new int[] { 0, 25});
	_methods.put("IhasCompatibleRuntimeSchema", new int[] { 0, 26});
	_methods.put("Istart", new int[] { 0, 27});
	_methods.put("Istop", new int[] { 0, 28});
	_methods.put("IsetState", new int[] { 0, 29});
	_methods.put("IgetState", new int[] { 0, 30});

    }

    /**
     * Entry point for every request on this servant. Example: opName "IgetState" yields {0, 30},
     * and group 0 sends it to the static _invoke with id 30, which calls IgetState and writes the
     * int into the reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(
		String opName,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler handler) {
	int[] method = (int[]) _methods.get(opName);
	// An unknown name is refused with BAD_OPERATION before anything is read from the input stream.
	if (method == null)
	    throw new org.omg.CORBA.BAD_OPERATION();

	// Only group 0 exists, so any other group value is refused as well.
	switch(method[0]) {
	case 0:
	    return _invoke(this, method[1], _input, handler);
	default:
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
    }

    /**
     * Static so that it can dispatch to any IReposRelationshipDefinitionOperations implementation,
     * not only this servant. Each case reads its arguments in the exact order the client wrote
     * them, calls the operation, and only then creates the reply and writes the result. Because
     * the call comes before createReply, a thrown user exception never leaves a half-written
     * normal reply, and an exception reply is built instead.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposRelationshipDefinitionOperations _self,
		int _method_id,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler) {
	org.omg.CORBA.portable.OutputStream _output = null;
	switch(_method_id) {
	// Pattern used by every case with a declared user exception: unmarshal, call, createReply; on
	// ICxServerError it switches to createExceptionReply and marshals the error through its helper
	// so the client can rethrow it.
	case 0: { // IsetInstanceAttributes
	    try {
		RelationshipDefinitionInstanceAttributes entityInstanceAttributes =
				RelationshipDefinitionInstanceAttributesHelper.read(_input);
		_self.IsetInstanceAttributes(entityInstanceAttributes);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 1: { // IgetInstanceAttributes
	    try {
		RelationshipDefinitionInstanceAttributes _result = _self.IgetInstanceAttributes();
		_output = _handler.createReply();
		RelationshipDefinitionInstanceAttributesHelper.write(_output, _result);
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 2: { // IsetName
	    try {
		String name = _input.read_string();
		_self.IsetName(name);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	// Operations with no declared user exception have no try block, so anything they throw is not
	// converted here and goes on to the ORB.
	case 3: { // IgetName
	    String _result = _self.IgetName();
	    _output = _handler.createReply();
	    _output.write_string(_result);
	    break;}

	case 4: { // IsetVersionInfo
	    try {
		VersionRelatedInformation versionInfo = VersionRelatedInformationHelper.read(_input);
		_self.IsetVersionInfo(versionInfo);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 5: { // IgetVersionInfo
	    VersionRelatedInformation _result = _self.IgetVersionInfo();
	    _output = _handler.createReply();
	    VersionRelatedInformationHelper.write(_output, _result);
	    break;}

	case 6: { // IsetIsIdentity
	    try {
		// Each boolean travels as one IDL boolean, and a setter's reply carries no body.
		boolean isIdentity = _input.read_boolean();
		_self.IsetIsIdentity(isIdentity);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 7: { // IgetIsIdentity
	    boolean _result = _self.IgetIsIdentity();
	    _output = _handler.createReply();
	    _output.write_boolean(_result);
	    break;}

	case 8: { // IsetIsStatic
	    try {
		boolean isStatic = _input.read_boolean();
		_self.IsetIsStatic(isStatic);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 9: { // IgetIsStatic
	    boolean _result = _self.IgetIsStatic();
	    _output = _handler.createReply();
	    _output.write_boolean(_result);
	    break;}

	case 10: { // IsetIsCached
	    try {
		boolean isCached = _input.read_boolean();
		_self.IsetIsCached(isCached);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 11: { // IgetIsCached
	    boolean _result = _self.IgetIsCached();
	    _output = _handler.createReply();
	    _output.write_boolean(_result);
	    break;}

	case 12: { // IsetDataSource
	    try {
		DataSourceDef dataSource = DataSourceDefHelper.read(_input);
		_self.IsetDataSource(dataSource);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 13: { // IgetDataSource
	    DataSourceDef _result = _self.IgetDataSource();
	    _output = _handler.createReply();
	    DataSourceDefHelper.write(_output, _result);
	    break;}

	case 14: { // IsetRoleList
	    try {
		// The whole list is unmarshalled before the call, so a failure while reading it happens
		// before IsetRoleList runs, and the implementation never sees part of a list.
		RelationshipRoleInstanceAttributes[] roleList = RelationshipRoleInstanceAttributeArrayHelper.read(_input);
		_self.IsetRoleList(roleList);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 15: { // IcreateEmptyRelationshipRole
	    try {
		String roleName = _input.read_string();
		IReposRelationshipRole _result = _self.IcreateEmptyRelationshipRole(roleName);
		_output = _handler.createReply();
		// The created role goes back through its helper's write, as an IReposRelationshipRole
		// reference.
		IReposRelationshipRoleHelper.write(_output, _result);
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 16: { // IcreateRelationshipRole
	    try {
		RelationshipRoleInstanceAttributes roleAttributes = RelationshipRoleInstanceAttributesHelper.read(_input);
		IReposRelationshipRole _result = _self.IcreateRelationshipRole(roleAttributes);
		_output = _handler.createReply();
		IReposRelationshipRoleHelper.write(_output, _result);
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 17: { // IaddRole
	    try {
		IReposRelationshipRole relationshipRole = IReposRelationshipRoleHelper.read(_input);
		_self.IaddRole(relationshipRole);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 18: { // IaddRoles
	    try {
		// A length-prefixed sequence read by the array helper; an empty sequence gives a
		// zero-length array, not null.
		IReposRelationshipRole[] setOfRelationshipRoles = IReposRelationshipRoleArrayHelper.read(_input);
		_self.IaddRoles(setOfRelationshipRoles);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 19: { // IremoveRole
	    try {
		String name = _input.read_string();
		_self.IremoveRole(name);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 20: { // IremoveRoles
	    try {
		String[] setOfRoleNames = StringArrayHelper.read(_input);
		_self.IremoveRoles(setOfRoleNames);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 21: { // IgetRole
	    try {
		String roleName = _input.read_string();
		IReposRelationshipRole _result = _self.IgetRole(roleName);
		_output = _handler.createReply();
		IReposRelationshipRoleHelper.write(_output, _result);
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 22: { // IgetRoles
	    IReposRelationshipRole[] _result = _self.IgetRoles();
	    _output = _handler.createReply();
	    IReposRelationshipRoleArrayHelper.write(_output, _result);
	    break;}

	case 23: { // Isave
	    try {
		boolean createRuntimeSchema = _input.read_boolean();
		_self.Isave(createRuntimeSchema);
		_output = _handler.createReply();
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 24: { // IsaveInsert
	    try {
		// The three booleans are read by position, so this order (doInsert, createRuntimeSchema,
		// ignoreMissingObjects) must match the order the client writes them. Swapping two would
		// silently change their meaning rather than fail.
		boolean doInsert = _input.read_boolean();
		boolean createRuntimeSchema = _input.read_boolean();
		boolean ignoreMissingObjects = _input.read_boolean();
		_self.IsaveInsert(doInsert, createRuntimeSchema, ignoreMissingObjects);
		_output = _handler.createReply();
	    } catch (ICwServerException _exception) {
		_output = _handler.createExceptionReply();
		ICwServerExceptionHelper.write(_output, _exception);
	    }
	    break;}

	case 25: { // IsaveIgnore
	    try {
		boolean createRuntimeSchema = _input.read_boolean();
		boolean ignoreMissingObjects = _input.read_boolean();
		int _result = _self.IsaveIgnore(createRuntimeSchema, ignoreMissingObjects);
		_output = _handler.createReply();
		// The int result is written with write_long because IDL long is the 32-bit integer that
		// maps to Java int.
		_output.write_long(_result);
	    } catch (ICxServerError _exception) {
		_output = _handler.createExceptionReply();
		ICxServerErrorHelper.write(_output, _exception);
	    }
	    break;}

	case 26: { // IhasCompatibleRuntimeSchema
	    boolean _result = _self.IhasCompatibleRuntimeSchema();
	    _output = _handler.createReply();
	    _output.write_boolean(_result);
	    break;}

	// No arguments are read; on ICwServerException the exception reply takes the place of the
	// normal one.
	case 27: { // Istart
	    try {
		_self.Istart();
		_output = _handler.createReply();
	    } catch (ICwServerException _exception) {
		_output = _handler.createExceptionReply();
		ICwServerExceptionHelper.write(_output, _exception);
	    }
	    break;}

	case 28: { // Istop
	    try {
		_self.Istop();
		_output = _handler.createReply();
	    } catch (ICwServerException _exception) {
		_output = _handler.createExceptionReply();
		ICwServerExceptionHelper.write(_output, _exception);
	    }
	    break;}

	case 29: { // IsetState
	    // The value is passed on without any range check here, and the operation declares no
	    // exception through which a rejected value could be reported.
	    int newState = _input.read_long();
	    _self.IsetState(newState);
	    _output = _handler.createReply();
	    break;}

	case 30: { // IgetState
	    int _result = _self.IgetState();
	    _output = _handler.createReply();
	    _output.write_long(_result);
	    break;}

	// An id with no case means _methods and this switch are out of step; it is reported as
	// BAD_OPERATION, like an unknown name.
	default:
	    throw new org.omg.CORBA.BAD_OPERATION();
	}

	// No case returns early, so this is the only exit that hands a reply back.
	return _output;
    }

    /**
     * Concrete servants implement these. Their throws clauses must match the catch blocks in the
     * static _invoke, since only the type caught there is marshalled back to the client.
     */
    public abstract int IgetState();

    public abstract void IsetState(int newState);

    public abstract void Istop() throws ICwServerException;

    public abstract void Istart() throws ICwServerException;

    public abstract boolean IhasCompatibleRuntimeSchema();

    public abstract int IsaveIgnore(boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICxServerError;

    public abstract void IsaveInsert(boolean doInsert, boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICwServerException;

    public abstract void Isave(boolean createRuntimeSchema) throws ICxServerError;

    public abstract IReposRelationshipRole[] IgetRoles();

    public abstract IReposRelationshipRole IgetRole(String roleName) throws ICxServerError;

    public abstract void IremoveRoles(String[] setOfRoleNames) throws ICxServerError;

    public abstract void IremoveRole(String name) throws ICxServerError;

    public abstract void IaddRoles(IReposRelationshipRole[] setOfRelationshipRoles) throws ICxServerError;

    public abstract void IaddRole(IReposRelationshipRole relationshipRole) throws ICxServerError;

    public abstract IReposRelationshipRole IcreateRelationshipRole(RelationshipRoleInstanceAttributes roleAttributes) throws ICxServerError;

    public abstract IReposRelationshipRole IcreateEmptyRelationshipRole(String roleName) throws ICxServerError;

    public abstract void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList) throws ICxServerError;

    public abstract DataSourceDef IgetDataSource();

    public abstract void IsetDataSource(DataSourceDef dataSource) throws ICxServerError;

    public abstract boolean IgetIsCached();

    public abstract void IsetIsCached(boolean isCached) throws ICxServerError;

    public abstract boolean IgetIsStatic();

    public abstract void IsetIsStatic(boolean isStatic) throws ICxServerError;

    public abstract boolean IgetIsIdentity();

    public abstract void IsetIsIdentity(boolean isIdentity) throws ICxServerError;

    public abstract VersionRelatedInformation IgetVersionInfo();

    public abstract void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError;

    public abstract String IgetName();

    public abstract void IsetName(String name) throws ICxServerError;

    public abstract RelationshipDefinitionInstanceAttributes IgetInstanceAttributes() throws ICxServerError;

    public abstract void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes) throws ICxServerError;

} // class IReposRelationshipDefinitionPOA
