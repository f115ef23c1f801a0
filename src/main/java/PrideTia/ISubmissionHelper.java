/*
 * Turns generic CORBA references into ISubmission references, and reads and writes them on streams
 * and in Any values. bind, read and extract all finish in narrow, which reuses an object that
 * already implements ISubmission or moves the reference's delegate into a new _ISubmissionStub.
 * The interface TypeCode is created on first use and then shared by insert, get_type and
 * ISubmissionHolder.
 */
package PrideTia;

final public class ISubmissionHelper
{
   /**
    * Lazily built TypeCode, shared by every caller once it is set.
    */
   private static org.omg.CORBA.TypeCode _type;
   private static boolean                _initializing = false;

   /**
    * Checked form: a target that fails the remote _is_a test for the ISubmission id causes
    * BAD_PARAM.
    */
   public static ISubmission narrow(org.omg.CORBA.Object obj)
   {
      return narrow(obj, false);
   }

   /**
    * No remote type check; a reference of the wrong type fails only when it is used.
    */
   public static ISubmission unchecked_narrow(org.omg.CORBA.Object obj)
   {
      return narrow(obj, true);
   }

   private static ISubmission narrow(org.omg.CORBA.Object obj, boolean is_a)
   {
      if (obj == null)
      {
         return null;
      }

      // A reference that is already typed skips stub creation entirely.
      if (obj instanceof ISubmission)
      {
         return (ISubmission)obj;
      }

      if ( !is_a)
      {
         if ( !obj._is_a (id()))
         {
            throw new org.omg.CORBA.BAD_PARAM();
         }
      }

      // Requires an ObjectImpl, otherwise the cast throws ClassCastException.
      org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
      ISubmission              result = new _ISubmissionStub();

      // The fresh stub takes over the existing delegate, so it calls the same target object.
      org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
      ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);

      return result;
   }

   public static ISubmission bind(org.omg.CORBA.ORB orb)
   {
      return bind(orb, null, null, null);
   }

   public static ISubmission bind(org.omg.CORBA.ORB orb, java.lang.String name)
   {
      return bind(orb, name, null, null);
   }

   /**
    * Throws BAD_PARAM unless the ORB is the vendor subclass in the signature. The lookup uses the
    * ISubmission repository id with an optional name and host, and the result is narrowed
    * unchecked.
    */
   public static ISubmission bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options)
   {
      if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }

      org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options);

      return narrow(obj, true);
   }

   public static ISubmission bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid)
   {
      return bind(orb, fullPoaName, oid, null, null);
   }

   /**
    * Locates the object by POA path and object id, with the same ORB requirement as the name-based
    * bind.
    */
   public static ISubmission bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options)
   {
      if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }

      org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options);

      return narrow(obj, true);
   }

   public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
   {
      return (java.lang.Object)read(istream);
   }

   public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
   {
      if ( !(obj instanceof ISubmission))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
      write(ostream, (ISubmission)obj);
   }

   public java.lang.String get_id()
   {
      return id();
   }

   public org.omg.CORBA.TypeCode get_type()
   {
      return type();
   }

   private static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static ISubmission read(org.omg.CORBA.portable.InputStream _input)
   {
      // Reads with the stub class as the expected type, then narrows without _is_a.
      return narrow(_input.read_Object(_ISubmissionStub.class), true);
   }

   public static void write(org.omg.CORBA.portable.OutputStream _output, ISubmission _vis_value)
   {
      // A stream that is not CORBA 2.3 is rejected with BAD_PARAM.
      if ( !(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }

      // Null is written through; any other value has to be an ObjectImpl.
      if ( !(_vis_value == null) && ! (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
               
      _output.write_Object(_vis_value);
   }

   public static void insert(org.omg.CORBA.Any any, ISubmission _vis_value)
   {
      any.insert_Object(_vis_value, type());
   }

   public static ISubmission extract(org.omg.CORBA.Any any)
   {
      ISubmission _vis_value;
      org.omg.CORBA.Object _obj = any.extract_Object();
      // Checked narrow, so a wrong interface inside the Any throws BAD_PARAM.
      _vis_value = narrow(_obj);
      return _vis_value;
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         // Uses the same lock object as the other helper's type(), and the inner null test leaves
         // exactly one thread building the TypeCode.
         synchronized (org.omg.CORBA.TypeCode.class)
         {
            if (_type == null)
            {
               _type = _orb().create_interface_tc(id(), "ISubmission");

            }

         }

      }

      return _type;
   }

   /**
    * Must equal the id listed in the skeleton's __ids and the id used for bind and _is_a.
    */
   public static java.lang.String id()
   {
      return "IDL:PrideTia/ISubmission:1.0";
   }
}
