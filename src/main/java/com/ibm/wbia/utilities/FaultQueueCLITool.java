package com.ibm.wbia.utilities;

import com.ibm.wbia.utilities.security.EncryptionException;

import java.util.Iterator;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Command line interface tool for processing fault messages in a fault queue. It can provide a
 * summary display (up to a certain number of messages) of the fault messages in the queue, allow user to
 * examine the detail of the message, deleting the message or resubmitting the message for reprocessing.
 */
public class FaultQueueCLITool {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    private java.lang.String cmd;
    private java.lang.String cmdArg;
    private java.lang.String configFileName;
    /**
     * Created in the constructor; each tool instance runs exactly one command, and runs it from
     * the constructor.
     */
    FaultQueueMgr fqmgr = null;

    /**
     * <code>FaultQueueCLITool</code> constructor that takes command, command argument and configuration file
     * name to control the queue manager to execute the command against the specified fault queue.
     *
     * @param cmd  command for queue manager to execute
     * @param cmdArg  command argument for the command
     * @param configFile  configuration file name of the fault queue
     */
    public FaultQueueCLITool(java.lang.String cmd, java.lang.String cmdArg, java.lang.String configFile)
            throws InvalidCmdException, MessageDoesNotExistException,
            ResubmitFailedException, ConfigFileException, UnavailableException, EncryptionException {
        // Both arguments are trimmed before use, so spaces around the command or its argument are
        // ignored.
        this.cmd = cmd.trim();
        this.cmdArg = cmdArg.trim();
        // The option must be joined to its value: -c/opt/fq.xml gives /opt/fq.xml. Only the first
        // two characters are checked.
        if(configFile == null || configFile.charAt(0) != '-' || configFile.charAt(1) != 'c') {
            throw new ConfigFileException("Error - invalid configFile option from the commandline.");
        }
        configFileName = configFile.substring(2);

        // Creating the manager opens the shared JMS connection and its sessions, so it must come
        // before startConnection.
        fqmgr = new FaultQueueMgr(configFileName);

        // Receivers only get messages once the connection is started; if no connection exists yet
        // this call does nothing.
        JmsHelper.startConnection();

        //now go ahead to excute command;
        excuteCmd();
        return;
    }

    //excute the the command on the specified fault queue
    private void excuteCmd()
            throws InvalidCmdException, UnavailableException, MessageDoesNotExistException,
            ResubmitFailedException {
        java.lang.String msgId = null;
        if(cmd == null) {
            throw new InvalidCmdException("Error - invalid command.");
        }
        System.out.println(">>>> Excuting command " + cmd + " " + cmdArg);
        // Command words are matched ignoring case against FaultQueueConstants.
        if(cmd.equalsIgnoreCase(FaultQueueConstants.listCmd)) {
            try {
                // A non-numeric count becomes InvalidCmdException. "list 5" shows at most five
                // messages from the head of the queue, "list 0" shows none, and a negative count
                // fails in getMessages.
                int maxSize = java.lang.Integer.valueOf(cmdArg).intValue();
                List msgList = fqmgr.getMessages(maxSize);
                displaySummary(msgList);
            } catch(NumberFormatException e) {
                throw new InvalidCmdException("Error - invalid command. Expected: " + FaultQueueConstants.listCmd + " n");
            }
        } else if(cmd.equalsIgnoreCase(FaultQueueConstants.detailCmd)) {
            // For detail, delete and resubmit, the argument is the JMS message id and is used as
            // given.
            msgId = cmdArg;
            Message msg = fqmgr.getMessage(msgId);
            displayDetail(msg);
        } else if(cmd.equalsIgnoreCase(FaultQueueConstants.deleteCmd)) {
            msgId = cmdArg;
            fqmgr.deleteMessage(msgId);
        } else if(cmd.equalsIgnoreCase(FaultQueueConstants.resubCmd)) {
            msgId = cmdArg;
            fqmgr.resubmitMessage(msgId);
        } else {
            throw new InvalidCmdException("Error - invalid command.");
        }

        // Only reached when the command completed without throwing.
        System.out.println("-------------------------------------------------------------------");
        System.out.println(">>>> completed command : " + cmd + " " + cmdArg);
        System.out.println();
        return;
    }

    private void displayDetail(Message msg) {
        System.out.println("-------------------------------------------------------------------");
        System.out.println(msg.toString());
    }

    /**
     * Entries are numbered from 1 in queue order. resubmitTo is the same property that
     * resubmitMessage uses as the destination.
     */
    private void displaySummary(List msgList) {
        Iterator it = msgList.iterator();
        int num = 0;
        try {
            while(it.hasNext()) {
                num++;
                Message msg = (Message) (it.next());
                System.out.println("-- " + num + " ------------------------------------------------------------");
                System.out.println("message id: " + msg.getJMSMessageID());
                System.out.println("resubmitTo: " + msg.getStringProperty("resubmitTo"));
                System.out.println("status: " + msg.getStringProperty("status"));
                System.out.println("description: " + msg.getStringProperty("description"));
                System.out.println("timestamp: " + new java.util.Date(msg.getJMSTimestamp()).toString());
                System.out.println("keys: " + msg.getStringProperty("keys"));
                System.out.println("event type & operation : " + msg.getStringProperty("WSDLOperation"));
            }
        } catch(JMSException je) {
            JmsHelper.handleJMSException(je);
        }
    }

    private static void printHelpInfo() {
        System.err.println("Usage: fqmgr cmd -c<configuration file>  where cmd is ");
        System.err.println("\tlist n - list up to n messages in the fault queue starting from the first.");
        System.err.println("\tdetail id - display the contents of the message.");
        System.err.println("\tdelete id - delete the message with the specified id in the fault queue.");
        System.err.println("\tresubmit id - resubmit the message with the specified id in the fault queue.");
    }

    /**
     * the static main method for executing the fault queue manager.
     *
     * @param args args[0] command (list|detail|delete|resubmit)
     *             args[1] option to the command
     *             args[2] configuration file name (-c<configFileName>)
     */
    public static void main(String args[]) {
        // Exactly three arguments are required, in the order command, argument, -c option.
        if(args.length != 3) {
            System.err.println("Error - invalid command line arguments.");
            printHelpInfo();
            System.exit(1);
        } else {
            try {
                FaultQueueCLITool cli = new FaultQueueCLITool(args[0], args[1], args[2]);
            } catch(Exception e) {
                System.out.println("-------------------------------------------------------------------");
                System.out.println(">>>> command : " + args[0] + " " + args[1] + " failed. Exception : ");
                e.printStackTrace();
                System.out.println();
                printHelpInfo();
                System.out.println();
            }
        }
    }

}
