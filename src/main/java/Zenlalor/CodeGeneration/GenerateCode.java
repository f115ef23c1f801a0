/*
 * Builds small collaboration-template models in code and checks that the source generated from
 * each one compiles. Every test creates a template at version 1.0.0 with a "Create" scenario and
 * two ports typed "Customer". It then wires nodes and links into the scenario, and into the child
 * scenarios of activity and iterator nodes, configures a send or receive call, and hands the
 * template to finalResults. finalResults runs CodeGenerator on the template, reloads the output by
 * name through ReposCollaborationTemplate, compiles it again, and reports success only when no
 * compile messages come back. The constructor runs all seven tests in a fixed order, and main only
 * constructs the class.
 */
package Zenlalor.CodeGeneration;

import Model.Action;
import Model.Activity;
import Model.CodeGenerator;
import Model.CorrelationSet;
import Model.Initial;
import Model.ModelCollaborationTemplate;
import Model.ModelCompositeNode;
import Model.ModelPort;
import Model.ModelProcess;
import Model.ModelReceiveCall;
import Model.ModelScenario;
import Model.ModelSendCall;
import Model.ModelService;
import Model.ModelTimeout;
import Model.ModelVersion;
import Model.ModelVersionFormatException;
import Model.RepeatedActivity;

import Server.RepositoryServices.ReposCollaborationTemplate;

import java.util.Enumeration;

public class GenerateCode {
	
	/**
	 * success is returned when the recompiled code produced no messages; fail is returned both
	 * when a model build throws inside a test's try block and when any compile message appears.
	 */
	private static final String success = "SUCCESS";
	private static final String fail = "Test Failed.";
	
	/**
	 * Runs the seven tests in sequence, each building its own template under its own name.
	 */
	public GenerateCode() {
		testLoopIterator();
		testIteratorAsyncSend();

		testLLBPSyncSend();
		testLLBPSyncCompSend();
		testLLBPAsyncSend();
		testLLBPAsyncCompSend();
		testLLBPReceiveCall();
	}

	/**
	 * Constructing the class is enough, since the constructor runs every test.
	 */
	public static void main( String[] args ) {
		new GenerateCode();
	}
	
	/**
	 * Asynchronous send inside three levels of nested activities: the top scenario runs 1 → 2 → 7
	 * → 4 with send 3 hanging off action 2. Activity 7 holds 10 → 11 → 12 → 13, activity 12 holds
	 * 17 → 18 → 19 → 20, and activity 19 holds 24 → 25 → 26 → 27.
	 */
	public String testLLBPAsyncSend() {
		ModelVersion version = null;
		RepeatedActivity repActivity = null;
		ModelScenario childScenario = null;
		ModelScenario childScenario1 = null;
		ModelScenario childScenario2 = null;

		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}

		// codeText goes into the top-level action and refers to FromObjectBusObj and
		// ToObjectBusObj, the second being the name later passed to setRegBusObjName; code is the
		// single print statement reused by every nested action.
		String codeText = "FromObjectBusObj.set(triggeringBusObj);\nToObjectBusObj.set(triggeringBusObj);";
		String code = "System.out.println(\"This is some text\");";

		// The third argument is null here, while the other tests pass
		// "collaborations.classes.TorteNix"; the trailing 0 is the same in every test.
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLLBPAsyncSend", version, null, 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			// addNode takes a node type code, named in the trailing comments, and an id; top-level
			// nodes use the two-argument form, while nested scenarios pass the enclosing
			// activity's id as a third argument.
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final

			scenario.addNode(9, 7);  //Activity

			// In each addLink call the third argument is -1 at top level and the enclosing node's
			// id inside a child scenario, and the last two are the ids of the linked nodes; all
			// nodes are added before the links that name them, and no id is reused by any node or
			// link at any level.
			scenario.addLink(11,5,-1,1,2);
			scenario.addLink(11,9,-1, 2, 7);
			scenario.addLink(11, 8, -1, 7, 4);
			// The only type 12 link joins action 2 to send node 3, while the flow itself continues
			// from 2 to activity 7; the other tests attach their service node the same way.
			scenario.addLink(12,6,-1,2,3);

			((Action)scenario.getNode(2)).setCodeFragment(codeText);
			// If node type 5 did not produce a ModelSendCall, the ClassCastException would be
			// caught below and the test would return its failure result.
			request = (ModelSendCall)scenario.getNode(3);

			// fill the nested activity
			Activity node = (Activity)scenario.getNode(7);
			// The composite node's child process is cast to ModelScenario so nodes can be added to
			// it; ids 10 to 16 continue the numbering after the top level.
			childScenario = (ModelScenario)((ModelCompositeNode)node).getChild().getProcess();
			childScenario.addNode(1, 10, 7);  //initial
			childScenario.addNode(4, 11, 7);  //action
			childScenario.addNode(9, 12, 7);  //Activity
			childScenario.addNode(2, 13, 7); //final

