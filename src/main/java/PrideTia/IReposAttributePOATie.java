/*
 * Servant that passes every IReposAttribute getter and setter to a separate
 * IReposAttributeOperations object, so the implementation need not extend IReposAttributePOA. A
 * POA given to the constructor replaces the inherited default. The delegate can be swapped through
 * _delegate(...) while the servant stays in use.
 */
package PrideTia;

/**
 * A POATie servant definition for IReposAttribute:
 */

public class IReposAttributePOATie extends PrideTia.IReposAttributePOA {

	/**
	 * While this is null, each forwarded getter or setter throws NullPointerException.
	 */
	private PrideTia.IReposAttributeOperations _delegate;

	private org.omg.PortableServer.POA _poa;

        public IReposAttributePOATie (final PrideTia.IReposAttributeOperations delegate) {
                this._delegate = delegate;
        }

        public IReposAttributePOATie (final PrideTia.IReposAttributeOperations delegate, final org.omg.PortableServer.POA poa) {
                this._delegate = delegate;
                this._poa = poa;
        }

        public PrideTia.IReposAttributeOperations _delegate() {
                return this._delegate;
        }

        public void _delegate (final PrideTia.IReposAttributeOperations delegate) {
                this._delegate = delegate;
        }

        /**
         * The POA from the constructor takes precedence; otherwise the superclass default is used.
         */
        public org.omg.PortableServer.POA _default_POA() {
                if (this._poa != null) {
                        return _poa;
                }
                else {
                        return super._default_POA();
                }
        }


        public String Iname() {
                return this._delegate.Iname();
        }

        public int IattrType() {
                return this._delegate.IattrType();
        }

        /**
         * Setters return nothing, and any runtime exception from the delegate propagates unchanged
         * to the caller.
         */
        public void IattrType(int IattrType) {
                this._delegate.IattrType(IattrType);
        }

        public String Ivalue() {
                return this._delegate.Ivalue();
        }

        public void Ivalue(java.lang.String Ivalue) {
                this._delegate.Ivalue(Ivalue);
        }

        public String Idescription() {
                return this._delegate.Idescription();
        }

        public void Idescription(java.lang.String Idescription) {
                this._delegate.Idescription(Idescription);
        }
}
