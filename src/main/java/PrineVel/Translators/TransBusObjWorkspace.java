/*
 * Holds translatable business object specs keyed by name, and converts them between XSD files, RC
 * text files or strings, and a BusObjSchema. Specs are added through addBoSpec, either directly or
 * by the XSD and RC readers. They are removed through removeBoSpec or removeAllBoSpecs. Alongside
 * the specs it keeps wksDependencies, the names of dependent children that are referenced but not
 * loaded. addBoSpec updates that set step by step, and removeBoSpec rebuilds it from all specs.
 * The main method runs a single conversion, either from an RC file to XSD files or from an XSD
 * tree to RC text.
 */
package PrineVel.Translators;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Grammar.GrammarException;
import PrineVel.Grammar.SymbolLineReader;
import PrineVel.xbom.model.BusObjSchema;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class TransBusObjWorkspace {
	private static final String copyright = "\n\n" +
		"Licensed Materials - Property of Example Software Ltd\n" +
		"5724-C10, 5724-E30, 5724-D17\n" +
		"(C) Copyright Example Software Ltd 1997, 2003. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Software Ltd.\n\n";

	/**
	 * Because this is a TreeMap, its keys stay sorted, so getBoSpecNames and every loop over
	 * iterator visit names in ascending order.
	 */
	private final TreeMap wksBoSpecs;

	/**
	 * Not final because updateDependencies replaces the whole set.
	 */
	private TreeSet wksDependencies;
	private final String separator = System.getProperty("file.separator");

	public TransBusObjWorkspace() {
		wksBoSpecs = new TreeMap();
		wksDependencies = new TreeSet();
	}

	
	/**
	 * Returns true when a spec of the same name was already present; put then replaces it. The new
	 * spec's name stops being a dependency, and its children, minus the names already loaded, are
	 * added. Example: the workspace holds A with dependencies {B}; adding B with children {A, C}
	 * gives dependencies {C}.
	 */
	public boolean addBoSpec(TranslatableBusObjSpec tboSpec) {
		boolean existed = false;

		if (boSpecExists(tboSpec.getName())) {
			existed = true;
		}

		wksBoSpecs.put(tboSpec.getName(), tboSpec);

		Set effectiveDependentChildren = tboSpec.dependentChildren();
		wksDependencies.remove(tboSpec.getName());
		effectiveDependentChildren.removeAll(getBoSpecNames());
		wksDependencies.addAll(effectiveDependentChildren);
		
		return existed;
	}

	
	/**
	 * Returns false and changes nothing for an unknown name. Otherwise the dependency set is
	 * rebuilt, because the removed spec's children may still be needed by other specs.
	 */
	public boolean removeBoSpec(String specName) {
		if (!boSpecExists(specName)) {
			return false;
		}

		wksBoSpecs.remove(specName);
		updateDependencies();
		
		return true;
	}

	
	/**
	 * Takes an Object so keys from iterator can be passed straight in; returns null for an unknown
	 * name.
	 */
	public TranslatableBusObjSpec getBoSpec(Object specName) {
		return (TranslatableBusObjSpec)wksBoSpecs.get(specName);
	}


	/**
	 * The key set is a live view of the map, so it changes as specs are added or removed.
	 */
	public Set getBoSpecNames() {
		return wksBoSpecs.keySet();
	}


	public boolean boSpecExists(String specName) {
		return wksBoSpecs.containsKey(specName);
	}


	/**
	* Read an array of XSD files.
	* If files are not found, the others are still read and a
	* FileNotFoundException listing the missing files is thrown afterwards.
	*/
	public void fromXsdFiles(String [] xsdFiles, boolean recursive)
		throws FileNotFoundException, BusObjTranslationException {
		String notFound = new String("");

		// A null array reads nothing and throws nothing.
		if (xsdFiles==null) {
			return;
		}

		// A missing file is recorded and the loop goes on; a BusObjTranslationException stops the
		// loop and propagates at once.
		for (int i=0;i<xsdFiles.length;i++) {
			try {
				fromXsdFile(xsdFiles[i], recursive);
			} catch (FileNotFoundException ex) {
				notFound += xsdFiles[i] + "\n";
			}
		}

		if (notFound.length() != 0) {
			throw new FileNotFoundException("These files were not found:\n"+notFound);
		}
	}


	/**
	* Read an XSD file, and when recursive also the XSD files of its
	* dependent children from the same directory.
	*/
	public void fromXsdFile(String xsdFile, boolean recursive)
		throws FileNotFoundException, BusObjTranslationException {
		FileReader reader = null;
		TranslatableBusObjSpec transBoSpec = null;
		try {
			reader = new FileReader(xsdFile) ;
			transBoSpec = new TranslatableBusObjSpec();
			transBoSpec.fromXSD(reader);
		} catch(FileNotFoundException ex) {
			ex.printStackTrace();
			// A missing file is printed and reported to the caller. Missing child files are
			// skipped where the children are read.
			throw ex;

		}

		addBoSpec(transBoSpec);
		// This adds every dependent child, and then removes every name already loaded,
		// including this spec's own name.
		wksDependencies.addAll(transBoSpec.dependentChildren());
		wksDependencies.removeAll(getBoSpecNames());
		
		// With no dependent children, or when not recursive, reading stops with this file.
		int children = transBoSpec.dependentChildren().size();
		if (recursive) {
			if(children>0) {
				String childBo = null;
				// Directory part of the path, trailing separator included: /x/y/A.xsd gives /x/y/.
				// Without a separator, lastIndexOf gives -1 and the prefix is empty.
				String xsdDirectory = xsdFile.substring(0,xsdFile.lastIndexOf(separator)+1);
				Iterator it = transBoSpec.dependentChildren().iterator();

				while (it.hasNext()) {
					childBo = (String) it.next();

					// The parent spec was added before this loop, so a child that names its parent
					// is skipped and mutual references do not recurse without end.
					if(!wksBoSpecs.containsKey(childBo)) {
						try {
							// The child is looked up as the directory plus the child name plus
							// .xsd. If it is missing, the recursive call prints the stack trace
							// and the exception is swallowed here.
							fromXsdFile(xsdDirectory+childBo+".xsd",recursive);
						} catch (FileNotFoundException ex) {
							// A missing child file is skipped and stays a dependency.
						}
					}

				}
			}

		}
		
	}

	/**
	* Method which will write all the current specs as XSDs into the specified directory.
	* If files cannot be created, the others are still written and an
	* IOException listing the failed files is thrown afterwards.
	*/
	public void toXsdDirectory(String xsdDirectory)
		throws IOException, BusObjTranslationException {
		Iterator it = iterator();
		String SLASH = System.getProperty("file.separator");
		String notCreated = new String("");
		TranslatableBusObjSpec tboSpec = null;
		FileWriter writer = null;
		String specName = null;
		String xsdFile = null;

		while (it.hasNext()) {
			specName = (String) it.next();
			xsdFile = new String(xsdDirectory + SLASH + specName + ".xsd");
			try {
				// A file that cannot be opened is recorded and skipped; the remaining specs are
				// still written.
				writer = new FileWriter(xsdFile);
			} catch (IOException ex) {
				notCreated += xsdFile + "\n";
				continue;
			}
			tboSpec = getBoSpec(specName);
			// Each spec is written against a schema of the whole workspace, which toBusObjSchema
			// rebuilds for every file.
			tboSpec.toXSD(writer,toBusObjSchema());
			writer.close();
		}

		if (notCreated.length() != 0) {
			throw new IOException("These files could not be created:\n" + notCreated);
		}
	}


	/**
	* Read an array of RC files.
	* If files are not found, the others are still read and a
	* FileNotFoundException listing the missing files is thrown afterwards.
	*/
	public void fromRcFiles(String [] rcFiles)
		throws FileNotFoundException, BusObjTranslationException {
		String notFound = new String("");

		if (rcFiles==null) {
			return;
		}

		for (int i=0;i<rcFiles.length;i++) {
			try {
				fromRcFile(rcFiles[i]);
			} catch (FileNotFoundException ex) {
				notFound += rcFiles[i] + "\n";
			}
		}

		if (notFound.length() != 0) {
			throw new FileNotFoundException("These files were not found:\n" + notFound);
		}
	}
	

	/**
	* Read an RC file.
	*/
	public void fromRcFile(String rcFile)
		throws FileNotFoundException, BusObjTranslationException {
		FileReader inFile = null;

		try {
			inFile = new FileReader(rcFile) ;
			SymbolLineReader inStream = new SymbolLineReader(inFile);
			
			// Specs read before an IOException stay in the workspace; the IOException is printed,
			// not rethrown.
			fromRcStream(inStream);
		} catch(FileNotFoundException ex) {
			throw ex;
		} catch(IOException ex) {
			ex.printStackTrace();
		} catch(BusObjTranslationException ex) {
			ex.printStackTrace();
			ex.translationException.printStackTrace();
			((GrammarException)ex.translationException).runtimeException.printStackTrace();
			// After the wrapped exceptions are printed, the translation error still reaches the
			// caller.
			throw ex;
		}
	}


	public void toRcDirectory(String xsdDirectory) {
	}


	/**
	* Obtain a String containing all the text translation
	* for the workspace.
	*/
	public String toRcBlob() throws IOException {
		// Joins the RC text of every spec in name order, adding nothing between specs.
		StringBuffer blob = new StringBuffer();
		Iterator it = iterator();

		while (it.hasNext()) {
			TranslatableBusObjSpec tbos = getBoSpec(it.next());
			StringWriter writer = new StringWriter();
			tbos.toRC(writer);
			blob.append(writer.toString());
		}

		return blob.toString();
	}

	public void fromRcBlob(String blob) throws IOException, BusObjTranslationException {
		SymbolLineReader inStream = new SymbolLineReader(new StringReader(blob));

		fromRcStream(inStream);
	}
	
	public void fromRcStream(SymbolLineReader inStream)
		throws IOException, BusObjTranslationException {
		// Each pass reads one spec while the reader reports more input, so an empty stream adds
		// nothing. A later spec with a name already present replaces the earlier one.
		while(inStream.ready()) {
			TranslatableBusObjSpec tboSpec = new TranslatableBusObjSpec();
			tboSpec.fromRC(inStream);
			addBoSpec(tboSpec);
		}
	}


	/**
	 * Returns how many specs were removed; the dependencies are cleared too, so no stale name
	 * remains.
	 */
	public int removeAllBoSpecs() {
		int total = wksBoSpecs.size();
		wksBoSpecs.clear();
		wksDependencies.clear();
		return total;
	}


	/**
	 * Returns the live set, so callers see later changes until removeBoSpec swaps in a new set.
	 */
	public Set getWorkspDependencies() {
		return wksDependencies;
	}


	public int getWorkspDependenciesCount() {
		return wksDependencies.size();
	}

	/**
	 * Collects every spec's children in name order, removing each spec's own name right after
	 * adding its children, then replaces the field.
	 */
	protected void updateDependencies() {
		Iterator it = iterator();
		TreeSet dependencies = new TreeSet();

		while (it.hasNext()) {
			Object specName = it.next();
			TranslatableBusObjSpec tboSpec = getBoSpec(specName);

			dependencies.addAll(tboSpec.dependentChildren());
			dependencies.remove(specName);

		}
		wksDependencies = dependencies;
	}

	/**
	 * Iterates the live key set in name order.
	 */
	private Iterator iterator() {
		return wksBoSpecs.keySet().iterator();
	}


	/**
	 * Returns s twice in a row: ab gives abab, and a null s gives nullnull.
	 */
	public String Doubled(String s) {
		return (new StringBuffer().append(s).append(s)).toString();
	}


	public void Singled(final String s) {
		final int x=0;
	}


	/**
	 * Specs whose conversion throws CxObjectInvalidAttrException are left out of the schema
	 * without notice; an empty workspace gives a schema with no definitions added.
	 */
	public BusObjSchema toBusObjSchema() {
		BusObjSchema boSchema = new BusObjSchema();
		TranslatableBusObjSpec tboSpec = null;
		Iterator it = iterator();

		while (it.hasNext()) {
			try {
				tboSpec = getBoSpec(it.next());
				boSchema.addBusObjSpecDefinition(tboSpec.toBusObjSpecDefinition());
			} catch (CxObjectInvalidAttrException ex) {
			}
		}

		return boSchema;
	}


	/**
	 * Arguments, in order: the mode, the input file, the XSD output directory, the dependency list
	 * file and the spec output file. Mode r reads the input recursively as XSD and writes RC text;
	 * any other mode reads it as RC and writes XSD files.
	 */
	public static void main( String [] args) {
		try {
			boolean isReading = args[0].equals("r");
			String rcFile = args[1];
			String xsdDirectory = args[2];
			String depFile = args[3];
			String specFile = args[4];

			TransBusObjWorkspace tboWorks = new TransBusObjWorkspace();
			if (!isReading) {
				tboWorks.fromRcFile(rcFile);
			} else {
				tboWorks.fromXsdFile(rcFile,true);
			}
			// Dependencies are written in name order, one per line with CRLF endings.
			Object [] dependencies = tboWorks.getWorkspDependencies().toArray();
			FileWriter depWriter = new FileWriter(depFile);
			for(int i=0;i<dependencies.length;i++) {
				depWriter.write((String)dependencies[i]+"\r\n");
			}
			depWriter.close();
			if (isReading) {
				FileWriter specWriter = new FileWriter(specFile);
				specWriter.write(tboWorks.toRcBlob());
				specWriter.close();
			} else {
				// In RC mode the spec file gets the loaded spec names, one per line, before the
				// XSD files are written.
				Object [] specs = tboWorks.getBoSpecNames().toArray();
				FileWriter specWriter = new FileWriter(specFile);
				for(int i=0;i<specs.length;i++) {
					specWriter.write((String)specs[i]+"\r\n");
				}
				specWriter.close();				
				tboWorks.toXsdDirectory(xsdDirectory);
			}

		} catch (Exception ex) {
			// Any failure, including a missing argument, prints its trace and, for a translation
			// error, the wrapped exception, then exits with -1.
			ex.printStackTrace();
			if ( ex instanceof BusObjTranslationException) {
				((BusObjTranslationException)ex).translationException.printStackTrace();			
			}
			System.exit(-1);
		}
		System.exit(400);
	}
}
