/*
 * Builds benchmark business objects, either by reading them one at a time from an input file or by
 * building a template for each named object type in advance and handing those templates out with
 * fresh random key values. The vector constructor checks that names and sizes pair up, and, when
 * IDL is selected, first fetches the object specifications from a server over CORBA and installs
 * them in CxContext. It then sizes each template: the byte budget left after fixed-size and key
 * attributes is shared among the string attributes. getBusinessObject then returns a stored
 * template after fillKeys rewrites its key and event-id values in place.
 */
package PrineVel.BenchMark;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpDate;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.StringMessage;
import PrineVel.SystemManagement.SystemManagementUtil;

import PrideTia.IBusObjSpecSession;
import PrideTia.IBusObjSpecSessionOperations;
import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;

import java.io.DataInputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

import org.omg.CORBA.SystemException;

public class BenchSourceObjectCreator
{
	private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	/**
	 * Names of the object types to template, paired by position with desiredBOSizes; set only by
	 * the vector constructor.
	 */
	private CxVector boNamesVector;
	/**
	 * Requested total sizes in bytes, read as Integer elements by buildTemplateTable.
	 */
	private CxVector desiredBOSizes;
        /**
         * Maps each template's name to an Integer size estimate: the length of the template's
         * toString plus its key size.
         */
        private HashMap actualBOSizes;
        /**
         * Maps each template's name to one BusinessObject; getBusinessObject returns that same
         * instance on every call and rewrites its keys.
         */
        private HashMap boTemplates;
	/**
	 * Chooses the source in getBusinessObject: true reads from the file handler, false uses the
	 * template table.
	 */
	private boolean useFile;
	private BenchBOFormatHandler jTextFormatHandler;
  private DataInputStream boStream;
    /**
     * When true, buildTemplateTable first loads specifications from the server through
     * getBusObjSpecs.
     */
    private boolean useIdl;
    private String interchangeUser;
    private String interchangeServername;
    private String interchangePassword;    
    /**
     * Created at the end of the vector constructor and used only by fillKeys; the file constructor
     * leaves it null, and the file path never reaches fillKeys.
     */
    private Random randomKeyValue;

    /**
     * Subsystem name and the component type looked up for it; both are passed with most of the log
     * calls below.
     */
    protected String  mySubSysName;
    protected int     mySubSysType;
    
    /**
     * Filler text that generateRandomString cuts down or repeats to reach a requested length.
     */
    private String sampleString = " There was once a naughty boy and a naughty boy was he. He ran away to Scotland the people there to see. There he found that a foot is as long, a fourscore as mighty and a pound as weighty.So he stood in his shoes and wondered";

	/**
	 * @param String filename (including path String)
	 * @exception BenchInputFileException if BenchBO Input File could not be read.
         */
	public BenchSourceObjectCreator(String inputFile) throws BenchInputFileException
	{
          // Any failure while building the handler, checked or unchecked, is rethrown as
          // BenchInputFileException carrying only its message.
          try
          {
            jTextFormatHandler 	= new BenchBOFormatHandler(inputFile);
          }
          catch (Exception e)
          {
            throw new BenchInputFileException(e.getMessage());
          }
          
	  // On this path the name, size and template fields stay unset, because getBusinessObject
	  // reads only from the handler.
	  useFile = true;
          initialize();
	}

