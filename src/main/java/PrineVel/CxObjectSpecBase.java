/*
 * Describes one business object type by name, version and an ordered array of attributes, with a
 * map from attribute name to array position kept beside it for lookups by name. Constructors fill
 * both from an array, a size, a definition model or a token message, and each setter that changes
 * the array updates or rebuilds the map. processToStringMessage writes the token order that
 * processFromStringMessage reads back. Two specs are equal when name and version match, which is
 * the test containers use to accept a child.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class CxObjectSpecBase extends PrineVelObjectBase
	implements CxObjectSpec
{
  private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";

	protected String name;
	/**
	 * Slots can be null after the count-based constructor, setAttributeCount or a failed parse;
	 * getAttribute by position then returns that null.
	 */
	protected CxObjectAttr[] attrList;
	protected CxHashMap attrList_in_HashMap;   //attribute name to index, for speed
	
	protected static String HEADER_MARKER = "CxObjectSpecBase";
	protected static String DUMP_FORMAT_HEADER = "CxObjectSpecBase Dump"; 
	protected static String DUMP_FORMAT_ATTRHDR = "Attributes: (Name, Type)";
	protected static int DUMP_SIZE_PAD = 128;

	protected CxVersion myVer;

	public CxObjectSpecBase(String name, CxVersion version, CxObjectAttr[] Attributes)
	{
		super();
		this.name = name;
		this.myVer = version;

		this.attrList = Attributes.clone();	// Shallow copy

		this.attrList_in_HashMap = new CxHashMap();
		for (int index = 0; index < this.attrList.length; index++)
		{
			this.attrList_in_HashMap.put(attrList[index].AttribName, Integer.valueOf(index));
		}
  }


	public CxObjectSpecBase(String name, CxVersion version, int attrCount)
	{
		super();
		this.name = name;
		this.myVer = version;

		// All slots start null and the map empty; setAttribute fills them one position at a time.
		this.attrList = new CxObjectAttr[attrCount];

		this.attrList_in_HashMap = new CxHashMap();
	}


	public CxObjectSpecBase(StringMessage specString)
		throws SerializationVersionFormatException
	{
		super(specString);
	}

	/**
	 * Leaves every field null; a subclass must fill them before any getter is used.
	 */
	protected CxObjectSpecBase()
  {

  }

  public CxObjectSpecBase(BusObjSpecDefinition bs)
  {
    name = bs.getName();
    try
    {
      // A version the parser rejects is dropped, leaving myVer null.
      myVer = new CxVersion(bs.getVersion());
    }
    catch (CxVersionFormatException e) {}

    try
    {
      Collection c = bs.getAttributes();
      attrList = new CxObjectAttr[c.size()];
      attrList_in_HashMap = new CxHashMap();
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();)
      {
        BusObjSpecAttribute busAttr = (BusObjSpecAttribute) it.next();
        CxObjectAttr theAttr = new CxObjectAttr(
                                busAttr.getName(),
                                busAttr.getTypeDesc());
        attrList[ i ] = theAttr;
        attrList_in_HashMap.put(theAttr.AttribName, Integer.valueOf(i));
        i ++;
      }
    }
    catch(CxObjectInvalidAttrException e)
    {
      // One rejected attribute stops the loop with only a log message; later slots stay null and
      // unmapped.
      CxContext.log.logMsg(
      CxContext.msgs.generateMsg(60, 7, name));
    }
  }


	public String getName()
	{
		return this.name;
	}


	public CxVersion getVersion()
	{
		return this.myVer;
	}


	public CxObjectAttr getAttribute(String name)
		throws CxObjectNoSuchAttributeException
	{
		// Unknown names throw from getAttributeIndex, so a returned index points into the array.
		int i = getAttributeIndex(name);
		return this.attrList[i];
	}


	public CxObjectAttr getAttribute(int pos)
		throws CxObjectNoSuchAttributeException
	{
		// Valid positions are 0 to length-1; the error message gets the position and the spec
		// name.
		if ((pos < 0) || (pos >= this.attrList.length))
		{
			Integer i = new Integer(pos);
			Vector params = new Vector(2);
			params.addElement(i.toString());
			params.addElement(this.name);
			throw 
				new CxObjectNoSuchAttributeException(
						CxContext.msgs.generateMsg(56, 7, params));
		}
		else
		{
			return this.attrList[pos];
		}
	}


	public int getAttributeIndex(String name)
		throws CxObjectNoSuchAttributeException
	{
		Object value = null;
		// Lookup goes only through the map, so an attribute in the array without a map entry is
		// not found by name.
		value = this.attrList_in_HashMap.get(name);
		if (value != null)
			{
				return ((Integer)value).intValue();
			}
		else
		{
			Vector params = new Vector(2);
			params.addElement(name);
			params.addElement(this.name);
			throw 
				new CxObjectNoSuchAttributeException(
						CxContext.msgs.generateMsg(55, 7, params));
		}
	}
	   
	public int getAttributeCount()
	{
		return this.attrList.length;
    }


	public Enumeration getAttributeList()
	{	return new CxObjectAttrEnumerator(this.attrList);
	}


	public CxObjectAttr setAttribute(CxObjectAttr attr, int pos)
		throws CxObjectInvalidAttrException
	{
		if ((this.attrList.length <= pos) || (pos < 0))
		{
			Integer i = new Integer(pos);
			Vector params = new Vector(2);
			params.addElement(i.toString());
			params.addElement(this.name);
			throw 
				new CxObjectInvalidAttrException(
						CxContext.msgs.generateMsg(56, 7, params));
		}
		else
		{
			CxObjectAttr temp = this.attrList[pos];
			this.attrList[pos] = attr;
			// Rebuilds only when the old attribute's name still points at this slot, dropping that
			// stale name. Example: with a,b, replacing position 1 by c finds b mapped to 1,
			// rebuilds from the updated array to a->0, c->1, and the put below repeats c->1.
			if ((temp != null) && Integer.valueOf(pos).equals(this.attrList_in_HashMap.get(temp.AttribName)))
				rebuildAttrMap();

			// Needed when no rebuild happened, so the new name maps to pos either way.
			this.attrList_in_HashMap.put(attr.AttribName, Integer.valueOf(pos));

			return temp;
		}
	}

	public CxObjectAttr setAttribute(String name, String type, int pos)
		throws CxObjectInvalidAttrException
	{
		if ((this.attrList.length <= pos) || (pos < 0))
		{
			Integer i = new Integer(pos);
			Vector params = new Vector();
			params.addElement(i.toString());
			params.addElement(this.name);
			throw 
				new CxObjectInvalidAttrException(
						CxContext.msgs.generateMsg(56, 7, params));
		}
		else
		{
			CxObjectAttr temp = this.attrList[pos];
			// Same steps as the other setAttribute; if CxObjectAttr rejects the name or type, it
			// throws before the array changes.
			CxObjectAttr attr = new CxObjectAttr(name, type);
			this.attrList[pos] = attr;
			if ((temp != null) && Integer.valueOf(pos).equals(this.attrList_in_HashMap.get(temp.AttribName)))
				rebuildAttrMap();

			this.attrList_in_HashMap.put(attr.AttribName, Integer.valueOf(pos));

			return temp;
		}
	}


	public int setAttributeCount(int count)
	{	if (count < 0)
			{
				return count;
			}
		else
		{
			CxObjectAttr[] tempArray;
			if (count > this.attrList.length)
			{
				tempArray = new CxObjectAttr[count];
				System.arraycopy(this.attrList, 0, tempArray, 0, this.attrList.length);
			}
			else
			{
				tempArray = new CxObjectAttr[count];
				System.arraycopy(this.attrList, 0, tempArray, 0, count);
			}

			this.attrList = tempArray;
			rebuildAttrMap();
			return count;
		}
	}


	/**
	 * Any null element throws before anything changes. The copy is shallow, and the map is rebuilt
	 * from the new list.
	 */
	public void setAttributeList(CxObjectAttr[] attributes)
		throws CxObjectInvalidAttrException
	{
		for (int i = 0; i < attributes.length; i++)
		{	Object attr = attributes[i];
			if ((attr == null) || (!(attr instanceof CxObjectAttr)))
			{
				throw 
					new CxObjectInvalidAttrException(
							CxContext.msgs.generateMsg(57, 7, this.name));
				

			}
		}

		this.attrList = attributes.clone();

		this.attrList_in_HashMap = new CxHashMap();
		for (int index = 0; index < this.attrList.length; index++)
		{
			this.attrList_in_HashMap.put(this.attrList[index].AttribName, Integer.valueOf(index));
		}
	}


	/**
	 * Starts from a fresh map so names of removed or replaced attributes disappear, and maps each
	 * non-null slot's name to its position.
	 */
	private void rebuildAttrMap()
	{
		this.attrList_in_HashMap = new CxHashMap();
		for (int index = 0; index < this.attrList.length; index++)
		{
			if (this.attrList[index] != null)
				this.attrList_in_HashMap.put(this.attrList[index].AttribName, Integer.valueOf(index));
		}
	}


	public boolean equals(Object obj)
	{
		if ((obj == null) || (!(obj instanceof CxObjectSpec)))
		{	return false;
		}
		else
		{
			CxObjectSpec mySpec = (CxObjectSpec) obj;
			// Any CxObjectSpec implementation with the same name and version is equal, whatever
			// its attributes; hashCode uses the same two fields so equal specs hash alike.
			if (mySpec.getName().equals(this.name) && mySpec.getVersion().equals(this.myVer))
  		{	return true;
			}
			else
			{	return false;
			}
		}
	}


	public int hashCode()
	{
    return this.name.hashCode() + this.myVer.hashCode();
	}


	protected void processFromStringMessage(StringMessage specString)
		throws SerializationVersionFormatException
	{
		if (!specString.nextToken().equals(HEADER_MARKER))
		{
			// Header mismatch is ignored
		}

		specString.nextToken();  // serialization version, not used
		this.name = specString.nextToken();

		try
		{
			// A bad version token leaves myVer as it was.
			this.myVer = new CxVersion(specString.nextToken());
		}
		catch (CxVersionFormatException e) {}

		// A non-numeric count throws NumberFormatException from parseInt after the name has
		// already been replaced.
		int attrCount = Integer.parseInt(specString.nextToken());
		this.attrList = new CxObjectAttr[attrCount];

		this.attrList_in_HashMap = new CxHashMap();

		// A rejected attribute stops the loop with only a log entry; later slots stay null and the
		// remaining tokens are left unread.
		try
		{
			for (int i = 0; i < attrCount; i++)
			{
				CxObjectAttr theAttr = new CxObjectAttr(
																			specString.nextToken(),
																			specString.nextToken());

				this.attrList[i] = theAttr;
				this.attrList_in_HashMap.put(theAttr.AttribName, Integer.valueOf(i));
			}
		}
		catch(CxObjectInvalidAttrException e)
		{
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(60, 7, this.name));
		}
	}


	protected void processToStringMessage(StringMessage messageBuffer)
	{
		CxObjectAttr attrTemp = null;

		// Fields go out in the order processFromStringMessage reads them: marker, serialization
		// version, name, version, attribute count, then a name and type per attribute.
		messageBuffer.appendField(CxObjectSpecBase.HEADER_MARKER);
		messageBuffer.appendField("4.2.0.0");
		messageBuffer.appendField(this.name);
		messageBuffer.appendField(this.myVer.toString());
		messageBuffer.appendField(String.valueOf(this.attrList.length));
		int attrListLength = this.attrList.length;// Cached outside of loop for speed
		for (int i = 0; i < attrListLength; i++)
		{
			attrTemp = this.attrList[i];
			messageBuffer.appendField(attrTemp.getName());
			messageBuffer.appendField(attrTemp.getTypeName());
		}
	}


	protected int estimateDumpSize()
	{
		// Pads the stringified length by DUMP_SIZE_PAD (128) to leave room for the dump's labels.
		return getStringifiedLength() + DUMP_SIZE_PAD;
	}


	protected void processDumpAttributes(
		CxStringBuffer dumpBuffer)
	{
		dumpBuffer.append(DUMP_FORMAT_NEWLINE);
		dumpBuffer.append(DUMP_FORMAT_NAME + getName());
		dumpBuffer.append(DUMP_FORMAT_NEWLINE);
		dumpBuffer.append(DUMP_FORMAT_ATTRHDR);
		dumpBuffer.append(DUMP_FORMAT_NEWLINE);

		// Positions come from getAttributeCount, so getAttribute stays in range; each attribute
		// goes on its own line, with DUMP_FORMAT_NULL for an empty slot.
		int attribCount = getAttributeCount();
		CxObjectAttr attrib;

		for (int i = 0; i < attribCount; i++)
		{
			try
			{
				attrib = getAttribute(i);
				dumpBuffer.append(DUMP_FORMAT_NEWLINE);
				dumpBuffer.append(attrib == null ? DUMP_FORMAT_NULL : attrib.toString());
			}
			catch (CxObjectNoSuchAttributeException e)
			{
				dumpBuffer.append(DUMP_FORMAT_NEWLINE);
				dumpBuffer.append(DUMP_FORMAT_NULL);
			}
		}
	}

}  // End of class
