package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class offers the conversion methods used by connectors/agents to serialize / deserialize a BusinessObject.
 * In addition to serializing a BusinessObject to stringMessage form, its spec is also serialized.  By doing this in addition,
 * we are ensuring that deSerialization on the target side does not encounter any mismatches with the local specs.
 *
 * @see BusinessObject#deSerialize
 * @see BusinessObject#serialize
 */
public class BusObjAndSpecSerializer {
   private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

	static private final String BUSOBJANDSPEC = "BusObjAndSpec";
	static private final String specialDelimiter = "\u0004";
	static private Hashtable allSpecs;
	static private BusObjSpecDirectory theDir;

	/**
	 * Constructs a BusObjAndSpecSerializer object.
	 *
	 */
	private BusObjAndSpecSerializer() {
	}

	/**
	 * getAllSpecsForBO retrieves all the specs needed to deserialize a BusinessObject.
	 * This includes the parent spec, and all embedded specs.
	 * This needs to be synchronized in order to keep the static Hashtable allSpec
	 * thread safe.

	 * @param bo a BusinessObject
	 * @return Hashtable of type (Name of Spec, Spec).
	 * @see BusinessObject#serialize
	 */
	private static synchronized Hashtable getAllSpecsForBO(BusinessObject bo) {
		allSpecs = new Hashtable();

		theDir = CxContext.getSpecDir();
		BusObjSpec boSpec = theDir.find(bo.getName(), bo.getVersion());
		if (boSpec != null) {
			populateAllSpecs(boSpec);
		}

		return allSpecs;
	}

	/**
	 * populateAllSpecs populates a BusinessObject spec, and all embedded specs.
	 * This needs to be synchronized in order to keep the static Hashtable allSpec
	 * thread safe.
	 *
	 * @param boSpec the BO spec
	 */
	private static synchronized void populateAllSpecs(CxObjectSpec boSpec) {
		String name = boSpec.getName();
		if (allSpecs.containsKey(name))
			return; // we've already been here.

		allSpecs.put(name, boSpec);

		for (int i=0; i<boSpec.getAttributeCount(); i++) {
			try {
				CxObjectAttr attr = boSpec.getAttribute(i);
				if (attr.isObjectType()) {
					// it's an embedded BO - could be the same spec as the parent
					BusinessObject tempBO = new BusinessObject(attr.getTypeName());
					populateAllSpecs(tempBO.getSpecFor());
				}
			} catch (Exception e) {
				break;
			}
		}
	}

	/**
	 * serialize  a BusinessObject to a String, which contains BusinessObject in stringMessage format
	 * and all its spec.  After this, a call to BusinessObject::deSerialize can
	 * be performed successfully, without running into any mismatches with local spec version.
	 *
	 * @param bo BusinessObject that needs to be serialized.
	 * @return String stringMessage format of a BusinessObject.
	 * @see BusinessObject#serialize
	 * @see BusinessObject#deSerialize
	 * @see StringMessage
	 */
	public static String serialize(BusinessObject bo) {
		// get the BO in string message format
		StringMessage boStrMsg = bo.toStringMessage();
		StringMessage busObjAndSpecStrMsg = new StringMessage();

		// add the BusObjAndSpec start token
		busObjAndSpecStrMsg.appendField(BUSOBJANDSPEC);
		// add the BO
		busObjAndSpecStrMsg.appendField(boStrMsg.toString());

		// add the spec
		Enumeration specs = getAllSpecsForBO(bo).elements();
		while (specs.hasMoreElements()) {
			BusObjSpec boSpec = (BusObjSpec)specs.nextElement();
			StringMessage boSpecStrMsg = boSpec.toStringMessage();
			busObjAndSpecStrMsg.appendField(boSpecStrMsg.toString());
		}
		return busObjAndSpecStrMsg.toString();
	}

	/**
	 * serializeParentSpecAndKeys serializes a BusinessObject to a String, which contains BusinessObject in stringMessage format
	 * and its parent spec.  After this, a call to BusinessObject::deSerialize can
	 * be performed successfully, without running into any mismatches with local spec version.
	 * Only the parent keys are serialized along with the parent spec.
	 *
	 * @param bo
	 * @return String Stringmessage format of a BusinessObject.
	 * @see BusinessObject#serializeParentSpecAndKeys
	 * @see BusinessObject#deSerializeParentSpecAndKeys
	 * @see StringMessage
	 */
	public static String serializeParentSpecAndKeys(BusinessObject bo) {
		// get the BO in string message format
		StringMessage boStrMsg = bo.toStringMessageParentAndKeys();
		StringMessage busObjAndSpecStrMsg = new StringMessage();
		busObjAndSpecStrMsg.setDelimiter(specialDelimiter);

		// add the BusObjAndSpec start token
		busObjAndSpecStrMsg.appendField(BUSOBJANDSPEC);
		// add the BO
		busObjAndSpecStrMsg.appendField(boStrMsg.toString());

		// add the parent spec
		theDir = CxContext.getSpecDir();
		BusObjSpec boSpec = theDir.find(bo.getName(), bo.getVersion());
		StringMessage boSpecStrMsg = boSpec.toStringMessage();
		busObjAndSpecStrMsg.appendField(boSpecStrMsg.toString());

		return busObjAndSpecStrMsg.toString();
	}

