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
        java.io.ObjectOutputStream os = new java.io.ObjectOutputStream(output);
        os.writeObject(artifacts);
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
         java.io.ObjectInputStream in = new java.io.ObjectInputStream(input);
         artifacts = (ArtifactSet)in.readObject();

       }
      catch(Exception ex)
       {
         ex.printStackTrace();
         throw new IllegalStateException("can not decode ArtifactSet content");
       }

     return (artifacts);
   }
  
}
