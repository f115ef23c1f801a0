package PrineVel;

import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.SerializationVersionFormatException;

import Server.RepositoryServices.ReposSysInfo;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This class represents a public interface used for controlling the
 * access to business specifications.
 */
public class BusObjSpecSession {
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Constructor to Open a Session.
     *
     * @param userName the user whose stored password is checked
     * @param password the password to be verified
     */

    public BusObjSpecSession(String userName, String password) throws BusObjSpecSessionException {
        // Compares the password with the value stored in repository system info under the key
        // userName.
        ReposSysInfo info;
        String DBInstallID;
        String passwordFromDB;

        //we need to retrieve the encrypted password for userName
        ReposSysInfo sysInfoHelper = new ReposSysInfo();

        DBInstallID = null;
        try {
            // If there is no DBInstallId entry, the stored password is compared as stored, without
            // decryption.
            ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve("DBInstallId");
            DBInstallID = dbkeyInfo.getValue();
        } catch (RepositoryException re0) {
            DBInstallID = null;
        }

        try {
            info = sysInfoHelper.retrieve(userName);
            passwordFromDB = info.getValue();
            if (DBInstallID != null) {
                //get a server-side EncryptJavaInterface instance
                CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                //ask it to decrypt the password
                try {
                    // DBInstallId is passed as the decryption key.
                    passwordFromDB = encrypthelper.decrypt(passwordFromDB, DBInstallID);
                } catch (EncryptionException ee) {
                    //can't decrypt even though we were able to retrieve the password
                    throw new BusObjSpecSessionException(CxContext.msgs.generateMsg(82, 6));
                }
            }

            // A failed decryption and a wrong password produce the same message 82. A null
            // password throws NullPointerException.
            if (!password.equals(passwordFromDB)) {
                //the password does not match
                throw new BusObjSpecSessionException(CxContext.msgs.generateMsg(82, 6));
            }
        } catch (RepositoryException re) {
            // A failed repository lookup of userName also ends here.
            throw new BusObjSpecSessionException(CxContext.msgs.generateMsg(93, 6, re.getMessage()));
        }
    }

    /**
     * Constructor (dummy).
     *
     */
    public BusObjSpecSession() {
    }

    /**
     * This method retrieves the supplied business object specs, together
     * with the specs of their child objects, each serialised as a String
     * by the 'processToStringMessage' method of the BusObjSpec class.
     *
     * @param specNames the list of objects to retrieve
     * @return A String[] representing the serialised specifications
     */

    public String[] getSerialisedBusObjSpec(String[] specNames) throws BusObjSpecSessionException {
        CxVector serialisedSpecs = new CxVector();
        int i,index =0;
        // Specs come out depth-first, each parent before its children, and each name appears at
        // most once across the whole array.
        for(i=0; i< specNames.length; i++){
          getSerialisedSpecFor(specNames[i],serialisedSpecs);
        }
        String[] returnArray = new String[serialisedSpecs.size()];
        serialisedSpecs.toArray(returnArray);
        return returnArray;
    }

    /**
     * This method retrieves the supplied business objects as a String array.
     * The first element in the returned array will be the size of the specNames
     * array. The next elements will be the items in the specNames array and
     * finally the rest of the elements will be the serialised specifications
     * as returned by getSerialisedBusObjSpec
     *
     * @param specNames the list of objects to retrieve
     * @return A String[] representing the serialised specifications
     */

    public String[] getSerialisedBusObjSpecAndAppEndSupportsList(String[] specNames) throws BusObjSpecSessionException {
        String[] specsArray = getSerialisedBusObjSpec(specNames);
        // The layout is [count, names..., specs...]. For names {A, B} producing 3 specs, the array
        // has 1 + 2 + 3 = 6 entries: "2", A, B, then the 3 specs.
        String[] returnArray = new String[1+specNames.length+specsArray.length];

        int returnArrayIndex = 0;
        returnArray[returnArrayIndex++] = String.valueOf(specNames.length);

        int specNamesIndex = 0;
        // returnArrayIndex starts at 1, so <= copies exactly specNames.length names.
        while(returnArrayIndex <= specNames.length){
            returnArray[returnArrayIndex++] = specNames[specNamesIndex++];
        }

        int specsArrayIndex = 0;
        while (returnArrayIndex < returnArray.length){
            returnArray[returnArrayIndex++] = specsArray[specsArrayIndex++];
        }

        return returnArray;
    }

    private void getSerialisedSpecFor(String specName, CxVector serialisedSpecs) throws BusObjSpecSessionException{
        int j, attrCount;
        BusObjSpecDirectory theDir = CxContext.getSpecDir();
        CxObjectAttr theAttr = null;
        BusObjSpec theSpec = null;

        // Always uses the latest version. An unknown name, including a child type, aborts the
        // whole request.
        theSpec = theDir.find(specName);
        if(theSpec==null){
          throw new BusObjSpecSessionException(CxContext.msgs.generateMsg(1800, 6, specName));
        }

        StringMessage msg = null;

        // The spec is added before its children are visited, so a child that refers back to an
        // ancestor finds it already added and the recursion stops.
        if(!isAlreadyAdded(specName,serialisedSpecs)){
                msg = new StringMessage();
                theSpec.processToStringMessage(msg);
                serialisedSpecs.addElement(msg.toString());
        }

        // For each of the attributes, check they're object attributes
        // if so find the corresponding spec for that object
        attrCount = theSpec.getAttributeCount();
        String childBusObjName = null;
        for (j = 0; j < attrCount; j++) {
            try {
                theAttr = theSpec.getAttribute(j);
            } catch (CxObjectNoSuchAttributeException cnsae) {
                //should never get here
            }
            // A child spec is looked up by the attribute's type name.
            if (theAttr.isObjectType()) {
                childBusObjName = theAttr.getTypeName();
                if(!isAlreadyAdded(childBusObjName,serialisedSpecs)){
                    getSerialisedSpecFor(childBusObjName,serialisedSpecs);
                }
            }
        }
    }

    /**
     * Reparses every collected string on each call, so the cost grows with the number of specs
     * already gathered. The name match is case-sensitive.
     */
    private boolean isAlreadyAdded(String theSpecNameToSearchFor, CxVector listToSearchIn){
                if((theSpecNameToSearchFor==null) || (listToSearchIn==null)){
                      return false;
                }

                //The third field of a serialised BusObjSpec is its name
                String theElement = null;
                String elementName = null;
                Enumeration theList = listToSearchIn.elements();
                while(theList.hasMoreElements()){
                  theElement = (String)theList.nextElement();
                  StringMessage strMsg = new StringMessage(theElement);
                  try{
                         strMsg.nextToken();
                         strMsg.nextToken();
                         elementName = strMsg.nextToken();
                     }catch(NoSuchElementException nsee){
                         //do nothing... we keep on searching
                     }catch(SerializationVersionFormatException isvfe){
                         //not expected; keep on searching
                     }
                   if(theSpecNameToSearchFor.equals(elementName))
                     return true;
                }
                return false;
    }
}