	/**
	 * @param boNamesVector The names of the BusinessObjects to use in the generated map
	 * @param boSizesVector The size in bytes to be used for each of the BusinessObjects indicated by the boNamesVector
	 * @exception InvalidBenchBOException thrown if the number of names does not match the number of sizes or if a BusinessObject template cannot be built
	 * This Constructor pre-creates a hashed template for each of the Business Objects specified in the vectors.
	 *		It will format each BO with filler data to match the requested size.
	 * 	The string length is Calculated based on the known number of attributes and a typical
	 *		size for each is assumed.
         */
	public BenchSourceObjectCreator(CxVector boNamesVector,
                                        CxVector boSizesVector,
                                        boolean UseIDL,
                                        String userid,
                                        String passwd,
                                        String interchangeServername) throws InvalidBenchBOException
	{
		// Counts are compared after initialize has run, so the subsystem fields are already set
		// before the check.
		int i					= boNamesVector.size();
		int j 				= boSizesVector.size();	
                useIdl                          = UseIDL;
                interchangeUser                 = userid;
                interchangePassword             = passwd;
                this.interchangeServername      = interchangeServername;
                
                // Sets the subsystem name and type that the log calls in buildTemplateTable and
                // createBOTemplate use.
                initialize();

		// Rejects input where the counts differ or either list is empty, for example 3 names with
		// 2 sizes, or 0 names with 0 sizes.
		if(i != j || i == 0 || j == 0)
		{
			CxStringBuffer errBuffer = new CxStringBuffer();

			// The error text lists every requested name, each followed by a space, so the message
			// shows which request failed.
			for(int p = 0; p < boNamesVector.size(); p++)
			{
				errBuffer.append((String)boNamesVector.elementAt(p));
				errBuffer.append(" ");
			}

			CxExceptionObject cx = CxContext.msgs.generateMsg(
				45065,
				6,
				errBuffer.toString(),
				"Number of objects specified does not match the number of desired sizes specified."
			);

			throw new InvalidBenchBOException(cx);
		}
		
		//passed the error check set class vars and create Template Table
		this.boNamesVector		= boNamesVector;
		desiredBOSizes			= boSizesVector;
		// Every template is built here, so any spec lookup or sizing failure surfaces from the
		// constructor.
		buildTemplateTable();

        // The clock-seeded generator is created only after the templates exist; it must be set
        // before getBusinessObject, whose fillKeys draws from it.
        randomKeyValue = new Random(System.currentTimeMillis()); }

         /**
          * Looks up the component type for the fixed subsystem name once, so later log calls do
          * not repeat the lookup.
          */
         private void initialize()
          {
              this.mySubSysName = "BenchMark";
              this.mySubSysType =  SystemManagementUtil.getComponentType(this.mySubSysName);

          }

