/*
 * Holds one named configuration section as a map from attribute name to a value, and reads and
 * writes those values with optional encryption. The constructors fill the map from an XML
 * element's children or from a property. Leaf text starting with "*= " is kept as
 * already-encrypted ciphertext, and "%= " or "&= " marks a value that still needs encrypting.
 * getAttrValue decrypts on the way out using the global config's installID. The encrypting setters
 * use a file key taken from the global config or from the parent config.
 */
package PrineVel;

import PrineVel.Exceptions.EncryptionException;
import PrineVel.XMLServices.CxConfigXMLDocHandler;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;
import PrineVel.dom.Element;

import java.util.Enumeration;
import java.util.List;

public class CxConfigObject {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private String name = null;
	/**
	 * Values are a CxProperty, a CxConfigSupportedBusObj, a CxValueAndEncryptedFlag wrapper or a
	 * raw DOM element, so every reader branches on the runtime type of the entry.
	 */
	private CxHashMap attrDir = null;

	/**
	 * Set to true while loading when a leaf value starts with "%= " or "&= "; nothing in this
	 * class resets it.
	 */
	private boolean encryptionRequired = false;

	private CxProperty mProperty = null;

	/**
	 * Null for the name-only and Element-only constructors. The file-key lookups in the populate
	 * methods prefer this over CxContext.config, while setEncryptAttrNameValue prefers
	 * CxContext.config and falls back to this.
	 */
	private CxConfig mParentConfig = null;

	public CxConfigObject(String subsystemName) {
		name = subsystemName;
		attrDir = new CxHashMap();
	}

	/**
	 * The parent config is assigned before populateHashMap runs, because populating reads the file
	 * key from it (or from CxContext.config when it is null).
	 */
	public CxConfigObject(Element aSubSysElement, CxConfig aConfig) {

		mParentConfig = aConfig;
		name = aSubSysElement.getName();
		attrDir = new CxHashMap();
		populateHashMap(aSubSysElement);

	}

	/**
	 * With specialInit true, each child that is not under a data-handler section goes through
	 * populateAttribute(Element, boolean), which treats every child as a leaf text value.
	 */
	public CxConfigObject(Element aSubSysElement, CxConfig aConfig,
			boolean specialInit) {

		mParentConfig = aConfig;
		name = aSubSysElement.getName();
		attrDir = new CxHashMap();

		if (true == specialInit) {
			populateHashMap(aSubSysElement, true);
		} else {
			populateHashMap(aSubSysElement);
		}

	}

	/**
	 * Stores the raw DOM element under its own name; getCxProperty later turns it into a property
	 * and getPropertyElement returns it as is.
	 */
	public CxConfigObject(Element e) {
		name = e.getName();
		attrDir = new CxHashMap();
		attrDir.put(e.getName(), e.getDOMElement());
	}

	/**
	 * Constructor to make property only config object
	 * 
	 * @param aP
	 * @param aConfig
	 */
	public CxConfigObject(CxProperty aP, CxConfig aConfig) {
		// attrDir stays empty here, so attribute lookups on this object find nothing until setters
		// add entries.
		mParentConfig = aConfig;
		name = aP.getName();
		attrDir = new CxHashMap();
		mProperty = aP;

	}

