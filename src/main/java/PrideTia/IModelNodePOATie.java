/*
 * Lets an object that implements IModelNodeOperations serve remote calls without extending the
 * servant class. Every operation forwards unchanged to the current delegate, which can be replaced
 * at any time. The POA given at construction, if any, is reported as the default POA in place of
 * the base class's choice.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IModelNodePOATie extends IModelNodePOA
{
    /**
     * Receives every forwarded call. If it is null, any operation invoked on the tie throws
     * NullPointerException.
     */
    private IModelNodeOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used. In that case _default_POA falls back
     * to the base class.
     */
    private POA _poa;

    public IModelNodePOATie(IModelNodeOperations delegate)
    {
        _delegate = delegate;
    }

    public IModelNodePOATie(IModelNodeOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IModelNodeOperations _delegate() {
        return _delegate;
    }

    /**
     * Swapping the delegate affects only calls that start after the swap; the servant's
     * registration with the POA is left as it is.
     */
    public void _delegate(IModelNodeOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * A POA supplied at construction takes precedence over the inherited default.
     */
    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    // Type-specific CORBA::Object operations

    public int  IgetType() {
        // Requests for this operation arrive through the element dispatcher, group 1, which calls
        // this method on the tie, and the tie passes the result straight back.
        return _delegate.IgetType();
    }

    public int  IgetId() {
        return _delegate.IgetId();
    }

    public void IsetLabel(String label) {
        _delegate.IsetLabel(label);
    }

    public String  IgetLabel() {
        return _delegate.IgetLabel();
    }

    public void IsetDescription(String description) {
        _delegate.IsetDescription(description);
    }

    public String  IgetDescription() {
        return _delegate.IgetDescription();
    }

    /**
     * The IModelNode operations below follow the same pattern. Each passes its argument or result
     * through without checking or changing it.
     */
    public void IsetCodeFragment(String codeFragment) {
        _delegate.IsetCodeFragment(codeFragment);
    }

    public String  IgetCodeFragment() {
        return _delegate.IgetCodeFragment();
    }

    public void IsetIteratorVariable(String name) {
        _delegate.IsetIteratorVariable(name);
    }

    public String  IgetIteratorVariable() {
        return _delegate.IgetIteratorVariable();
    }

    public void IsetIteratorBusinessObj(String name) {
        _delegate.IsetIteratorBusinessObj(name);
    }

    public String  IgetIteratorBusinessObj() {
        return _delegate.IgetIteratorBusinessObj();
    }

    public void IsetIteratorType(int type) {
        _delegate.IsetIteratorType(type);
    }

    public int  IgetIteratorType() {
        return _delegate.IgetIteratorType();
    }

    public void IsetRegBusObjName(String name) {
        _delegate.IsetRegBusObjName(name);
    }

    public String  IgetRegBusObjName() {
        return _delegate.IgetRegBusObjName();
    }

    public void IsetRegBusObjVerb(String verb) {
        _delegate.IsetRegBusObjVerb(verb);
    }

    public String  IgetRegBusObjVerb() {
        return _delegate.IgetRegBusObjVerb();
    }

    public void IsetCompBusObjName(String name) {
        _delegate.IsetCompBusObjName(name);
    }

    public String  IgetCompBusObjName() {
        return _delegate.IgetCompBusObjName();
    }

    public void IsetCompBusObjVerb(String verb) {
        _delegate.IsetCompBusObjVerb(verb);
    }

    public String  IgetCompBusObjVerb() {
        return _delegate.IgetCompBusObjVerb();
    }

    public void IsetRegBusObjRefName(String name) {
        _delegate.IsetRegBusObjRefName(name);
    }

    public String  IgetRegBusObjRefName() {
        return _delegate.IgetRegBusObjRefName();
    }

    public void IsetCompBusObjRefName(String name) {
        _delegate.IsetCompBusObjRefName(name);
    }

    public String  IgetCompBusObjRefName() {
        return _delegate.IgetCompBusObjRefName();
    }

}
