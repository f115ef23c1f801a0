/*
 * Builds the whole class as text in the out buffer, writes it as UTF-8 under homeDir, then runs
 * the platform's system compiler on it, printing every diagnostic to standard error. generate
 * emits the header, port fields and dispatch switch, then one scenario_ method per scenario. Each
 * such method walks its node graph breadth-first and emits one switch case per node, through end,
 * branch, composite and iterate, or step and service, chosen by node type. out is replaced at the
 * start of each generate and every helper appends to it, so the helpers work only inside a
 * generate run.
 */
package Model;

import Server.RepositoryServices.ReposCollaborationTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Turns a collaboration template into the Java source of its collaboration class and compiles it.
 * The class extends Collaboration.BaseCollaboration and runs each scenario as the loop over
 * continuation contexts that the runtime drives: every node of every level is one case, a nested
 * level runs with its composite node as parent. Regions of user text are bracketed by the gencode
 * markers that ReposCollaborationTemplate reads to place compile messages.
 */
public class CodeGenerator
{
	/**
	 * Must stay the exact text that ReposCollaborationTemplate looks for; each begin line opens a
	 * named region and the next end line closes it.
	 */
	private static final String MARKER = "//**+**+** gencode marker:";
	/**
	 * Written into _exp for an exception link whose exception name is null.
	 */
	private static final String ANY_EXCEPTION = "AnyException";

	private final ModelCollaborationTemplate template;
	private String homeDir = System.getProperty("user.home");
	private StringBuffer out;

	public CodeGenerator(ModelCollaborationTemplate template)
	{
		this.template = template;
	}

	/** The directory the source is written to; either separator may join its parts. */
	public void setHomeDir(String homeDir)
	{
		// Both separators become the local one; for example, gen\out/x becomes gen/out/x where the
		// separator is a slash. A null argument throws NullPointerException.
		this.homeDir = homeDir.replace('\\', File.separatorChar).replace('/', File.separatorChar);
	}

	/**
	 * Writes the template's class to homeDir/ClassName.java and compiles it there, with debug
	 * information when debug is set. Returns true when the compiler reports no error.
	 */
	public boolean compile(boolean debug)
	{
		File source;
		try
		{
			// A failed write is reported on standard error and returns false before any compiler
			// is looked up.
			source = writeSource();
		}
		catch (IOException e)
		{
			System.err.println("Code generation of " + template.getName() + " failed: " + e);
			return false;
		}
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// The system compiler is null on a runtime that ships without one; in that case the
		// written source stays on disk, uncompiled.
		if (compiler == null)
		{
			System.err.println("No Java compiler in this runtime; " + source + " is not compiled");
			return false;
		}
		DiagnosticCollector diagnostics = new DiagnosticCollector();
		List options = new ArrayList();
		// -proc:none turns off annotation processing, and -encoding matches the UTF-8 the source
		// was written in. The classpath is this JVM's own, so the generated imports resolve
		// against the classes the generator runs with.
		options.add("-proc:none");
		options.add("-encoding");
		options.add("UTF-8");
		options.add("-classpath");
		options.add(System.getProperty("java.class.path"));
		if (debug)
			options.add("-g");
		boolean ok;
		// The try closes the file manager. An IOException, even one from that close after a
		// successful compile, makes the result false.
		try (StandardJavaFileManager files = compiler.getStandardFileManager(null, null, null))
		{
			// call returns true only when no error was reported; warnings are still printed below
			// but do not fail the run.
			ok = compiler.getTask(null, files, diagnostics, options, null, files.getJavaFileObjects(source)).call().booleanValue();
		}
		catch (IOException e)
		{
			ok = false;
		}
		for (Iterator i = diagnostics.getDiagnostics().iterator(); i.hasNext();)
		{
			Diagnostic d = (Diagnostic) i.next();
			System.err.println(source + ":" + d.getLineNumber() + ": " + d.getKind() + ": " + d.getMessage(null));
		}
		return ok;
	}