	/**
	 * Picks the value and encrypted flag by entry type: a property gives its first value, a
	 * supported business object gives its message id (never encrypted) and a wrapper gives its
	 * stored pair.
	 */
	public String getAttrValue(String attrName, boolean noDecrypt)
			throws CxConfigException {
		String value = null;
		boolean encrypted = false;
		CxValueAndEncryptedFlag rtnValue = new CxValueAndEncryptedFlag();

		Object o = null;

		// A NullPointerException during the lookup is treated the same as a missing value.
		try {
			o = attrDir.get(attrName);
			if (o instanceof CxProperty) {
				CxProperty p = (CxProperty) o;
				value = p.getFirstValue();
				encrypted = p.getEncryptionFlag();
			} else if (o instanceof CxConfigSupportedBusObj) {
				value = ((CxConfigSupportedBusObj) o).getMsgId();
				encrypted = false;
			} else if (o instanceof CxValueAndEncryptedFlag) {
				rtnValue = (CxValueAndEncryptedFlag) attrDir.get(attrName);
				value = rtnValue.getValue();
				encrypted = rtnValue.getEncryptedFlag();
			}
		} catch (NullPointerException e) {
			value = null;
		}

		// A missing name, a DOM element entry, or a wrapper holding null raises the "not found"
		// message. A CxProperty whose first value is null is instead returned as null.
		if ((null == value) && (!(o instanceof CxProperty))) {
			throw new CxConfigException(
					CxContext.msgs.generateMsg(13, 6, attrName, name));
		}

		// if encrypted, decrypt when returning
		if (encrypted) {
			// With noDecrypt the stored ciphertext is returned unchanged, for callers that copy
			// values without decrypting them.
			if (noDecrypt)
				return value;

			String ciphertext = value;

			// remove encryption prefix in the front of the attribute value
			if (ciphertext.startsWith("*= "))
				ciphertext = ciphertext.substring(3);

			// now call crypto code to decrypt
			String filekey = null;
			// The decryption key is the installID attribute of the global config's CONFIG_INFO
			// section, not a key from mParentConfig. If that attribute can't be read, the
			// still-encrypted value is returned, including any "*= " prefix.
			try {
				filekey = CxContext.config.getAttrValue(
						CxConfig.CONFIG_INFO, "installID");
			}
			catch (CxConfigException cfe) {
				return value;
			}

			try {
				CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
				String plaintext = encrypthelper.decrypt(ciphertext, filekey);

				return plaintext;
			} catch (EncryptionException e2) {
				// A decryption error is rethrown as CxConfigDecryptionFailureException with a
				// generated message built from the original one.
				throw new CxConfigDecryptionFailureException(
						CxContext.msgs.generateMsg(e2.getMessage(), 7));
			}
		}

		return value;
	}

	/**
	 * Returns the stored CxProperty object itself. Business objects and wrappers are wrapped in a
	 * new CxProperty without an encryption flag, so an encrypted wrapper comes back as raw
	 * ciphertext. A missing name returns null rather than throwing.
	 */
	public CxProperty getAttrValueAsCxProperty(String attributeName)
			throws CxConfigException {

		CxProperty returnValue = null;
		String stringValue = null;

		try {
			Object property = attrDir.get(attributeName);
			if (property instanceof CxProperty) {
				returnValue = (CxProperty) property;
			} else if (property instanceof CxConfigSupportedBusObj) {
				stringValue = ((CxConfigSupportedBusObj) property).getMsgId();
				returnValue = new CxProperty(attributeName, stringValue);
			} else if (property instanceof CxValueAndEncryptedFlag) {
				stringValue = ((CxValueAndEncryptedFlag) attrDir
						.get(attributeName)).getValue();
				returnValue = new CxProperty(attributeName, stringValue);
			}
			return returnValue;
		} catch (NullPointerException npe) {
			throw new CxConfigException(
					CxContext.msgs.generateMsg(13, 6, attributeName, name));
		}

	}

	public String getAttrValue(String attrName) throws CxConfigException {
		return getAttrValue(attrName, false);
	}

	/**
	 * Only wrapper and CxProperty entries can report true; missing names and other entry kinds
	 * report false.
	 */
	public boolean isEncrypted(String attrName) throws CxConfigException {
		boolean type = false;
		CxValueAndEncryptedFlag isEncryptedValue = new CxValueAndEncryptedFlag();

		try {
			Object o = attrDir.get(attrName);
			if (o instanceof CxValueAndEncryptedFlag) {
				isEncryptedValue = (CxValueAndEncryptedFlag) attrDir
						.get(attrName);
				type = isEncryptedValue.getEncryptedFlag();
			} else if (o instanceof CxProperty)
				type = ((CxProperty) o).getEncryptionFlag();
		} catch (NullPointerException e) {
			type = false;
		}

		return type;
	}

	/**
	 * Stores the value as plain text with the flag false, replacing any existing entry under the
	 * name.
	 */
	public void setAttrNameValue(String attrName, String attrValue) {
		setEncryptAttrNameValue(attrName, attrValue, false);
	}