	/**
	 * @param boName
	 * @return a BusinessObject that matches specifications
	 * If called with a File Name: reads the next BO from the file
	 * In other words, this method assumes that the HashedBOs match the order of the
	 *		specifications
	 */
	public BusinessObject getBusinessObject(String boName) throws InvalidBenchBOException
{
  BusinessObject boToReturn = null;
  if(useFile)
  {
    // In file mode boName is passed to the handler together with a null Reader; objects come back
    // in the order the file holds them.
    boToReturn = (BusinessObject)jTextFormatHandler.getBO((Reader)null,boName);
  }
  else
  {
	// Returns null for a name with no template; the key-filling step is then skipped and null goes
	// to the caller.
	boToReturn = (BusinessObject) boTemplates.get(boName);
    
	if( boToReturn != null )
	{
      // Changes the stored template itself, not a copy, so a caller keeping an earlier result will
      // see its keys change on the next call for that name.
      fillKeys(boToReturn);
	}
  }
                  
	return boToReturn;
}


/**
 * Walks one object and, recursively, every contained child, giving each key or event-id attribute
 * a new random value. A null child or null container is skipped. Failures from the attribute or
 * date calls are rethrown as InvalidBenchBOException.
 */
private void fillKeys(BusinessObject fillBO) throws InvalidBenchBOException
  {
    int count = fillBO.getAttrCount();

    try
    {

      // The final attribute is never visited; the loop stops one short of the count.
      for(int i = 0; i<count - 1 ; i++) //assuming last is always ObjectEventID
      {
        CxObjectAttr nextAttr = fillBO.getAttrDesc(i);
        if(nextAttr.isObjectType()==true)
        {
          // A multiple-cardinality attribute holds a container, so each child in it is rekeyed in
          // turn; a single contained object is rekeyed directly below.
          if(nextAttr.isMultipleCard()==true)
          {

          Object containerObj = fillBO.getAttrValue(i);
                   if( containerObj == null )
                         continue;

              CxObjectContainer bucket = (CxObjectContainer) containerObj;
                 int childCount = bucket.getObjectCount();
                 for (int k=0; k<childCount; k++)
                 {
                   BusinessObject childObj = (BusinessObject)bucket.getObject(k);
                   fillKeys(childObj);
                }
              }
              else
              {
              Object objToFill = fillBO.getAttrValue(i);
               if( objToFill != null )
                   fillKeys((BusinessObject)objToFill);
              }
       }

        // Object attributes that are also keys fall through to the type switch after their
        // children have been handled.
        if ((nextAttr.isKeyAttr()==true) || (nextAttr.isObjectEventIdAttr()==true))
        {
          if(nextAttr.isObjectEventIdAttr()==true)
          {
            // The event id becomes the decimal text of a random non-negative long; the type switch
            // still runs afterwards and may set the attribute again.
            long objEventId = Math.abs(randomKeyValue.nextLong());
            String keyStr = String.valueOf(objEventId);
            fillBO.setAttrValue(i,keyStr);
          }

          switch(nextAttr.getTypeNum())
          {

            case 1:     //OBJECTTYPE_BOOLEAN
              boolean bValue = randomKeyValue.nextBoolean();
              fillBO.setAttrValue(i,new Boolean(bValue));
              break;
            case 2:     //OBJECTTYPE_INTEGER
            case 7:
              // Draws from 0 to 999999998; abs leaves that range unchanged.
              int intKey = randomKeyValue.nextInt(999999999);
              intKey = Math.abs(intKey);
              fillBO.setAttrValue(i,new Integer(intKey));
              break;
            case 3:     //OBJECTTYPE_FLOAT
              // Gives a float in the range 0 to 100000, not including 100000; the double case
              // below works the same way up to 1000000.
              float keyFloat = randomKeyValue.nextFloat() * 100000;
              fillBO.setAttrValue(i, new Float(keyFloat));
              break;
            case 4:     //OBJECTTYPE_DOUBLE
              double keyDouble = randomKeyValue.nextDouble() * 1000000;
              fillBO.setAttrValue(i, new Double(keyDouble));
              break;
            // The date key is the current time, so two objects rekeyed within the same clock tick
            // can share this value.
            case 6:     //OBJECTTYPE_DATETIME
              DtpDate keyDate = new DtpDate(System.currentTimeMillis(), true);
              fillBO.setAttrValue(i, keyDate);
              break;
            case 5:     //OBJECTTYPE_STRING
              // A maximum length of 0 is read as no limit and replaced by 255.
              int keySize = nextAttr.getMaxLength();
              if(keySize == 0) keySize = 255;
              long keyBytes = Math.abs(randomKeyValue.nextLong());
              String keyStr = String.valueOf(keyBytes);
              // Only an over-long value is cut: with a maximum of 10, a 19-digit value keeps its
              // first 9 characters, while a 7-digit value is stored whole.
              if(keyStr.length() > keySize)
              {
                fillBO.setAttrValue(i, keyStr.substring(0, keySize-1));
              }
              else
              {
                fillBO.setAttrValue(i, keyStr);
              }
              break;
            default:
              break;
          }
        }
      }
    }
    catch (CxObjectNoSuchAttributeException nse)
    {
      // Each attribute or date failure is wrapped with its own exception object, so the original
      // message reaches the caller.
      throw new InvalidBenchBOException(nse.getExceptionObject());
    }
    catch (CxObjectInvalidAttrException oce)
    {
      throw new InvalidBenchBOException(oce.getExceptionObject());
    }
    catch (DtpDateException dte)
    {
      throw new InvalidBenchBOException(dte.getExceptionObject());
    }
    
      
  }

/**
 * Binds to the engine named by interchangeServername, opens a spec session with the stored user
 * and password, and fetches the serialised specs for every requested name. It parses each spec
 * into a new directory and installs that directory in CxContext. buildTemplateTable calls it
 * before any template is created.
 */
private void getBusObjSpecs() throws InvalidBenchBOException
    {
        int     retries = 0;
        IEngine theEngine=null;

            IBusObjSpecSession aBusObjSpecSession = null;
            String[] specsList = null;
            String[] specNames = new String[1];
            // Converts the requested names into the array form that the spec session call expects.
            specNames = (String[]) boNamesVector.toArray(specNames);
            BusObjSpec thisSpec=null;
            String thisSpecName = null;
            BusObjSpecDirectory theSpecDir=null;

            // Makes at most three bind attempts in a row with no pause between them; only a CORBA
            // SystemException counts as a failed attempt, and any other exception leaves the
            // method at once.
            while (retries < 3)
            {

                try
                {
                    theEngine = (IEngine) CxCorbaConfig.cxBind(interchangeServername,PrideTia.IEngineHelper.class);
                    break;
                } 
                catch (SystemException e)
                {
                    // The third failure logs the message and throws; the exception carries only
                    // the message text, not the exception object.
                    retries += 1;
                    if (retries >= 3)
                    {
                      CxExceptionObject c = CxContext.msgs.generateMsg(45060, 
                                                                       7,
                                                                       "Cannot connect to Interchange Server : 3 attempts failed"
                                                                      );
                      CxContext.log.logMsg(mySubSysType,mySubSysName,c);
                      throw new InvalidBenchBOException( c.getMsg());
                    }
                }
                
            }


            try
            {
                // The session is opened with the credentials given to the constructor; a
                // server-side refusal arrives as ICwServerException.
                aBusObjSpecSession = ((IEngineOperations)theEngine).IgetBusObjSpecSession(interchangeUser,interchangePassword);
                specsList = ((IBusObjSpecSessionOperations)aBusObjSpecSession).IgetSerialisedBusObjSpec(specNames);
                theSpecDir = new BusObjSpecDirectory();
                for(int i=0; i<specsList.length; i++)
                {
                    // Each serialised entry is parsed into a BusObjSpec; a parse failure falls
                    // through to the general catch below.
                    thisSpec = new BusObjSpec(new StringMessage(specsList[i]));
                    theSpecDir.insert(thisSpec);
                } 
           
                // Installing the directory through CxContext replaces it for the whole process,
                // not only for this instance.
                CxContext.setSpecDir(theSpecDir);
               
            }
            catch (ICwServerException icwe)
            {
                // The server's own error text and number are turned into the exception object that
                // is thrown.
                CxExceptionObject ce = CxContext.msgs.generateMsg(icwe.IerrorMessage,
                                                                    icwe.IerrorNumber);
                throw new InvalidBenchBOException(ce);
            }
            catch (Exception e)
            {
                // Any other failure, including a parse error, is reported under a fixed message
                // number with the exception's message as text.
                CxExceptionObject cxObj = CxContext.msgs.generateMsg(45060,
                                                                     7,
                                                                     e.getMessage()

                                                                      );
                throw new InvalidBenchBOException(cxObj); 
           }
           
    }


