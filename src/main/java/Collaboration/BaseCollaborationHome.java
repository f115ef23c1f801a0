/*
 * Maps a BaseCollaboration to its TETrace reference and back again through one shared Weaver that
 * is obtained once for TETrace.
 */
package Collaboration;

import PrineVel.dynamicaspects.weaver.Weaver;

class BaseCollaborationHome implements TETrace.Home
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   private static Weaver weaver = Weaver.home.get(TETrace.class);


   public TETrace getReference(BaseCollaboration client)
   {
	   return (TETrace) weaver.getReference(client);
   }


   public BaseCollaboration getImplementer(TETrace ref)
   {
      return (BaseCollaboration) weaver.unwrap(ref);
   }

}
