package Collaboration;

import PrineVel.dynamicaspects.weaver.Weaver;

class BaseCollaborationHome implements TETrace.Home
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Static fields initialize in textual order, so teTraceClass is still null here; the class is
    * loaded, cached in teTraceClass, then used for the weaver lookup.
    */
   private static Weaver weaver = Weaver.home.get(Collaboration.BaseCollaborationHome.teTraceClass == null ? (teTraceClass=classForName("Collaboration.TETrace")) : Collaboration.BaseCollaborationHome.teTraceClass);

   static Class teTraceClass;


   public TETrace getReference(BaseCollaboration client)
   {
	   TETrace reference = (TETrace) weaver.getReference(client);
	   return reference;
   }


   public BaseCollaboration getImplementer(TETrace ref)
   {
      return (BaseCollaboration) weaver.unwrap(ref);
   }

   /**
    * Turns the checked lookup failure into an Error so it can run inside a static field
    * initializer.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException cause)
      {
         throw new NoClassDefFoundError(cause.getMessage());
      }
   }
}
