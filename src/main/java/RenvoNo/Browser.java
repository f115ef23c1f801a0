/*
 * An AWT desktop viewer that parses a plain-text message file into Msg records and lets the user
 * browse and search them. The constructor builds the frame, the dialogs and the menus, then loads
 * the default file (the home-directory file, or the -i path set by main) and fills the list.
 * loadMessages runs a line-by-line state machine and replaces msgArray only when it succeeds.
 * refreshList rebuilds the list rows from msgArray and calls refreshDetail, so list row i must
 * always match msgArray element i. One object handles every window, action and item event and
 * routes each by event source or by action command.
 */
package RenvoNo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

// The main GUI front end of the Message Browser. 
public class Browser implements  WindowListener, ActionListener, ItemListener
{
	private static final String copyright =
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C10, 5724-E30, 5724-D17\n" +
		"(C) Copyright Example Vendor Inc. 1997, 2003. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
    /**
     * Frame size in pixels, used to centre the main window on the screen.
     */
    private static final int mainFrameWidth = 600;
    private static final int mainFrameHeight = 460;
    private static final String programName = "ValreDor Message Browser";
    
	protected Frame mainFrame;
	protected Dialog searchDialog;
	protected List listMsgNumber;
	protected TextArea textMsgDetail;
	protected TextField textSearch;
	protected Button buttonSearch;
	protected Button buttonSearchCancel;
	protected Button buttonMsgboxClose;
	protected Dialog msgbox;
	protected Label msgboxText;
	/**
	 * Path of the loaded file; null when none is open, which makes Refresh do nothing and drops
	 * the path from the title.
	 */
	protected String msgFilename;
	/**
	 * Parsed Msg records in file order; position i matches row i of listMsgNumber, which
	 * refreshDetail, findMsg and performSearch rely on.
	 */
	protected Vector msgArray = new Vector();

	/**
	 * Default path is InterChangeSystem.txt in the user's home directory; main may replace it
	 * through the -i option before the constructor reads it.
	 */
	static String msgFile = 
		System.getProperty("user.home") +
		System.getProperty("file.separator") +
		"InterChangeSystem.txt";

    /**
     * Parser states for loadMessages: waiting for a number line, collecting text lines, or
     * collecting explanation lines after an [EXPL] marker.
     */
    protected static final int STATE_MSG_NUMBER = 0;
    protected static final int STATE_MSG_TEXT = 1;
    protected static final int STATE_MSG_EXPL = 2;

	public Browser ()
	{
		// Create the frame.
		mainFrame = new Frame (programName);
		// With this listener, closing the main window reaches windowClosing, which ends the
		// program.
		mainFrame.addWindowListener(this);

		// Create the panels.
		setupWindows ();
		// setupWindows must run before the default file is loaded, because loadMessages reports
		// errors through msgboxText and msgbox, and refreshList fills listMsgNumber.
		setupMenus ();
		mainFrame.setBackground (SystemColor.control);

		// Set the position and dimension of the frame.
		Toolkit tk = mainFrame.getToolkit ();
		Dimension screenSize = tk.getScreenSize ();
		// Centres the frame: on a 1920x1080 screen the origin is ((1920-600)/2, (1080-460)/2) =
		// (660, 310).
		mainFrame.setBounds ((screenSize.width - mainFrameWidth) / 2, 
							 (screenSize.height - mainFrameHeight) / 2,
							 mainFrameWidth,
							 mainFrameHeight);

		// Load the default message file if it exists.
		File tmpFile = new File (msgFile);
		// A missing default file is not an error: the browser starts with an empty list and
		// msgFilename stays null.
		if (tmpFile.exists () ) {
			msgFilename = msgFile;
			loadMessages (msgFilename);
		}
		// Runs even when no file was loaded, so the title and the empty detail pane are still set.
		refreshList ();

		// Show it.
		mainFrame.setVisible (true);
	}

