/*
 * Edits a plain-text message file in an AWT window. Each message has optional "#" comment lines,
 * then a digits-only number line, then text lines, and optionally an "[EXPL]" marker line followed
 * by explanation lines. loadMessages parses the file into MsgPlus records held in msgArray.
 * refreshList rebuilds the list rows and statistics from msgArray, and refreshDetail shows the
 * selected record in the text areas. Insert, update and delete change msgArray, rewrite the whole
 * file with saveMessageFile, then reload and refresh, which keeps list row i and msgArray element
 * i the same message. Searches walk msgArray from the selected row forward or backward.
 */
package RenvoNo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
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
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The class is its own window, action and item listener, so every widget and menu event arrives at
 * windowClosing, actionPerformed or itemStateChanged. Those methods tell events apart by source
 * object or by action command string.
 */
public class Editor 
	implements WindowListener, ActionListener, ItemListener 
{

	private static final String copyright = "\n\n" +
			"Licensed Materials - Property of Sample Vendor\n" + 
			"5724-C10, 5724-E30, 5724-D17\n" + 
			"(C) Copyright Sample Vendor 1997, 2003. All Rights Reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n" ;

	/**
	 * Used with the screen size to centre the main frame.
	 */
	private static final int mainFrameWidth = 900;
	private static final int mainFrameHeight = 800;
	private static final String programName = "ValreDor Message Editor";
	/**
	 * Joins lines for display and for writing. It is also passed to StringTokenizer as a delimiter
	 * set, where each of its characters counts as a separate delimiter.
	 */
	private static final String lSep = System.getProperty("line.separator");
	
	protected Frame mainFrame;
	protected Dialog searchDialog;
	/**
	 * Holds one row per msgArray element in the same order, so the selected row index is used
	 * directly as the msgArray index.
	 */
	protected List listMsgNumber;
	protected TextArea textComments;
	protected TextArea textMsgText;
	protected TextArea textMsgExpl;
	protected TextArea textStats;
	
	protected TextField textSearch;
	protected Checkbox backwardCbox;
	protected Checkbox caseSensitiveCbox;
	protected Checkbox commentsCbox;
	protected Button buttonSearch;
	protected Button buttonSearchCancel;
	protected Button buttonMsgboxOK;
	
	protected Dialog msgbox;
	protected Label msgboxText;
	
	protected Dialog insertDialog;
	protected TextField insertMsgNumber;
	protected TextArea insertMsgComments;
	protected TextArea insertMsgText;
	protected TextArea insertMsgExpl;
	protected Button buttonInsert;
	protected Button buttonInsertCancel;
	
	protected String msgFilename;
	
	/**
	 * Holds MsgPlus records in file order; loadMessages replaces the whole Vector only after a
	 * full successful parse.
	 */
	protected Vector msgArray = new Vector();
	/**
	 * The default file in the user's home directory. main may overwrite it with -i before the
	 * constructor reads it.
	 */
	static String msgFile = 
		System.getProperty("user.home") + System.getProperty("file.separator") + 
		"InterChangeSystem.txt";
	/**
	 * Picks what Find Next and Find Previous repeat. It is true after the no-explanation search
	 * and false after the text search dialog is opened.
	 */
	private static boolean noExplFind = false;
	/**
	 * loadMessages sets msgCount; refreshList recomputes the other statistics on every rebuild.
	 */
	private static int msgCount = 0;
	private static int msgWithoutExplCount = 0; 
	/**
	 * Taken from the first and last elements of msgArray, so the values are only the true extremes
	 * when the file is in ascending order.
	 */
	private static int highestMsgNum;
	private static int lowestMsgNum;
	/**
	 * Counts missing numbers from 1 up to the last number in use. unusedMsgNumsStr lists those
	 * numbers.
	 */
	private static int unusedMsgNum;
	private static StringBuffer unusedMsgNumsStr;
	
	/**
	 * Parser states for loadMessages. STATE_COMMENT is entered from any state whenever a trimmed
	 * line starts with '#'.
	 */
	protected static final int STATE_MSG_NUMBER = 0;
	protected static final int STATE_MSG_TEXT = 1;
	protected static final int STATE_MSG_EXPL = 2;
	protected static final int STATE_COMMENT = 3;

	
	/**
	 * setupWindows must run before loadMessages, because load errors are reported through msgbox,
	 * which setupWindows creates.
	 */
	public Editor() {
		
		mainFrame = new Frame(programName);
	    mainFrame.addWindowListener(this);

	    setupWindows();
	    setupMenus();
	    
	    mainFrame.setBackground(SystemColor.control);
	    Toolkit tk = mainFrame.getToolkit();
	    Dimension screenSize = tk.getScreenSize();
	    // On a 1920x1080 screen the frame is placed at x = (1920-900)/2 = 510 and y = (1080-800)/2
	    // = 140.
	    mainFrame.setBounds((screenSize.width - mainFrameWidth) / 2, (screenSize.height - mainFrameHeight) / 2, mainFrameWidth, mainFrameHeight);

	    // For default InterchangeSystem.txt layout
	    File tmpFile = new File(msgFile);
	    if (tmpFile.exists()) {
	    	// msgFilename is set first because later saves, the title and the statistics all read
	    	// it.
	    	msgFilename = msgFile;
	    	loadMessages(msgFilename);
	    	
	    }
	    // Runs even when no file was loaded, so the list starts empty and the title shows the
	    // program name alone.
	    refreshList();

	    mainFrame.setVisible(true);
	    
	}

	/**
	 * Builds the main frame as five equal-height rows, each a label over a widget. It also builds
	 * three hidden dialogs: the search dialog, the information box and the insert dialog. Their
	 * positions are centred from the same screen size.
	 */
	protected void setupWindows() {
		
		Panel panelListing = new Panel();
		Panel panelComments = new Panel();
		Panel panelText = new Panel();
		Panel panelNumber = new Panel();
		Panel panelExpl = new Panel();
		Panel panelStats = new Panel();
		mainFrame.setLayout(new GridLayout(5, 1));
	    mainFrame.add(panelListing);
		mainFrame.add(panelComments);
		mainFrame.add(panelText);
		mainFrame.add(panelExpl);
		mainFrame.add(panelStats);
		
		listMsgNumber = new List();
		// Selecting a row raises itemStateChanged, which redraws the detail areas for that row.
		listMsgNumber.addActionListener(this);
		listMsgNumber.addItemListener(this);
		
		panelListing.setLayout(new BorderLayout());
		panelListing.add("North", new Label(" Message Numbers And Texts:"));
		panelListing.add("Center", listMsgNumber);
		
		textComments = new TextArea();
		panelComments.setLayout(new BorderLayout());
		panelComments.add("North", new Label(" Preceding comments:"));
		panelComments.add("Center", textComments);
		
		textMsgText = new TextArea();
		panelText.setLayout(new BorderLayout());
		panelText.add("North", new Label(" Message Text:"));
		panelText.add("Center", textMsgText);
		
		textMsgExpl = new TextArea();
		panelExpl.setLayout(new BorderLayout());
		panelExpl.add("North", new Label(" Explanation:"));
		panelExpl.add("Center", textMsgExpl);		
		
		textStats = new TextArea();
		panelStats.setLayout(new BorderLayout());
		panelStats.add("North", new Label(" Statistics:"));
		panelStats.add("Center", textStats);
		// Statistics are generated text only; edits there are never read back.
		textStats.setEditable(false);
		
		searchDialog = new Dialog(mainFrame, "Search Text Among All Messages");
		searchDialog.setLayout(new GridLayout(6, 1));
		textSearch = new TextField();
		// Pressing Enter in the search field runs the same search as the Find button.
		textSearch.addActionListener(this);
		buttonSearch = new Button("Find");
		buttonSearch.addActionListener(this);
		buttonSearchCancel = new Button("Cancel");
		buttonSearchCancel.addActionListener(this);
		Panel panelTmp = new Panel();
		panelTmp.add(buttonSearch);
		panelTmp.add(buttonSearchCancel);
		searchDialog.add(new Label("Enter Text to find:"));
		searchDialog.add(textSearch);
		backwardCbox = new Checkbox("Backward search");
		searchDialog.add(backwardCbox);
		caseSensitiveCbox = new Checkbox("Case sensitive");
		searchDialog.add(caseSensitiveCbox);
		commentsCbox = new Checkbox("Include comments in search");
		searchDialog.add(commentsCbox);
		
		searchDialog.add(panelTmp);
		// Non-modal, so the user can keep using the main window while the dialog stays open for
		// repeated searches.
		searchDialog.setModal(false);
		searchDialog.addWindowListener(this);
		
		int searchDialogWidth = 350;
		int searchDialogHeight = 200;
		Toolkit tk = mainFrame.getToolkit();
		Dimension screenSize = tk.getScreenSize();
		searchDialog.setBounds(
			(screenSize.width - searchDialogWidth) / 2, 
			(screenSize.height - searchDialogHeight) / 2, 
			searchDialogWidth, 
			searchDialogHeight
			); 
		
		msgbox = new Dialog(mainFrame, "Information");
		msgbox.setModal(false);
		msgbox.setLayout(new GridLayout(2, 1));
		msgbox.addWindowListener(this);
		// One shared label serves every information and error message; each caller sets its text
		// and then shows msgbox.
		msgboxText = new Label("", Label.CENTER);
		msgbox.add(msgboxText);
		buttonMsgboxOK = new Button("OK");
		buttonMsgboxOK.addActionListener(this);
		panelTmp = new Panel();
		panelTmp.add(buttonMsgboxOK);
		msgbox.add(panelTmp);
		
		int msgboxWidth = 400;
		int msgboxHeight = 100;
		msgbox.setBounds(
				(screenSize.width - msgboxWidth) / 2, 
				(screenSize.height - msgboxHeight) / 2, 
				msgboxWidth, 
				msgboxHeight
				); 

		
		insertDialog = new Dialog(mainFrame, "Insert New Message");
		insertDialog.setLayout(new GridLayout(4, 2));
		Panel insertPanelComments = new Panel();
		Panel insertPanelText = new Panel();
		Panel insertPanelNumber = new Panel();
		Panel insertPanelExpl = new Panel();
		
		// This 5-by-2 grid is the layout in force. The four panels and the button panel added
		// below fill its cells row by row.
		insertDialog.setLayout(new GridLayout(5, 2));
		insertMsgNumber = new TextField(6);
		insertMsgNumber.addActionListener(this);
		// These panels keep Panel's default FlowLayout, which ignores the "North" and "Center"
		// constraints, so each label and its field sit side by side in the order added.
		insertPanelNumber.add("North", new Label("Message Number"));
		insertPanelNumber.add("Center", insertMsgNumber);
		
		insertMsgComments = new TextArea();
		insertPanelComments.add("North", new Label("Preceding Comments"));
		insertPanelComments.add("Center", insertMsgComments);
		
		insertMsgText = new TextArea();
		insertPanelText.add("North", new Label("Message Text"));
		insertPanelText.add("Center", insertMsgText);
		
		insertMsgExpl = new TextArea();
		insertPanelExpl.add("North", new Label("Explanation"));
		insertPanelExpl.add("Center", insertMsgExpl);
		
		buttonInsert = new Button("Insert");
		buttonInsert.addActionListener(this);
		buttonInsertCancel = new Button("Cancel");
		buttonInsertCancel.addActionListener(this);
		panelTmp = new Panel();
		panelTmp.add(buttonInsert);
		panelTmp.add(buttonInsertCancel);
		
		insertDialog.add(insertPanelNumber);
		insertDialog.add(insertPanelComments);
		insertDialog.add(insertPanelText);
		insertDialog.add(insertPanelExpl);

		insertDialog.add(panelTmp);
		insertDialog.addWindowListener(this);
		
		int insertDialogWidth = 500;
		int insertDialogHeight = 400;
		insertDialog.setBounds(
			(screenSize.width - insertDialogWidth) / 2, 
			(screenSize.height - insertDialogHeight) / 2, 
			insertDialogWidth, 
			insertDialogHeight
			); 

	}
	
	
	/**
	 * Each menu item's action command is matched literally in actionPerformed, so a command string
	 * changed here must also change there. The shortcuts use the platform menu modifier key.
	 */
	protected void setupMenus() {
	    
		MenuBar menuBar = new MenuBar();
		Menu menu;
		MenuItem item;

	    menu = new Menu("File");
	    item = new MenuItem("Open...", new MenuShortcut(KeyEvent.VK_O));
	    item.setActionCommand("Open");
	    item.addActionListener(this);
	    menu.add(item);

	    item = new MenuItem("Close", new MenuShortcut(KeyEvent.VK_L));
	    item.setActionCommand("Close");
	    item.addActionListener(this);
	    menu.add(item);

	    // In AWT a MenuItem labelled "-" is drawn as a separator.
	    item = new MenuItem("-");
	    menu.add(item);
	    
	    item = new MenuItem("Insert New Message", new MenuShortcut(KeyEvent.VK_I));
	    item.setActionCommand("Insert New Message");
	    item.addActionListener(this);
	    menu.add(item);
	    
	    item = new MenuItem("Update Message", new MenuShortcut(KeyEvent.VK_U));
	    item.setActionCommand("Update Message");
	    item.addActionListener(this);
	    menu.add(item);
	    
	    item = new MenuItem("Delete Message", new MenuShortcut(KeyEvent.VK_D));
	    item.setActionCommand("Delete Message");
	    item.addActionListener(this);
	    menu.add(item);
	    
	    item = new MenuItem("-");
	    menu.add(item);
	    
	    item = new MenuItem("Refresh", new MenuShortcut(KeyEvent.VK_R));
	    item.setActionCommand("Refresh");
	    item.addActionListener(this);
	    menu.add(item);
	    
	    item = new MenuItem("-");
	    menu.add(item);
	    
	    item = new MenuItem("Quit", new MenuShortcut(KeyEvent.VK_Q));
	    item.setActionCommand("Quit");
	    item.addActionListener(this);
	    menu.add(item);

	    menuBar.add(menu);
	    
	    menu = new Menu("Search");
	    
	    item = new MenuItem("Find Text", new MenuShortcut(KeyEvent.VK_F));
	    // The label reads "Find Text" but the command is "Find", which is what actionPerformed
	    // compares.
	    item.setActionCommand("Find");
	    item.addActionListener(this);
	    menu.add(item);

	    item = new MenuItem("Find Messages with no Explanation", new MenuShortcut(KeyEvent.VK_E));
	    item.setActionCommand("Find Messages with no Explanation");
	    item.addActionListener(this);
	    menu.add(item);

	    item = new MenuItem("Find Next", new MenuShortcut(KeyEvent.VK_N));
	    item.setActionCommand("Find Next");
	    item.addActionListener(this);
	    menu.add(item);

	    item = new MenuItem("Find Previous", new MenuShortcut(KeyEvent.VK_P));
	    item.setActionCommand("Find Previous");
	    item.addActionListener(this);
	    menu.add(item);
	    
	    menuBar.add(menu);
	    
	    
	    mainFrame.setMenuBar(menuBar);
		
	}
	
	
	/**
	 * Parses line by line with a state machine and returns true only after reaching end of file.
	 * For example, the lines "# a", "101", "File missing", "[EXPL]", "Check path", "102", "Disk
	 * full" give two records. The first is 101 with comment "# a", text "File missing" and
	 * explanation "Check path". The second is 102 with text "Disk full" and no explanation.
	 */
	protected boolean loadMessages(String filename) {

		Vector newMsgArray = new Vector();
		FileReader file;
		
		try {
			file = new FileReader(filename);		

		} catch (FileNotFoundException e) {
			// Returning here leaves msgArray untouched, so the previously loaded messages stay
			// displayed.
			msgboxText.setText("Fail to open file " + msgFilename);
			msgbox.show();
			return false;
		}
		
		BufferedReader reader = new BufferedReader(file);
		String line = "";
		String trimmedLine;
		MsgPlus msg = null;
		boolean done = false;
		boolean skipRead = false;
		Vector tmpCommentVector = null;
		
		int state = STATE_MSG_NUMBER;
		
		while (done == false) {
			
			try {
				// skipRead makes the next loop turn reuse the current line, so a number line that
				// ended a message is handled again in STATE_MSG_NUMBER and starts the next record.
				if (skipRead == false)
					line = reader.readLine();
				skipRead = false;
				
			} catch (IOException e) {
				msgboxText.setText("Error in reading file " + msgFilename);
				msgbox.show();
				return false;
			}
			
			if (line != null) {
				trimmedLine = line.trim();
				// This check runs before the switch, so a '#' line moves the parser into comment
				// state even in the middle of a message's text or explanation.
				if (trimmedLine.length() > 0 && trimmedLine.charAt(0) == '#')
					state = STATE_COMMENT;
			}
			else {
				// At end of file every state tests line == null before testing for a blank line,
				// so this empty string is never taken as a blank line.
				trimmedLine = "";
			}

			switch (state) {
				
				case STATE_MSG_NUMBER:
					
					// At end of file in this state no record is pending, because each state that
					// leaves for STATE_MSG_NUMBER has already stored its record.
					if (line == null) {
						done = true;
					}
					else if (trimmedLine.length() == 0) {
						continue;
					}	
					else if (areAllDigit(trimmedLine)) {
						// The number is kept as its trimmed digit string, leading zeros included.
						msg = new MsgPlus(trimmedLine);
						if (tmpCommentVector != null) {
							// Comment lines gathered since the previous message are attached to
							// this one.
							msg.precedingComments = tmpCommentVector;
							tmpCommentVector = null;
						}
						state = STATE_MSG_TEXT;
						continue;
					}
					// A non-blank, non-digit line in this state is discarded, and the loop reads
					// on.
					break;

				
				// A blank line here is skipped, so it does not end the current message.
				case STATE_MSG_TEXT:

					if (line == null) {
						newMsgArray.addElement(msg);
						done = true;
					}
					else if (trimmedLine.length() == 0) {
						continue;
					}
					else if (areAllDigit(trimmedLine)) {
						newMsgArray.addElement(msg);						
						msg = null;
						state = STATE_MSG_NUMBER;
						skipRead = true;
						continue;
					}
					else if (trimmedLine.indexOf("[EXPL]") > -1) {
						state = STATE_MSG_EXPL;
						continue;
					}
					else {
						msg.msgText.addElement(line);
						continue;
					}
					break;
					
					
				case STATE_MSG_EXPL:
		
					if (line == null) {
						newMsgArray.addElement(msg);						
						done = true;
					}
					else if (trimmedLine.length() == 0) {
						continue;
					}
					else if (areAllDigit(trimmedLine)) {
						newMsgArray.addElement(msg);						
						msg = null;
						state = STATE_MSG_NUMBER;
						skipRead = true;
						continue;
					}
					else {									
						msg.msgExplanation.addElement(line);
						continue;
					}
					break;
					
					
				// Once in this state, every line, with or without '#', is collected as a comment
				// until a digits-only or blank line appears. areAllDigit returns true for the
				// empty trimmed blank line, so a blank line also ends the block.
				case STATE_COMMENT:

					if (line == null) {
						// Comment lines still pending at end of file are not attached to any
						// record.
						if (msg != null)
							newMsgArray.addElement(msg);						
						done = true;
					}
					else if (areAllDigit(trimmedLine)) {
						if (msg != null)
							newMsgArray.addElement(msg);						
						msg = null;
						state = STATE_MSG_NUMBER;
						skipRead = true;
						continue;
					}
					else {
						if (tmpCommentVector == null) {
							tmpCommentVector = new Vector();
						}
						tmpCommentVector.addElement(line);
						continue;
					}
					break;

				default:
					System.out.println("Invalid state in reading message file." );
					return false;
				
			}
			
		}
	
		// msgArray is replaced only here, after a complete read.
		this.msgArray = newMsgArray;
		msgCount = newMsgArray.size();
		return true;
		
	}

	
	/**
	 * Returns true for an empty string, because the loop never runs; loadMessages relies on this
	 * to treat a blank line as the end of a comment block.
	 */
	protected boolean areAllDigit(String str) {
		
		for (int i = 0; i < str.length(); i++) {
			if (! Character.isDigit(str.charAt(i)))
				return false;	
		}	
		return true;
		
	}
	
	
	/**
	 * Rebuilds the list rows, the gap statistics and the title. For numbers 3, 4 and 7, numbers 1
	 * and 2 are appended before 3, and 5 and 6 before 7. That gives unusedMsgNumsStr "1, 2, 5, 6."
	 * with unusedMsgNum 4, lowestMsgNum 3 and highestMsgNum 7.
	 */
	protected void refreshList() {
		
		String blanks = "          ";
		// The list is hidden while rows are removed and re-added, then shown again below.
		listMsgNumber.setVisible(false);
		listMsgNumber.removeAll();
		msgWithoutExplCount = 0;
		int seqMsgNum = 1;
		int currMsgNum = 0;
		unusedMsgNum = 0;
		unusedMsgNumsStr = null;
		unusedMsgNumsStr = new StringBuffer();
		
		int i;
		
		for (i = 0; i < msgArray.size(); i++) {
			MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
			// Numbers come from digit-only strings, but one too large for an int makes parseInt
			// throw NumberFormatException, which is not caught here.
			currMsgNum = Integer.parseInt(msg.msgNumber);
			
			if (i == 0) {
				lowestMsgNum = currMsgNum;
			}
			
			while (seqMsgNum < currMsgNum) {
				unusedMsgNumsStr.append(seqMsgNum);
				unusedMsgNumsStr.append(", ");
				seqMsgNum++;
				unusedMsgNum++;
			}
			// Resetting to currMsgNum + 1 means a number lower than the previous one adds no gap
			// entries.
			seqMsgNum = currMsgNum + 1;
			
			String str = msg.msgNumber;
			// Pads the number to a column. For "101", len = 10 - 3 = 7, and substring(1, 7) adds 6
			// spaces. Numbers of 9 or more digits clamp len to 1 and get no padding.
			int len = blanks.length() - str.length();
			if (len < 1)
				len = 1;
			str = str + blanks.substring(1, len) + " -  ";
			if (msg.msgText.size() > 0)
				str += (String) msg.msgText.elementAt(0);
			listMsgNumber.add(str);
			
			if (msg.msgExplanation.size() == 0)
				msgWithoutExplCount++;
		}

		// A non-zero i means at least one message exists; the first row is selected and the last
		// message's number is taken as highest.
		if (i > 0) {
			listMsgNumber.select(0);
			highestMsgNum = currMsgNum;
		}
		
		listMsgNumber.setVisible(true);
		
		// replace the trailing ", " separator with a period
		int unusedStrLen = unusedMsgNumsStr.length(); 
		if (unusedStrLen >= 2)
			unusedMsgNumsStr.replace(unusedStrLen - 2, unusedStrLen, ".");
		
		// Called after selecting row 0, so the details show the first message, or clear the text
		// areas when the list is empty.
		refreshDetail();		
		if (msgFilename == null)
			mainFrame.setTitle(programName);
		else
			mainFrame.setTitle(programName + " - " + msgFilename);
		
	}
	
	
	/**
	 * Copies the selected record into the three editable areas, one line per Vector element. It
	 * then rewrites the statistics from the file on disk and the static counters.
	 */
	protected void refreshDetail() {
		
		StringBuffer str = null;
		int index = listMsgNumber.getSelectedIndex();
		
		if (index > -1) {
			MsgPlus msg = (MsgPlus) msgArray.elementAt(index);	
		
			str = new StringBuffer();
			// Comment lines are stored with their leading '#', so they are displayed with it.
			if (msg.precedingComments.size() > 0) {
				for (int i = 0; i < msg.precedingComments.size(); i++) {
					str.append((String) msg.precedingComments.elementAt(i));
					str.append(lSep);
				}
			}
			textComments.setText(str.toString());
			
			str = null;
			str = new StringBuffer();
			for (int i = 0; i < msg.msgText.size(); i++) {
				str.append((String) msg.msgText.elementAt(i));
				str.append(lSep);
			}
			textMsgText.setText(str.toString());
			
			str = null;			
			str = new StringBuffer();
			for (int i = 0; i < msg.msgExplanation.size(); i++) {
				str.append((String) msg.msgExplanation.elementAt(i));
				str.append(lSep);
			}
			textMsgExpl.setText(str.toString());
			
			File f = new File(msgFilename);
			// Size uses integer division before Math.round, so 2047 bytes shows as 1 KB.
			textStats.setText(
				"\t\t\tMessage File name:\t\t\t" + msgFilename + "\n" + 
				"\t\t\tSize:\t\t\t\t\t" + Math.round(f.length() / 1024L) + " KB" + "\n" +
				"\t\t\tLast updated on:\t\t\t\t" +  new Date(f.lastModified()) + "\n" +
				"\t\t\tTotal number of messages:\t\t\t" + msgCount + "\n" +
				"\t\t\tNumber of messages without explanation:\t" + msgWithoutExplCount + "\n" + 
				"\t\t\tLowest Message Number in use:\t\t" + lowestMsgNum + "\n" + 
				"\t\t\tHighest Message Number in use:\t\t" + highestMsgNum + "\n" + 
				"\t\t\tUnused Message Numbers (" + unusedMsgNum + " within range):\t" + 
				unusedMsgNumsStr.toString() 
			);
			f = null;
		}
		else {
			// With no selection the statistics text is left as it was; only the three editable
			// areas are cleared.
			textComments.setText("");
			textMsgText.setText("");
			textMsgExpl.setText("");
		}
		
	}
	
	
	private void debug(String s) {
		msgboxText.setText(s);
		msgbox.show();
	}
	
	
	/**
	 * Returns true after telling the user no file is open; callers then return without acting.
	 */
	private boolean noFileOpen() {
		if (msgFilename != null)
			return false;
		msgboxText.setText("No message file is open.");
		msgbox.show();
		return true;
	}
	
	
	/**
	 * Returns 0 on success, -1 if the number string matches an existing one exactly, and -2 if a
	 * number fails to parse. The loop stops at the first existing number greater than the new one,
	 * so ascending order is kept. For example, with 100, 105 and 110, inserting 107 stops at i =
	 * 2. Inserting 120 ends with i = 3, which appends.
	 */
	protected int insertNewMsg() {

		int i;
		
		for (i = 0; i < msgArray.size(); i++) {
			MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
			String msgNum = msg.msgNumber;

			// This check compares strings, so "07" and "7" do not count as duplicates here; the
			// numeric test below then decides the position.
			if (msgNum.trim().equals(insertMsgNumber.getText().trim())) {
				return -1;
			}

			// With an empty msgArray the loop body never runs, so the new number is not parsed
			// before it is inserted at index 0.
			try {
				if (
					Integer.parseInt(msgNum.trim()) 
					> Integer.parseInt(insertMsgNumber.getText().trim()))
				{
					break;
				}
			}
			catch (NumberFormatException ne) {
				return -2;
			}
		}
		
		MsgPlus tmpMsg = new MsgPlus(insertMsgNumber.getText().trim());

		// StringTokenizer drops empty tokens, so blank lines typed in the dialog are lost. Each
		// token is non-empty, which makes charAt(0) valid below.
		StringTokenizer st = new StringTokenizer(insertMsgComments.getText(), lSep);
		if (st != null) {
			for (; st.hasMoreTokens();) {
				String cmt = st.nextToken();
				// Lines without a leading '#' get "# " prepended so that loadMessages reads them
				// back as comments.
				if (cmt.charAt(0) !=  '#')
					tmpMsg.precedingComments.addElement("# " + cmt);
				else
					tmpMsg.precedingComments.addElement(cmt);
			}
		}
		st = null;
		
		st = new StringTokenizer(insertMsgText.getText(), lSep);
		if (st != null) {
			for (; st.hasMoreTokens();) {
				tmpMsg.msgText.addElement(st.nextToken());
			}
		}
		st = null;

		st = new StringTokenizer(insertMsgExpl.getText(), lSep);
		if (st != null) {
			for (; st.hasMoreTokens();) {
				tmpMsg.msgExplanation.addElement(st.nextToken());
			}
		}
		
		msgArray.insertElementAt(tmpMsg, i);
		// The file is written, reloaded and re-listed. refreshList selects row 0, so row i is
		// selected again afterwards to show the new message.
		saveMessageFile(i);
		loadMessages(msgFilename);
		refreshList();
		listMsgNumber.select(i);
		refreshDetail();
		return 0;
	}

	
	/**
	 * Copies the three edit areas back into the record at index, replacing its old lines, with the
	 * same tokenizing and '#' prefixing as insertNewMsg. It changes memory only; a negative index
	 * changes nothing.
	 */
	protected void updateMessage(int index) {
		
		if (index > -1) {
			MsgPlus msg = (MsgPlus) msgArray.elementAt(index);
			
			StringTokenizer st = new StringTokenizer(textComments.getText(), lSep);
			if (st != null) {
				msg.precedingComments.removeAllElements();
				while (st.hasMoreTokens()) {
					String cmt = st.nextToken();
					if (cmt.charAt(0) !=  '#')
						msg.precedingComments.addElement("# " + cmt);
					else
						msg.precedingComments.addElement(cmt);
				}
			}
			st = null;
			
			st = new StringTokenizer(textMsgText.getText(), lSep);
			if (st != null) {
				msg.msgText.removeAllElements();
				while (st.hasMoreTokens()) {
					msg.msgText.addElement(st.nextToken());
				}
			}
			st = null;

			st = new StringTokenizer(textMsgExpl.getText(), lSep);
			if (st != null) {
				msg.msgExplanation.removeAllElements();				
				while (st.hasMoreTokens()) {
					msg.msgExplanation.addElement(st.nextToken());
				}
			}

		}
		
	}
	
	
	/**
	 * Commits the selected row's edits to memory and rewrites the file. saveMessageFile writes
	 * every record, whatever index it is given.
	 */
	protected void updateMessage() {
		int index = listMsgNumber.getSelectedIndex();
		updateMessage(index);
		saveMessageFile(index);
	}
	
	
	/**
	 * Removes the record at the selected row and rewrites the file; the caller reloads and
	 * refreshes the list.
	 */
	protected void deleteMessage() {
		
		int index = listMsgNumber.getSelectedIndex();
		msgArray.remove(index);
		saveMessageFile(index);
	}
	
	
	/**
	 * Overwrites the file in the format loadMessages reads. For each record it writes the
	 * comments, the number line and the text lines, then "[EXPL]" and the explanation lines only
	 * when the explanation is non-empty. A write failure is shown in msgbox.
	 */
	protected void saveMessageFile(int index) {
		
		FileWriter fWriter = null;

		try {
			fWriter = new FileWriter(new File(msgFilename));
			for (int i = 0; i < msgArray.size(); i++) {
				MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
				if (msg.precedingComments.size() > 0) {
					for (int j = 0; j < msg.precedingComments.size(); j++) {
						fWriter.write((String) msg.precedingComments.elementAt(j) + lSep);
					}
				}
				fWriter.write(msg.msgNumber + lSep);
				for (int j = 0; j < msg.msgText.size(); j++) {
					fWriter.write((String) msg.msgText.elementAt(j) + lSep);
				}
				if (msg.msgExplanation.size() > 0) {
					fWriter.write("[EXPL]" + lSep);
					for (int j = 0; j < msg.msgExplanation.size(); j++) {
						fWriter.write((String) msg.msgExplanation.elementAt(j) + lSep);
					}
				}
			}
			fWriter.close();
		}
		catch (IOException e) {
			msgboxText.setText(e.getMessage());
			msgbox.show();
		}
		
	}
	
	
	/**
	 * Starts one row past the selection in the chosen direction, so the current message itself is
	 * never reported. With no selection (-1), a forward scan starts at row 0 and a backward scan
	 * finds nothing.
	 */
	protected int findMsgWithNoExpl(boolean backwardSearch) {

		// return -1 if not found. list's index as result

		int index = listMsgNumber.getSelectedIndex();
		
		if (backwardSearch) {
			for (int i = index - 1; i >= 0; i--) {
				MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
				int j = msg.msgExplanation.size();
				if (j == 0)
					return i;
			}
			return -1;
		}
		else {

			for (int i = index + 1; i < msgArray.size(); i++) {
				MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
				int j = msg.msgExplanation.size();
				if (j == 0)
					return i;
			}
			return -1;
		}

	}
	
	
	/**
	 * For each row, tests the number, then text, then explanation lines, and comments only when
	 * asked. The number match is always case-sensitive. An empty search string matches at position
	 * 0, so the first row scanned is returned.
	 */
	protected int findMsg(String strToFind, boolean backwardSearch, boolean caseSensitive, boolean searchInCommentsAsWell) {

		// return -1 if not found. list's index as result

		int index = listMsgNumber.getSelectedIndex();
		int found;
		
		if (backwardSearch) {

			for (int i = index - 1; i >= 0; i--) {

				MsgPlus msg = (MsgPlus) msgArray.elementAt(i);
				
				found = msg.msgNumber.indexOf(strToFind);
				if (found > -1) {
					return i;
				}

				for (int j = 0; j < msg.msgText.size(); j++) {
					if (caseSensitive)
						found = ((String) msg.msgText.elementAt(j)).indexOf(strToFind);
					else
						found = ((String) msg.msgText.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
					if (found > -1) {
						return i;
					}
				}
			
				for (int j = 0; j < msg.msgExplanation.size(); j++) {
					if (caseSensitive)
						found = ((String) msg.msgExplanation.elementAt(j)).indexOf(strToFind);
					else
						found = ((String) msg.msgExplanation.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
					if (found > -1) {
						return i;
					}
				}

				if (searchInCommentsAsWell) {
					for (int j = 0; j < msg.precedingComments.size(); j++) {
						if (caseSensitive)
							found = ((String) msg.precedingComments.elementAt(j)).indexOf(strToFind);
						else
							found = ((String) msg.precedingComments.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
						if (found > -1) {
							return i;
						}
					}
				}

			}

		}
		else {

			for (int i = index + 1; i < msgArray.size(); i++) {

				MsgPlus msg = (MsgPlus) msgArray.elementAt(i);

				found = msg.msgNumber.indexOf(strToFind);
				if (found > -1) {
					return i;
				}

				for (int j = 0; j < msg.msgText.size(); j++) {
					if (caseSensitive)
						found = ((String) msg.msgText.elementAt(j)).indexOf(strToFind);
					else
						found = ((String) msg.msgText.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
					if (found > -1) {
						return i;
					}
				}

				for (int j = 0; j < msg.msgExplanation.size(); j++) {
					if (caseSensitive)
						found = ((String) msg.msgExplanation.elementAt(j)).indexOf(strToFind);
					else
						found = ((String) msg.msgExplanation.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
					if (found > -1) {
						return i;
					}
				}

				if (searchInCommentsAsWell) {
					for (int j = 0; j < msg.precedingComments.size(); j++) {
						if (caseSensitive)
							found = ((String) msg.precedingComments.elementAt(j)).indexOf(strToFind);
						else
							found = ((String) msg.precedingComments.elementAt(j)).toLowerCase().indexOf(strToFind.toLowerCase());
						if (found > -1) {
							return i;
						}
					}
				}

			}

		}
		
		return -1;
		
	}
	
	
	/**
	 * Selects the next matching row or, when none is found, reports which end of the list was
	 * reached.
	 */
	protected void performNoExplSearch(boolean backwardSearch) {

		// search for more messages with no explanation 

		int i = findMsgWithNoExpl(backwardSearch);
		
		if (i == -1) {
			StringBuffer s = new StringBuffer("No more messages with no explanation. ");
			if (backwardSearch)
				s.append("Start of file reached.");
			else
				s.append("End of file reached.");
			msgboxText.setText(s.toString());
			msgbox.show();
		}
		else {
			listMsgNumber.select(i);
			refreshDetail();
		}		
		
	}
	
	
	/**
	 * Reads the search text from the dialog field each time, so Find Next picks up any edit made
	 * to it.
	 */
	protected void performSearch(boolean backwardSearch, boolean caseSensitive, boolean searchInCommentsAsWell) {

		// search for the next message containing the search text

		int i = findMsg(textSearch.getText(), backwardSearch, caseSensitive, searchInCommentsAsWell);
		
		if (i == -1) {
			StringBuffer s = new StringBuffer("Text \"" + textSearch.getText() + "\" not found. ");
			if (backwardSearch)
				s.append("Start of file reached.");
			else
				s.append("End of file reached.");
			msgboxText.setText(s.toString());
			msgbox.show();
		}
		else {
			listMsgNumber.select(i);
			refreshDetail();
		}		
		
	}
	
	/************** Window Listener functions **************/
	
	
	public void windowActivated(WindowEvent evt) {
	}
	
	
	public void windowClosed(WindowEvent evt) {
	}
	
	
	/**
	 * Closing the main frame ends the JVM. Closing a dialog only hides it, so the same dialog
	 * object and its field contents are reused next time.
	 */
	public void windowClosing(WindowEvent evt) {
		
	    if (evt.getSource() == mainFrame) {
	        mainFrame.dispose();
			System.exit(0);
	    }

	    if (evt.getSource() == searchDialog) {
	        searchDialog.setVisible(false);
	        return;
	    }

	    if (evt.getSource() == insertDialog) {
	        insertDialog.setVisible(false);
	        return;
	    }

	    if (evt.getSource() == msgbox) {
	        msgbox.setVisible(false);
	        return;
	    }

	}
	
		
	public void windowDeactivated(WindowEvent evt) {
	}
	
	
	public void windowDeiconified(WindowEvent evt) {
	}
	
	
	public void windowIconified(WindowEvent evt) {
	}
	
	
	public void windowOpened(WindowEvent evt) {
	}
	
	/********** End Window Listener functions **************/
	
	
	/********** Begin Action Listener functions **************/
		
	public void actionPerformed(ActionEvent evt) {
		
		// Events from dialog widgets are matched by source first. Menu items are then matched by
		// their action command strings.
		String action = evt.getActionCommand();
		
		if (evt.getSource() == textSearch) {
	        performSearch(
	        	backwardCbox.getState(), 
	        	caseSensitiveCbox.getState(), 
	        	commentsCbox.getState()
	        	);
			return;
		}

		if (evt.getSource() == buttonSearch) {
	        performSearch(
	        	backwardCbox.getState(), 
	        	caseSensitiveCbox.getState(), 
	        	commentsCbox.getState()
	        	);
			return;
		}
		
		if (evt.getSource() == buttonSearchCancel) {
	        searchDialog.setVisible(false);
			return;
		}
		
		
		if (evt.getSource() == buttonInsertCancel) {
	        insertMsgNumber.setText("");
	        insertMsgComments.setText("");
	        insertMsgText.setText("");
	        insertMsgExpl.setText("");
	        insertDialog.setVisible(false);
			return;
		}
		
	    // On failure the dialog stays open with its fields kept so the number can be corrected. On
	    // success the dialog is hidden and its fields are cleared for the next insert.
	    if (evt.getSource() == buttonInsert) {
	    	if (noFileOpen())
	    		return;
	    	int rc = insertNewMsg();
			if (rc == 0)
				insertDialog.setVisible(false);
			else if (rc == -1) {
				msgboxText.setText("Failed to insert message. Message with number " + insertMsgNumber.getText() + " already exists. ");
				msgbox.show();
				return;
			}	
			else if (rc == -2) {
				msgboxText.setText("Failed to insert message. Invalid message number: '" + insertMsgNumber.getText() + "' specified.");
				msgbox.show();
				return;
			}	
	        insertMsgNumber.setText("");
	        insertMsgComments.setText("");
	        insertMsgText.setText("");
	        insertMsgExpl.setText("");
			return;
		}


		if (evt.getSource() == buttonMsgboxOK) {
	        msgbox.setVisible(false);
			return;
		}
		
	    if (action.equals("Open") == true) {
	    	
	    	FileDialog dlg = new FileDialog(mainFrame, "Specify a ValreDor Message File to open");
	    	dlg.show();
	    	// FileDialog returns null for both directory and file when the user cancels.
	    	if (dlg.getDirectory() == null)
	    		return;
	    	if (dlg.getFile() == null)
	    		return;

			// getDirectory includes the trailing separator, so the two parts are joined directly.
			String pathname = dlg.getDirectory() + dlg.getFile();
			// msgFilename is replaced before loading, so it names the chosen file even if loading
			// then fails.
			msgFilename = pathname;
			if (loadMessages(msgFilename)) {
				refreshList();
			}
			return;

		}

	    if (action.equals("Insert New Message") == true) {
	        insertDialog.show();
			return;
	    }
	    
	    if (action.equals("Update Message") == true) {
	    	if (noFileOpen())
	    		return;
	    	// Saved because refreshList reselects row 0; the same row is reselected after
	    	// reloading.
	    	int i = listMsgNumber.getSelectedIndex();
	        updateMessage();
	        // Reloading from disk makes the display show what was actually written.
	        loadMessages(msgFilename);
	        refreshList();
	        listMsgNumber.select(i);
	        refreshDetail();
			return;
	    }
	    
	    if (action.equals("Delete Message") == true) {
	    	if (noFileOpen())
	    		return;
	        // Reselecting the same index after the delete shows the message that followed the
	        // deleted one.
	        int i = listMsgNumber.getSelectedIndex();
	    	deleteMessage();
	        loadMessages(msgFilename);
	        refreshList();
	        listMsgNumber.select(i);
	        refreshDetail();
			return;
	    }
	    
	    // With msgArray emptied, refreshList leaves no selection, so refreshDetail clears the edit
	    // areas.
	    if (action.equals("Close") == true) {
	    	msgFilename = null;
	    	msgArray.removeAllElements();
	        refreshList();
	        refreshDetail();
			return;
	    }
	    
	    if (action.equals("Refresh") == true) {
	        if (msgFilename != null) {
	        	if (loadMessages(msgFilename)) {
		        	// Read before refreshList rebuilds the rows, so the old selection index is
		        	// kept across the reload.
		        	int i = listMsgNumber.getSelectedIndex();
	        		refreshList();
	        		listMsgNumber.select(i);
	        	}
	        }
			return;
	    }
	    
	    if (action.equals("Quit") == true) {
	        mainFrame.dispose();
			System.exit(0);
	    }


	    if (action.equals("Find") == true) {
	        searchDialog.show();
	        // Clearing the flag makes Find Next and Find Previous repeat the text search.
	        noExplFind = false;
			return;
	    }
	    
	    if (action.equals("Find Messages with no Explanation") == true) {
	        performNoExplSearch(false);
	        // Always searches forward; the flag makes Find Next and Find Previous repeat this
	        // search.
	        noExplFind = true;
			return;
	    }

	    if (action.equals("Find Next") == true) {
	    	
	        if (noExplFind)
	        	performNoExplSearch(false);
	        else {
		        performSearch(
		        		backwardCbox.getState(),
						caseSensitiveCbox.getState(),
						commentsCbox.getState()
		        		);
	        }
			return;

	    }
	    

	    // Inverts the dialog's backward checkbox, so Find Previous always runs opposite to Find
	    // Next.
	    if (action.equals("Find Previous") == true) {

		    if (noExplFind)
	        	performNoExplSearch(true);
		    else
		        performSearch(
		        	! backwardCbox.getState(),
					caseSensitiveCbox.getState(),
					commentsCbox.getState()
		        );
			return;
			    	
	    }
	    

	}

	/********** End Action Listener functions **************/

	
	/********** Begin Item Listener functions **************/
	
	public void itemStateChanged(ItemEvent evt) {
		// only one item : messages on msg list

		refreshDetail();
		
	}
	
	/********** End Item Listener functions **************/
	
	
	
	private static void usage() {
		System.out.println("\nUsage: Editor -iMessageTextFile");
	}


	/**
	 * Accepts "-i" followed directly by a path, as in "-i/tmp/msgs.txt", which sets msgFile to
	 * "/tmp/msgs.txt". Any other argument prints the usage and exits with status 1.
	 */
	public static void main(String args[]){
		
		for (int i = 0; i < args.length; i++) {
			if (args[i].charAt(0) == '-') {
				switch (args[i].charAt(1)) {
					case 'i':
						msgFile = args[i].substring(2);
						break;
					default:
						usage();
						System.exit(1);
				}
			}
			else {
				usage();
				System.exit(1);
			}
		}

		// The constructor builds and shows the window; the AWT event thread keeps the program
		// running after main returns.
		new Editor();
		
	}

	
}