	/**
	 * This Method builds fully-formed BOs for each the BO specifications
	 *		making them roughly the desired size.
	 * In other words, this method assumes that the HashedBOs match the order of the
	 *		specifications
	 *	Part 1: Iterate through all the Business Objects Specifications
	 *	Part 2: Create a string and add it to the Map
         */
	private void buildTemplateTable() throws InvalidBenchBOException
   	{
              // Both maps are recreated on each call, so a rebuild starts from empty tables.
              actualBOSizes = new HashMap();
              boTemplates = new HashMap();
   
              BusinessObject templateObj = null;
              String busObjName = null;
              int desiredSize = 0;
              Enumeration names=boNamesVector.elements();
              Enumeration sizes = desiredBOSizes.elements();
              CxVector templateVector = null;


		// Specs are fetched before the loop, so every template below is built against the freshly
		// installed directory.
		if (useIdl)
		{
		  getBusObjSpecs();
		}
		
		// Pairs names and sizes by position and stops when either list runs out; the constructor
		// has already checked that their counts match.
		while (names.hasMoreElements() && sizes.hasMoreElements()){

			busObjName = (String)names.nextElement();
			// Each size element must be an Integer; any other type fails this cast with a
			// ClassCastException.
			desiredSize = ((Integer)sizes.nextElement()).intValue();
			CxContext.log.logMsg(mySubSysType,mySubSysName,
				CxContext.msgs.generateMsg(80236,
							   5,
							   busObjName,
							   String.valueOf(desiredSize)
							   )
				);
			//pass on the name of the BO and the desired size in Bytes.

			templateVector = createBOTemplate(busObjName,desiredSize);

			templateObj	   = (BusinessObject)templateVector.elementAt(0);
			int keySize		   = ((Integer)templateVector.elementAt(1)).intValue();

			// Templates are keyed by the object's own name, so two requests that produce the same
			// name keep only the later template.
			boTemplates.put(templateObj.getName(),templateObj);
			// Size estimate example: a template whose toString is 900 characters with a key size
			// of 20 is stored as 920.
			actualBOSizes.put( templateObj.getName(), new Integer( templateObj.toString().length() + keySize ) );		
		}       
	}
	