	private File writeSource() throws IOException
	{
		File dir = new File(homeDir);
		dir.mkdirs();
		File source = new File(dir, className() + ".java");
		try (Writer w = new OutputStreamWriter(new FileOutputStream(source), "UTF-8"))
		{
			w.write(generate());
		}
		return source;
	}

	private String className()
	{
		// The same name serves as the file name and the public class name, which the compiler
		// requires to agree. For example, " Order Sync " becomes Order_Sync.
		return template.getName().trim().replace(' ', '_');
	}

	private static String identifier(String name)
	{
		StringBuffer id = new StringBuffer();
		for (int i = 0; i < name.length(); i++)
			id.append(Character.isJavaIdentifierPart(name.charAt(i)) ? name.charAt(i) : '_');
		return id.toString();
	}

	private static String quote(String text)
	{
		// Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
		// again. For example, the text a"b\c gives the literal "a\"b\\c".
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** The Java source of the template's collaboration class. */
	String generate()
	{
		out = new StringBuffer();
		String name = className();
		List scenarios = template.getScenarios();
		line(0, "package " + ReposCollaborationTemplate.PACKAGE_PREFIX + ";");
		line(0, "");
		line(0, "import Collaboration.BaseCollaboration;");
		line(0, "import Collaboration.BusObj;");
		line(0, "import Collaboration.CollaborationException;");
		line(0, "import Collaboration.ContinuationContext;");
		line(0, "");
		line(0, "import java.util.Hashtable;");
		line(0, "");
		line(0, "/** Generated from collaboration template " + name
				+ (template.getTemplateVersion() == null ? "" : " version " + template.getTemplateVersion()) + ". */");
		line(0, "public class " + name + " extends BaseCollaboration");
		line(0, "{");
		// The table and the executeScenario switch both index the same scenarios list, so entry i
		// of the table always leads to case i of the switch.
		line(1, "private static Hashtable<String, Integer> _dispatchTable = new Hashtable<String, Integer>();");
		line(1, "static");
		line(1, "{");
		for (int i = 0; i < scenarios.size(); i++)
			line(2, "_dispatchTable.put(" + quote(((ModelScenario) scenarios.get(i)).getName()) + ", Integer.valueOf(" + i + "));");
		line(1, "}");
		line(0, "");
		line(1, "protected int _executionPathSeqNum = 0;");
		for (Iterator i = template.getPorts().iterator(); i.hasNext();)
			line(1, "protected BusObj " + identifier(((ModelPort) i.next()).getName()) + "BusObj;");
		timeoutVariables();
		line(1, MARKER + " begin USER-DECLARATION-COLLABORATION");
		user(template.getDeclarations());
		line(1, MARKER + " end USER-DECLARATION-COLLABORATION");
		line(0, "");
		line(1, "public " + name + "() throws CollaborationException");
		line(1, "{");
		line(2, "try");
		line(2, "{");
		// The empty _dummyException declares CollaborationException, so the try always holds a
		// call that can throw it. The catch therefore compiles even when no port or user line
		// throws it.
		line(3, "_dummyException();");
		for (Iterator i = template.getPorts().iterator(); i.hasNext();)
		{
			ModelPort port = (ModelPort) i.next();
			String var = identifier(port.getName()) + "BusObj";
			// String.valueOf writes a null type as the text null instead of failing here.
			line(3, var + " = new BusObj(" + quote(String.valueOf(port.getBusObjType())) + ");");
			line(3, "_addVariable(" + quote(var) + ", " + var + ");");
		}
		line(3, MARKER + " begin USER-DECLARATION-COLLABORATION initializations.");
		user(template.getInitializations());
		line(3, MARKER + " end USER-DECLARATION-COLLABORATION");
		line(2, "}");
		line(2, "catch (CollaborationException exception) { throw exception; }");
		line(1, "}");
		line(0, "");
		line(1, "void _dummyException() throws CollaborationException");
		line(1, "{");
		line(1, "}");
		line(0, "");
		line(1, "public BusObj executeScenario(String scenarioName, BusObj triggeringBusObj) throws CollaborationException");
		line(1, "{");
		line(2, "Integer scenarioID = _dispatchTable.get(scenarioName);");
		// A name missing from the table is handed to BaseCollaboration's own executeScenario.
		line(2, "if (scenarioID == null) return super.executeScenario(scenarioName, triggeringBusObj);");
		line(2, "switch (scenarioID.intValue())");
		line(2, "{");
		for (int i = 0; i < scenarios.size(); i++)
			line(3, "case " + i + ": return scenario_" + identifier(((ModelScenario) scenarios.get(i)).getName()) + "(triggeringBusObj);");
		// Gives every path of the generated method a return value, which the compiler requires.
		line(3, "default: return null;");
		line(2, "}");
		line(1, "}");
		for (Iterator i = scenarios.iterator(); i.hasNext();)
			scenario((ModelScenario) i.next());
		line(0, "}");
		return out.toString();
	}

	private void scenario(ModelScenario scenario)
	{
		line(0, "");
		line(1, "public BusObj scenario_" + identifier(scenario.getName()) + "(BusObj triggeringBusObj) throws CollaborationException");
		line(1, "{");
		line(2, MARKER + " begin USER-DECLARATION-SCENARIO " + scenario.getName() + ".");
		user(scenario.getDeclarationBlock());
		user(scenario.getInitializationBlock());
		line(2, MARKER + " end USER-DECLARATION-SCENARIO");
		// _executionPathCount counts live paths. The first context starts at the initial node,
		// with -1 as both its previous and parent step.
		line(2, "_executionPathCount++;");
		line(2, "_enqueueCC(new ContinuationContext(_executionPathSeqNum++, " + startOf(scenario.getImplementation()) + ", -1, -1));");
		line(2, "for (;;)");
		line(2, "{");
		line(3, "_currCC = _dequeueCC();");
		// Each pass takes the next queued context. When _getExitStatus is true, the scenario
		// returns the triggering object before looking at that context.
		line(3, "if (_getExitStatus()) return triggeringBusObj;");
		line(3, "switch (_currCC.nextNode)");
		line(3, "{");
		// A context sent to node 0 turns its recorded exception type and message into a thrown
		// CollaborationException.
		line(4, "case 0: throw new CollaborationException(_currCC.exceptionType, _currCC.exceptionMsg);");
		// One done list serves every level of the scenario, so each node gets at most one case
		// label and the switch holds no duplicates.
		List done = new ArrayList();
		process(scenario, scenario.getImplementation(), done);
		line(4, "default: continue;");
		line(3, "}");
		line(2, "}");
		line(1, "}");
	}

	/** The id of a process's initial node, -1 for an empty process. */
	private static int startOf(ModelProcess process)
	{
		return process.getInitialNode() == null ? -1 : process.getInitialNode().getId();
	}

	/** Writes a case for every node reachable from the process's initial node, nested levels too. */
	private void process(ModelScenario scenario, ModelProcess process, List done)
	{
		Vector pending = new Vector();
		// pending is a queue with nodes taken from the front, so each level is emitted in
		// breadth-first order.
		if (process.getInitialNode() != null)
			pending.addElement(process.getInitialNode());
		while (!pending.isEmpty())
		{
			ModelNode node = (ModelNode) pending.remove(0);
			if (done.contains(node))
				continue;
			done.add(node);
			node(scenario, node);
			// Every outgoing link is followed, exception links included, so handler nodes get
			// cases too.
			for (Iterator i = node.getOutgoingSet().iterator(); i.hasNext();)
			{
				ModelNode target = ((ModelLink) i.next()).getTarget();
				if (target != null)
					pending.addElement(target);
			}
			// A composite's child level is emitted at once, before the rest of this level's queue.
			if (node instanceof ModelCompositeNode)
				process(scenario, ((ModelCompositeNode) node).getChild(), done);
		}
	}

	/** The composite node whose level holds the node, null at the top level. */
	private static ModelCompositeNode ownerOf(ModelScenario scenario, ModelNode node)
	{
		ModelProcess level = node.getParent();
		if (level == null || level == scenario.getImplementation())
			return null;
		// The regex drops the uid's last number and the slash before it, so 4/9 becomes 4. The
		// rest maps back to a graphics id, and -1 means the node has no owner.
		int id = ModelActivityElement.getGraphicsIdFromUid(scenario.getUidFromGraphicsId(node.getId()).replaceAll("/?[0-9]+$", ""));
		return id == -1 ? null : (ModelCompositeNode) scenario.getNode(id);
	}

	private void node(ModelScenario scenario, ModelNode node)
	{
		int id = node.getId();
		// grandParent is the id of the composite around the owner, or -1 when there is none; the
		// generated end and exception calls receive it.
		ModelCompositeNode owner = ownerOf(scenario, node);
		ModelCompositeNode grandOwner = owner == null ? null : ownerOf(scenario, owner);
		int grandParent = grandOwner == null ? -1 : grandOwner.getId();
		line(4, "case " + id + ":");
		// The case body is its own block, so locals declared in different cases, such as
		// _loopIndex, do not clash.
		line(4, "{");
		switch (node.getType())
		{
			case INITIAL:
				// Only a correlation set marked init gets assignments. For example, an entry
				// OrderId to orderVar gives orderVar = triggeringBusObj.getString("OrderId");
				if (((Initial) node).getCorrelationSet() != null && ((Initial) node).getCorrelationSet().isInit())
				{
					// The triggering business object gives the values the later receives match on.
					for (Iterator i = ((Initial) node).getCorrelationSet().getEntries().entrySet().iterator(); i.hasNext();)
					{
						Map.Entry e = (Map.Entry) i.next();
						line(5, e.getValue() + " = triggeringBusObj.getString(" + quote((String) e.getKey()) + ");");
					}
				}
				branch(node, owner, grandParent);
				break;
			case FINAL:
				end(owner, grandParent);
				break;
			case ACTIVITY:
			case ITERATOR:
				// Here and in step, grandParent comes before owner, the reverse of branch and end.
				composite(node, grandParent, owner);
				break;
			default:
				step(node, grandParent, owner);
		}
		line(4, "}");
	}

	private static final int INITIAL = ModelConstant.INITIAL_NODE;
	private static final int FINAL = ModelConstant.FINAL_NODE;
	private static final int ACTIVITY = ModelConstant.ACTIVITY_NODE;
	private static final int ITERATOR = ModelConstant.ITERATOR_NODE;

	/** The end of a path: the scenario returns when its last path ends; a nested level returns to its parent. */
	private void end(ModelCompositeNode owner, int grandParent)
	{
		// At top level, each final node takes one from the count of live paths, and the scenario
		// returns when none is left. For example, with two paths alive, the first final node
		// leaves 1 and the loop goes on.
		if (owner == null)
			line(5, "if (--_executionPathCount < 1) return triggeringBusObj;");
		else
			line(5, "_codeEndNested(_currCC, " + grandParent + ", true);");
		line(5, "continue;");
	}

	/** Hands on to the one transition whose guard holds, or ends the path when none leaves the node. */
	private void branch(ModelNode node, ModelCompositeNode owner, int grandParent)
	{
		// Only transition links count as branches; exception links serve the catch code in step
		// and composite.
		List transitions = links(node, ModelConstant.TRANSITION_LINK);
		if (transitions.isEmpty())
		{
			end(owner, grandParent);
			return;
		}
		line(5, MARKER + " begin BRANCH Node " + node.getId() + ".");
		for (int i = 0; i < transitions.size(); i++)
		{
			ModelLink link = (ModelLink) transitions.get(i);
			String guard = link.getGuardCondition();
			// A blank guard becomes true; otherwise the guard is wrapped in parentheses. For
			// example, guard amount > 100 gives _bc[0] = (amount > 100), with the target id in
			// _bcNext[0].
			line(5, "_bc[" + i + "] = " + (guard == null || guard.trim().length() == 0 ? "true" : "(" + guard + ")") + ";");
			line(5, "_bcNext[" + i + "] = " + link.getTarget().getId() + ";");
		}
		line(5, MARKER + " end BRANCH");
		line(5, "_codeBranch(_bc, _bcNext, " + transitions.size() + ", _currCC);");
		line(5, "continue;");
	}

	private static List links(ModelNode node, int type)
	{
		List result = new ArrayList();
		for (Iterator i = node.getOutgoingSet().iterator(); i.hasNext();)
		{
			ModelLink link = (ModelLink) i.next();
			if (link.getType() == type && link.getTarget() != null)
				result.add(link);
		}
		return result;
	}

	/** Fills _exp and _expHdl from the node's exception links; returns how many there are. */
	private int exceptions(ModelNode node)
	{
		List handlers = links(node, ModelConstant.EXCEPTION_LINK);
		for (int i = 0; i < handlers.size(); i++)
		{
			ModelLink link = (ModelLink) handlers.get(i);
			String name = link.getExceptionName() == null ? ANY_EXCEPTION : link.getExceptionName();
			line(6, "_exp[" + i + "] = " + quote(name) + ";");
			line(6, "_expHdl[" + i + "] = " + link.getTarget().getId() + ";");
		}
		return handlers.size();
	}

	/** An action or service node: its work on the first visit, then the branch once it is done. */
	private void step(ModelNode node, int grandParent, ModelCompositeNode owner)
	{
		line(5, "try");
		line(5, "{");
		line(6, "if (_currCC.internalState == 0)");
		line(6, "{");
		if (node instanceof ModelService)
		{
			line(7, MARKER + " begin SERVICE-PORT Node " + node.getId() + ".");
			service((ModelService) node);
			line(7, MARKER + " end SERVICE-PORT");
			// A service leaves the case once its call is made. The context the runtime queues back
			// carries internalState 1, so that visit skips the call and reaches _codeReqDone.
			line(7, "continue;");
		}
		else if (node.getCodeFragment() != null)
		{
			line(7, MARKER + " begin CODE Node " + node.getId() + ".");
			user(node.getCodeFragment());
			line(7, MARKER + " end CODE");
		}
		line(6, "}");
		// Reached right after a code fragment, at once for a node without one, or on a service's
		// return visit.
		line(6, "_codeReqDone(_currCC);");
		line(5, "}");
		// Any Exception from the node's code or call, checked or not, goes to _codeException
		// together with this node's exception links.
		line(5, "catch (Exception e)");
		line(5, "{");
		int n = exceptions(node);
		line(6, "_codeException(e, _exp, _expHdl, " + n + ", _currCC, " + grandParent + ");");
		line(6, "continue;");
		line(5, "}");
		branch(node, owner, grandParent);
	}

	/** A send or receive through a port; the runtime queues the context again when the call is done. */
	private void service(ModelService service)
	{
		String port = quote(String.valueOf(service.getRegBusObjRefName()));
		// The business object name is written bare, so it must name a variable in scope of the
		// generated code. String.valueOf writes a missing port or verb as null.
		String busObj = service.getRegBusObjName();
		String verb = quote(String.valueOf(service.getRegBusObjVerb()));
		String timeout = timeout(service.getTimeout());
		// Set before the call, so the context the runtime queues back is seen as the return visit.
		line(7, "_currCC.internalState = 1;");
		if (service instanceof ModelReceiveCall)
		{
			StringBuffer attributes = new StringBuffer();
			CorrelationSet set = service.getCorrelationSet();
			if (set != null)
			{
				for (Iterator i = set.getEntries().entrySet().iterator(); i.hasNext();)
				{
					Map.Entry e = (Map.Entry) i.next();
					// Each correlation entry copies its variable into the receive's business
					// object and names the attribute to match. For example, OrderId to orderVar
					// gives .set("OrderId", orderVar) and {"OrderId"}; without a timeout, the
					// receive gets 0.
					line(7, busObj + ".set(" + quote((String) e.getKey()) + ", " + e.getValue() + ");");
					attributes.append(attributes.length() == 0 ? "" : ", ").append(quote((String) e.getKey()));
				}
			}
			line(7, "asyncReceive(" + port + ", " + busObj + ", " + verb + ", new String[] {" + attributes + "}, "
					+ (timeout == null ? "0" : timeout) + ", _currCC);");
			return;
		}
		String comp = service.getCompBusObjName() == null ? "" : ", " + quote(String.valueOf(service.getCompBusObjRefName()))
				+ ", " + service.getCompBusObjName() + ", " + quote(String.valueOf(service.getCompBusObjVerb()));
		// Only a ModelSendCall whose isSync is false goes out asynchronously, and then without a
		// timeout. Every other service uses send, with the timeout as its last argument when one
		// is set.
		if (service instanceof ModelSendCall && !((ModelSendCall) service).isSync())
			line(7, "asyncSend(" + port + ", " + busObj + ", " + verb + comp + ", _currCC);");
		else
			line(7, "send(" + port + ", " + busObj + ", " + verb + comp + ", _currCC" + (timeout == null ? "" : ", " + timeout) + ");");
	}

	/** Declares, once each, the variables that the service calls of the scenarios take their timeout from. */
	private void timeoutVariables()
	{
		// names is shared by all scenarios, so a variable used in several scenarios is declared
		// once.
		List names = new ArrayList();
		for (Iterator s = template.getScenarios().iterator(); s.hasNext();)
		{
			Vector pending = new Vector();
			pending.addElement(((ModelScenario) s.next()).getImplementation().getInitialNode());
			List done = new ArrayList();
			while (!pending.isEmpty())
			{
				ModelNode node = (ModelNode) pending.remove(0);
				// null is skipped because an empty process, an empty child level or a link without
				// a target pushes null.
				if (node == null || done.contains(node))
					continue;
				done.add(node);
				ModelTimeout timeout = node instanceof ModelService ? ((ModelService) node).getTimeout() : null;
				// Only variable timeouts need a field; constants and property lookups are written
				// inline by timeout.
				if (timeout != null && timeout.getType() == ModelTimeout.VAR_TYPE && timeout.getValue() != null
						&& !names.contains(timeout.getValue()))
				{
					names.add(timeout.getValue());
					line(1, "protected int " + timeout.getValue() + ";");
				}
				for (Iterator i = node.getOutgoingSet().iterator(); i.hasNext();)
					pending.addElement(((ModelLink) i.next()).getTarget());
				if (node instanceof ModelCompositeNode)
					pending.addElement(((ModelCompositeNode) node).getChild().getInitialNode());
			}
		}
	}

	/** The timeout as an int expression, null when none is used. */
	private static String timeout(ModelTimeout timeout)
	{
		if (timeout == null || timeout.getValue() == null)
			return null;
		// For example, constant " 30 " gives 30, property Timeout gives
		// Integer.parseInt(getConfigProperty("Timeout").trim()), and variable t gives t as is.
		switch (timeout.getType())
		{
			case ModelTimeout.CONSTANT_TYPE:
				return timeout.getValue().trim();
			case ModelTimeout.PROPERTY_TYPE:
				return "Integer.parseInt(getConfigProperty(" + quote(timeout.getValue()) + ").trim())";
			case ModelTimeout.VAR_TYPE:
				return timeout.getValue();
			default:
				return null;
		}
	}

	/**
	 * An activity or iterator: the first visit starts its level (the iterator after setting up its
	 * iteration), the return from the level goes to the exception links when the level failed, else
	 * to the next pass or on.
	 */
	private void composite(ModelNode node, int grandParent, ModelCompositeNode owner)
	{
		int start = startOf(((ModelCompositeNode) node).getChild());
		// On a return visit with requestStatus 1, the nested level failed, and its exception
		// object goes to this node's exception links.
		line(5, "if (_currCC.internalState != 0 && _currCC.requestStatus == 1)");
		line(5, "{");
		int n = exceptions(node);
		line(6, "_codeException(_currCC.exceptionObject, _exp, _expHdl, " + n + ", _currCC, " + grandParent + ");");
		line(6, "continue;");
		line(5, "}");
		if (node instanceof RepeatedActivity)
		{
			iterate((RepeatedActivity) node, start, grandParent);
			return;
		}
		// An activity with an empty child level is never entered and branches on at once.
		if (start != -1)
		{
			line(5, "if (_currCC.internalState == 0)");
			line(5, "{");
			// The child level starts with this node as both previous and parent step. The
			// composite's own context is not queued again here; the case expects it back with
			// internalState set.
			line(6, "_enqueueCC(new ContinuationContext(" + start + ", _currCC.nextNode, _currCC.nextNode));");
			line(6, "continue;");
			line(5, "}");
		}
		branch(node, owner, grandParent);
	}

	private void iterate(RepeatedActivity iterator, int start, int grandParent)
	{
		String id = quote(String.valueOf(iterator.getId()));
		List next = links(iterator, ModelConstant.TRANSITION_LINK);
		// Only the first transition is the loop's exit, or -1 when there is none.
		int nextId = next.isEmpty() ? -1 : ((ModelLink) next.get(0)).getTarget().getId();
		String variable = iterator.getIteratorVariable();
		String busObj = iterator.getIteratorBusinessObj();
		switch (iterator.getIteratorType())
		{
			case 0:
				// The attribute names of a business object.
				line(5, (variable == null ? "" : variable + " = ") + "_codeAttrIterator(_currCC, " + start + ", " + nextId
						+ ", " + grandParent + ", _exp, _expHdl, 0, " + id + ", " + busObj + ");");
				break;
			case 1:
				// The child business objects of an attribute, named object.attribute.
				int dot = busObj.lastIndexOf('.');
				line(5, (variable == null ? "" : variable + " = ") + "_codeChildObjIterator(_currCC, " + start + ", " + nextId
						+ ", " + grandParent + ", _exp, _expHdl, 0, " + id + ", " + busObj.substring(0, dot) + ", "
						+ quote(busObj.substring(dot + 1)) + ");");
				break;
			default:
				// A counted loop: from its start while the index meets the condition, by its increment.
				String first = iterator.getIteratorStart() == null ? "0" : iterator.getIteratorStart();
				String step = iterator.getIteratorIncrement() == null ? "1" : iterator.getIteratorIncrement();
				line(5, "if (_currCC.internalState == 0) _codeLoopIteratorCreate(" + id + ", " + first + ");");
				line(5, "int _loopIndex = _codeLoopIteratorValue(" + id + ");");
				line(5, MARKER + " begin BRANCH Node " + iterator.getId() + ".");
				// With an empty child level, false && still compiles the condition but ends the
				// loop at once.
				line(5, "boolean _loopGoesOn = " + (start == -1 ? "false && " : "") + "_loopIndex " + iterator.getIteratorCondition() + ";");
				line(5, MARKER + " end BRANCH");
				line(5, "if (_loopGoesOn) _codeNextLoopIteratorStep(" + id + ", _currCC, " + start + ", _loopIndex, " + step + ");");
				line(5, "else _codeEndLoopIteratorStep(" + id + ", _currCC, " + nextId + ");");
		}
		line(5, "continue;");
	}

	private void user(String text)
	{
		// The added newline keeps the next generated line off the user's last line, where a
		// trailing // comment would swallow it.
		if (text != null && text.length() > 0)
			out.append(text).append(text.endsWith("\n") ? "" : "\n");
	}

	private void line(int indent, String text)
	{
		for (int i = 0; i < indent; i++)
			out.append('\t');
		out.append(text).append('\n');
	}
}