	/**
	 * Encrypts the text before storing it when encryptFlag is set. Without the flag it behaves
	 * like setAttrNameValue.
	 */
	public void setEncryptAttrNameValue(String attrName, String attrValue,
			boolean encryptFlag) {

		CxValueAndEncryptedFlag valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		try {
			// The cast assumes any existing entry under this name is a wrapper. An entry of
			// another kind, such as a CxProperty, makes it throw ClassCastException, which is not
			// caught here.
			valueAndEncryptedFlag = (CxValueAndEncryptedFlag) attrDir
					.get(attrName);
			if (valueAndEncryptedFlag == null) {
				valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
			}
		} catch (NullPointerException e) {
			valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		}

		if (valueAndEncryptedFlag != null) {
			// The old entry is removed and the same wrapper, updated below, is put back, so there
			// is never more than one entry per name.
			attrDir.remove(attrName);
		}

		String value = null;

		if (encryptFlag) {
			String plaintext = attrValue;

			try {
				String filekey = null;
				// The global config's file key takes priority; mParentConfig is used only when
				// CxContext.config is null.
				if (CxContext.config != null) {
					filekey = CxContext.config.getFileKey(true);

				} else {
					filekey = mParentConfig.getFileKey(true);
				}

				try {
					CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

					String cipherValue = encrypthelper.encrypt(plaintext,
							filekey);
					value = cipherValue;
					encryptFlag = true;
				}
				catch (EncryptionException e2) {
					// An encryption failure is only logged, not rethrown to the caller.
					CxContext.log.logMsg(e2.getMessage());
				}
			} catch (Exception cfe) {
				// Any other exception while fetching the key, such as no config being available,
				// leads to the given text being stored unchanged.
				value = attrValue;
			}
		} else {
			value = attrValue;
		}

		valueAndEncryptedFlag.setValueAndEncryptedFlag(value, encryptFlag);

		attrDir.put(attrName, valueAndEncryptedFlag);
	}

	/**
	 * Same as setEncryptAttrNameValue, but encrypts with the caller's key. When newKey is null the
	 * text is stored unencrypted with the flag as passed.
	 */
	public void setEncryptAttrNameValueWithNewKey(String attrName,
			String attrValue, boolean encryptFlag, String newKey) {

		CxValueAndEncryptedFlag valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		try {
			valueAndEncryptedFlag = (CxValueAndEncryptedFlag) attrDir
					.get(attrName);
			if (valueAndEncryptedFlag == null) {
				valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
			}
		} catch (NullPointerException e) {
			valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		}

		if (valueAndEncryptedFlag != null)
			attrDir.remove(attrName);

		String value = null;

		if ((encryptFlag) && (newKey != null)) {
			String plaintext = attrValue;

			try {
				CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

				String cipherValue = encrypthelper.encrypt(plaintext,
						newKey);
				value = cipherValue;
				encryptFlag = true;
			}
			catch (EncryptionException e2) {
				CxContext.log.logMsg(e2.getMessage());
			}
		} else {
			value = attrValue;
		}

		valueAndEncryptedFlag.setValueAndEncryptedFlag(value, encryptFlag);

		attrDir.put(attrName, valueAndEncryptedFlag);
	}

	/**
	 * Stores text that is already ciphertext (callers strip the "*= " prefix first) together with
	 * the flag, without running any encryption.
	 */
	public void setEncryptedAttrNameValue(String attrName, String attrValue,
			boolean encryptFlag) {

		CxValueAndEncryptedFlag valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		try {
			valueAndEncryptedFlag = (CxValueAndEncryptedFlag) attrDir
					.get(attrName);
			if (valueAndEncryptedFlag == null) {
				valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
			}
		} catch (NullPointerException e) {
			valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		}

		if (valueAndEncryptedFlag != null)
			attrDir.remove(attrName);

		String value = null;

		value = attrValue;

		valueAndEncryptedFlag.setValueAndEncryptedFlag(value, encryptFlag);

		attrDir.put(attrName, valueAndEncryptedFlag);
	}

