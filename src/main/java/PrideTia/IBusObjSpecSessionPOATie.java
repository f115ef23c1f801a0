/*
 * Lets an object that implements only IBusObjSpecSessionOperations serve requests: the tie acts as
 * the servant, forwards IgetSerialisedBusObjSpec to its delegate, and can be pointed at another
 * delegate at run time.
 */
package PrideTia;

public class IBusObjSpecSessionPOATie extends PrideTia.IBusObjSpecSessionPOA {

   public IBusObjSpecSessionPOATie(PrideTia.IBusObjSpecSessionOperations delegate) {
      _delegate = delegate;
   }

   public IBusObjSpecSessionPOATie(PrideTia.IBusObjSpecSessionOperations delegate, org.omg.PortableServer.POA poa) {
      _delegate = delegate;
      _poa = poa;
   }

   public PrideTia.IBusObjSpecSessionOperations _delegate() {
      return _delegate;
   }

   public void _delegate(PrideTia.IBusObjSpecSessionOperations delegate) {
      _delegate = delegate;
   }

   /**
    * Returns the POA given at construction, or the servant's default POA when none was given.
    */
   public org.omg.PortableServer.POA _default_POA() {
      if (_poa != null) {
         return _poa;
      }
      else {
         return super._default_POA();
      }
   }

   public String[] IgetSerialisedBusObjSpec(String[] specName) throws PrideTia.ICwServerException {
      return _delegate.IgetSerialisedBusObjSpec(specName);
   }

   private PrideTia.IBusObjSpecSessionOperations _delegate;
   private org.omg.PortableServer.POA _poa;
}
