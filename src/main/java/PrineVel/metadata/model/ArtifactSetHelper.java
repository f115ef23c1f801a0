/*
 * Carries an ArtifactSet over a CORBA stream as a 32-bit length followed by its Java-serialized
 * octets, so read must consume exactly what write produced. Decoding admits only primitive arrays
 * and classes, or arrays of classes, under java.lang., java.util., java.math. and PrineVel., a
 * narrower list than ServiceRunReportHelper uses. Both directions print the stack trace and then
 * throw IllegalStateException.
 */
package PrineVel.metadata.model;

public class ArtifactSetHelper
{

  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  public static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  public static void write(org.omg.CORBA.portable.OutputStream output, ArtifactSet artifacts)
   {
     try
      {
        // as an octet sequence: a CORBA stream need not implement the byte methods of java.io
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.ObjectOutputStream os = new java.io.ObjectOutputStream(bytes);
        os.writeObject(artifacts);
        os.close();
        output.write_long(bytes.size());
        output.write_octet_array(bytes.toByteArray(), 0, bytes.size());
      }
     catch(java.io.IOException ex)
      {
        ex.printStackTrace();
        throw new IllegalStateException("can not encode ArtifactSet content");
      }
   }

  public static ArtifactSet read(org.omg.CORBA.portable.InputStream input)
   {
     ArtifactSet artifacts = null;
      try
       {
         // A negative or short length fails inside this try and is reported as the generic decode
         // error.
         byte[] bytes = new byte[input.read_long()];
         input.read_octet_array(bytes, 0, bytes.length);
         java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes))
          {
            protected Class resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException
             {
               if (!isPermitted(desc.getName()))
                 throw new java.io.InvalidClassException(desc.getName(), "class not permitted in ArtifactSet content");
               return super.resolveClass(desc);
             }
          };
         artifacts = (ArtifactSet)in.readObject();

       }
      catch(Exception ex)
       {
         ex.printStackTrace();
         throw new IllegalStateException("can not decode ArtifactSet content");
       }

     return (artifacts);
   }

  private static boolean isPermitted(String name)
   {
     int i = 0;
     // Counts leading brackets; for "[[Ljava.util.List;" i ends at 2, the 'L' check passes, and
     // substring(3, length - 1) leaves "java.util.List" to be matched.
     while (i < name.length() && name.charAt(i) == '[')
       i++;
     if (i > 0)
      {
        // An array whose element is not a class, such as an int array, is let through.
        if (i >= name.length() || name.charAt(i) != 'L')
          return true;
        name = name.substring(i + 1, name.length() - 1);
      }
     return name.startsWith("java.lang.") || name.startsWith("java.util.")
         || name.startsWith("java.math.") || name.startsWith("PrineVel.");
   }
  
}
