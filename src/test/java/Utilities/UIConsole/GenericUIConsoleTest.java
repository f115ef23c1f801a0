/*
 * Checks that the stream from createUIOutput passes text to uiMessage once per flush, and that
 * each message holds only the bytes written since the previous flush. The anonymous subclass
 * records the messages in a list instead of showing them.
 */
package Utilities.UIConsole;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenericUIConsoleTest
{
	@Test
	void eachFlushSendsOnlyTheTextWrittenSinceTheLastOne() throws Exception
	{
		List<String> shown = new ArrayList<>();
		GenericUIConsole ui = new GenericUIConsole() {
			public void uiMessage(int msgType, String msg) {
				shown.add(msg);
			}
		};
		OutputStream out = ui.createUIOutput();
		out.write("first\n".getBytes(StandardCharsets.UTF_8));
		out.flush();
		out.write("second\n".getBytes(StandardCharsets.UTF_8));
		out.flush();
		// Had each flush resent the whole buffer, the second message would be "first\nsecond\n"
		// rather than "second\n".
		assertEquals(List.of("first\n", "second\n"), shown);
	}
}