			childScenario.addLink(11, 14, 7, 10, 11);
			childScenario.addLink(11, 15, 7, 11, 12);
			childScenario.addLink(11, 16, 7, 12, 13);

			((Action)childScenario.getNode(11)).setCodeFragment(code);

			// fill the second nesting level
			node = (Activity)childScenario.getNode(12);
			childScenario1 = (ModelScenario)((ModelCompositeNode)node).getChild().getProcess();
			childScenario1.addNode(1, 17, 12);  //initial
			childScenario1.addNode(4, 18, 12);  //action
			childScenario1.addNode(9, 19, 12);  //Activity
			childScenario1.addNode(2, 20, 12); //final

			childScenario1.addLink(11, 21, 12, 17, 18);
			childScenario1.addLink(11, 22, 12, 18, 19);
			childScenario1.addLink(11, 23, 12, 19, 20);

			((Action)childScenario1.getNode(18)).setCodeFragment(code);

			// fill the third nesting level
			node = (Activity)childScenario1.getNode(19);
			// The innermost level holds two actions in series instead of another activity, which
			// ends the nesting at three levels.
			childScenario2 = (ModelScenario)((ModelCompositeNode)node).getChild().getProcess();
			childScenario2.addNode(1, 24, 19);  //initial
			childScenario2.addNode(4, 25, 19);  //action
			childScenario2.addNode(4, 26, 19);  //action

			childScenario2.addNode(2, 27, 19); //final

			childScenario2.addLink(11, 28, 19, 24, 25);
			childScenario2.addLink(11, 29, 19, 25, 26);
			childScenario2.addLink(11, 30, 19, 26, 27);

