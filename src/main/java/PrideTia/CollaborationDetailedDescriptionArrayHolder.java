package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This class is a java representation of the IDL array
 * CollaborationDetailedDescriptionArray Holder class
 **/
public final class CollaborationDetailedDescriptionArrayHolder  implements Streamable 
{   
   /**
    * Null after the default constructor until it is set or filled by _read.
    */
   public CollaborationDetailedDescription[] value;
   /**
    * Constructs a default instance.    
    **/
   public CollaborationDetailedDescriptionArrayHolder()
   {
   }
   
   public CollaborationDetailedDescriptionArrayHolder(CollaborationDetailedDescription[] _vis_value)
   {
      value = _vis_value;   
   }
   
   /**
    * Reads the contents of this Any into our value.
    * @param input the input stream to read Any value from. 
    **/
   public void _read(InputStream input) {
      // Replaces value with a new array decoded from input; the previous array is not reused.
      value = CollaborationDetailedDescriptionArrayHelper.read(input);
   }
   
   public void _write(OutputStream output) {
      CollaborationDetailedDescriptionArrayHelper.write(output,value);
   }
   
   /**
    * Returns the alias TypeCode from the Helper, so an Any holding this reports the array alias.
    */
   public TypeCode _type() {
      return CollaborationDetailedDescriptionArrayHelper.type();   
   }
   
}
