package DLM;

/**
 * An internal DLM test suite, loaded by name in BaseDLM._runDLMInternalTests.
 */
public interface TestDriver
{
    /** @return the test driver's return code */
    int runTests(Object[] results, BaseDLM dlm);
}