	/**
	 * deSerialize a previously serialized BusinessObject using serialize method .
	 * deSerialize inserts the embedded specs.  It retrieves each spec
	 * from directory first, if the spec is not in the directory, it's inserted.
	 *
	 * @param boMsg previously serialized
	 * @return BusinessObject deserialized
	 * @see BusinessObject#deSerialize
	 * @see BusinessObject#serializeParentSpecAndKeys
	 */
	public static BusinessObject deSerialize(String boMsg) {
		BusinessObject bo = null;
		try {
			// create a StringMessage from the input
			StringMessage busObjAndSpecStrMsg = new StringMessage(boMsg, specialDelimiter);

			String token = busObjAndSpecStrMsg.nextToken();
			if (token.equals(BUSOBJANDSPEC)) {
				// get the BO
				StringMessage boStrMsg = new StringMessage(busObjAndSpecStrMsg.nextToken(), true);

				// get the spec(s)
				BusObjSpecDirectory theDir = CxContext.getSpecDir();
				String strMsg = null;
				while(true){
				    try{
				        strMsg = busObjAndSpecStrMsg.nextToken();
				    }catch(SerializationVersionFormatException se){
				        break;
				    }

				    if (strMsg == null) break;

					// create a busObjSpec object
					StringMessage boSpecStrMsg = new StringMessage(strMsg);
					BusObjSpec boSpec = new BusObjSpec(boSpecStrMsg);
					// if it's not in the directory, then insert it
					if (theDir.find(boSpec.getName(), boSpec.getVersion()) == null)
						theDir.insert(boSpec);
				}

				// now we can finally deserialize the BO
				bo = new BusinessObject(boStrMsg);
			} else {
				// not our kind of msg
				CxContext.log.logMsg(CxContext.msgs.generateMsg(17111, 6, BUSOBJANDSPEC, null, null, null, null));
			}

		} catch (Exception e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(17112, 6, e.toString(), null, null, null, null));
		}
		return bo;
	}

	/**
	 * deSerializeParentSpecAndKeys - deserializes a BusinessObject serialized by serializeParentSpecAndKeys.
	 * It inserts the parent spec into the directory if the spec is not there yet.
	 *
	 * @param boMsg is the String retrived from the serializeParentSpecAndKeys method
	 * @return BusinessObject deserialized
	 * @see BusinessObject#deSerializeParentSpecAndKeys
	 * @see BusinessObject#serializeParentSpecAndKeys
	 */
	public static BusinessObject deSerializeParentSpecAndKeys(String boMsg) {
		BusinessObject bo = null;
		try {
			// create a StringMessage from the input
			StringMessage busObjAndSpecStrMsg = new StringMessage(boMsg, specialDelimiter);

			String token = busObjAndSpecStrMsg.nextToken();
			if (token.equals(BUSOBJANDSPEC)) {
				// get the BO
				StringMessage boStrMsg = new StringMessage(busObjAndSpecStrMsg.nextToken(), true);

				// get the parent spec
				BusObjSpecDirectory theDir = CxContext.getSpecDir();
				// create a busObjSpec object
				StringMessage boSpecStrMsg = new StringMessage(busObjAndSpecStrMsg.nextToken());
				BusObjSpec boSpec = new BusObjSpec(boSpecStrMsg);
				// if it's not in the directory, then insert it
				if (theDir.find(boSpec.getName(), boSpec.getVersion()) == null)
					theDir.insert(boSpec);

				// now we can finally deserialize the BO
				bo = new BusinessObject(boStrMsg);
			} else {
				// not our kind of msg
				CxContext.log.logMsg(CxContext.msgs.generateMsg(17111, 6, BUSOBJANDSPEC, null, null, null, null));
			}

		} catch (Exception e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(17112, 6, e.toString(), null, null, null, null));
		}
		return bo;
	}
}
