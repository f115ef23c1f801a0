package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This class is a java representation of the IDL struct
 * CollaborationDetailedDescription Holder class
 **/
public final class CollaborationDetailedDescriptionHolder  implements Streamable 
{   
   /**
    * Null after the default constructor until it is set or filled by _read.
    */
   public CollaborationDetailedDescription value;
   /**
    * Constructs a default instance.    
    **/
   public CollaborationDetailedDescriptionHolder()
   {
   }
   
   public CollaborationDetailedDescriptionHolder(CollaborationDetailedDescription _vis_value)
   {
      value = _vis_value;   
   }
   
   /**
    * Reads the contents of this Any into our value.
    * @param input the input stream to read Any value from. 
    **/
   public void _read(InputStream input) {
      // Replaces value with a new struct decoded from input.
      value = CollaborationDetailedDescriptionHelper.read(input);
   }
   
   public void _write(OutputStream output) {
      CollaborationDetailedDescriptionHelper.write(output,value);
   }
   
   /**
    * Returns the struct TypeCode from the Helper, so the Any and the Helper agree on layout.
    */
   public TypeCode _type() {
      return CollaborationDetailedDescriptionHelper.type();   
   }
   
}
