/*
 * Copies the messages/InterchangeSystem.txt resource into a temporary file, points Browser.msgFile
 * at it and builds the Browser on the event dispatch thread. All checks and events run on that
 * thread, and the window is disposed there at the end. The test expects one list item per line
 * that holds only digits. Find on "is ready" must select message 20, and Find Again must show the
 * not-found box.
 */
package RenvoNo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The message browser on a copy of the shipped catalogue, driven through its own window: the
 * list shows every message, Find selects the message holding the text and shows its detail, a
 * text that is not there opens the information box. Needs a display (Xvfb in CI); skipped only
 * when DISPLAY is not set.
 */
class BrowserTest {

	@TempDir
	Path dir;

	@Test
	void opensFindsAndShowsMessages() throws Exception {
		// Skips the test when DISPLAY is missing or empty, since the browser opens a real window.
		Assumptions.assumeFalse(System.getenv().getOrDefault("DISPLAY", "").isEmpty(), "no DISPLAY");
		Path file = dir.resolve("InterchangeSystem.txt");
		try (InputStream in = getClass().getResourceAsStream("/messages/InterchangeSystem.txt")) {
			Files.copy(in, file);
		}
		// Lines made only of digits are counted as message numbers; the list must hold exactly one
		// item for each.
		long numbers = Files.readAllLines(file).stream().filter(l -> l.trim().matches("\\d+")).count();

		// msgFile is static and must be set before the constructor runs, since the title and list
		// come from it.
		Browser.msgFile = file.toString();
		Browser[] br = new Browser[1];
		// The one-element array carries the Browser out of the lambda, which can only assign to an
		// element of an effectively final variable.
		EventQueue.invokeAndWait(() -> br[0] = new Browser());
		Browser b = br[0];
		try {
			EventQueue.invokeAndWait(() -> {
				assertTrue(b.mainFrame.isShowing());
				assertTrue(b.mainFrame.getTitle().endsWith(file.toString()));
				assertEquals(numbers, b.listMsgNumber.getItemCount());

				b.textSearch.setText("is ready");
				// The action event is dispatched straight to the button, so no mouse input is
				// needed.
				b.buttonSearch.dispatchEvent(new ActionEvent(b.buttonSearch, ActionEvent.ACTION_PERFORMED, "Find"));
				assertTrue(b.listMsgNumber.getSelectedItem().startsWith("20 "), b.listMsgNumber.getSelectedItem());
				assertEquals("Message Number: 20\n\nMessage Text:\nInterchange Server {1} is ready.\n\nExplanation:\n",
					b.textMsgDetail.getText());
				assertFalse(b.msgbox.isVisible());

				// Find Again goes on from the selection; there is no second match.
				MenuItem again = b.mainFrame.getMenuBar().getMenu(1).getItem(1);
				again.dispatchEvent(new ActionEvent(again, ActionEvent.ACTION_PERFORMED, "Find Again"));
				assertTrue(b.listMsgNumber.getSelectedItem().startsWith("20 "));
				// Search goes on after message 20 and finds nothing more, so the selection stays
				// and the not-found box opens with the searched text.
				assertTrue(b.msgbox.isVisible());
				assertEquals("is ready not found.", b.msgboxText.getText());
			});
		} finally {
			EventQueue.invokeAndWait(() -> b.mainFrame.dispose());
		}
	}
}
