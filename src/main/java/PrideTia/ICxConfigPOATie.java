/*
 * Lets an object that implements only ICxConfigOperations act as a servant. Each operation
 * forwards to a held delegate, and a POA can be given at construction to override the default.
 */
package PrideTia;

 public class ICxConfigPOATie
         extends PrideTia.ICxConfigPOA
 {

   public ICxConfigPOATie(final PrideTia.ICxConfigOperations delegate)
   {
     this._delegate = delegate;
   }

   public ICxConfigPOATie(final PrideTia.ICxConfigOperations delegate, final org.omg.PortableServer.POA poa)
   {
     this._delegate = delegate;
     this._poa = poa;
   }

   public PrideTia.ICxConfigOperations
   _delegate()
   {
     return this._delegate;
   }

   public void
   _delegate(final PrideTia.ICxConfigOperations delegate)
   {
     // Replacing the delegate sends every later request to the new object.
     this._delegate = delegate;
   }

   public org.omg.PortableServer.POA
   _default_POA()
   {
     // Without a POA from the constructor, the superclass default POA is used.
     if (_poa != null)
       return _poa;
     else
       return super._default_POA();
   }

   public PrideTia.IconfigAttr[]
   IgetAttrValue (PrideTia.IconfigAttr[] configAttrArray)
     throws PrideTia.ICwServerException
   {
     return _delegate.IgetAttrValue(configAttrArray);
   }

   public void
   IsetAttrValue (PrideTia.IconfigAttr[] configAttrArray)
     throws PrideTia.ICwServerException
   {
     _delegate.IsetAttrValue(configAttrArray);
   }

   public void
   Iupdate ()
     throws PrideTia.ICwServerException
   {
     _delegate.Iupdate();
   }

   public String
   IgetConfigFileName ()
   {
     return _delegate.IgetConfigFileName();
   }

   private PrideTia.ICxConfigOperations _delegate;

   private org.omg.PortableServer.POA _poa;

 }
