package PrineVel.SystemManagement;

/**
 * This class provides utlity methods used by the system management code.
 */
public class SystemManagementUtil
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Returns the string representation of an int value for the action.
    * @param action the int representation of the action
    *
    * @return the String representation of the acton
    */
   public static String getActionString(int action)
   {
      // The action is used directly as an array index; a value outside ACTION_STRINGS throws
      // ArrayIndexOutOfBoundsException.
      return CommonSystemManagement.ACTION_STRINGS[action];
   }

   /**
    * Returns the string representation of an int value for the status.
    * @param status the int representation of the status
    *
    * @return the String representation of the status
    */
   public static String getStatusString(int status)
   {
      return CommonSystemManagement.STATUS_STRINGS[status];
   }

   /**
    * Returns the string representation of an int value for the component type.
    * @param component the int representation of the component type
    *
    * @return the String representation of the component type
    */
   public static String getComponentString(int component)
   {
      return CommonSystemManagement.COMPONENT_STRINGS[component];
   }

   /**
    * Returns the component type for the component name passed, or 0 if the 
    * name is unknown
    *
    * @param name the name of the component
    *
    * @return the int representation of the component type
    */
   public static int getComponentType(String name)
   {
      String[] components = CommonSystemManagement.COMPONENT_STRINGS;
      for (int i = 0; i < components.length; i++)
      {
         // Exact, case-sensitive match; the first matching index is returned.
         if (components[i].equals(name))
         {
            return i;
         }
      }
      // An unknown name and the name at index 0 both return 0.
      return 0;
   }
}
