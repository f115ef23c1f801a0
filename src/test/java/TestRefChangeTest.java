/*
 * Captures what TestRefChange.main prints by swapping System.out for a buffer, restoring it in
 * finally, and compares the whole text, so every line must match exactly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * The reference-passing self-test from its main: copy() writes the callee's name into the
 * caller's object, a reassigned parameter leaves the caller's object as it was.
 */
class TestRefChangeTest {

	@Test
	void printsTheNamesBeforeAndAfterEachCall() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			TestRefChange.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The empty last element adds the separator that follows the fourth line.
		assertEquals(String.join(System.lineSeparator(),
			"before method1() call TriggeringBusObj",
			"after method1() call ChangedObj1",
			"before method2() call ChangedObj1",
			"after method2() call ChangedObj1", ""), buf.toString());
	}
}