	/**
	 * Builds the two-row main layout plus the search dialog and the message box; both dialogs stay
	 * hidden until actionPerformed or loadMessages shows them.
	 */
	protected void setupWindows ()
	{
		Panel panelListing = new Panel ();
		Panel panelDetail = new Panel ();

		mainFrame.setLayout (new GridLayout (2, 1));
		mainFrame.add (panelListing);
		mainFrame.add (panelDetail);

		// Setup the message listing window.
		listMsgNumber = new List ();
		// Selection changes reach refreshDetail through itemStateChanged; action events from the
		// list fall through actionPerformed, because a row begins with a message number and so
		// never equals a menu command.
		listMsgNumber.addActionListener (this);
		listMsgNumber.addItemListener (this);

		panelListing.setLayout (new BorderLayout ());
		panelListing.add ("North", new Label (" Message Numbers And Texts:"));
		panelListing.add ("Center", listMsgNumber);

		// Setup the message detail window.
		textMsgDetail = new TextArea ();
		panelDetail.setLayout (new BorderLayout ());
		panelDetail.add ("North", new Label (" Message Detail:"));
		panelDetail.add ("Center", textMsgDetail);

		// Setup the search dialog.
		searchDialog = new Dialog (mainFrame, "Search Text Among All Messages");
		searchDialog.setLayout (new GridLayout (3, 1));
		textSearch = new TextField ();
		// Pressing Enter in the field searches, the same as the Find button.
		textSearch.addActionListener (this);
		buttonSearch = new Button ("Find");
		buttonSearch.addActionListener (this);
		buttonSearchCancel = new Button ("Cancel");
		buttonSearchCancel.addActionListener (this);

		Panel panelTmp = new Panel ();
		panelTmp.add (buttonSearch);
		panelTmp.add (buttonSearchCancel);
		searchDialog.add (new Label ("Find Text:"));
		searchDialog.add (textSearch);
		searchDialog.add (panelTmp);
		// Non-modal, so browsing continues while it is open; Find Again reuses whatever text
		// remains in textSearch.
		searchDialog.setModal (false);
		searchDialog.addWindowListener (this);

		// Set the position and dimension of the dialog.
		// Put the dialog to the center of the screen.
		final int searchDialogWidth = 300;
		final int searchDialogHeight = 120;

		Toolkit tk = mainFrame.getToolkit ();
		Dimension screenSize = tk.getScreenSize ();
		searchDialog.setBounds ((screenSize.width - searchDialogWidth) / 2, 
							 (screenSize.height - searchDialogHeight) / 2,
							 searchDialogWidth,
							 searchDialogHeight);

		// Setup msgbox window.
		msgbox = new Dialog (mainFrame, "Information");
		msgbox.setModal (false);
		msgbox.setLayout (new GridLayout (2, 1));
		msgbox.addWindowListener (this);
		// Shared label for every informational message; callers set its text before showing
		// msgbox.
		msgboxText = new Label ("", Label.CENTER);
		msgbox.add (msgboxText);

		buttonMsgboxClose = new Button ("Close");
		buttonMsgboxClose.addActionListener (this);
		panelTmp = new Panel ();
		panelTmp.add (buttonMsgboxClose);
		msgbox.add (panelTmp);

		// Set the position and dimension of the dialog.
		// Put the dialog to the center of the screen.
		final int msgboxWidth = 400;
		final int msgboxHeight = 100;

		// Reuses screenSize from the search dialog's centring above.
		msgbox.setBounds ((screenSize.width - msgboxWidth) / 2, 
						 (screenSize.height - msgboxHeight) / 2,
						 msgboxWidth,
						 msgboxHeight);
	}

	/**
	 * Each item gets an action command string that actionPerformed compares against; the
	 * separators have no listener.
	 */
	protected void setupMenus ()
	{
		// Setup the menubar and all the menus.
		MenuBar menuBar = new MenuBar ();

		// Setup the File menu.
		Menu menu = new Menu ("File");

		MenuItem item = new MenuItem ("Open...", new MenuShortcut (KeyEvent.VK_O));
		item.setActionCommand ("Open");
		item.addActionListener (this);
		menu.add (item);

		item = new MenuItem ("Close", new MenuShortcut (KeyEvent.VK_W));
		item.setActionCommand ("Close");
		item.addActionListener (this);
		menu.add (item);

		// AWT draws a MenuItem labelled "-" as a separator.
		item = new MenuItem ("-");
		menu.add (item);

		item = new MenuItem ("Refresh", new MenuShortcut (KeyEvent.VK_R));
		item.setActionCommand ("Refresh");
		item.addActionListener (this);
		menu.add (item);

		item = new MenuItem ("-");
		menu.add (item);

		item = new MenuItem ("Quit", new MenuShortcut (KeyEvent.VK_Q));
		item.setActionCommand ("Quit");
		item.addActionListener (this);
		menu.add (item);

		menuBar.add (menu);

		// Setup the Search menu.
		menu = new Menu ("Search");

		item = new MenuItem ("Find...", new MenuShortcut (KeyEvent.VK_F));
		item.setActionCommand ("Find");
		item.addActionListener (this);
		menu.add (item);

		item = new MenuItem ("Find Again", new MenuShortcut (KeyEvent.VK_A));
		item.setActionCommand ("Find Again");
		item.addActionListener (this);
		menu.add (item);
		menuBar.add (menu);

		mainFrame.setMenuBar (menuBar);
	}