			((Action)childScenario2.getNode(25)).setCodeFragment(code);
			((Action)childScenario2.getNode(26)).setCodeFragment(code);
		}
		catch(Exception e) { return fail; }

		// This setup runs only after the whole build succeeded, because the catch above returns
		// fail; the send is asynchronous and registered against port ToObject with verb Create.
		request.setSync(false);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");

		return finalResults(template, "testLLBPAsyncSend");
	}

	/**
	 * Generates code for the template, then checks it a second time by loading the output under
	 * name and compiling it; every caller passes the same string it gave the template constructor,
	 * so both steps refer to the same collaboration.
	 */
	protected String finalResults(ModelCollaborationTemplate template, String name ) {
		CodeGenerator codeGen = new CodeGenerator(template);
				// The output directory is the user's home directory plus a backslash-separated
				// path, and compile always receives false from these tests.
				codeGen.setHomeDir(System.getProperty("user.home") + "\\collaborations\\classes\\TorteNix");
				codeGen.compile(false);

		// get the generated code and try recompiling it
		ReposCollaborationTemplate repostemplate = new ReposCollaborationTemplate(name);
				repostemplate.compileJava();

		// Only the presence of a message matters: an empty enumeration yields SUCCESS, while even
		// one message yields the fail text, and the messages themselves are not read.
		Enumeration errors = repostemplate.getCompileMessages();
		if (errors.hasMoreElements()) {
			return fail;
		}
		return success;
	}

	/**
	 * Top flow 1 → 8 → 2, then action 2 branches to 19 under guard i<0 and to 20 under guard i>0,
	 * with 20 → 4; the iterator walks a business object rather than a condition.
	 */
	public String testIteratorAsyncSend() {
		ModelVersion version = null;
		ModelProcess childProcess = null;
		ModelProcess parentProcess = null;
		ModelScenario childScenario = null;
		RepeatedActivity repActivity = null;

		String code = "   System.out.println(\"This is generating code\");\n";

		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testIteratorAsyncSend", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		// Declares i, which the guards on links 21 and 22 test, and rep, which is named below as
		// the iterator variable.
		scenario.setDeclarationBlock("int i = 0;\n Object rep = null;\n BusObj Customer = null;");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			scenario.addNode(1, 1); //initial
			scenario.addNode(10, 8); //iterator
			scenario.addNode(4, 2); //action
			scenario.addNode(4, 19);
			scenario.addNode(4, 20);

			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final
			scenario.addNode(2, 18); //final

			scenario.addLink(11,9,-1,1, 8);
			scenario.addLink(11,5,-1,8,2);
			scenario.addLink(11,6,-1,20,4);
			scenario.addLink(11,21,-1,2,19);
			scenario.addLink(11,22,-1,2,20);
			scenario.addLink(12,7,-1,2,3);

			request = (ModelSendCall)scenario.getNode(3);
		    ((Action)scenario.getNode(2)).setCodeFragment(code);

			repActivity = (RepeatedActivity)scenario.getNode(8);//Activity
			// Guards are attached to links looked up by id, so 21 and 22 must match the ids given
			// to addLink above.
			scenario.getLink(21).setGuardCondition("i<0");
			scenario.getLink(22).setGuardCondition("i>0");

			// fill the iterator body
			childScenario = (ModelScenario)repActivity.getChild().getProcess();
			childScenario.addNode(1, 10, 8); //initial
			childScenario.addNode(4, 11, 8); //action

			// Node type 15 is linked from action 11 by link 16, beside the normal path 11 → 12.
			childScenario.addNode(15, 15, 8);


			childScenario.addNode(2, 12, 8); //final

			childScenario.addLink(11,13,8,10,11);
			childScenario.addLink(11,14,8,11,12);
			childScenario.addLink(11,16,8,11,15);

			((Action)childScenario.getNode(11)).setCodeFragment(code);
		}
		catch(Exception e) { return fail; }
		// Iterator type 0 is paired with the business object "Customer" and the variable rep, in
		// contrast to the conditional type 2 used in testLoopIterator.
		repActivity.setIteratorBusinessObj("Customer");
		repActivity.setIteratorType(0);
		repActivity.setIteratorVariable("rep");

		request.setSync(false);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");

		return finalResults(template, "testIteratorAsyncSend");
	}


	/**
	 * Smallest iterator case: top scenario 1 → 8 → 2 → 4, with send 3 linked from action 2 and an
	 * iterator body 10 → 11 → 12 that prints one line.
	 */
	public String testLoopIterator() {
		ModelVersion version = null;
		ModelProcess childProcess = null;
		ModelProcess parentProcess = null;
		ModelScenario childScenario = null;
		RepeatedActivity repActivity = null;

		String code = "   System.out.println(\"This is generating code\");\n";

		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLoopIterator", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final
			scenario.addNode(10, 8);  //iterator

			scenario.addLink(11,9,-1,1, 8);
			scenario.addLink(11,5,-1,8,2);
			scenario.addLink(11,6,-1,2,4);
			scenario.addLink(12,7,-1,2,3);

			scenario.setDeclarationBlock("BusObj test = new BusObj(\"Address\");");
			request = (ModelSendCall)scenario.getNode(3);
		    ((Action)scenario.getNode(2)).setCodeFragment(code);

			repActivity = (RepeatedActivity)scenario.getNode(8);//Activity
			// fill the iterator body
			childScenario = (ModelScenario)repActivity.getChild().getProcess();
			childScenario.addNode(1, 10, 8); //initial
			childScenario.addNode(4, 11, 8); //action
			childScenario.addNode(2, 12, 8); //final
			childScenario.addLink(11,13,8,10,11);
			childScenario.addLink(11,14,8,11,12);
			((Action)childScenario.getNode(11)).setCodeFragment(code);

		}
		catch(Exception e) { return fail; }

		// These settings run only after a successful build, since the catch returns fail; the
		// condition text "<10" carries no variable of its own.
		repActivity.setIteratorCondition("<10");
		repActivity.setIteratorType(2); // 2 == Conditional

		request.setSync(false);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");

		return finalResults(template, "testLoopIterator");
	}

	/**
	 * Same four-node flow as the other single-send tests, asynchronous and without a timeout;
	 * besides the Reg fields it also fills the Comp fields.
	 */
	public String testLLBPAsyncCompSend() {
		ModelVersion version = null;
		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLLBPAsyncCompSend", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			// Flow 1 → 2 → 4 with send node 3 attached to action 2 by the type 12 link, the layout
			// shared by the four single-node LLBP tests and testLLBPReceiveCall.
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final

			scenario.addLink(11,5,-1,1,2);
			scenario.addLink(11,6,-1,2,4);
			scenario.addLink(12,7,-1,2,3);

			request = (ModelSendCall)scenario.getNode(3);
		}
		catch(Exception e) {}

		// The Reg and Comp settings both point at ToObjectBusObj on port ToObject and differ only
		// in verb, Create versus Retrieve.
		request.setSync(false);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");
	    ((ModelService)request).setCompBusObjName("ToObjectBusObj");
		((ModelService)request).setCompBusObjRefName("ToObject");
		((ModelService)request).setCompBusObjVerb("Retrieve");
		return finalResults(template, "testLLBPAsyncCompSend");
	}

	/**
	 * Synchronous variant of the single-send flow: setSync(true) plus a ModelTimeout built from 2
	 * and the text "timeoutVal".
	 */
	public String testLLBPSyncSend() {
		ModelVersion version = null;
		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLLBPSyncSend", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final

			scenario.addLink(11,5,-1,1,2);
			scenario.addLink(11,6,-1,2,4);
			scenario.addLink(12,7,-1,2,3);

			request = (ModelSendCall)scenario.getNode(3);
		}
		catch(Exception e) {}

		request.setSync(true);
		// Timeout arguments differ by test: (2, "timeoutVal") here, (0, "45") in
		// testLLBPSyncCompSend, and (1, "timeoutVal") in testLLBPReceiveCall; the asynchronous
		// tests set none.
		ModelTimeout mto = new ModelTimeout(2, "timeoutVal");
		((ModelService)request).setTimeout(mto);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");
		
		return finalResults(template, "testLLBPSyncSend");
	}

	/**
	 * Combines the synchronous timeout case, here (0, "45"), with both Reg and Comp settings.
	 */
	public String testLLBPSyncCompSend() {
		ModelVersion version = null;
		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLLBPSyncCompSend", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObject");
		ModelSendCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);
	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(5, 3); //generic send
			scenario.addNode(2, 4); //final

			scenario.addLink(11,5,-1,1,2);
			scenario.addLink(11,6,-1,2,4);
			scenario.addLink(12,7,-1,2,3);

			request = (ModelSendCall)scenario.getNode(3);
		}
		catch(Exception e) {}

		request.setSync(true);

		ModelTimeout mto = new ModelTimeout(0, "45");
		((ModelService)request).setTimeout(mto);
	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");
	    ((ModelService)request).setCompBusObjName("ToObjectBusObj");
		((ModelService)request).setCompBusObjRefName("ToObject");
		((ModelService)request).setCompBusObjVerb("Retrieve");
		
		return finalResults(template, "testLLBPSyncCompSend");
	}

	/**
	 * Replaces the send with a receive call (type 14) and adds correlation data: template-level
	 * and scenario-level variables, a correlation set on the initial node, and a matching one on
	 * the receive call.
	 */
	public String testLLBPReceiveCall() {
		ModelVersion version = null;
		try {
			version = new ModelVersion("1.0.0");
		}
		catch (ModelVersionFormatException me) {}
		ModelCollaborationTemplate template = new ModelCollaborationTemplate("testLLBPReceiveCall", version, "collaborations.classes.TorteNix", 0);
		ModelScenario scenario = template.createEmptyScenario("Create");
		template.addScenario(scenario);
		ModelPort port1 = template.createEmptyPort("FromObect");
		ModelReceiveCall request = null;
		template.addPort(port1);
		ModelPort port2 = template.createEmptyPort("ToObject");
		template.addPort(port2);

		// Template-wide declaration and initialization of test, separate from the scenario-level
		// blocks set below.
		template.addDeclarations("BusObj test = null;");
		template.addInitializations("test = new BusObj(\"Address\");");

	    port1.setBusObjType("Customer");
		port2.setBusObjType("Customer");

		// Build the model
		try {
			scenario.addNode(1, 1); //initial
			scenario.addNode(4, 2); //action
			scenario.addNode(14, 3); //receive call
			scenario.addNode(2, 4); //final

			scenario.addLink(11,5,-1,1,2);
			scenario.addLink(11,6,-1,2,4);
			scenario.addLink(12,7,-1,2,3);

			request = (ModelReceiveCall)scenario.getNode(3);
		}
		catch(Exception e) {}

		// testVar1 and testVar2 are declared and initialized here because both correlation sets
		// below map attribute names onto these variable names.
		scenario.setDeclarationBlock("String testVar1 = null;\nString testVar2 = null;");
		scenario.setInitializationBlock("testVar1 = new String(\"name\");\ntestVar2 = new String(\"ull\");");

		// The set built with true goes on initial node 1 and the one built with false goes on the
		// receive call; both map CustomerId to testVar1 and City to testVar2.
		CorrelationSet attr1 = new CorrelationSet(true);
		attr1.addEntry("CustomerId", "testVar1");
		attr1.addEntry("City", "testVar2");
		((Initial)scenario.getNode(1)).setCorrelationSet(attr1);

		CorrelationSet attr = new CorrelationSet(false);
		attr.addEntry("CustomerId", "testVar1");
		attr.addEntry("City", "testVar2");
		((ModelService)request).setCorrelationSet(attr);

		// The receive call is configured through ModelService like the send calls, so it takes the
		// same timeout and Reg setters but no setSync call.
		ModelTimeout mto = new ModelTimeout(1, "timeoutVal");
		((ModelService)request).setTimeout(mto);

	    ((ModelService)request).setRegBusObjName("ToObjectBusObj");
		((ModelService)request).setRegBusObjRefName("ToObject");
		((ModelService)request).setRegBusObjVerb("Create");
		
		return finalResults(template, "testLLBPReceiveCall");
	}
}
