/*
 * Weaves tracing around every call made through the TETrace interface and writes each traced
 * business object or exception to its own file under the agent's trace directory. The constructor
 * registers this object as the around advice for TETrace. perform checks the agent's tracing flag;
 * when tracing is on, it creates a fresh InvocationTracer per call, lets it record the inbound or
 * outbound message, runs the real call, and then records the result or the exception. Files are
 * laid out as root/collaboration.port/boName/prefix.generated.ext, and each written file is
 * announced through the agent's publishTraceEvent. Tracing errors are printed and never replace
 * the business outcome.
 */
package PrineVel.dynamicaspects.tesupport;

import PrineVel.BusinessObject;
import PrineVel.dynamicaspects.aspects.Advices;
import PrineVel.dynamicaspects.aspects.DynamicAspect;
import PrineVel.dynamicaspects.weaver.AroundAdvice;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

/**
 * This class effects the weaving of trace calls into
 * the BaseCollaboration adapter class.
 */
public class
    CollaborationTrace
    implements DynamicAspect, AroundAdvice
{

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";


    //==============================================================
    //Attributes
    //==============================================================

    private TESupport.Home agent = TESupport.home;


    /**
     * Holds the single advice registration made in the constructor; getAdvices hands it to the
     * aspect framework.
     */
    private Advices advices = Advices.home.create();


    /**
     * File-name prefixes and extensions used by InvocationTracer: out and in for messages, result
     * and exception for the call outcome.
     */
    private static String OUT = "out";
    private static String IN  = "in";
    private static String BO  = "bo";
    private static String TXT = "txt";
    private static String RESULT = "result";
    private static String EXCEPTION = "exception";


    //==============================================================
    //Construction
    //==============================================================

    public CollaborationTrace()
    {
        // Registers this object as the around advice for calls through Collaboration.TETrace, so
        // perform sees those calls while the aspect is enabled.
        advices.addAdvice(
                            Collaboration.TETrace.class
                         ,
                         this
                         );
    }

    //==============================================================
    //DynamicAspect
    //==============================================================
    public Advices getAdvices()
    {
        return advices;
    }


    //==============================================================
    //AroundAdvice
    //==============================================================
    public Object perform(
                            Method currentMethod,
                            Object[] args,
                            AroundAdvice.Continuation adviceContinuation
                         )
        throws Throwable
    {
        // When tracing is off, the call proceeds untouched and no tracer or file is created.
        if (!agent.isTraceing()) {
            return adviceContinuation.process();
        }
        else {
            CollaborationInvokationTracer iTracer = null;

		/*
		 * Note: traceing failures here should not affect the business operation 
		 */	
            try {
                // A new tracer per call keeps outTrace and shouldTraceResult from carrying over
                // between calls.
                iTracer = new InvocationTracer(adviceContinuation.getTarget(), currentMethod, args);

                /*
                 * Note: invoking the intercepted method on the tracer
                 * traces the inbound or outbound message
                 */
                iTracer.aboutToInvoke();
            }
            catch (Throwable t) {
                // A failure here clears iTracer. The business call still runs, and the
                // outcome-tracing blocks below catch and print whatever their own calls throw.
                t.printStackTrace();
                iTracer = null;
            }

            try {
                // The real call runs only after the message has been traced, so message files are
                // written before the call starts.
                Object result = adviceContinuation.process();
                //the process was successfull
                try {
                    iTracer.aboutToReturn(result);
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                return result;
            }
            catch (Throwable t) {
                //an exception was thrown during processing
                try {
                    iTracer.aboutToThrowException(t);
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                }
                // The original exception is rethrown unchanged, so callers see the same failure
                // with or without tracing.
                throw t;
            }
        }
    }


    /**
     * As an inner class, the tracer reads the enclosing aspect's agent and file-name constants.
     */
    private class InvocationTracer
        extends CollaborationInvokationTracer
    {

	/**
	 * Last message file created. newTraceFile derives the result or exception file name from it,
	 * so a message must be traced first on the same tracer.
	 */
	private File outTrace;

        public InvocationTracer(Object target, Method method, Object[] args)
        {
            super(target, method, args);
        }


        protected void traceOutboundMessage(String location, BusinessObject bo) {
            try {
                File bodump = createTraceFile(location, bo.getName(), OUT, BO);
                trace(bodump, bo);
            }
            catch (IOException ioex) {
                // Wrapped unchecked because the hook has no throws clause; it reaches perform
                // wrapped by the reflective call and is printed there.
                throw new IllegalStateException(ioex.getMessage());
            }
        }
        protected void traceInboundMessage(String location, BusinessObject bo) {
            try {
                File bodump = createTraceFile(location, bo.getName(), IN, BO);
                trace(bodump, bo);
            }
            catch (IOException ioex) {
                throw new IllegalStateException(ioex.getMessage());
            }
        }

        protected void traceResult(BusinessObject result)
            throws IOException
        {
            // The result file sits next to the message file and shares its generated part; for
            // example, out.4711.bo gives result.4711.bo.
            File traceFile = newTraceFile(RESULT, BO);
            trace(traceFile, result);
        }
        protected void traceFailure(Throwable cause)
            throws IOException
        {
            // A failure is written as stack-trace text, hence the txt extension rather than bo.
            File traceFile = newTraceFile(EXCEPTION, TXT);
            trace(traceFile, cause);
        }


        //================================================
        //the following method are low-level file interaction calls
        //=================================================
        private File createTraceFile(
                                     String locationname,
                                     String boName,
                                     String prefix,
                                     String extension
                                    )
            throws IOException
        {
            // Example: root /tmp/te, location OrderSync.In and business object Customer yield
            // /tmp/te/OrderSync.In/Customer/in.generated.bo.
            File rootdir = agent.getTraceDirectory();
            File location = new File(rootdir, locationname);
            File boType = new File(location, boName);
            boType.mkdirs(); //create parent dirs
            // createTempFile always creates a new, uniquely named file, so repeated traces of the
            // same object type never overwrite each other.
            File traceFile = File.createTempFile(prefix + '.', '.' + extension, boType);
	    outTrace = traceFile;
            return traceFile;
        }

	private File newTraceFile(String prefix, String extension) throws IOException {
	    File outTraceDir = outTrace.getParentFile();
	    String filename = outTrace.getName();
	    // For out.4711.bo, dotIndex is 3 and lastDotIndex is 8, so the kept middle is .4711. and
	    // prefix result with extension bo gives result.4711.bo.
	    int dotIndex = filename.indexOf('.');
	    int lastDotIndex = filename.lastIndexOf('.');
	    String outFileName = new StringBuffer().append(prefix).append(filename.substring(dotIndex, lastDotIndex + 1)).append(extension).toString();
	    // Unlike createTraceFile, this only names the file; the FileWriter in trace creates it.
	    return new File(outTraceDir, outFileName);
	}

        private void trace(File bodump, BusinessObject bo)
            throws IOException
        {
            FileWriter fw = new FileWriter(bodump);
            fw.write(bo.dump());
            fw.close();
            // The file is published only after it has been written and closed.
            agent.publishTraceEvent(bodump);
        }
        private void trace(File bodump, Throwable cause)
            throws IOException
        {
            FileWriter fw = new FileWriter(bodump);
            PrintWriter pw = new PrintWriter(fw);
            cause.printStackTrace(pw);
            fw.close();
            agent.publishTraceEvent(bodump);
        }
    }
}
