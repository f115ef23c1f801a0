package PrineVel;

import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.util.StringTokenizer;

/**
 * Each such element respresents one supported Business Object by the Connector
 */
public class CxConfigSupportedBusObj {

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003."; 
	
	/**
	 * The following static String constants correspond to the various
	 * element(s) names found in the XML representation of a supported
	 * Business Object
	 */

	// element contains "name", "msgId", "isMappingRequired",
	// and "hasDeltaSupport" child elements
	public static String SUPP_BO = "boDetails";

	public static String BO_NAME = "name";

	public static String MSG_ID = "msgId";

	public static String MAPPING_REQD = "isMappingRequired";

	public static String DELTA_SUPPORT = "hasDeltaSupport";

	protected String mBoName = null;

	protected String mMsgId = null;

	protected boolean mIsMappingRequired = false;

	protected boolean mHasDeltaSupport = false;

	/**
	 * no-arg constructor
	 */
	public CxConfigSupportedBusObj() {
	}

	/**
	 * constructor with boname argument
	 */
	public CxConfigSupportedBusObj(String aName) {
		this();
		mBoName = aName;
	}

	/**
	 * Constructor with BO name and message Identifier.
	 * Constructs a CxConfigSupportedBusObj.
	 * 
     * @param aName
            The name of the business object
     * @param aId
            The Meesage Identifier
	 */
	public CxConfigSupportedBusObj(String aName, String aId) {
		this(aName);
		mMsgId = aId;
	}

	/**
	 * Constructs a CxConfigSupportedBusObj.
	 * 
     * @param aName
            The name of the business object
     * @param mapReqd
            Indicates whether mapping is required or not.
	 * @param delta
            Indicates whether proprietary delta is supported by the
            adapter.
	 */
	public CxConfigSupportedBusObj(String aName, boolean mapReqd, boolean delta) {
		this(aName);
		mIsMappingRequired = mapReqd;
		mHasDeltaSupport = delta;
	}

	/**
	 * Reads a boDetails element; a missing child leaves that field at its default, and a flag is
	 * set only when its text is "true" in any letter case, so "yes" or "1" reads as false.
	 */
	public CxConfigSupportedBusObj(Element e) {
		Namespace ns = e.getNamespace();


		Element nElem = e.getChild(BO_NAME, ns);
		if (nElem != null)
			mBoName = nElem.getText();

		Element mMsgElem = e.getChild(MSG_ID, ns);
		if (mMsgElem != null)
			mMsgId = mMsgElem.getText();

		Element mapElem = e.getChild(MAPPING_REQD, ns);
		if (mapElem != null) {
			String mapText = mapElem.getText();
			if (mapText.equalsIgnoreCase("true")) {
			}
			if (mapText != null && mapText.equalsIgnoreCase("true")) {
				mIsMappingRequired = true;
			}
		}
		Element deltaElement = e.getChild(DELTA_SUPPORT, ns);
		if (deltaElement != null) {
			String deltaText = deltaElement.getText();

			if (deltaText != null && deltaText.equalsIgnoreCase("true")) {
				mHasDeltaSupport = true;
			}
		}
	}

	public String getName() {
		return mBoName;
	}

	public String getMsgId() {
		return mMsgId;
	}

	public boolean isMappingRequired() {
		return mIsMappingRequired;
	}

	public boolean isDeltaSupport() {
		return mHasDeltaSupport;
	}

	public void setBoName(String aName) {
		mBoName = aName;
	}

	public void setMsgId(String aId) {
		mMsgId = aId;
	}

	public void setMappingRequired(boolean mapReqd) {
		mIsMappingRequired = mapReqd;
	}

	public void setDeltaSupport(boolean delta) {
		mHasDeltaSupport = delta;
	}

	/**
	 * Returns only the name, which is null if none was set.
	 */
	public String toString() {
		return mBoName;
	}

	public String debug() {
		return
				new String(" CxConfigSupportedBusObj = [ mBoName = [" + mBoName
				+ "]" + ", mMsgId = [" + mMsgId + "]"
				+ ", mIsMappingRequired = [" + mIsMappingRequired + "]"
				+ ", mHasDeltaSupport = [" + mHasDeltaSupport + "]"
				+ " ] ");
	}

	/**
	 * Appends to a given Element the XML representation of this CxConfigSupportedBusObj.
	 * 
     * @param parent
            Given element under which its XML representation is
            created.
     * @return Element This newly created CxConfigSupportedBusObj
            XML element.
     * @see CxConfigSupportedBusObj
	 */
	public Element appendTo(Element parent) {
		// Children use the parent's namespace, so the Element constructor, which looks children up
		// in the element's own namespace, can read the output back.
		Namespace ns = parent.getNamespace();

		Element e = parent.createElement(SUPP_BO, ns);

		Element boNameElement = parent.createElement(BO_NAME, ns);
		boNameElement.setText(mBoName);
		e.addContent(boNameElement);

		Element msgIdElement = parent.createElement(MSG_ID, ns);
		msgIdElement.setText(mMsgId);
		e.addContent(msgIdElement);

		Element mappingElement = parent.createElement(MAPPING_REQD, ns);
		// Written as "true" or "false" so the Element constructor's case-insensitive "true" check
		// restores the same value.
		mappingElement.setText((mIsMappingRequired) ? "true" : "false");
		e.addContent(mappingElement);

		Element deltaElement = parent.createElement(DELTA_SUPPORT, ns);
		deltaElement.setText((mHasDeltaSupport) ? "true" : "false");
		e.addContent(deltaElement);

		// The finished element is attached to the parent last, after all four children are in
		// place.
		parent.addContent(e);
		return e;
	}

	/**
	 * 
	 * A String of delimited list of supported Business Objects and a
	 * corresponding message id appears in the following format
	 * boname1=messageid1;boname2=messageid2;boname3=messageid3;
	 * 
     * @param busObjs
            A String of delimited list of supported Business Objects.
     * @return CxConfigSupportedBusObj[] An array of
            CxConfigSupportedBusObj from the supplied string.
	 */
	public static CxConfigSupportedBusObj[] createSupportedBOs(String busObjs) {
		// Tokens are split on ';' and StringTokenizer skips empty ones, so "A=1;;B=2;" yields two
		// objects. A null argument throws NullPointerException.
		StringTokenizer strToken = new StringTokenizer(busObjs, ";");
		int numTokens = strToken.countTokens();
		// One slot per counted token, so every slot is filled once the loop ends.
		CxConfigSupportedBusObj v[] = new CxConfigSupportedBusObj[numTokens];
		String aSuppBO;
		int i = 0;
		while (strToken.hasMoreTokens()) {
			String name = strToken.nextToken();
			// Each token must contain '=', or indexOf returns -1 and substring throws. The split
			// is at the first '=', so "A=x=y" gives name "A" and message id "x=y", and "A=" gives
			// an empty id.
			aSuppBO = name.substring(0, name.indexOf('='));
			String msgSetId = name.substring(name.indexOf('=') + 1, name
					.length());
			v[i] = new CxConfigSupportedBusObj(aSuppBO, msgSetId);
			i++;
		}
		return v;
	}
}
