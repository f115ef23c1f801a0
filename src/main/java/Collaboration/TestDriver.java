package Collaboration;

/**
 * A collaboration user interface test suite, loaded by name in
 * BaseCollaboration._runCollabUiTest.
 */
public interface TestDriver
{
    /** @return the number of failed test cases */
    int runUiTests(BusObj busObj, BaseCollaboration collaboration);
}