	/**
	 * @param boName
	 * @param desiredBOSizeInBytes 
	 * @return a vector holding the BO filled with values (index 0) and its key size (index 1).
	 * 	If the computed size per string attribute is too small, only a bare-bones Object is created.
	 * This internal method does the actual format of the Business Object
	 *		Part 1 - Fill values for all non-key attributes other than String
	 *		Part 2 - Split remaining byte size equally between the String Attributes
	 */
	protected CxVector createBOTemplate(String boName, int desiredBOSizeInBytes) throws InvalidBenchBOException
	{
                BusinessObject modelBO                     = null;
		CxVector returnVector                      = new CxVector(2);
                BenchContainedObject baseTemplateObj       = null; 

	    try
            {
                // Builds the metadata tree for the named type with a count of 1; an unknown name
                // is rethrown as InvalidBenchBOException.
                baseTemplateObj = new BenchContainedObject(boName, null, 1);
            }
            catch (BusObjSpecNameNotFoundException bofe)
            {
                throw new InvalidBenchBOException(bofe.getExceptionObject());
            }
                
		//count number of non-key, non-string attributes
		int totalNonKeyAttrSize = baseTemplateObj.getTotalNonKeyAttrCount() * BenchContainedObject.NON_STRING_ATTR_SIZE_IN_BYTES;
		CxContext.log.logMsg(mySubSysType, mySubSysName,
                                     CxContext.msgs.generateMsg(80237,
								5,
								String.valueOf(totalNonKeyAttrSize)
								)
                                    );

		//count total count of string attrs
		int totalStringAttrCount = baseTemplateObj.getTotalStringAttrCount();
		CxContext.log.logMsg(mySubSysType, mySubSysName,
                                     CxContext.msgs.generateMsg(80238,
								5,
								String.valueOf(totalStringAttrCount)
								)
                                    );

		// Key attributes are counted by their total size, not by count times a fixed width as the
		// non-key attributes above are.
		int totalKeyAttrSize = baseTemplateObj.getTotalKeyAttrSize();
		CxContext.log.logMsg(mySubSysType, mySubSysName,
                                     CxContext.msgs.generateMsg(80239,
								5,
								String.valueOf(totalKeyAttrSize)
								)
                                    );

		/*compute size for each string attribute on the assumption
		* that most of the size of the defined bo will consist of string attributes
		* trim down the desired size for the attributes by the amount of space alloted for them.
		*/
		int avgStrSize = 0;
		// Example: a desired size of 2000 with 100 bytes for non-key attributes, 20 for keys and 8
		// string attributes gives (2000 - 120) / 8 = 235 per string.
		if(totalStringAttrCount > 0)
			avgStrSize=(desiredBOSizeInBytes-(totalNonKeyAttrSize+totalKeyAttrSize))/totalStringAttrCount;
		else
		{
			//No String Attributes present, Generating fixed size Business Object
			CxExceptionObject excpObj = CxContext.msgs.generateMsg(45065,
					1,
					boName," No String attributes present - therefore BO generated will be of fixed size");
			CxContext.log.logMsg(excpObj);	
		}
		
		// Any per-string value over 255 is clamped to 255 after logging a warning, so a large
		// request yields a smaller object than asked for.
		if(avgStrSize > 255)
		{
				CxExceptionObject sizeMsg = CxContext.msgs.generateMsg(45065,
						1,
						" ********** The size requested for "+boName+": "+desiredBOSizeInBytes+ " bytes cannot be attained. \n"+
						" Use more contained Objects if required.",
						"\n The calculated size for a string attribute  with the given specifications is : "
						+ avgStrSize + " bytes but maximum allowed length is 255 .");
		CxContext.log.logMsg(sizeMsg);
		avgStrSize = 255;
		}
		
		CxContext.log.logMsg(mySubSysType,mySubSysName,
                                     CxContext.msgs.generateMsg(80240,
								5,
								boName,
								String.valueOf(avgStrSize)
								)
                                    );
		// A share of 1 or less, including a negative one when the fixed parts exceed the requested
		// size, leads to the bare-bones template.
		if(avgStrSize > 1)
		{
			modelBO=populateBOTemplate(boName, baseTemplateObj,avgStrSize);
		}
		else
		{
			modelBO=createOnlyTemplate(boName, baseTemplateObj);
		}
		

		// Callers read the two slots by position, so this order must stay fixed: object first, key
		// size second.
		returnVector.addElement(modelBO);    //index 0 = BO
		returnVector.addElement(new Integer(baseTemplateObj.getTotalKeyAttrSize()));		 //index 1 - base key size

		return returnVector;
	}

