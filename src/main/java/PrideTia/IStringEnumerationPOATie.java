/*
 * Servant that forwards each enumeration operation to a separate delegate object. A class that
 * only implements the operations interface can therefore be activated without extending the
 * skeleton, and an optional POA replaces the default one.
 */
package PrideTia;

public class IStringEnumerationPOATie extends IStringEnumerationPOA
{
   private IStringEnumerationOperations _delegate;

   private org.omg.PortableServer.POA _poa;

   /**
    * Without a POA argument, _default_POA falls back to the inherited default.
    */
   public IStringEnumerationPOATie(IStringEnumerationOperations delegate)
   {
      _delegate = delegate;
   }

   public IStringEnumerationPOATie(IStringEnumerationOperations delegate, org.omg.PortableServer.POA poa)
   {
      _delegate = delegate;
      _poa = poa;
   }

   public IStringEnumerationOperations _delegate()
   {
      return _delegate;
   }

   public void _delegate(IStringEnumerationOperations delegate)
   {
      _delegate = delegate;
   }

   public org.omg.PortableServer.POA _default_POA()
   {
      if (_poa != null)
      {
         return _poa;
      }

      return super._default_POA();
   }

   /**
    * The delegate must be set before a request arrives, because it is dereferenced with no null
    * check.
    */
   public boolean IhasMoreElements()
   {
      return _delegate.IhasMoreElements();
   }

   public java.lang.String InextElement()
         throws ICxServerError
   {
      return _delegate.InextElement();
   }

}
