/*
 * Builds the message editor on a temporary catalogue file and checks it through its own widgets.
 * Each test sets the static Editor.msgFile before constructing an Editor, and builds and touches
 * the editor only inside EventQueue.invokeAndWait, so all widget work runs on the AWT event
 * thread. The frame is disposed in finally, so a failed assertion does not leave a window open.
 * The first test counts the digit-only lines of the file in advance and expects that count both
 * before and after the update rewrites the file.
 */
package RenvoNo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The message editor on a copy of the shipped catalogue, driven through its own window: find a
 * message with the search dialog, edit its text and explanation, Update Message, read it back.
 * Needs a display (Xvfb in CI); skipped only when DISPLAY is not set.
 */
class EditorTest {

	/**
	 * JUnit gives each test a fresh directory, so the file the editor rewrites is a copy and the
	 * resource itself is never changed.
	 */
	@TempDir
	Path dir;

	@Test
	void findEditSaveAndReadBack() throws Exception {
		// An absent DISPLAY becomes the empty string through getOrDefault, so an absent or empty
		// value marks the test as skipped rather than failed.
		Assumptions.assumeFalse(System.getenv().getOrDefault("DISPLAY", "").isEmpty(), "no DISPLAY");
		Path file = dir.resolve("InterchangeSystem.txt");
		try (InputStream in = getClass().getResourceAsStream("/messages/InterchangeSystem.txt")) {
			Files.copy(in, file);
		}
		// A commented message after the last one; comments between messages are part of the format.
		Files.writeString(file, "\n# added by the test\n99999\nLast message.\n", StandardOpenOption.APPEND);
		// Every line that is only digits after trimming counts as a message number, including the
		// appended 99999.
		long numbers = Files.readAllLines(file).stream().filter(l -> l.trim().matches("\\d+")).count();

		// Static, and set before the Editor is built, so the editor loads the copied file.
		Editor.msgFile = file.toString();
		// A one-element array lets the lambda hand the new editor out of the event thread.
		Editor[] ed = new Editor[1];
		EventQueue.invokeAndWait(() -> ed[0] = new Editor());
		Editor e = ed[0];
		try {
			EventQueue.invokeAndWait(() -> {
				assertEquals(numbers, e.listMsgNumber.getItemCount());
				assertEquals(numbers, e.msgArray.size());

				e.textSearch.setText("is ready");
				// dispatchEvent runs the button's listener on this thread before it returns, so
				// the selection is already updated on the next line.
				e.buttonSearch.dispatchEvent(new ActionEvent(e.buttonSearch, ActionEvent.ACTION_PERFORMED, "Find"));
				// A list item begins with the message number and a space, so "20 " matches message
				// 20 but not 200.
				assertTrue(e.listMsgNumber.getSelectedItem().startsWith("20 "), e.listMsgNumber.getSelectedItem());
				assertEquals("Interchange Server {1} is ready.\n", e.textMsgText.getText());

				e.textMsgText.setText("Interchange Server {1} is up.");
				e.textMsgExpl.setText("The server finished booting.");
				// The fifth item of the first menu; the next assertion catches any change in the
				// menu order.
				MenuItem update = e.mainFrame.getMenuBar().getMenu(0).getItem(4);
				assertEquals("Update Message", update.getActionCommand());
				update.dispatchEvent(new ActionEvent(update, ActionEvent.ACTION_PERFORMED, "Update Message"));
			});
			// Read after invokeAndWait has returned, so the write triggered by Update Message has
			// already run on the event thread.
			String text = Files.readString(file);
			// The saved block is the number, the text lines, an [EXPL] line and then the
			// explanation lines.
			assertTrue(text.contains("\n20\nInterchange Server {1} is up.\n[EXPL]\nThe server finished booting.\n"), text);
			// With limit -1, split keeps trailing pieces, so the piece count minus one is the
			// number of occurrences; exactly one means the appended message was written back once,
			// neither lost nor duplicated.
			assertEquals(1, text.split("\n99999\n", -1).length - 1);
			assertEquals(numbers, text.lines().filter(l -> l.trim().matches("\\d+")).count());

			EventQueue.invokeAndWait(() -> {
				assertTrue(e.listMsgNumber.getSelectedItem().startsWith("20 "));
				assertEquals("Interchange Server {1} is up.\n", e.textMsgText.getText());
				assertEquals("The server finished booting.\n", e.textMsgExpl.getText());
				assertEquals(numbers, e.msgArray.size());
			});
		} finally {
			EventQueue.invokeAndWait(() -> e.mainFrame.dispose());
		}
	}

	@Test
	void commentsAndBlankLinesKeepEachMessageOnce() throws Exception {
		Assumptions.assumeFalse(System.getenv().getOrDefault("DISPLAY", "").isEmpty(), "no DISPLAY");
		Path file = dir.resolve("messages.txt");
		// Message 1 has a blank line inside its text, and comments and a blank line come before
		// message 2.
		Files.writeString(file, "1\nFirst line.\n\nSecond line.\n# note\n\n# about 2\n2\nNext message.\n");

		Editor.msgFile = file.toString();
		Editor[] ed = new Editor[1];
		EventQueue.invokeAndWait(() -> ed[0] = new Editor());
		Editor e = ed[0];
		try {
			EventQueue.invokeAndWait(() -> {
				assertEquals(2, e.msgArray.size());
				// The blank line is not kept in msgText, and the comments before 2 do not join
				// message 1.
				assertEquals(List.of("First line.", "Second line."), ((MsgPlus) e.msgArray.elementAt(0)).msgText);
			});
		} finally {
			EventQueue.invokeAndWait(() -> e.mainFrame.dispose());
		}
	}
}
