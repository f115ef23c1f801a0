/*
 * Serializes a ServiceRunReport with Java serialization and carries it over a CORBA stream as a
 * 32-bit length followed by that many octets, so read must consume exactly what write produced, in
 * the same order. On decode, class resolution admits only primitive arrays and names under the
 * java., PrineVel. and Server. prefixes, and every failure surfaces as IllegalStateException.
 */
package PrineVel.metadata.client;

public class ServiceRunReportHelper
{
  public static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  
  public static void write(org.omg.CORBA.portable.OutputStream output, ServiceRunReport report)
  {    
    try
     {
       // as an octet sequence: a CORBA stream need not implement the byte methods of java.io
       java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
       java.io.ObjectOutputStream os = new java.io.ObjectOutputStream(bytes);
       os.writeObject(report);
       os.close();
       // The length goes first so read can size its buffer before taking the octets.
       output.write_long(bytes.size());
       output.write_octet_array(bytes.toByteArray(), 0, bytes.size());
     }
    catch(java.io.IOException e)
     {
       throw new IllegalStateException("can not encode ServiceRunReport");
     }
  }
  
  public static ServiceRunReport read(org.omg.CORBA.portable.InputStream input)
  {
    ServiceRunReport report = null;
    try
     {
       // A negative or too-large length fails here or in the next read and is reported as the
       // generic decode error.
       byte[] bytes = new byte[input.read_long()];
       input.read_octet_array(bytes, 0, bytes.length);
       java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes))
        {
          protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException
          {
            // Strips leading array brackets and an element 'L', so "[[Lfoo.Bar;" is checked as
            // "foo.Bar;" while a primitive array leaves a single letter, which the next line
            // detects.
            String name = desc.getName().replaceFirst("^\\[+L?", "");
            boolean primitiveArray = desc.getName().startsWith("[") && name.length() == 1;
            if (!primitiveArray && !name.startsWith("java.") && !name.startsWith("PrineVel.") && !name.startsWith("Server."))
              throw new java.io.InvalidClassException(desc.getName(), "class not permitted in ServiceRunReport");
            return super.resolveClass(desc);
          }
        };
       report = (ServiceRunReport)in.readObject();
       
     }
    catch(Exception ex)
     {
       throw new IllegalStateException("can not decode ServiceRunReport");
     }
    return report;
  }
}
