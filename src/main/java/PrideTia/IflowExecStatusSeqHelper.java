/*
 * Marshals arrays of IflowExecStatusStruct as the named sequence IflowExecStatusSeq: a 32-bit
 * count, then each element through IflowExecStatusStructHelper. Its TypeCode is an alias over an
 * unbounded sequence of the element TypeCode, built once and cached.
 */
package PrideTia;

public final class IflowExecStatusSeqHelper
{
  private static boolean initializing;
  private static org.omg.CORBA.ORB orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          // Bound 0 marks the sequence as unbounded; the alias gives it the IflowExecStatusSeq
          // repository id and name.
          org.omg.CORBA.TypeCode _original_type = orb().create_sequence_tc(0, PrideTia.IflowExecStatusStructHelper.type());
          _type = orb().create_alias_tc(PrideTia.IflowExecStatusSeqHelper.id(), "IflowExecStatusSeq",_original_type);
        }
      }
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, PrideTia.IflowExecStatusStruct[] that)
  {
    // The Any's type is set to the alias before the holder is inserted.
    a.type(type());
    a.insert_Streamable(new PrideTia.IflowExecStatusSeqHolder(that));
  }

  public static PrideTia.IflowExecStatusStruct[] extract (org.omg.CORBA.Any a)
  {
    if (!(a instanceof com.inprise.vbroker.CORBA.Any)) {
      return read(a.create_input_stream());
    }
    PrideTia.IflowExecStatusSeqHolder _w_holder = new PrideTia.IflowExecStatusSeqHolder();
    com.inprise.vbroker.CORBA.Any internal = (com.inprise.vbroker.CORBA.Any)a;
    internal.extract_Streamable(_w_holder);
    return _w_holder.value;
  }

  public static String id()
  {
    return "IDL:PrideTia/IflowExecStatusSeq:1.0";
  }

  public static PrideTia.IflowExecStatusStruct[] read (org.omg.CORBA.portable.InputStream in)
  {
    PrideTia.IflowExecStatusStruct result[];
    {
      // The count comes straight from the stream and sizes the array; a count of 0 gives an empty
      // array, never null.
      int len = in.read_long ();
      result = new PrideTia.IflowExecStatusStruct[len];
      for (int s = 0; s < len; s++)
      {
        result[s] = PrideTia.IflowExecStatusStructHelper.read (in);
      }
    }
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.IflowExecStatusStruct[] s)
  {
    // s must be non-null; the length goes first so read can size its array, e.g. two elements are
    // written as 2 followed by both structs.
    out.write_long (s.length);
    for (int i = 0; i < s.length; i++)
    {
      PrideTia.IflowExecStatusStructHelper.write (out, s[i]);
    }
  }

}
