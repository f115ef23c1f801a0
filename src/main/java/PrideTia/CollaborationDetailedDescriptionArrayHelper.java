/*
 * Marshals arrays of CollaborationDetailedDescription as an unbounded IDL sequence registered
 * under an alias TypeCode, and hands each element to CollaborationDetailedDescriptionHelper. read
 * and write frame the elements with a leading count. insert and extract move arrays into and out
 * of an Any through CollaborationDetailedDescriptionArrayHolder, and type builds the alias
 * TypeCode once and caches it.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This class is a java representation of the IDL array
 * CollaborationDetailedDescriptionArray Helper class specifies static utility methods 
 **/
public final class CollaborationDetailedDescriptionArrayHelper {
   private static TypeCode _type;
   private static boolean _initializing = false;
   private static final ORB _orb() {
      return ORB.init();
   }

   public static void insert(Any any, CollaborationDetailedDescription[] _vis_value) {
      any.type(type());
      any.insert_Streamable(new CollaborationDetailedDescriptionArrayHolder(_vis_value));
   }
   
   public static CollaborationDetailedDescription[] extract(Any any) {
      CollaborationDetailedDescription[] _vis_value;
      // An Any of the ORB-specific subclass hands the value over through a holder; any other Any
      // is decoded from its input stream with read.
      if(any instanceof com.inprise.vbroker.CORBA.Any) {
         CollaborationDetailedDescriptionArrayHolder _vis_holder = new CollaborationDetailedDescriptionArrayHolder(); 
         ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
         _vis_value = _vis_holder.value;
      } else {
         _vis_value = read(any.create_input_stream());
      }
      return _vis_value;
   }
   
   public static TypeCode type() {
      if(_type == null) {
         // Double-checked lazy build: the lock is the TypeCode Class object, looked up once and
         // kept in typeCodeClass, and the inner null test stops two racing threads from both
         // building the TypeCode.
         synchronized (typeCodeClass == null?(typeCodeClass = classForName("org.omg.CORBA.TypeCode")):typeCodeClass) {
            if(_type == null) {
               // A bound of 0 makes the sequence unbounded; its element TypeCode comes from the
               // struct helper, and the alias gives it this type's own id and name.
               TypeCode originalType = 
                  _orb().create_sequence_tc(0, 
                  PrideTia.CollaborationDetailedDescriptionHelper.type()); 
               _type = _orb().create_alias_tc (id(),
                  "CollaborationDetailedDescriptionArray",
                  originalType);
            }
         }
      }
      return _type;
   }
   
   public static String id(){
      return "IDL:PrideTia/CollaborationDetailedDescriptionArray:1.0";
   }
   
   public static  CollaborationDetailedDescription[] read (InputStream _input) {
      // Reads the element count as a 32-bit long, then that many structs in order; a count of 0
      // yields an empty array.
      int length3 = _input.read_long();
      CollaborationDetailedDescription[] tmp3 = new CollaborationDetailedDescription[length3];
      int i3 = 0;
      for(;i3 < length3; i3++){
         tmp3[i3] = PrideTia.CollaborationDetailedDescriptionHelper.read(_input); 
      }
      return tmp3;
   }
   
   public static void write(OutputStream _output, CollaborationDetailedDescription[] _vis_value) {
      // Writes the count first so that read knows how many elements follow; the array must be
      // non-null.
      _output.write_long(_vis_value.length);
      int i9 = 0;
      for(; i9 < _vis_value.length; i9++){
         PrideTia.CollaborationDetailedDescriptionHelper.write(_output,_vis_value[i9]); 
      }
   }
   
   static Class typeCodeClass;
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
}
