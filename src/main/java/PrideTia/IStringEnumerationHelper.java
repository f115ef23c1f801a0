/*
 * Converts generic CORBA object references into IStringEnumeration references and moves them
 * through streams and Any values. Each path that yields a typed reference (bind, read, extract)
 * ends in narrow. narrow either returns an object that already implements the interface or wraps
 * that object's delegate in a new _IStringEnumerationStub, so the stub reaches the same remote
 * object. The interface TypeCode is built lazily and cached in a static field, which insert,
 * get_type and the holder class all read.
 */
package PrideTia;

final public class IStringEnumerationHelper
{
   /**
    * Cached interface TypeCode: null until type() first runs, then returned to every later caller.
    */
   private static org.omg.CORBA.TypeCode _type;
   private static boolean                _initializing = false;

   /**
    * Checked narrow: asks the target through _is_a whether it supports the repository id, which
    * may cost a remote round trip, and throws BAD_PARAM if it does not.
    */
   public static IStringEnumeration narrow(org.omg.CORBA.Object obj)
   {
      return narrow(obj, false);
   }

   /**
    * Skips the _is_a check, so a reference of the wrong type only shows up when a later operation
    * on the stub fails.
    */
   public static IStringEnumeration unchecked_narrow(org.omg.CORBA.Object obj)
   {
      return narrow(obj, true);
   }

   /**
    * is_a set to true means the type check is skipped. A null reference returns null instead of
    * throwing.
    */
   private static IStringEnumeration narrow(org.omg.CORBA.Object obj, boolean is_a)
   {
      if (obj == null)
      {
         return null;
      }

      // An object that already implements the interface, such as an existing stub, is returned as
      // is, and no second stub is made.
      if (obj instanceof IStringEnumeration)
      {
         return (IStringEnumeration)obj;
      }

      if ( !is_a)
      {
         if ( !obj._is_a (id()))
         {
            throw new org.omg.CORBA.BAD_PARAM();
         }
      }

      // From here on obj must be an ObjectImpl, or the cast throws ClassCastException.
      org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
      IStringEnumeration              result = new _IStringEnumerationStub();

      // Copying the delegate makes the new stub share the original reference's target and
      // transport instead of binding again.
      org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
      ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);

      return result;
   }

   public static IStringEnumeration bind(org.omg.CORBA.ORB orb)
   {
      return bind(orb, null, null, null);
   }

   public static IStringEnumeration bind(org.omg.CORBA.ORB orb, java.lang.String name)
   {
      return bind(orb, name, null, null);
   }

   /**
    * Works only with the vendor ORB subclass named in the signature; any other ORB gives
    * BAD_PARAM. The ORB looks the object up by repository id plus optional name and host, and the
    * result is narrowed without an _is_a check.
    */
   public static IStringEnumeration bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options)
   {
      if ( !(orb instanceof com.inprise.vbroker.CORBA.ORB))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }

      org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options);

      return narrow(obj, true);
   }

   public static IStringEnumeration bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid)
   {
      return bind(orb, fullPoaName, oid, null, null);
   }

   /**
    * Binds by full POA name and object id instead of by repository id, with the same ORB
    * requirement and the same unchecked narrow.
    */
   public static IStringEnumeration bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options)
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
      if ( !(obj instanceof IStringEnumeration))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
      write(ostream, (IStringEnumeration)obj);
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

   /**
    * Reads the reference with the stub class as the expected type, then narrows it without a
    * remote type check.
    */
   public static IStringEnumeration read(org.omg.CORBA.portable.InputStream _input)
   {
      return narrow(_input.read_Object(_IStringEnumerationStub.class), true);
   }

   public static void write(org.omg.CORBA.portable.OutputStream _output, IStringEnumeration _vis_value)
   {
      // Only CORBA 2.3 output streams are accepted; any other stream type gives BAD_PARAM.
      if ( !(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }

      // Null passes through to write_Object, but a non-null value must be an ObjectImpl.
      if ( !(_vis_value == null) && ! (_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
               
      _output.write_Object(_vis_value);
   }

   public static void insert(org.omg.CORBA.Any any, IStringEnumeration _vis_value)
   {
      any.insert_Object(_vis_value, type());
   }

   public static IStringEnumeration extract(org.omg.CORBA.Any any)
   {
      IStringEnumeration _vis_value;
      org.omg.CORBA.Object _obj = any.extract_Object();
      // Uses the checked narrow, so an Any that holds a reference of another interface makes this
      // throw BAD_PARAM.
      _vis_value = narrow(_obj);
      return _vis_value;
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         // Locks on the shared TypeCode class object, and the second null test inside the lock
         // keeps two racing threads from both building the TypeCode.
         synchronized (org.omg.CORBA.TypeCode.class)
         {
            if (_type == null)
            {
               _type = _orb().create_interface_tc(id(), "IStringEnumeration");

            }

         }

      }

      return _type;
   }

   /**
    * Repository id used by the _is_a check, by bind and by the TypeCode; it must match the id the
    * skeleton reports in __ids.
    */
   public static java.lang.String id()
   {
      return "IDL:PrideTia/IStringEnumeration:1.0";
   }
}