	/**
	 * Stores the text as given with the flag, without encrypting it, exactly as
	 * setEncryptedAttrNameValue does.
	 */
	public void setEncryptedAttrNameValueWithNewKey(String attrName,
			String attrValue, boolean encryptFlag, String newKey) {

		CxValueAndEncryptedFlag valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		try {
			valueAndEncryptedFlag = (CxValueAndEncryptedFlag) attrDir
					.get(attrName);
			if (valueAndEncryptedFlag == null) {
				valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
			}
		} catch (NullPointerException e) {
			valueAndEncryptedFlag = new CxValueAndEncryptedFlag();
		}

		if (valueAndEncryptedFlag != null)
			attrDir.remove(attrName);

		String value = null;

		value = attrValue;

		valueAndEncryptedFlag.setValueAndEncryptedFlag(value, encryptFlag);

		attrDir.put(attrName, valueAndEncryptedFlag);
	}

	public void removeAttrNameValue(String attrName) {
		attrDir.remove(attrName);
	}

	/**
	 * The keys cover every kind of entry: attributes, properties, supported business objects and
	 * DOM elements.
	 */
	public Enumeration getAttrs() {
		return attrDir.keys();
	}

	public int getSize() {
		return attrDir.size();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName)
	{
		this.name = newName;
	}

	/**
	 * Pairs a stored string with whether it is ciphertext. As a non-static inner class, its
	 * private accessors are reachable from the outer class's methods.
	 */
	class CxValueAndEncryptedFlag {
		private String value = null;
		private boolean encrypted = false;

		public CxValueAndEncryptedFlag() {
			value = null;
			encrypted = false;
		}

		public CxValueAndEncryptedFlag(String strValue, boolean encryptedFlag) {
			value = strValue;
			encrypted = encryptedFlag;
		}

		private void setValueAndEncryptedFlag(String strValue,
				boolean encryptedFlag) {
			value = strValue;
			encrypted = encryptedFlag;
		}

		private String getValue() {
			return value;
		}

		private void setValue(String strValue) {
			value = strValue;
		}

		private boolean getEncryptedFlag() {
			return encrypted;
		}

		private void setEncryptedFlag(boolean encryptedFlag) {
			encrypted = encryptedFlag;
		}

		/**
		 * This is an overload, not an override of Object.equals, so compare must cast both sides
		 * to reach it. Two null values count as equal when the flags match.
		 */
		private boolean equals(CxValueAndEncryptedFlag that)
		{

			return (((this.getValue() == null) ? (that.getValue() == null)
					: this.getValue().equals(that.getValue())) && (this
					.getEncryptedFlag() == that.getEncryptedFlag()));

		}

	}

	/**
	 * For a data-handler section, children are read from the m_tns namespace and only "property"
	 * children become CxProperty entries, keyed by property name; other children are skipped. Any
	 * other section reads m_c children and hands each one to populateAttribute.
	 */
	protected void populateHashMap(Element e) {
		List attrList = e.getChildren((getName().equals(CxConfig.DATA_HANDLER)) ? CxConfigXMLDocHandler.m_tns
				: CxConfigXMLDocHandler.m_c);
		for (int i = 0; i < attrList.size(); i++) {
			Element lAttr = (Element) attrList.get(i);
			if (getName().equals(CxConfig.DATA_HANDLER)) {
				CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
				// A new handler and a file-key lookup are made for every child, so the parent
				// config or CxContext.config must be non-null before loading.
				pH.setKey(((mParentConfig != null) ? mParentConfig
						: CxContext.config).getFileKey(true));
				if (true == ((Element) attrList.get(i)).getName().equals(
						"property")) {
					CxProperty p = pH
							.Element2Property(((Element) attrList.get(i))
									.getDOMElement(), false);
					attrDir.put(p.getName(), p);
				}
			} else
				populateAttribute(lAttr);
		}

	}

	/**
	 * Same as populateHashMap(Element), except that non-data-handler children go to the
	 * specialInit variant of populateAttribute when the flag is set.
	 */
	protected void populateHashMap(Element e, boolean specialInit) {
		List attrList = e.getChildren((getName().equals(CxConfig.DATA_HANDLER)) ? CxConfigXMLDocHandler.m_tns
				: CxConfigXMLDocHandler.m_c);
		for (int i = 0; i < attrList.size(); i++) {
			Element lAttr = (Element) attrList.get(i);

			if (getName().equals(CxConfig.DATA_HANDLER)) {
				CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
				pH.setKey(((mParentConfig != null) ? mParentConfig
						: CxContext.config).getFileKey(true));
				if (true == ((Element) attrList.get(i)).getName().equals(
						"property")) {
					CxProperty p = pH
							.Element2Property(((Element) attrList.get(i))
									.getDOMElement(), false);
					attrDir.put(p.getName(), p);
				}
			} else {
				if (true == specialInit) {
					populateAttribute(lAttr, true);
				} else
					populateAttribute(lAttr);
			}
		}

	}