	/**
	 * Parses the file into a fresh vector and assigns it to msgArray only after reaching end of
	 * file, so a failure keeps the old messages. On an open or read error it shows msgbox and
	 * returns false.
	 */
	protected boolean loadMessages (String filename)
	{
		Vector newMsgArray = new Vector ();

		// Open the message file.
		FileReader file;
		try {
			file = new FileReader (filename);
		} catch (FileNotFoundException e) {
			msgboxText.setText ("Fail to open file " + msgFilename);
			msgbox.show ();
			return (false);
		}
		BufferedReader reader = new BufferedReader (file);

		// Find all messages in the file.
		String line = "", trimmedLine;
		// Placeholder so msg is never null; it is only stored after a number line has replaced it.
		Msg msg = new Msg ("0");

		// The while loop is used as a state machine.
		boolean done = false;
		// Set when a number line ends the previous message, so the same line is examined again in
		// STATE_MSG_NUMBER instead of being read past.
		boolean skipRead = false;
		int state = STATE_MSG_NUMBER;
		while (!done) {
			// Read a line, if needed.  We won't do a line if 
			// we already have one.
			try {
				if (!skipRead) {
					line = reader.readLine ();
				}
				skipRead = false;
            }
            catch (IOException e) {
                msgboxText.setText("Error in reading file " + msgFilename);
                msgbox.show();
                return (false);
            }

			// Trim line for a blank line check, and then check 
			// to see if it is a comment line
			if (line != null) {
				trimmedLine = line.trim ();
				// In every state, lines whose first non-blank character is # are dropped before
				// the switch.
				if (trimmedLine.length () > 0 && 
					trimmedLine.charAt (0) == '#') {  // comment 
					continue;
				}
			}
			else {
				// At end of file line is null; the empty trimmed string keeps the length checks
				// below from failing, and each state tests line for null first.
				trimmedLine = "";
			}  // if line != null	

			switch (state) {
  				case STATE_MSG_NUMBER:
					if (line == null) {  // exhausted the message file
						done = true;
						continue;
					}

					// See if it is a all-digit string.
					if (trimmedLine.length () == 0) {
						continue;
					}
					// Trace: the lines "100", "Disk full", "[EXPL]", "Free space.", "101" give Msg
					// 100 with text ["Disk full"] and explanation ["Free space."], and "101" is
					// then read again here as the next number.
					if (areAllDigit (trimmedLine)) {  // message number
						msg = new Msg (trimmedLine);
						state = STATE_MSG_TEXT;
						continue;
					}  // areAllDigit
					// Non-blank, non-number lines found outside a message are ignored.
					break;
  				case STATE_MSG_TEXT:
  					if (line == null) {
						// End of file closes the message being collected.
						newMsgArray.addElement (msg);
						done = true;
  						continue;
  					}
					// Blank lines are dropped, so they never appear in the text or the
					// explanation.
					if (trimmedLine.length () == 0) {
						continue;
					}
					// See if it is a all-digit string, i.e., message number.
					if (areAllDigit (trimmedLine)) {  // message number
						// Finishes this message; the current line is then processed again as a
						// number in STATE_MSG_NUMBER.
						newMsgArray.addElement (msg);
						state = STATE_MSG_NUMBER;
						skipRead = true;
						continue;
					}
					// The explanation starts after an [EXPL] marker.
					if (trimmedLine.indexOf ("[EXPL]") > -1) {
						state = STATE_MSG_EXPL;
						continue;
					}
					// The untrimmed line is stored, keeping its indentation for the detail view;
					// the first stored line also becomes the list summary.
					msg.msgText.addElement (line);
  					break;
  				case STATE_MSG_EXPL:
  					if (line == null) {
  						newMsgArray.addElement (msg);
  						done = true;
  						continue;
  					}
					if (trimmedLine.length () == 0) {
						continue;
					}
					// See if it is a all-digit string, i.e., message number.
					if (areAllDigit (trimmedLine)) {  // message number
						newMsgArray.addElement (msg);
						state = STATE_MSG_NUMBER;
						skipRead = true;
						continue;
					}
  					// This state does not look for the marker, so any later [EXPL] line is stored
  					// as explanation text.
  					msg.msgExplanation.addElement (line);
  					break;
  				default:
					// Should not happen
					System.out.println ("Invalid state in reading message file.");
					return (false);
			}  // switch
		} // while loop

		// Reached only after the whole file has been read.
		msgArray = newMsgArray;
		return (true);
	}

