/*
 * Checks that after one command raises a Tcl error, the next command still runs and returns its
 * own result.
 */
package Connector.TestCollab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import tcl.lang.TclException;

import org.junit.jupiter.api.Test;

/**
 * The test collaboration's command buffer in front of its Tcl interpreter.
 */
class TclTest
{
    @Test
    void aFailedCommandDoesNotStickToTheNextOne() throws Exception
    {
        Tcl tcl = new Tcl();
        assertThrows(TclException.class, () -> tcl.execute("error boom\n"));
        // Returns 1, the value just set, rather than the earlier error.
        assertEquals("1", tcl.execute("set a 1\n"));
    }
}