	/**
	 * Branches on the child element's name: a data-handler child contributes its "property"
	 * children, a supported-business-object child (matched case-insensitively) becomes one
	 * business-object entry, and anything else is a leaf text attribute.
	 */
	protected void populateAttribute(Element e)
	{
		// The namespace is chosen by this object's name, not by the child's name.
		List children = e.getChildren((getName().equals(CxConfig.DATA_HANDLER)) ? CxConfigXMLDocHandler.m_tns
				: CxConfigXMLDocHandler.m_c);
		CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
		pH.setKey(((mParentConfig != null) ? mParentConfig : CxContext.config)
				.getFileKey(true));
		if (e.getName().equals(CxConfig.DATA_HANDLER)) {
			// if name is property then create a property, put on table with
			// name
			for (int i = 0; i < children.size(); i++)
			{
				if (true == ((Element) children.get(i)).getName().equals("property"))
				{
					CxProperty p = pH.Element2Property(((Element) children.get(i)).getDOMElement(), false);
					attrDir.put(p.getName(), p);
				}
			}
			return;

		} else if (e.getName().equalsIgnoreCase(CxConfigSupportedBusObj.SUPP_BO))
		{
			CxConfigSupportedBusObj sObj = new CxConfigSupportedBusObj(e);
			setSupportedBO(sObj);
			return;
		} else {
			String lName = e.getName().trim();
			// Missing text becomes an empty string, so the prefix checks below never see null.
			String lInitialValue = (e.getText() != null) ? e.getText().trim()
					: "";
			String lRealValue = lInitialValue;
			boolean lEncryptedFlag = false;
			boolean lEncryptFlag = false;

			// 1. plain text,
			// 2. has encryption, add '*= ', '%= ', or '&= ' in front of the
			// attribute in the config file
			if (lInitialValue.startsWith("*= ")) // encryption yes
			{
				lEncryptedFlag = true;
				// strip the flag out
				lRealValue = lInitialValue.substring(3);
			} else if (lInitialValue.startsWith("%= ")
					|| lInitialValue.startsWith("&= "))
				encryptionRequired = true;

			if (lEncryptedFlag)
				setEncryptedAttrNameValue(lName, lRealValue, lEncryptedFlag);

			else
				setAttrNameValue(lName, lInitialValue);
		}

	}

	/**
	 * Every child is handled as a leaf text value, with no data-handler or business-object
	 * branches, and the file key is requested with false instead of true.
	 */
	protected void populateAttribute(Element e, boolean specialInit) {

		List children = e.getChildren((getName().equals(CxConfig.DATA_HANDLER)) ? CxConfigXMLDocHandler.m_tns
				: CxConfigXMLDocHandler.m_c);
		CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
		pH.setKey(((mParentConfig != null) ? mParentConfig : CxContext.config)
				.getFileKey(false));

		String lName = e.getName().trim();
		String lInitialValue = (e.getText() != null) ? e.getText().trim() : "";
		String lRealValue = lInitialValue;
		boolean lEncryptedFlag = false;
		boolean lEncryptFlag = false;

		// 1. plain text,
		// 2. has encryption, add '*= ', '%= ', or '&= ' in front of the
		// attribute in the config file
		if (lInitialValue.startsWith("*= ")) // encryption yes
		{
			lEncryptedFlag = true;
			// strip the flag out
			lRealValue = lInitialValue.substring(3);
		} else if (lInitialValue.startsWith("%= ")
				|| lInitialValue.startsWith("&= "))
			encryptionRequired = true;

		if (lEncryptedFlag)
			setEncryptedAttrNameValue(lName, lRealValue, lEncryptedFlag);

		else
			setAttrNameValue(lName, lInitialValue);
	}

	/**
	 * Return encryption required flag
	 * 
	 * @return
	 */

	public boolean isEncriptionRequired() {
		// True once any leaf value loaded by populateAttribute carried the "%= " or "&= " marker;
		// the property-based setters below don't change it.
		return encryptionRequired;
	}

