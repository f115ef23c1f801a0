/*
 * Loads three native maps into a repository and checks the dependency XML the repository produces
 * for one of them. Each run method reads SubMap3, SubMap2 and Map1 from .cwm files under the
 * TESTROOT directory, then saves, populates and compiles each one through a single repository
 * session. It then fetches Map1's dependency XML and compares it with an expected file.
 * test2RunMethod also deletes SubMap2, fetches the XML again and checks it against a second
 * expected file. Each test method returns SUCCESS_STRING or a LOCATION message carrying a step
 * number, and many failure paths delete the maps saved so far. Static helpers parse XML strings
 * into DOM documents and compare element trees by name, attributes and child elements, without
 * regard to child order.
 */
package Zenlalor.MapDLM;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IDependencyGeneration;
import PrideTia.IDependencyGenerationOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapId;

import Server.RepositoryServices.IdlReposNativeMapDefinition;
import Server.RepositoryServices.ReposNativeMapDefinition;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SubMapAnalysisTestModule {
	
	public static final String copyrights1 = 
		"Licensed Material - Property of Samplesoft " +
		"Samplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		"(C) Copyright Samplesoft Inc. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with Samplesoft Inc.";
	
	public static final String copyrights = 
		"Licensed Material - Property of Samplesoft " +
		"Samplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		"(C) Copyright Samplesoft Inc. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with Samplesoft Inc.";
    
    /**
     * Every setup, run and cleanup method returns this on success; any other return value is a
     * failure message.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    /**
     * Each failure message starts with this prefix, followed by a step number and "--", so a
     * result such as "Error at location: 7 -- ..." points to one step.
     */
    public static final String LOCATION = "Error at location: ";
	
	/**
	 * Setup for test 1
	 */
	public String test1Setup() 
	{
	    // Nothing is prepared here, because test1RunMethod loads and removes its own maps; this
	    // only reports success.
	    return SUCCESS_STRING;
	}
	
	/**
	 * Run method for test 1
	 */
	public String test1RunMethod() 
	{
	    // Assigned only after all three maps compile, then used to fetch the dependency document
	    // for Map1.
	    IDependencyGeneration dependencyGen;

	    FileInputStream fStream = null;
		IReposSession reposSession = null;
		
		// Read with System.getProperty, so the value must be supplied as a JVM system property;
		// without it the run stops at step 1 before any repository call.
		String rootDir = System.getProperty("TESTROOT");
		
		if (rootDir == null)
			{
		    return LOCATION+"1 -- The TESTROOT environment variable is not set";
			}
		
		try {
			// Every repository call below goes through this one session, and a failure here
			// returns step 2 with nothing yet created.
			reposSession = 
				EngineGlobals.getEngine().IgetRepositorySession("admin","null");
		} catch (ICxServerError e1) {
			return LOCATION+"2 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		
		String fileSeparator = System.getProperty("file.separator");
		
		// The map files are expected under TESTROOT, for example
		// TESTROOT/Zenlalor/MapDLM/SubMap3.cwm with "/" as the separator.
		String m3 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"SubMap3.cwm";
		// The same variable is reassigned for SubMap2 and Map1, so each NativeMapId must be built
		// from it before the next createInstance call.
		ReposNativeMapDefinition newMap = null;
		try {
            newMap = ReposNativeMapDefinition.createInstance("SubMap3", "2.0.0");
		} catch (RepositoryException e1) {
		    e1.printStackTrace();
			return LOCATION+"3 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		// The XML, save, populate and compile calls below all go through this wrapper around the
		// new definition.
		IdlReposNativeMapDefinition map3 =
			new IdlReposNativeMapDefinition(newMap);

		File mapFile = new File(m3);
		// A missing file gives length 0 here, but the FileInputStream constructor then throws, and
		// the method returns step 4.
		int length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(mapFile);
		} catch (FileNotFoundException e4) {
			return LOCATION+"4 -- "+TEST_UTILITY_EXCEPTION + e4.toString();			
		}		
		byte[] buffer = new byte[length];
		int offset =0;
		// read may return fewer bytes than requested, so the loop advances offset until the buffer
		// is full. For a 1000-byte file, reads of 600 and then 400 bytes end the loop at offset
		// 1000.
		while (offset < length)  {
		    int readLen = 0;
            try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e5) {
                return LOCATION+"5 -- "+TEST_UTILITY_EXCEPTION + e5.toString();            
            }
		}
		// The id takes its name and version from newMap, so the delete below targets exactly the
		// definition that is about to be saved.
		NativeMapId id3 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    // Removes a copy left by an earlier run; any ICxServerError is swallowed, so the run
		    // continues whether or not a map was there.
		    reposSession.IdeleteNativeMap(id3);
	    } catch (ICxServerError e6) {
	    }
		// The bytes are decoded with the platform default charset before the XML is handed to the
		// map.
		String xmlDoc = new String(buffer);
		map3.IsetXMLDoc(xmlDoc,false);
		try {
			// A save failure returns without deleting anything, while the populate and compile
			// failures below delete every map saved so far.
			map3.Isave();
		} catch (ICwServerException e7) {
			return LOCATION+"6 -- " + TEST_UTILITY_EXCEPTION + e7.toString();			 
		}
		try {
			// Populate and then compile run only after a successful save, and this save, populate,
			// compile order repeats for each map.
			map3.Ipopulate();
		} catch (ICwServerException e8) {
			try {
                reposSession.IdeleteNativeMap(id3);
            } catch (ICxServerError e) {
            }                          			
			return LOCATION+"7 -- " + TEST_UTILITY_EXCEPTION + e8.toString();			 
		}

		try {
			map3.Icompile();
		} catch (ICwServerException e9) {
			try {
                reposSession.IdeleteNativeMap(id3);
            } catch (ICxServerError e) {
            }                        			
			return LOCATION+"8 -- " + TEST_UTILITY_EXCEPTION + e9.toString();			 
		}
		
		// SubMap2 follows the same load sequence as SubMap3, with failure codes 9 to 14.
		String m2 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"SubMap2.cwm";
		try {
            newMap = ReposNativeMapDefinition.createInstance("SubMap2", "2.0.0");
		} catch (RepositoryException e1) {
			return LOCATION+"9 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		IdlReposNativeMapDefinition map2 =
			new IdlReposNativeMapDefinition(newMap);
		mapFile = new File(m2);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(m2);
		} catch (FileNotFoundException e2) {
			return LOCATION+"10 -- "+TEST_UTILITY_EXCEPTION + e2.toString();			
		}		
		buffer = new byte[length];
		offset =0;
		while (offset < length)  {
		    int readLen = 0;
			try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e3) {
                return LOCATION+"11 -- "+TEST_UTILITY_EXCEPTION + e3.toString();			    
            }
		}
		NativeMapId id2 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    reposSession.IdeleteNativeMap(id2);
		} catch (ICxServerError e68) {
		    //...do nothing
		}		
		xmlDoc = new String(buffer);
		map2.IsetXMLDoc(xmlDoc,false);
		try {
			map2.Isave();
		} catch (ICwServerException e10) {
			return LOCATION+"12 -- " + TEST_UTILITY_EXCEPTION + e10.toString();
		}
		try {
			map2.Ipopulate();
		} catch (ICwServerException e11) {
			try {
                // One try block wraps both deletes, so if deleting id3 throws, id2 is not
                // attempted.
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);
			} catch (ICxServerError e) {
			}
			return LOCATION+"13 -- " + TEST_UTILITY_EXCEPTION + e11.toString();
		}

		try {
			map2.Icompile();
		} catch (ICwServerException e12) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);
            } catch (ICxServerError e) {
            }            			
			return LOCATION+"14 -- " + TEST_UTILITY_EXCEPTION + e12.toString();
		}
		
		// Map1 is loaded last, after both submaps are saved and compiled, with failure codes 15 to
		// 20.
		String m1 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"Map1.cwm";
		try {
           newMap = ReposNativeMapDefinition.createInstance("Map1", "2.0.0");
        } catch (RepositoryException e1) {
			return LOCATION+"15 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		IdlReposNativeMapDefinition map1 =
			new IdlReposNativeMapDefinition(newMap);
		mapFile = new File(m1);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(m1);
		} catch (FileNotFoundException e2) {
			return LOCATION+"16 -- "+TEST_UTILITY_EXCEPTION + e2.toString();			
		}		
		buffer = new byte[length];
		offset =0;
		while (offset < length)  {
		    int readLen = 0;
			try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e14) {
                return LOCATION+"17 -- "+TEST_UTILITY_EXCEPTION + e14.toString();			    
            }
		}
		NativeMapId id1 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    reposSession.IdeleteNativeMap(id1);
		} catch (ICxServerError e13) {
		    //...do nothing
		}		
		xmlDoc = new String(buffer);
		map1.IsetXMLDoc(xmlDoc,false);
		try {
			map1.Isave();
		} catch (ICwServerException e15) {
			return LOCATION+"18 -- " + TEST_UTILITY_EXCEPTION + e15.toString();
		}
		try {
			map1.Ipopulate();
		} catch (ICwServerException e16) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}
			return LOCATION+"19 -- " + TEST_UTILITY_EXCEPTION + e16.toString();
		}

		try {
			map1.Icompile();
		} catch (ICwServerException e17) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}
			return LOCATION+"20 -- " + TEST_UTILITY_EXCEPTION + e17.toString();
		}		
		
		
		try {
			// The generator is created only once all three maps compile; failures here and in the
			// query below delete all three maps.
			dependencyGen = reposSession.IcreateDependencyGeneration();
		} catch (ICwServerException e18) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
			return LOCATION+"21 -- " + TEST_UTILITY_EXCEPTION + e18.toString();			
		}
		
		String dependencyDoc;
		try {
			// Requests the dependency document for the NativeMap named Map1; the returned XML is
			// compared with depFile1.xml below.
			dependencyDoc = 
				dependencyGen.IgetDependency("NativeMap","Map1",0,0);
		} catch (ICwServerException e19) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
            return LOCATION+"22 -- " + TEST_UTILITY_EXCEPTION + e19.toString();			 
		}
		
		// The expected dependency XML sits beside the map files. Codes 24 and 25 cover opening and
		// reading it, and neither path deletes any map.
		String depFile = rootDir + fileSeparator+
						"Zenlalor" +fileSeparator+
						"MapDLM"+fileSeparator+
						"depFile1.xml";
		mapFile = new File(depFile);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(depFile);
		} catch (FileNotFoundException e20) {
			return LOCATION+"24 -- "+ TEST_UTILITY_EXCEPTION + e20.toString();			
		}
		buffer = new byte[length];
		offset =0;
		while (offset < length) {
		    int readLen = 0;
			try { 
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e21) {
                return LOCATION+"25 -- "+ TEST_UTILITY_EXCEPTION + e21.toString();            
            }
		}
		String depDoc = new String(buffer);

		// Trimming both texts removes surrounding whitespace, which would make the parse fail if
		// it came before an XML declaration.
		depDoc = depDoc.trim();
		dependencyDoc = dependencyDoc.trim();
		
		
		StringBuffer sBuffer = new StringBuffer();

		int sLength = depDoc.length();
		int index;
		char ch;

		// Every character is appended in order, so the rebuilt string holds the same text as the
		// trimmed one.
		for (index=0;index<sLength;index++) {
			ch = depDoc.charAt(index);
			sBuffer.append(ch);
		}

		depDoc = sBuffer.toString();		
		// Clearing the length lets the same buffer be reused for the generated document.
		sBuffer.setLength(0);
		
		sLength = dependencyDoc.length();

		for (index=0;index<sLength;index++) {
			ch = dependencyDoc.charAt(index);
			sBuffer.append(ch);
		}
		dependencyDoc = sBuffer.toString();
		
		boolean result = false;
		try {
			// getDomDoc returns null for unparsable input, so a bad document shows up as a
			// NullPointerException at getDocumentElement and is caught below as code 26.
			Document doc1 = getDomDoc(depDoc);
			Document doc2 = getDomDoc(dependencyDoc);
			Element rootElement1 = doc1.getDocumentElement();
			Element rootElement2 = doc2.getDocumentElement();	
			// The expected document goes first, so each of its attributes and element children
			// must find a match in the generated document.
			result = compareXMLNodes(rootElement1,rootElement2);
		} catch (Exception e) {
			System.out.println("Exception! : "+e);
			return LOCATION+"26 -- The retrieved XML dependency data is different from original";			
		}
		
		// On a mismatch, both texts are printed for inspection and all three maps are deleted
		// before code 26 is returned.
		if (!result) {
			System.out.print("+++++++++++depdoc="+depDoc+"++++++++");
			System.out.print("+++++++++++dependencydoc="+dependencyDoc+"++++++++");
			
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
			return LOCATION+"26 -- The retrieved XML dependency data is different from original";
		}
		// The maps are also deleted on success, but here a delete failure turns the run into
		// failure code 27.
		try {
            reposSession.IdeleteNativeMap(id3);
            reposSession.IdeleteNativeMap(id2);				
            reposSession.IdeleteNativeMap(id1);				
		} catch (ICxServerError e22) {
			return LOCATION+"27 -- "+TEST_UTILITY_EXCEPTION + e22.toString();	
		}		
		return SUCCESS_STRING;
	}
	
	/**
	 * Cleanup for test 1
	 */
	public String test1CleanUp() 
	{
	    // Reports success without doing anything, since map removal happens inside test1RunMethod.
	    return SUCCESS_STRING;
	}
	
	/**
	 * Setup for test 2
	 */
	public String test2Setup() 
	{
	    return SUCCESS_STRING;
	}
	
	/**
	 * Run method for test 2
	 */
	public String test2RunMethod() 
	{
	    // Repeats test1's loading and first comparison against depFile1.xml with failure codes 28
	    // to 53, then checks the dependency document again after SubMap2 is removed.
	    IDependencyGeneration dependencyGen;

	    FileInputStream fStream = null;
		IReposSession reposSession = null;
		
		// As in test1, a missing TESTROOT stops the run before any session is opened.
		String rootDir = System.getProperty("TESTROOT");
		if (rootDir == null)
			{
		    return LOCATION+"28 -- The TESTROOT environment variable is not set";
			}
		
		try {
			reposSession = 
				EngineGlobals.getEngine().IgetRepositorySession("admin","null");
		} catch (ICxServerError e1) {
			return LOCATION+"29 -- "+TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		
		String fileSeparator = System.getProperty("file.separator");
		
		String m3 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"SubMap3.cwm";
		ReposNativeMapDefinition newMap = null;
		try {
            newMap = ReposNativeMapDefinition.createInstance("SubMap3", "2.0.0");
		} catch (RepositoryException e1) {
		    e1.printStackTrace();
			return LOCATION+"30 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		IdlReposNativeMapDefinition map3 =
			new IdlReposNativeMapDefinition(newMap);

		File mapFile = new File(m3);
		int length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(mapFile);
		} catch (FileNotFoundException e4) {
			return LOCATION+"31 -- "+TEST_UTILITY_EXCEPTION + e4.toString();			
		}		
		byte[] buffer = new byte[length];
		int offset =0;
		while (offset < length)  {
		    int readLen = 0;
            try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e5) {
                return LOCATION+"32 -- "+TEST_UTILITY_EXCEPTION + e5.toString();            
            }
		}
		NativeMapId id3 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    reposSession.IdeleteNativeMap(id3);
	    } catch (ICxServerError e6) {
	    }
		String xmlDoc = new String(buffer);
		map3.IsetXMLDoc(xmlDoc,false);
		try {
			map3.Isave();
		} catch (ICwServerException e7) {
			return LOCATION+"33 -- " + TEST_UTILITY_EXCEPTION + e7.toString();			 
		}
		try {
			map3.Ipopulate();
		} catch (ICwServerException e8) {
			try {
                reposSession.IdeleteNativeMap(id3);
            } catch (ICxServerError e) {
            }                          			
			return LOCATION+"34 -- " + TEST_UTILITY_EXCEPTION + e8.toString();			 
		}

		try {
			map3.Icompile();
		} catch (ICwServerException e9) {
			try {
                reposSession.IdeleteNativeMap(id3);
            } catch (ICxServerError e) {
            }                        			
			return LOCATION+"35 -- " + TEST_UTILITY_EXCEPTION + e9.toString();			 
		}
		
		String m2 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"SubMap2.cwm";
		try {
            newMap = ReposNativeMapDefinition.createInstance("SubMap2", "2.0.0");
		} catch (RepositoryException e1) {
			return LOCATION+"36 -- "+TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		IdlReposNativeMapDefinition map2 =
			new IdlReposNativeMapDefinition(newMap);
		mapFile = new File(m2);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(m2);
		} catch (FileNotFoundException e2) {
			return LOCATION+"37 -- "+TEST_UTILITY_EXCEPTION + e2.toString();			
		}		
		buffer = new byte[length];
		offset =0;
		while (offset < length)  {
		    int readLen = 0;
			try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e3) {
                return LOCATION+"38 -- "+TEST_UTILITY_EXCEPTION + e3.toString();			    
            }
		}
		NativeMapId id2 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    reposSession.IdeleteNativeMap(id2);
		} catch (ICxServerError e68) {
		    //...do nothing
		}		
		xmlDoc = new String(buffer);
		map2.IsetXMLDoc(xmlDoc,false);
		try {
			map2.Isave();
		} catch (ICwServerException e10) {
			return LOCATION+"39 -- " + TEST_UTILITY_EXCEPTION + e10.toString();
		}
		try {
			map2.Ipopulate();
		} catch (ICwServerException e11) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);
			} catch (ICxServerError e) {
			}
			return LOCATION+"40 -- " + TEST_UTILITY_EXCEPTION + e11.toString();
		}

		try {
			map2.Icompile();
		} catch (ICwServerException e12) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);
            } catch (ICxServerError e) {
            }            			
			return LOCATION+"41 -- " + TEST_UTILITY_EXCEPTION + e12.toString();
		}
		
		String m1 = rootDir + fileSeparator+
					"Zenlalor"+ fileSeparator+
					"MapDLM"+fileSeparator+
					"Map1.cwm";
		try {
           newMap = ReposNativeMapDefinition.createInstance("Map1", "2.0.0");
        } catch (RepositoryException e1) {
			return LOCATION+"42 -- "+ TEST_UTILITY_EXCEPTION + e1.toString();			
		}
		IdlReposNativeMapDefinition map1 =
			new IdlReposNativeMapDefinition(newMap);
		mapFile = new File(m1);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(m1);
		} catch (FileNotFoundException e2) {
			return LOCATION+"43 -- "+TEST_UTILITY_EXCEPTION + e2.toString();			
		}		
		buffer = new byte[length];
		offset =0;
		while (offset < length)  {
		    int readLen = 0;
			try {
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e14) {
                return LOCATION+"44 -- "+TEST_UTILITY_EXCEPTION + e14.toString();			    
            }
		}
		NativeMapId id1 = new NativeMapId(newMap.getMapName(),newMap.getVersion(),null);
		try {
		    reposSession.IdeleteNativeMap(id1);
		} catch (ICxServerError e13) {
		    //...do nothing
		}		
		xmlDoc = new String(buffer);
		map1.IsetXMLDoc(xmlDoc,false);
		try {
			map1.Isave();
		} catch (ICwServerException e15) {
			return LOCATION+"45 -- " + TEST_UTILITY_EXCEPTION + e15.toString();
		}
		try {
			map1.Ipopulate();
		} catch (ICwServerException e16) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}
			return LOCATION+"46 -- " + TEST_UTILITY_EXCEPTION + e16.toString();
		}

		try {
			map1.Icompile();
		} catch (ICwServerException e17) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}
			return LOCATION+"47 -- " + TEST_UTILITY_EXCEPTION + e17.toString();
		}		
		
		
		try {
			dependencyGen = reposSession.IcreateDependencyGeneration();
		} catch (ICwServerException e18) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
			return LOCATION+"48 -- " + TEST_UTILITY_EXCEPTION + e18.toString();			
		}
		
		String dependencyDoc;
		try {
			dependencyDoc = 
				dependencyGen.IgetDependency("NativeMap","Map1",0,0);
		} catch (ICwServerException e19) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
            return LOCATION+"49 -- " + TEST_UTILITY_EXCEPTION + e19.toString();			 
		}
		
		String depFile = rootDir + fileSeparator+
						"Zenlalor" +fileSeparator+
						"MapDLM"+fileSeparator+
						"depFile1.xml";
		mapFile = new File(depFile);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(depFile);
		} catch (FileNotFoundException e20) {
			return LOCATION+"51 -- "+ TEST_UTILITY_EXCEPTION + e20.toString();			
		}
		buffer = new byte[length];
		offset =0;
		while (offset < length) {
		    int readLen = 0;
			try { 
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e21) {
                return LOCATION+"52 -- "+ TEST_UTILITY_EXCEPTION + e21.toString();            
            }
		}
		String depDoc = new String(buffer);

		depDoc = depDoc.trim();
		dependencyDoc = dependencyDoc.trim();
		
		
		StringBuffer sBuffer = new StringBuffer();

		int sLength = depDoc.length();
		int index;
		char ch;

		for (index=0;index<sLength;index++) {
			ch = depDoc.charAt(index);
			sBuffer.append(ch);
		}

		depDoc = sBuffer.toString();		
		
		sBuffer.setLength(0);
		sLength = dependencyDoc.length();

		for (index=0;index<sLength;index++) {
			ch = dependencyDoc.charAt(index);
			sBuffer.append(ch);
		}
		dependencyDoc = sBuffer.toString();
		
		
		boolean result = false;
		try {
			// A parse failure here returns code 53 with no deletes, and the mismatch branch below
			// reuses the same code.
			Document doc1 = getDomDoc(depDoc);
			Document doc2 = getDomDoc(dependencyDoc);
			Element rootElement1 = doc1.getDocumentElement();
			Element rootElement2 = doc2.getDocumentElement();	
			result = compareXMLNodes(rootElement1,rootElement2);
		} catch (Exception e) {
			System.out.println("Exception! : "+e);
			return LOCATION+"53 -- The retrieved XML dependency data is different from original";			
		}
		
		
		if (!result) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id2);				
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
			return LOCATION+"53 -- The retrieved XML dependency data is different from original";
		}
		// Only SubMap2 is deleted here, leaving SubMap3 and Map1 in place for the second query; a
		// failure returns code 54 without removing the others.
		try {
            reposSession.IdeleteNativeMap(id2);            	
		} catch (ICxServerError e22) {
			return LOCATION+"54 -- "+TEST_UTILITY_EXCEPTION + e22.toString();	
		}		
		
		try {
			// The same generator is queried again for Map1 now that SubMap2 is gone, and the
			// answer is checked against depFile2.xml.
			dependencyDoc = 
				dependencyGen.IgetDependency("NativeMap","Map1",0,0);
		} catch (ICwServerException e19) {
			// id2 is already deleted at this point, so only id3 and id1 remain to remove.
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
            return LOCATION+"55 -- " + TEST_UTILITY_EXCEPTION + e19.toString();			 
		}				
		
		depFile = rootDir + fileSeparator+
						"Zenlalor" +fileSeparator+
						"MapDLM"+fileSeparator+
						"depFile2.xml";
		mapFile = new File(depFile);
		length = (int) mapFile.length();
		try {
			fStream = new FileInputStream(depFile);
		} catch (FileNotFoundException e20) {
			return LOCATION+"57 -- "+ TEST_UTILITY_EXCEPTION + e20.toString();			
		}
		buffer = new byte[length];
		offset =0;
		while (offset < length) {
		    int readLen = 0;
			try { 
                readLen = fStream.read(buffer,offset,(length-offset));
                offset += readLen;
            } catch (IOException e21) {
                return LOCATION+"58 -- "+ TEST_UTILITY_EXCEPTION + e21.toString();            
            }
		}
		depDoc = new String(buffer);

		depDoc = depDoc.trim();
		dependencyDoc = dependencyDoc.trim();
		
		
		// sBuffer still holds the last rebuilt text from the first comparison, so its length is
		// cleared before reuse.
		sBuffer.setLength(0);
		sLength = depDoc.length();

		for (index=0;index<sLength;index++) {
			ch = depDoc.charAt(index);
			sBuffer.append(ch);
		}

		depDoc = sBuffer.toString();		
		
		sBuffer.setLength(0);
		sLength = dependencyDoc.length();

		for (index=0;index<sLength;index++) {
			ch = dependencyDoc.charAt(index);
			sBuffer.append(ch);
		}
		dependencyDoc = sBuffer.toString();
		
		
		result = false;
		try {
			Document doc1 = getDomDoc(depDoc);
			Document doc2 = getDomDoc(dependencyDoc);
			Element rootElement1 = doc1.getDocumentElement();
			Element rootElement2 = doc2.getDocumentElement();	
			result = compareXMLNodes(rootElement1,rootElement2);
		} catch (Exception e) {
			System.out.println("Exception! : "+e);
			return LOCATION+"59 -- The retrieved XML dependency data is different from original";			
		}
		
		
		// A mismatch against depFile2.xml removes the two remaining maps and returns code 59, the
		// same code used for a parse failure above.
		if (!result) {
			try {
                reposSession.IdeleteNativeMap(id3);
                reposSession.IdeleteNativeMap(id1);				
			} catch (ICxServerError e) {
			}			
			return LOCATION+"59 -- The retrieved XML dependency data is different from original";
		}
		// Final cleanup removes SubMap3 and Map1, and a delete failure here becomes code 60.
		try {
            reposSession.IdeleteNativeMap(id3);
            reposSession.IdeleteNativeMap(id1);				
		} catch (ICxServerError e22) {
			return LOCATION+"60 -- "+TEST_UTILITY_EXCEPTION + e22.toString();	
		}		
		
		
		return SUCCESS_STRING;
	}
	
	/**
	 * Cleanup for test 2
	 */
	public String test2CleanUp() 
	{
	    return SUCCESS_STRING;
	}	
	
	public static Document getDomDoc(String xmlString) {
		
		// Builds a namespace-aware DocumentBuilder and parses the string through a StringReader.
		// It returns null for null input and on any parse exception, which it prints.
		DocumentBuilder builder = null;
		try {
			DocumentBuilderFactory factory = 
							DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// Keep external entities and DTDs from being resolved
			try {
				// Each setFeature call throws if the parser does not recognise the name. The empty
				// catch skips the remaining calls in this block but still lets the builder be
				// created.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (Exception fe) {
			}
			// Entity references stay in the tree as reference nodes instead of being replaced by
			// their text.
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	
		// A null string returns null before any parse. A builder left null by a failed setup makes
		// parse throw, and the catch below turns that into a null result as well.
		if (xmlString == null) return null;
		try {
			return builder.parse(new InputSource
											(new StringReader(xmlString)));
		}catch (Exception ex) {
			System.out.println("Exception in parsing string : "+ex);
		}
		return null;
	}
	
	public static String getXMLFromFile(String filename) {
		
		// Reads the file line by line and joins the lines with no separator, so lines "<a>" and
		// "</a>" give "<a></a>". The joined text is echoed, and any exception is swallowed, so a
		// missing file yields an empty string.
		StringBuffer xmlStr = new StringBuffer();
		try {
			BufferedReader bIn = new BufferedReader(new FileReader(filename));
			String rStr = null;
					
			while((rStr=bIn.readLine())!=null) {
				xmlStr.append(rStr);
			}
			System.out.println(xmlStr);
		}catch(Exception e) {
		}
		return xmlStr.toString();
	}
	
	/**
	 * Node names must match exactly, and then each attribute of node1 must appear in node2 with an
	 * equal name and value. Extra attributes on node2 are not checked, so <a x="1"/> against <a
	 * x="1" y="2"/> is true, but the reverse is false. Callers pass only elements here.
	 */
	public static boolean compareXMLNodeProperties(Node node1, Node node2) {
		/*
		 * First compare the names of the nodes
		 */
		String node1name = node1.getNodeName();
		String node2name = node2.getNodeName();
		
		/*
		 * If the names of the nodes are different, 
		 * then return false straight away.
		 */
		if (node1name.compareTo(node2name)!=0) {
			return false;
		}
		
		/*
		 * The names of nodes are same.
		 * Now check the attributes of the two nodes.
		 */		
		NamedNodeMap prop1 = node1.getAttributes();
		NamedNodeMap prop2 = node2.getAttributes();

		// The nested scan matches attributes by name and value, so attribute order in the two
		// documents never matters.
		for (int p=0;p<prop1.getLength();p++) {
			Node node = prop1.item(p);
			
			if (node.getNodeType()==Node.ATTRIBUTE_NODE) {
				
				boolean propertyfound = false;
				for (int p2=0;p2<prop2.getLength();p2++) {
					Node propNode = prop2.item(p2);
					
					if (propNode.getNodeType()==Node.ATTRIBUTE_NODE) {
						String name1 = node.getNodeName();
						String name2 = propNode.getNodeName();
						String val1 = node.getNodeValue();
						String val2 = propNode.getNodeValue();
						
						if (name1.compareTo(name2)==0 && val1.compareTo(val2)==0) {
							propertyfound = true;
							break;
						}
					}
				}
				if (!propertyfound) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Compares two element trees recursively. The properties must match, the total child counts
	 * must be equal, and each element child of node1 must match some element child of node2 in any
	 * position. Text content is never compared, and one child of node2 may satisfy several
	 * children of node1.
	 */
	public static boolean compareXMLNodes(Node node1,Node node2) {

		boolean result = compareXMLNodeProperties(node1,node2);
		if (!result) 
			return false;

		NodeList list1 = node1.getChildNodes();
		NodeList list2 = node2.getChildNodes();

		// The counts include whitespace text nodes, so different indentation in the two documents
		// can fail this check even when their elements agree.
		if (list1.getLength()!= list2.getLength())
			return false;

		// For leaf elements with no children on either side, the name and attribute match above
		// decides the result.
		if (list1.getLength()==list2.getLength() && list1.getLength()==0) 
			return true;

		for (int i=0;i<list1.getLength();i++) {
			
			Node n1 = list1.item(i);
			// Non-element children are skipped after the count check, so text values such as
			// <v>1</v> and <v>2</v> compare equal.
			if (n1.getNodeType()==Node.ELEMENT_NODE) {
				boolean bfound = false;
				for (int k=0;k<list2.getLength();k++) {
					Node n2 = list2.item(k);
						if (n2.getNodeType()==Node.ELEMENT_NODE) {
							// Each element of node2 is tried until one matches the whole subtree.
							// For example, children <b/><b/> against <b/><c/> return true, because
							// the first <b/> of node2 satisfies both.
							boolean ret = compareXMLNodes(n1,n2);
							if (ret==true) {
								bfound = true;
								break;
							}
						}
					}
					if (!bfound)
						return false;
			}
		}			
		return true;
	}
	
	public void printStringToFile(String xmlString,String filename) {
		
		// Writes the string followed by a line separator in the platform default charset,
		// replacing any existing file; exceptions are swallowed, so a failed write gives no sign.
		try {
			
			File fdc = new File(filename);
			FileOutputStream fol = new FileOutputStream(fdc);
			PrintWriter p = new PrintWriter(fol);
			p.println(xmlString);
			p.flush();
			p.close();
		}catch(Exception e) {
		}
	}
	
	public static void main(String[] args) {
		// Standalone check of the comparison helpers: reads two fixed files, parses them and
		// prints Test PASSED or Test FAILED.
		String doc1Str = getXMLFromFile("y:\\depDoc.xml");
		String doc2Str = getXMLFromFile("y:\\dependencyDoc.xml");
		
		Document doc1 = getDomDoc(doc1Str);
		Document doc2 = getDomDoc(doc2Str);

		Element rootElement1 = doc1.getDocumentElement();
		Element rootElement2 = doc2.getDocumentElement();
		
		// The first file's tree is the one whose attributes and element children must be found in
		// the second file's tree.
		boolean result = compareXMLNodes(rootElement1,rootElement2);
		if (result==false) {
			System.out.println("Test FAILED");
		} else
		{
			System.out.println("Test PASSED");
		}		
	}
}