	/**
	 * True when Character.isDigit accepts every character; an empty string also gives true, but
	 * the callers check for blank lines first.
	 */
	protected boolean areAllDigit (String str)
	{
		for (int i=0; i < str.length (); i++) {
			if (!Character.isDigit (str.charAt (i))) {
				return (false);
			}
		}
		return (true);
	}

	protected void refreshList ()
	{
		String blanks = "          ";

		listMsgNumber.setVisible (false);
		listMsgNumber.removeAll ();
		int i;
		for (i=0; i < msgArray.size (); i++) {
			Msg msg = (Msg) msgArray.elementAt (i);
			String str = msg.msgNumber;
			// Pads the number to a column: blanks holds 10 spaces, so for "100" len is 7 and
			// substring(1, 7) adds 6 spaces, giving "100" + 6 spaces + " -  " + first text line. A
			// number of 10 or more digits gets len 1, which adds nothing.
			int len = blanks.length () - str.length ();
			if (len < 1) { len = 1; }
			str = str + blanks.substring (1, len) + " -  ";
			if (msg.msgText.size () > 0) {
				str = str + (String) msg.msgText.elementAt (0);
			}
			listMsgNumber.add (str);
		}
		if (i > 0) {
			listMsgNumber.select (0);
		}
		listMsgNumber.setVisible (true);
		// Called explicitly because selecting a row from code does not raise an item event.
		refreshDetail ();
		if (msgFilename == null) {
			mainFrame.setTitle (programName);
		} else {
			mainFrame.setTitle (programName + " - " + msgFilename);
		}
	}

	protected void refreshDetail ()
	{
		String str = "";
		// -1 when nothing is selected, for example when the list is empty, which leaves the text
		// area blank.
		int index = listMsgNumber.getSelectedIndex ();
		if (index > -1) {
			Msg msg = (Msg) msgArray.elementAt (index);
			str = "Message Number: " + msg.msgNumber + "\n";
			str += "\nMessage Text:\n";
			for (int i=0; i < msg.msgText.size (); i++) {
				str += (String) msg.msgText.elementAt (i) + "\n";
			}
			str += "\nExplanation:\n";
			for (int i=0; i < msg.msgExplanation.size (); i++) {
				str += (String) msg.msgExplanation.elementAt (i) + "\n";
			}
		}
		textMsgDetail.setText (str);
	}

	/**
	 * Searches forward from the row after the selection and returns the first message whose
	 * number, text lines or explanation lines contain strToFind (case-sensitive), or -1. It does
	 * not wrap around, so from the last match or the last row it returns -1. With no selection,
	 * index is -1 and the search starts at row 0. An empty search string matches the next message,
	 * since indexOf("") is 0.
	 */
	protected int findMsg (String strToFind)
	{
		int index = listMsgNumber.getSelectedIndex ();

		for (int i = index + 1; i < msgArray.size (); i++) {
			Msg msg = (Msg) msgArray.elementAt (i);
			int found = msg.msgNumber.indexOf (strToFind);
			if (found > -1) {
				return (i);
			}
			for (int j=0; j < msg.msgText.size (); j++) {
				found = ((String) msg.msgText.elementAt (j)).indexOf (strToFind);
				if (found > -1) {
					return (i);
				}
			}
			for (int j=0; j < msg.msgExplanation.size (); j++) {
				found = ((String) msg.msgExplanation.elementAt (j)).indexOf (strToFind);
				if (found > -1) {
					return (i);
				}
			}
		}
		return (-1);
	}

	protected void performSearch ()
	{
		int i = findMsg (textSearch.getText());
		if (i == -1) {
			msgboxText.setText (textSearch.getText () + " not found.");
			msgbox.show ();
		} else {
			// Selecting from code raises no item event, so the detail pane is refreshed by hand.
			listMsgNumber.select (i);
			refreshDetail ();
		}
	}