	/**
	 * Set attributes from property
	 * 
	 * @param aP
	 */

	public void setAttrNameValueFromProperty(CxProperty aP) {
		// 1. plain text,
		// 2. has encryption, add '*= ', '%= ', or '&= ' in front of the
		// attribute in the config file
		CxProperty[] lPropArray = aP.getAllChildProps();
		// A property with more than one child property is stored whole. Otherwise its first value
		// is read, and it must be non-null because startsWith is called on it directly.
		if ((lPropArray != null) && (lPropArray.length > 1))
			attrDir.put(aP.getName(), aP);
		else {
			String iValue = aP.getFirstValue();
			if (iValue.startsWith("*= ")) // encryption yes
			{
				// "*= " means the rest is already ciphertext, so it is stored flagged without
				// encrypting again.
				setEncryptedAttrNameValue(aP.getName(), iValue.substring(3),
						true);
			} else if (iValue.startsWith("%= ") || iValue.startsWith("&= ")) {
				// For "%= " or "&= " the three-character marker is stripped and the remaining
				// plaintext is encrypted now.
				setEncryptAttrNameValue(aP.getName(), iValue.substring(3),
						true);

				// set updateConfigFile flag if encryption is required
				if (mParentConfig != null)
					mParentConfig.updateConfigFile = true;
			}

			else if (aP.getEncryptionFlag())
				setEncryptedAttrNameValue(aP.getName(), iValue, true);
			else
				setAttrNameValue(aP.getName(), aP.getFirstValue());
		}
	}

	/**
	 * Mirrors setAttrNameValueFromProperty, but encrypts with newKey. The plain branch ignores the
	 * key, and a null newKey leaves "%= " values unencrypted.
	 */
	public void setAttrNameValueFromPropertyWitNewKey(CxProperty aP,
			String newKey) {
		// 1. plain text,
		// 2. has encryption, add '*= ', '%= ', or '&= ' in front of the
		// attribute in the config file
		CxProperty[] lPropArray = aP.getAllChildProps();
		if ((lPropArray != null) && (lPropArray.length > 1))
			attrDir.put(aP.getName(), aP);
		else {
			String iValue = aP.getFirstValue();
			if (iValue.startsWith("*= ")) // encryption yes
			{
				setEncryptedAttrNameValueWithNewKey(aP.getName(), iValue
						.substring(3), true, newKey);
			} else if (iValue.startsWith("%= ") || iValue.startsWith("&= ")) {
				setEncryptAttrNameValueWithNewKey(aP.getName(), iValue
						.substring(3), true, newKey);

				// set updateConfigFile flag if encryption is required
				if (mParentConfig != null)
					mParentConfig.updateConfigFile = true;
			}

			else if (aP.getEncryptionFlag())
				setEncryptedAttrNameValueWithNewKey(aP.getName(), iValue, true,
						newKey);
			else
				setAttrNameValue(aP.getName(), aP.getFirstValue());
		}
	}

	/**
	 * If the configObject has a CxProperty in it return that object. Otherwise
	 * make a new object.
	 * 
	 * @param aPropName
	 * @return
	 */
	public CxProperty getCxProperty(String aPropName) {
		// Returns a stored property itself. Other entry kinds are converted into a new CxProperty
		// on each call, and a missing name returns null.
		Object o = attrDir.get(aPropName);
		if (o instanceof CxProperty) {
			return (CxProperty) o;
		}
		CxProperty prop = null;
		if (o instanceof String) {
			prop = new CxProperty(aPropName, (String) o);
			try {
				// An error while reading the flag is ignored, leaving the property's default flag.
				prop.setEncryptionFlag(this.isEncrypted(aPropName));
			} catch (CxConfigException ex) {
			}
			return prop;
		}
		if (o instanceof org.w3c.dom.Element) {
			CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
			// A DOM element entry is parsed each time with a handler keyed from the parent config,
			// or from the global one when there is no parent.
			pH.setKey(((mParentConfig != null) ? mParentConfig
					: CxContext.config).getFileKey(true));
			return pH.Element2Property((org.w3c.dom.Element) (o), false);
		}
		if (o instanceof CxValueAndEncryptedFlag) {
			CxValueAndEncryptedFlag cv = (CxValueAndEncryptedFlag) o;
			prop = new CxProperty(aPropName, cv.getValue());
			prop.setEncryptionFlag(cv.getEncryptedFlag());
			return prop;
		}
		return prop;
	}

