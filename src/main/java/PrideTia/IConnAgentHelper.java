/*
 * Lets client code treat a generic CORBA object reference as an IConnAgent. It also carries such
 * references over CORBA streams and Any values, obtains them from the vendor ORB by bind, and
 * supplies the interface's repository id and TypeCode. The private narrow is the hub: the public
 * narrows, both binds, read and extract all end in it, and for a foreign reference it wraps the
 * target in an _IConnAgentStub that shares the reference's delegate. id() feeds narrow's remote
 * type check, the TypeCode and bind, so the holder and POA rely on this class for the same
 * identity.
 */
package PrideTia;

/**
 * Helper class for : IConnAgent
 */

public final class IConnAgentHelper
{
   /**
    * Checked form: a reference that is not already an IConnAgent is asked remotely whether it
    * supports id(), and BAD_PARAM is raised if it answers no.
    */
   public static IConnAgent narrow( org.omg.CORBA.Object obj )
   {
      return narrow(obj,false);
   }

   /**
    * Skips the remote type query, so a reference of the wrong type is only discovered when a call
    * on the returned stub fails.
    */
   public static IConnAgent unchecked_narrow( org.omg.CORBA.Object obj )
   {
      return narrow(obj,true);
   }

   /**
    * is_a set to true means "skip the check". The tests run in order: null gives null, a local
    * IConnAgent is returned unchanged with no stub, a failed check throws, and anything else is
    * wrapped. The cast assumes every foreign reference extends ObjectImpl.
    */
   private static IConnAgent narrow( org.omg.CORBA.Object obj, boolean is_a )
   {
      if (obj == null )
          return null;
      else if (obj instanceof IConnAgent)
          return (IConnAgent)obj;
      else if (!is_a && !obj._is_a(id()))
           throw new org.omg.CORBA.BAD_PARAM();
      else
       {
          org.omg.CORBA.portable.ObjectImpl _obj 
            = (org.omg.CORBA.portable.ObjectImpl) obj;
          // The new stub takes over the original's delegate, so it reaches the same target through
          // the same ORB plumbing without a new lookup.
          _IConnAgentStub result = new _IConnAgentStub();
          org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
          ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
          return (IConnAgent)result;
       }
    }

   public static IConnAgent bind(org.omg.CORBA.ORB orb)
   {
      // Passes nulls so that choosing the name, host and options is left to the ORB's bind.
      return bind(orb, null, null, null);
   }

   public static IConnAgent bind(org.omg.CORBA.ORB orb, String name)
   {
      return bind(orb, name, null, null);
   }

   public static IConnAgent bind( org.omg.CORBA.ORB orb, String name,
                                      String host, com.inprise.vbroker.CORBA.BindOptions _options)
   {
      // Binding needs the vendor ORB subclass; any other ORB, including null, gets BAD_PARAM.
      if( !(orb instanceof com.inprise.vbroker.CORBA.ORB ) )
          throw new org.omg.CORBA.BAD_PARAM();

      // Narrowed unchecked because the ORB was already asked for an object of type id().
      return
          narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(),name,host,_options),true);
   }

   public static IConnAgent bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
   {
      return bind(orb, fullPoaName, oid, null, null);
   }

    public static IConnAgent bind( org.omg.CORBA.ORB orb, String fullPoaName,
                                      byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
   {
      // Same ORB rule as the name-based bind; here the target is located by POA name and object id
      // instead.
      if( !(orb instanceof com.inprise.vbroker.CORBA.ORB ) )
          throw new org.omg.CORBA.BAD_PARAM();

      return
          narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options),true);
   }

   public java.lang.Object read_Object( org.omg.CORBA.portable.InputStream istream )
   { return read(istream); }

    public void write_Object( org.omg.CORBA.portable.OutputStream ostream,
                             java.lang.Object obj )
   {
      // instanceof is false for null, so a null value is rejected here, although the static write
      // accepts null.
      if(!(obj instanceof IConnAgent))
        throw new org.omg.CORBA.BAD_PARAM();
      else
        write(ostream,(IConnAgent)obj);
   }

   public String get_id()
   { return id(); }

   public org.omg.CORBA.TypeCode get_type()
   { return type(); }

   /**
    * ORB.init() with no arguments returns the process-wide singleton ORB, which is enough to act
    * as a TypeCode factory.
    */
   private static org.omg.CORBA.ORB _orb() 
   { return org.omg.CORBA.ORB.init(); }

   // Cached class used as the lock for lazy TypeCode creation
   static Class _TypeCodeClass;

     public static IConnAgent read( org.omg.CORBA.portable.InputStream _input )
   {
      // The stub class is looked up once and cached in _IConnAgentStubClass, then handed to the
      // stream so it can build a reference of that type; the result is narrowed unchecked.
      return narrow( _input.read_Object( _IConnAgentStubClass == null ? 
            _IConnAgentStubClass = classForName("PrideTia._IConnAgentStub") : _IConnAgentStubClass ), true );
   }

     public static void write( org.omg.CORBA.portable.OutputStream _output,
                              IConnAgent _vis_value)
   {
      // Requires a CORBA 2.3 stream; a null value passes both checks, but a non-null one must
      // extend ObjectImpl.
      if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
         throw new org.omg.CORBA.BAD_PARAM();
      if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
         throw new org.omg.CORBA.BAD_PARAM();
      _output.write_Object( _vis_value );
   }

   public static void insert( org.omg.CORBA.Any any, IConnAgent _vis_value)
   { 
      // Tagging the reference with this interface's TypeCode lets the receiving side recognise
      // what the Any holds.
      any.insert_Object(_vis_value,type()); 
   }

   public static IConnAgent extract( org.omg.CORBA.Any any )
   {
      org.omg.CORBA.Object _obj = any.extract_Object();
      // Uses the checked narrow, so a reference that denies supporting id() raises BAD_PARAM here.
      IConnAgent _vis_value = narrow(_obj);
      return _vis_value;
   }

   /**
    * Built on the first type() call and reused afterwards.
    */
   private static org.omg.CORBA.TypeCode _type; 
   private static boolean _initializing;

     public static org.omg.CORBA.TypeCode type()
   {
         // The outer null test avoids locking once the TypeCode exists; the inner one stops two
         // threads that both saw null from each creating it. The lock is the TypeCode Class
         // object.
         if( _type == null )
         {
             synchronized( _TypeCodeClass == null ? 
            _TypeCodeClass = classForName("org.omg.CORBA.TypeCode") : _TypeCodeClass )
	     {
                 if( _type == null )
                     _type = _orb().create_interface_tc( id(), "IConnAgent" );
             }
         }
         return _type;
    }

   public static String id()
   { return _id; }

     /**
      * Also listed as the only entry in IConnAgentPOA._type_ids.
      */
     private static final String _id = "IDL:PrideTia/IConnAgent:1.0";
   static Class _IConnAgentStubClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling.
     */
    static Class classForName( String className)
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
   }

}
