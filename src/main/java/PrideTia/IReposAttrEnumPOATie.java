/*
 * Servant that passes both IReposAttrEnum operations to a separate IReposAttrEnumOperations
 * object, so the implementation need not extend IReposAttrEnumPOA. An optional POA given at
 * construction replaces the inherited default POA.
 */
package PrideTia;

/**
 * A POATie servant definition for IReposAttrEnum:
 */

public class IReposAttrEnumPOATie extends PrideTia.IReposAttrEnumPOA {

	/**
	 * Can be replaced at any time through _delegate(...); while it is null, each forwarded call
	 * throws NullPointerException.
	 */
	private PrideTia.IReposAttrEnumOperations _delegate;

	private org.omg.PortableServer.POA _poa;

        public IReposAttrEnumPOATie (final PrideTia.IReposAttrEnumOperations delegate) {
                this._delegate = delegate;
        }

        public IReposAttrEnumPOATie (final PrideTia.IReposAttrEnumOperations delegate, final org.omg.PortableServer.POA poa) {
                this._delegate = delegate;
                this._poa = poa;
        }

        public PrideTia.IReposAttrEnumOperations _delegate() {
                return this._delegate;
        }

        public void _delegate (final PrideTia.IReposAttrEnumOperations delegate) {
                this._delegate = delegate;
        }

        /**
         * A POA passed to the constructor wins; otherwise the inherited default POA is used.
         */
        public org.omg.PortableServer.POA _default_POA() {
                if (this._poa != null) {
                        return _poa;
                }
                else {
                        return super._default_POA();
                }
        }


        public boolean IhasMoreElements() {
                return this._delegate.IhasMoreElements();
        }

        public PrideTia.IReposAttribute InextElement() throws 
        PrideTia.ICxServerError{
               // ICxServerError from the delegate propagates unchanged to the dispatch code, which
               // sends it as an exception reply.
               return this._delegate.InextElement();
        }
}