	/**
	 * Returns the supported business object stored under the given name, or
	 * null if there is none.
	 * 
	 * @param boName
	 * @return
	 */
	public CxConfigSupportedBusObj getSupportedBO(String boName) {
		CxConfigSupportedBusObj cbo = null;
		Object o = attrDir.get(boName);
		if ((o != null) && (o instanceof CxConfigSupportedBusObj))
			cbo = (CxConfigSupportedBusObj) o;
		return cbo;
	}

	/**
	 * Makes two passes over the keys: the first counts business-object entries, the second fills
	 * an array of exactly that size. The map must not change between the passes.
	 */
	public CxConfigSupportedBusObj[] getAllSupportedBOs() {
		Enumeration e = attrDir.keys();
		int count = 0;

		while (e.hasMoreElements()) {
			Object o = attrDir.get(e.nextElement());
			if (o instanceof CxConfigSupportedBusObj) {
				count++;
			}
		}
		Enumeration f = attrDir.keys();
		CxConfigSupportedBusObj[] v = new CxConfigSupportedBusObj[count];
		int i = 0;
		while (f.hasMoreElements()) {
			Object o = attrDir.get(f.nextElement());
			if (o instanceof CxConfigSupportedBusObj) {
				v[i++] = (CxConfigSupportedBusObj) o;
			}
		}
		return v;
	}

	public org.w3c.dom.Element getPropertyElement(String eName) {
		// A missing name yields null, and an entry that isn't a DOM element makes the final cast
		// throw ClassCastException.
		Object o = attrDir.get(eName);
		if (o instanceof org.w3c.dom.Element)
			return (org.w3c.dom.Element) o;
		return (org.w3c.dom.Element) o;
	}

	public void setCxProperty(CxProperty aProp) {
		attrDir.put(aProp.getName(), aProp);
		return;
	}

	// sets a supported business object
	public void setSupportedBO(CxConfigSupportedBusObj bo) {
		// Business objects share the map with attributes, keyed by the object's name, so a
		// same-named attribute is replaced.
		attrDir.put(bo.getName(), bo);
	}

	/**
	 * Parses the string into business objects and stores each one; for duplicate names the later
	 * one wins.
	 */
	public void setSupportedBOs(String bosValue) {
		CxConfigSupportedBusObj bos[] = CxConfigSupportedBusObj
				.createSupportedBOs(bosValue);
		for (int w = 0; w < bos.length; w++) {
			setSupportedBO(bos[w]);

		}
	}

	/**
	 * Equal only when the names match, both maps have the same size and keys, each value matches,
	 * and newKey equals oldKey. A null newKey throws NullPointerException.
	 */
	public boolean compare(CxConfigObject that, String newKey, String oldKey) {
		if (!(this.getName().equals(that.getName())))
			return false;
		int l1 = this.attrDir.size();
		int l2 = that.attrDir.size();
		if (l1 != l2)
			return false;
		Enumeration e1 = this.getAttrs();
		Enumeration e2 = that.getAttrs();
		if (!(newKey.equals(oldKey)))
			return false;
		while (e1.hasMoreElements()) {
			String k1 = (String) e1.nextElement();
			// Because the sizes already match, finding every key of this object in the other one
			// proves the two key sets are identical.
			if (!(that.attrDir.containsKey(k1)))
				return false;
			Object v1 = this.attrDir.get(k1);
			Object v2 = that.attrDir.get(k1);
			// Wrappers are compared by value and flag, so ("a", false) on both sides matches. Any
			// other pair uses its own equals, which for a wrapper paired with a non-wrapper is
			// plain identity.
			if ((v1 instanceof CxValueAndEncryptedFlag)
					&& (v2 instanceof CxValueAndEncryptedFlag)) {
				if (!(((CxValueAndEncryptedFlag) v1)
						.equals((CxValueAndEncryptedFlag) v2)))
					return false;
			} else if (!(v1.equals(v2)))
				return false;
		}
		return true;

	}

}