	/**
	 * Returns a filled copy of the metadata's object, recursing into contained objects with the
	 * same per-string size; it returns null when the metadata is null.
	 */
	private BusinessObject populateBOTemplate(String boName, BenchContainedObject metadataBO, int sizeOfStr) throws InvalidBenchBOException
	{
            if( metadataBO == null )
                return null;
            
		// Clones the metadata's object, so each call, including each recursive child, fills a
		// separate object.
		BusinessObject modelBO = (BusinessObject) metadataBO.getBO().clone();
		int numAttr			= modelBO.getAttrCount();
		CxObjectAttr thisAttr	= null;
		int thisAttrType		= 0;
		int thisAttrlength 	= 0;
		String thisAttrName	= null;

		// As in fillKeys, the final attribute is not filled.
		for (int k = 0; k < numAttr-1; k++)	//assuming last is always ObjectEventID
		{
                    try
                    {
			thisAttrName 	= modelBO.getAttrName(k);
			thisAttr		= modelBO.getAttrDesc(k);
			thisAttrType	= thisAttr.getTypeNum();
	
			// Plain key attributes are left untouched here; they get their values later in
			// fillKeys.
			if (thisAttr.isKeyAttr() != true || thisAttr.isObjectType() == true)
			{
				if(thisAttr.isObjectType() == true)
				{
                                    // Child metadata is found by attribute name; when none exists
                                    // the attribute is left as cloned.
                                    BenchContainedObject childMetadata = metadataBO.getContainedObjectNode(thisAttrName);
                                    CxObjectContainer bucket=null;
                                    BusinessObjectInterface child=null;

                                    if( childMetadata != null )
                                    {
                                        BusinessObject childBO = null;
                                        int numberOfChildren = childMetadata.getNumberContainedObjects();
                                        // With zero children the rest of this attribute, including
                                        // the type switch, is skipped.
                                        if( numberOfChildren == 0)
                                            continue;
                                        if (thisAttr.isMultipleCard() == true)
                                        {
                                            try
                                            {
                                                bucket = new CxObjectContainer(thisAttr.getTypeName());
                                            } 
                                            catch (BusObjSpecNameNotFoundException bsnfe)
                                            {
                                                throw new InvalidBenchBOException(bsnfe.getExceptionObject());
                                            }
                                           
                                            try
                                            {
                                                // Builds numberOfChildren separate children from the
                                                // same child metadata and adds each to a new
                                                // container typed by the attribute's type name.
                                                for(int count =0; count < numberOfChildren; count++)
                                                {
                                                    childBO = populateBOTemplate(thisAttrName, childMetadata, sizeOfStr);
                                                    bucket.insertBusinessObject(childBO);
                                                }
                                                modelBO.setAttrValue(k,bucket);
                                            } 
                                            catch (CxObjectInvalidAttrException ce)
                                            {
                                                throw new InvalidBenchBOException(ce.getExceptionObject());
                                            }
                                        } 
                                        else
                                        {
                                            // Creates a new child only to learn its name, then
                                            // replaces it with a fully populated child built from
                                            // the child metadata.
                                            childBO = (BusinessObject)modelBO.makeNewAttrObject(k);
                                            childBO = populateBOTemplate(childBO.getName(), childMetadata, sizeOfStr);
                                            try
                                            {
                                                modelBO.setAttrValue(k,childBO);
                                            }
                                            catch (CxObjectInvalidAttrException cxa)
                                            {
                                                throw new InvalidBenchBOException(cxa.getExceptionObject());
                                            }
                                            
                                        }
                                            
                                    }
				}

                                try
                                {
                                    switch(thisAttrType)
                                    {       
                                        // Booleans are stored here as the text "true", unlike
                                        // createOnlyTemplate, which stores a Boolean object.
                                        case 1:             //OBJECTTYPE_BOOLEAN
                                            modelBO.setAttrValue(k, new String("true"));
                                            break;
                                        case 2:             //OBJECTTYPE_INTEGER
                                        case 3:             //OBJECTTYPE_FLOAT
                                        case 4:             //OBJECTTYPE_DOUBLE
                                            // Number attributes get numeric text rather than
                                            // numeric objects.
                                            modelBO.setAttrValue(k,generateRandomNumber(BenchContainedObject.NON_STRING_ATTR_SIZE_IN_BYTES));
                                            break;
                                        case 7:
                                        case 5:		 //OBJECTTYPE_STRING
                                               // String length is the smaller of the attribute's
                                               // maximum (0 read as 255) and sizeOfStr: a maximum
                                               // of 40 with sizeOfStr 100 gives 40, and a maximum
                                               // of 0 gives 100.
                                               int len=thisAttr.getMaxLength();
                                               if (len==0)
                                                 len=255;
                                               if(len > sizeOfStr  && sizeOfStr > 1)
                                               {
                                                 modelBO.setAttrValue(k,generateRandomString(sizeOfStr));
                                               }
                                               else if(len <= sizeOfStr && sizeOfStr > 1)
                                               {
                                                 modelBO.setAttrValue(k,generateRandomString(len));
                                               }
                                            break;
                                        case 6:		 //OBJECTTYPE_DATETIME
                                            // Date attributes get the current time when the
                                            // template is built.
                                            DtpDate defDate = new DtpDate(System.currentTimeMillis(), true);
                                            modelBO.setAttrValue(k,defDate);
                                            break;
                                    }
                                }
                                catch (CxObjectInvalidAttrException invintex)
                                {
                                    throw new InvalidBenchBOException(invintex.getExceptionObject());
                                }
                                catch (DtpDateException dte)
                                {
                                    throw new InvalidBenchBOException(dte.getExceptionObject());
                                }
				
			}
                    }
                    catch (CxObjectNoSuchAttributeException nose)
                    {
                        throw new InvalidBenchBOException(nose.getExceptionObject());
                    }
		}
		
		return modelBO;

	}

