/*
 * Marshals a single CollaborationDetailedDescription to and from CORBA streams and Any values, and
 * describes it with a struct TypeCode of nineteen members. read, write and the TypeCode member
 * list all follow the struct's field declaration order and agree on each member's kind, with
 * description and statusMessage as wide strings. Changing one of the three without the others
 * breaks that agreement. type builds the TypeCode once under a lock and caches it, and the holder
 * class calls back into read, write and type.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This class is a java representation of the IDL struct
 * CollaborationDetailedDescription Helper class specifies static utility methods 
 **/
public final class CollaborationDetailedDescriptionHelper {
   private static boolean _inited = false;
   private static boolean _initing = false;
   private static TypeCode _type;
   private static boolean _initializing = false; // Needed to initialize 
   // recursive TypeCodes
   private static final ORB _orb() {
      return ORB.init();
   }

   /**
    * Wraps the value in a holder and stores it as a Streamable; the holder's _type supplies this
    * helper's TypeCode.
    */
   public static void insert(Any any, CollaborationDetailedDescription _vis_value) {
      any.insert_Streamable(new CollaborationDetailedDescriptionHolder(_vis_value));
   }
   
   public static CollaborationDetailedDescription extract(Any any) {
      CollaborationDetailedDescription _vis_value;
      // As in the array helper, an Any of the ORB-specific subclass yields the value through a
      // holder, and any other Any is decoded from its stream with read.
      if(any instanceof com.inprise.vbroker.CORBA.Any) {
         CollaborationDetailedDescriptionHolder _vis_holder = new CollaborationDetailedDescriptionHolder(); 
         ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
         _vis_value = _vis_holder.value;
      } else {
         _vis_value = read(any.create_input_stream());
      }
      return _vis_value;
   }
   
   public static TypeCode type() {
      if(_type == null) {
         // Double-checked lazy build, locked on the TypeCode Class object, so concurrent first
         // calls build the TypeCode only once.
         synchronized (typeCodeClass == null?(typeCodeClass = classForName("org.omg.CORBA.TypeCode")):typeCodeClass) {
            if(_type == null) {
               // a protection against recursive TypeCode declaration.
               // If we are initializing - create and return a recursive
               // TC for a member type.
               if(_initializing)
                  return _orb().create_recursive_tc(id());
               else {
                  // The flag marks a build in progress, so a nested type() call made while the
                  // members are being created receives a recursive TypeCode by id instead of
                  // looping. Every member here is primitive, so no such nested call occurs in this
                  // build.
                  _initializing = true;
                  // Nineteen members, where index i describes the i-th field that read and write
                  // handle; the third argument, the member's type definition, is left null.
                  StructMember[] members = new StructMember[19];
                  members[0] = new StructMember ("name",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[1] = new StructMember ("version",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  // tk_wstring pairs with read_wstring and write_wstring for description and
                  // statusMessage, so the TypeCode describes the same encoding that is sent.
                  members[2] = new StructMember ("description",
                     _orb().get_primitive_tc(TCKind.tk_wstring),null);
                  // tk_long is the 32-bit IDL long that matches read_long and write_long on the
                  // int fields.
                  members[3] = new StructMember ("status",
                     _orb().get_primitive_tc(TCKind.tk_long),null);
                  members[4] = new StructMember ("statusMessage",
                     _orb().get_primitive_tc(TCKind.tk_wstring),null);
                  members[5] = new StructMember ("installDate",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[6] = new StructMember ("creationTime",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[7] = new StructMember ("lastModified",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[8] = new StructMember ("startExecutiionTime",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[9] = new StructMember ("endExecutionTime",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[10] = new StructMember ("recurrenceFactor",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[11] = new StructMember ("maxTranLevel",
                     _orb().get_primitive_tc(TCKind.tk_long),null);
                  members[12] = new StructMember ("isDelTransaction",
                     _orb().get_primitive_tc(TCKind.tk_boolean),null);
                  members[13] = new StructMember ("packageName",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[14] = new StructMember ("parent",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[15] = new StructMember ("parentVersion",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[16] = new StructMember ("fromTemplate",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  members[17] = new StructMember ("traceLevel",
                     _orb().get_primitive_tc(TCKind.tk_long),null);
                  members[18] = new StructMember ("messageRecipient",
                     _orb().get_primitive_tc(TCKind.tk_string),null);
                  // The struct TypeCode carries the repository id from id(), the struct name and
                  // the member list.
                  _type = _orb().create_struct_tc(id(),
                     "CollaborationDetailedDescription",
                     members);
                  // Cleared after the build; later calls find _type set and never reach the
                  // recursive branch.
                  _initializing = false;
               }
            }
         }
      }
      return _type;
   }
   
   public static String id(){
      return "IDL:PrideTia/CollaborationDetailedDescription:1.0";
   }
   
   /**
    * Creates an instance with the no-arg constructor and assigns each field straight from the
    * stream in declaration order. The stream must therefore have been written with the same field
    * order and the same string kinds that write uses.
    */
   public static  CollaborationDetailedDescription read (InputStream _input) {
      CollaborationDetailedDescription _result = new CollaborationDetailedDescription();
      _result.name = _input.read_string();
      _result.version = _input.read_string();
      // description is read as a wide string, as is statusMessage below, matching the wide writes
      // in write.
      _result.description = _input.read_wstring();
      _result.status = _input.read_long();
      _result.statusMessage= _input.read_wstring();
      _result.installDate = _input.read_string();
      _result.creationTime  = _input.read_string();
      _result.lastModified = _input.read_string();
      _result.startExecutiionTime = _input.read_string();
      _result.endExecutionTime  = _input.read_string();
      _result.recurrenceFactor = _input.read_string();
      _result.maxTranLevel = _input.read_long();
      _result.isDelTransaction = _input.read_boolean();
      _result.packageName  = _input.read_string();
      _result.parent = _input.read_string();
      _result.parentVersion = _input.read_string();
      _result.fromTemplate = _input.read_string();
      _result.traceLevel = _input.read_long();
      _result.messageRecipient = _input.read_string();
      return _result;
   }
   
   /**
    * Writes the fields in exactly the order read consumes them: for example name, then version,
    * then description as a wide string, then status as a 32-bit long.
    */
   public static void write(OutputStream _output, CollaborationDetailedDescription _vis_value) {
      _output.write_string(_vis_value.name);
      _output.write_string(_vis_value.version);
      _output.write_wstring(_vis_value.description);
      _output.write_long(_vis_value.status);
      _output.write_wstring(_vis_value.statusMessage);
      _output.write_string(_vis_value.installDate);
      _output.write_string(_vis_value.creationTime);
      _output.write_string(_vis_value.lastModified);
      _output.write_string(_vis_value.startExecutiionTime);
      _output.write_string(_vis_value.endExecutionTime);
      _output.write_string(_vis_value.recurrenceFactor);
      _output.write_long(_vis_value.maxTranLevel);
      _output.write_boolean(_vis_value.isDelTransaction);
      _output.write_string(_vis_value.packageName );
      _output.write_string(_vis_value.parent);
      _output.write_string(_vis_value.parentVersion);
      _output.write_string(_vis_value.fromTemplate);
      _output.write_long(_vis_value.traceLevel);
      _output.write_string(_vis_value.messageRecipient);
   }
   
   static Class typeCodeClass;
   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked error, so type() needs no
    * checked-exception handling.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
}
