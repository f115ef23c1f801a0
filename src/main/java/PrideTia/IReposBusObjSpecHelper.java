package PrideTia;

import org.omg.CORBA.BAD_PARAM;

public final class IReposBusObjSpecHelper
{

    /**
     * Cached TypeCode, built on the first type() call and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

	/**
	* Narrow() specified object to type IReposBusObjSpec.
	* 
	* The object's repository id is checked first; BAD_PARAM is thrown
	* if the object is not of the expected interface.
	*/
  public static PrideTia.IReposBusObjSpec narrow(org.omg.CORBA.Object obj) {
		return narrow( obj, false );
	}


	/**
	* Narrow() specified object to type IReposBusObjSpec.
	* 
	* This "unchecked_narrow()" method performs a narrow() operation to
	* IReposBusObjSpec without checking that the object passed to
	* this method is in fact of this type.
	*/
  public static PrideTia.IReposBusObjSpec unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow( obj, true );
 	}


	/**
	* Narrow() specified object to type IReposBusObjSpec.
	* 
	* When "is_unchecked" is true no type checking is performed on the
	* object.
	*/
  private static PrideTia.IReposBusObjSpec narrow(org.omg.CORBA.Object obj, boolean is_unchecked) {
    if ( obj == null )
      return null;
    // An object that already implements the interface is returned as is, skipping the repository
    // id check even on the checked path.
    if ( obj instanceof IReposBusObjSpec )
      return (IReposBusObjSpec)obj;

    // Only the checked path asks the object whether it supports id(). A reference of another
    // interface raises BAD_PARAM here instead of failing later on its first call.
    if ( !is_unchecked && !obj._is_a( id() ) )
      throw new BAD_PARAM();

    // A reference that is not an ObjectImpl fails this cast with ClassCastException. The new stub
    // shares the delegate, so both references reach the same target.
    org.omg.CORBA.portable.ObjectImpl objimpl = (org.omg.CORBA.portable.ObjectImpl) obj;
    _IReposBusObjSpecStub stub = new _IReposBusObjSpecStub();
    org.omg.CORBA.portable.Delegate delegate = objimpl._get_delegate();
    stub._set_delegate( delegate );
    return stub;
  }

  public static PrideTia.IReposBusObjSpec bind(org.omg.CORBA.ORB _orb ) {
    return bind( _orb, null, null, null );
  }

  public static PrideTia.IReposBusObjSpec bind(org.omg.CORBA.ORB _orb, String name ) {
    return bind( _orb, name, null, null );
  }
		  
  public static PrideTia.IReposBusObjSpec bind(org.omg.CORBA.ORB _orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _opt ) {
		
      // bind exists only on the com.inprise.vbroker ORB. A plain org.omg ORB is rejected with
      // BAD_PARAM.
      if (!  (_orb instanceof com.inprise.vbroker.CORBA.ORB) )  
			throw new BAD_PARAM();
		  
        // The lookup is made by id(), so the result is narrowed unchecked and no second _is_a
        // query is sent.
        return narrow( ((com.inprise.vbroker.CORBA.ORB)_orb).bind( id(), name, host, _opt), true );
    }
		  
  public static PrideTia.IReposBusObjSpec bind(org.omg.CORBA.ORB _orb, String poa_name, byte[ ] oid) {
    return bind( _orb, poa_name, oid, null, null );
  }

  public static PrideTia.IReposBusObjSpec bind(org.omg.CORBA.ORB _orb, String poa_name, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _opt ) {

    if (!  (_orb instanceof com.inprise.vbroker.CORBA.ORB) )  
      throw new BAD_PARAM();

      // The lookup here is by POA name and object id, with no repository id. The unchecked narrow
      // does not verify the type of what is found.
      return narrow(((com.inprise.vbroker.CORBA.ORB)_orb).bind( poa_name, oid, host, _opt), true );
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream in) {
    return read(in);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj) {
    if (! (obj instanceof IReposBusObjSpec) )
      throw new BAD_PARAM();
    write( out, (IReposBusObjSpec)obj );
  }

  public String get_id() {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type() {
    return type();
  }

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }


    /**
     * Read IReposBusObjSpec from a marshalled stream.
     * @param _input The org.omg.CORBA.portable.InputStream which contains 
     * the marshalled IReposBusObjSpec.
     * @return a valid PrideTia.IReposBusObjSpec instantiated
     * and initialized from the marshalled value.
     */
    public static PrideTia.IReposBusObjSpec read(org.omg.CORBA.portable.InputStream _input ) {
		// Unchecked, so the reference read from the stream is not type-checked. A null reference
		// comes back as null.
		return narrow( _input.read_Object( _IReposBusObjSpecStub.class ), true );
    }

   
    /**
     * Write PrideTia.IReposBusObjSpec to a marshalled stream.
     * @param _output The org.omg.CORBA.portable.OutputStream to
     * which the IReposBusObjSpec is to be marshalled.
     * @param _vis_value a valid PrideTia.IReposBusObjSpec 
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.IReposBusObjSpec _vis_value) {
	// Writing a reference requires a CORBA 2.3 stream. A null value is allowed and is written as a
	// nil reference.
	if ( !(_output instanceof org.omg.CORBA_2_3.portable.OutputStream ) )
	    throw new org.omg.CORBA.BAD_PARAM();
	if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
	    throw new BAD_PARAM();

	_output.write_Object( _vis_value );
    }

    /**
     * Insert IReposBusObjSpec into an Any
     * @param _any The org.omg.CORBA.Any into which IReposBusObjSpec
     * is to be inserted.
     * @param _vis_value the PrideTia.IReposBusObjSpec value to insert into the Any.
     */
    public static void insert(org.omg.CORBA.Any _any, PrideTia.IReposBusObjSpec _vis_value) {
		_any.insert_Object(_vis_value, type());    
    }


    /**
     * Extract IReposBusObjSpec from an Any
     * @param _any The org.omg.CORBA.Any from which the PrideTia.IReposBusObjSpec
     * is to be extracted.
     * @return the IReposBusObjSpec instantiated and initialized from the Any.
     */	
    public static PrideTia.IReposBusObjSpec extract(org.omg.CORBA.Any _any) {
		org.omg.CORBA.Object _obj  = _any.extract_Object();
		// Uses the checked narrow, so an Any holding another interface raises BAD_PARAM.
		PrideTia.IReposBusObjSpec _vis_value = narrow( _obj );
		return _vis_value;
	}
	
    /**
     * Get the TypeCode for IReposBusObjSpec
     * @return the TypeCode for PrideTia.IReposBusObjSpec
     */
    public static org.omg.CORBA.TypeCode type() {
	if (_type == null) {
	    // Double-checked so the TypeCode is created once. The lock is the shared TypeCode class,
	    // not this helper.
	    synchronized (org.omg.CORBA.TypeCode.class) {
		if ( _type == null ) {
	    // ORB.init() with no arguments gives the singleton ORB, which is only used here as a
	    // TypeCode factory.
	    _type = _orb().create_interface_tc( id(), "IReposBusObjSpec" );
		}
	    }
	}
	return _type;
    }
    
    /**
     * Get the repository ID for the IReposBusObjSpec
     * @return the RepositoryID for PrideTia/IReposBusObjSpec
     */
    public static String id() {
		return "IDL:PrideTia/IReposBusObjSpec:1.0";
	}
  }