	/**
	 * @param boName
         * @return a new BO filled with known values
	 * 
	 */
	private BusinessObject createOnlyTemplate(String boName, BenchContainedObject baseTemplateObj) throws InvalidBenchBOException
	{
	    // Fills a copy with fixed or random values without any size budget; used when the
	    // per-string share is too small to be useful.
	    BusinessObject modelBO = (BusinessObject) baseTemplateObj.getBO().clone();
	    int count=modelBO.getAttrCount();
            int len=255;
			
           // Unlike populateBOTemplate, this loop also visits the final attribute.
           for(int i=0 ;i <count; i++)
            {
                try
                {
                    CxObjectAttr attribute = modelBO.getAttrDesc(i);
                    String attrName=attribute.getName();
                    int attrType =  attribute.getTypeNum();
					
                    // Plain key attributes are skipped here as well; object-typed keys still go
                    // through the switch.
                    if((attribute.isKeyAttr() && (attribute.isObjectType() != true)))
                        continue;
			

                    switch(attrType)
			{
			// Contained objects are built the same way as in populateBOTemplate, recursing through
			// this method for each child.
			case 0: 		 //contained object
			{
                            BenchContainedObject childMetadata = baseTemplateObj.getContainedObjectNode(attrName);
                            if( childMetadata != null )
                            {
                                BusinessObject childBO = null;
                                CxObjectContainer bucket = null;
                                int numberOfChildren = childMetadata.getNumberContainedObjects();
                                // Zero children leaves the attribute as cloned; the break exits
                                // only the switch, and the loop goes on to the next attribute.
                                if( numberOfChildren == 0)
                                    break;
                                if (attribute.isMultipleCard())
                                {
                                    try
                                    {
                                        bucket = new CxObjectContainer(attribute.getTypeName());
                                    }
                                    catch (BusObjSpecNameNotFoundException bsnfe)
                                    {
                                        throw new InvalidBenchBOException(bsnfe.getExceptionObject());
                                    }

                                    for(int count1 = 0; count1 < numberOfChildren; count1++)
                                    {
                                        childBO = createOnlyTemplate(attribute.getTypeName(), childMetadata);
                                        try
                                        {
                                            bucket.insertBusinessObject(childBO);
                                        }
                                        catch (CxObjectInvalidAttrException ce)
                                        {
                                            throw new InvalidBenchBOException(ce.getExceptionObject());
                                        }
                                    }
                                    modelBO.setAttrValue( i, bucket );
                                }
                                else
                                {
                                    childBO = (BusinessObject)modelBO.makeNewAttrObject(i);
                                    childBO = createOnlyTemplate(childBO.getName(), childMetadata);
                                    modelBO.setAttrValue( i, childBO );
                                }
                            }
		 	break;
			}
                        case 1:          //OBJECTTYPE_BOOLEAN
                            // Booleans are stored here as Boolean objects.
                            Object attrValue=(Object) new Boolean("true");
                            modelBO.setAttrValue( i,  attrValue );   
                            break;
                        case 2: 		 //OBJECTTYPE_INTEGER
			case 3: 		 //OBJECTTYPE_FLOAT
			case 4: 		 //OBJECTTYPE_DOUBLE
                            Object attributeValue =generateRandomNumber(BenchContainedObject.NON_STRING_ATTR_SIZE_IN_BYTES);
                            modelBO.setAttrValue( i,attributeValue );   
                            break;
                        case 7:
                        case 5: 		         //OBJECTTYPE_STRING
                            len=attribute.getMaxLength();
                            if(len==0) len=255;
                            // Only required string attributes are filled, each at its full maximum
                            // length (255 when unset); optional ones keep their cloned value.
                            if(attribute.isRequiredAttr())
			      modelBO.setAttrValue( i,generateRandomString(len));   
                            break;
                        case 6: 		 //OBJECTTYPE_DATETIME
                            DtpDate setDate = new DtpDate(System.currentTimeMillis(), true);
                            modelBO.setAttrValue(i, setDate);
                            break;
			}
                
			
			
                }
                catch (CxObjectNoSuchAttributeException ce)
                {
			throw new InvalidBenchBOException(ce.getExceptionObject());
                }
                catch(CxObjectInvalidAttrException ie)
                {
			throw new InvalidBenchBOException(ie.getExceptionObject());
                }
                catch(DtpDateException de)
                {
			throw new InvalidBenchBOException(de.getExceptionObject());
                }
            }
	    return modelBO;

	}
	
