/*
 * Serves IReposBusObjSpec requests by forwarding every operation to a separate
 * IReposBusObjSpecOperations object, so the implementation need not extend the POA servant.
 * Requests reach the inherited _invoke, which calls these methods on this tie. Each method passes
 * its arguments and result straight through to _delegate, and declared exceptions travel back up
 * unchanged.
 */
package PrideTia;

public class IReposBusObjSpecPOATie extends IReposBusObjSpecPOA
{

    /**
     * Target of every forwarded call. It is not checked for null, so a tie built with null or
     * given null through the setter throws NullPointerException on its first request.
     */
    private IReposBusObjSpecOperations _delegate;

	/**
	 * Null unless the two-argument constructor was used; while it is null, _default_POA falls back
	 * to the inherited default.
	 */
	private org.omg.PortableServer.POA _poa;
    
    public IReposBusObjSpecPOATie(IReposBusObjSpecOperations delegate) {
        _delegate = delegate;
    }
    
    public IReposBusObjSpecPOATie(IReposBusObjSpecOperations delegate, org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

    public IReposBusObjSpecOperations _delegate() {
        return _delegate;
    }
    
    /**
     * Replaces the target; operations called after this go to the new object.
     */
    public void _delegate(IReposBusObjSpecOperations delegate) {
        _delegate = delegate;
    }
    
    /**
     * Returns the POA given to the constructor when there is one, otherwise the one the Servant
     * superclass supplies.
     */
    public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
    }
    
	public String Iname() {
    return _delegate.Iname();
    }

	public String Iversion() {
    return _delegate.Iversion();
    }

	public void Iversion(String Iversion) {
    _delegate.Iversion( Iversion );
    }

	public String IappSpecificInfo() {
    return _delegate.IappSpecificInfo();
    }

	public void IappSpecificInfo(String IappSpecificInfo) {
    _delegate.IappSpecificInfo( IappSpecificInfo );
    }

	public int IcompareVersionTo(String versionToCompareTo) {
    return _delegate.IcompareVersionTo( versionToCompareTo );
    }

	/**
	 * Operations that declare a checked exception let it pass from the delegate unchanged. The
	 * inherited _invoke then turns ICxServerError or ICwServerException into an exception reply.
	 */
	public void Isave()
			throws ICxServerError{
    _delegate.Isave();
    }

	public void IsaveNoDirUpdate()
			throws ICxServerError{
    _delegate.IsaveNoDirUpdate();
    }

	public void IsaveInsert(boolean doInsert)
			throws ICwServerException{
    _delegate.IsaveInsert( doInsert );
    }

	public IReposBusObjSpecAttr IcreateEmptyAttribute(String name, int position)
			throws ICxServerError{
    return _delegate.IcreateEmptyAttribute( name, position );
    }

	public void IaddAttribute(IReposBusObjSpecAttr attr)
			throws ICxServerError{
    _delegate.IaddAttribute( attr );
    }

	public void IdeleteAttribute(String attrName)
			throws ICxServerError{
    _delegate.IdeleteAttribute( attrName );
    }

	public IReposBusObjSpecAttr IgetAttribute(String name)
			throws ICxServerError{
    return _delegate.IgetAttribute( name );
    }

	public void IupdateOrdinalPosition(String attrname, int newPosition)
			throws ICxServerError{
    _delegate.IupdateOrdinalPosition( attrname, newPosition );
    }

	public IReposProperty IcreateEmptyProperty(String propertyName)
			throws ICxServerError{
    return _delegate.IcreateEmptyProperty( propertyName );
    }

	public void IaddProperty(IReposProperty property)
			throws ICxServerError{
    _delegate.IaddProperty( property );
    }

	public void IdeleteProperty(String propertyName)
			throws ICxServerError{
    _delegate.IdeleteProperty( propertyName );
    }

	public IReposProperty IgetProperty(String propertyName)
			throws ICxServerError{
    return _delegate.IgetProperty( propertyName );
    }

	public void IcreateVerb(String verbname)
			throws ICxServerError{
    _delegate.IcreateVerb( verbname );
    }

	public IReposBusObjSpecVerb IcreateEmptyVerb(String verbName)
			throws ICxServerError{
    return _delegate.IcreateEmptyVerb( verbName );
    }

	public void IaddVerb(IReposBusObjSpecVerb verb)
			throws ICxServerError{
    _delegate.IaddVerb( verb );
    }

	public void IdeleteVerb(String verbName)
			throws ICwServerException{
    _delegate.IdeleteVerb( verbName );
    }

	public IReposBusObjSpecVerb IgetVerb(String verbName)
			throws ICxServerError{
    return _delegate.IgetVerb( verbName );
    }

	public IReposVerbEnum IgetAllSpecVerbs() {
    return _delegate.IgetAllSpecVerbs();
    }

	public IReposPropEnum IgetAllProperties() {
    return _delegate.IgetAllProperties();
    }

	public IReposBusObjSpecAttrEnum IgetAllAttributes()
			throws ICxServerError{
    return _delegate.IgetAllAttributes();
    }

	public IBusObjSpecAttrStruct[] IgetAllAttributesArray()
			throws ICxServerError{
    return _delegate.IgetAllAttributesArray();
    }

}
