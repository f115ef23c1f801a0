package PrineVel.metadata.client;

public class ServiceRunReportHelper
{
  public static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  
  public static void write(org.omg.CORBA.portable.OutputStream output, ServiceRunReport report)
  {    
    try
     {
       java.io.ObjectOutputStream os = new java.io.ObjectOutputStream (output);
       os.writeObject(report);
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
       java.io.ObjectInputStream in = new java.io.ObjectInputStream(input);
       report = (ServiceRunReport)in.readObject();
       
     }
    catch(Exception ex)
     {
       throw new IllegalStateException("can not decode ServiceRunReport");
     }
    return report;
  }
}