	/**
	 * @param nBytes
	 * @return a random number as a String of at most NON_STRING_ATTR_SIZE_IN_BYTES characters
	 */
	protected Object generateRandomNumber(int nBytes)
	{
		// Gives a whole number from 0 to 999999, so the text has at most 6 digits, for example
		// 0.4321 × 1000000 gives "432100".
		Long randomLong=new Long((long) (Math.random()*1000000));
		String strValue = randomLong.toString(); 
		// Text longer than NON_STRING_ATTR_SIZE_IN_BYTES is cut to that many leading characters.
		if(strValue.length() > BenchContainedObject.NON_STRING_ATTR_SIZE_IN_BYTES)
			return (strValue.substring(0,BenchContainedObject.NON_STRING_ATTR_SIZE_IN_BYTES));
		else return strValue;
		
	}
	
	/**
	 * @param int length - the desired String Length
	 * @return String of the specified Length
	 * Not particularly clever (does not discover repeating strs)
	 * Loops through the known String length and repeats it to fill the requested length
	 */
	protected String generateRandomString(int length)
	{
	    // A request no longer than the sample returns a prefix of the sample; longer requests
	    // repeat the sample whole and finish with a partial piece.
	    int stdStrLen = sampleString.length();
		if(length <= stdStrLen)
				return sampleString.substring(0,length);
	    else
		{
	      		int filled = stdStrLen;
	      		CxStringBuffer generatedString = new CxStringBuffer();
	      		generatedString.append(sampleString);
	    
	      		// With sample length L, a request of 2L + 5 appends the sample twice (filled = 2L)
	      		// and then its first 5 characters (filled = 2L + 5).
	      		while(filled < length)
				{
		    			if((length - filled) > stdStrLen)
							{
			    				generatedString.append(sampleString);
			    				filled = filled + stdStrLen;
							}
		    			else
							{
								generatedString.append(sampleString.substring(0,(length - filled)));
			    				filled = filled + (length-filled);
							}
				}
	      		return generatedString.toString();
		}
	}


}