	// Interface WindowListener methods.
	public void windowActivated (WindowEvent evt) { }
	public void windowClosed (WindowEvent evt) { }
	/**
	 * The three windows share this handler and are told apart by source; the dialogs are only
	 * hidden, so they keep their contents and can be shown again.
	 */
	public void windowClosing (WindowEvent evt)
	{
		// Catching close window events of the main window, the
		// search dialog and the message box.
		if (evt.getSource () == mainFrame) {
			// Kill frame and exit.
			mainFrame.dispose ();
			System.exit (0);
		}
		if (evt.getSource () == searchDialog) {
			// Hide the search dialog.
			searchDialog.setVisible (false);
			return;
		}
		if (evt.getSource () == msgbox) {
			// Hide the dialog & continue.
			msgbox.setVisible (false);
			return;
		}
	}
	public void windowDeactivated (WindowEvent evt) { }
	public void windowDeiconified (WindowEvent evt) { }
	public void windowIconified (WindowEvent evt) { }
	public void windowOpened (WindowEvent evt) { }

	// Interface ActionListener methods.
	public void actionPerformed (ActionEvent evt)
	{
		String action = evt.getActionCommand ();

		// Component sources are checked before command strings; among other things, the message
		// box button's command is its label "Close", which would otherwise match the File Close
		// command.
		if (evt.getSource () == textSearch) {
			performSearch ();
			return;
		}

		if (evt.getSource () == buttonSearch) {
			performSearch ();
			return;
		}

		if (evt.getSource () == buttonSearchCancel) {
			searchDialog.setVisible (false);
			return;
		}

		if (evt.getSource () == buttonMsgboxClose) {
			msgbox.setVisible (false);
			return;
		}

		if (action.equals ("Open") ) {
		    // Open a file dialog to choose an file to open.
		    FileDialog dlg = new FileDialog (
		    	mainFrame, "Specify a ValreDor Message File to open");
			// A FileDialog is modal, so this waits until the user picks a file or cancels.
			dlg.show ();
			if (dlg.getFile () == null) {
				// User cancelled.
				return;				
			}
			String pathname = dlg.getDirectory () + dlg.getFile ();
			// msgFilename is set before loading, so the path is kept even when loading fails.
			msgFilename = pathname;
			if (loadMessages (msgFilename)) {
				refreshList ();
			}
			return;
		}

		if (action.equals ("Close") ) {
			msgFilename = null;
			// Clears the messages in place; refreshList then empties the list, the detail pane and
			// the file part of the title.
			msgArray.removeAllElements ();
			refreshList ();
			return;
		}

		if (action.equals ("Refresh") ) {
			if (msgFilename == null) {
				return;
			}
			// Re-reads the current file; on failure msgbox is shown and the old list stays.
			if (loadMessages (msgFilename)) {
				refreshList ();
			}
			return;
		}

		if (action.equals ("Quit") ) {
			// Kill the frame and exit.
			mainFrame.dispose ();
			System.exit (0);
			return;
		}

		if (action.equals ("Find") ) {
			searchDialog.show ();
			return;
		}

		// Uses the text already in textSearch and continues from the current selection.
		if (action.equals ("Find Again") ) {
			performSearch ();
			return;
		}
	}

	// Interface ItemListener methods.
	public void itemStateChanged (ItemEvent evt)
	{
		// Any selection change redraws the detail pane.
		refreshDetail ();
	}

	private static void usage ()
	{
		System.out.println (
			"\nUsage: Browser -iInputFile"
		);
	}

	/**
	 * Each argument of the form -i<path> replaces msgFile, and the last one wins. Any other
	 * argument, including one that does not start with '-', prints the usage line and exits with
	 * status 1.
	 */
	public static void main (String[] args) 
	{
		// Parse command option.
		for (int i=0; i < args.length; i++) {
			if (args[i].charAt (0) == '-') {
				switch (args[i].charAt (1)) {
					case 'i':  // -iInputFile
						msgFile = args[i].substring (2);
						break;
					default:
						usage ();
						System.exit (1);
						break;
				}  // switch
			} else {
				usage ();
				System.exit (1);
			}
		}  // for

		// Run the main program.
		new Browser ();
	}
}
