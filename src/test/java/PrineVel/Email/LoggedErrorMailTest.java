/*
 * A loopback SMTP listener runs on a daemon thread and puts each received message into the mails
 * queue. setUp points the JVM's default mail session at the listener's port, writes a cfg with
 * LOGGING and EMAIL sections, and installs the global message table, config and logging. The test
 * logs one info and one error message and expects exactly one mail, addressed to the default
 * recipient and carrying only the error text. tearDown closes the log file and the server socket;
 * the socket closing makes accept throw, which ends the listener thread.
 */
package PrineVel.Email;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;

/**
 * With an EMAIL section in the cfg, the global logging that CxContext sets up mails each logged
 * error through CxJavaMail to the configured SMTP host; lesser messages are only written.
 */
class LoggedErrorMailTest
{
    @TempDir
    Path dir;

    private ServerSocket smtp;
    private final BlockingQueue<String> mails = new LinkedBlockingQueue<>();

    @BeforeEach
    void setUp() throws Exception
    {
        smtp = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "smtp-listener");
        // As a daemon, the listener, still blocked in accept after the test, cannot keep the JVM
        // running.
        t.setDaemon(true);
        t.start();

        // CxJavaMail passes only mail.smtp.host (SMTP_MAILHOST) and takes the JVM's default mail
        // session, which keeps the properties it was first made with: the port can only come
        // from there, so the listener's port is put into that session before the server's code runs.
        Properties mailProps = new Properties();
        mailProps.put("mail.transport.protocol", "smtp");
        mailProps.put("mail.smtp.host", "127.0.0.1");
        mailProps.put("mail.smtp.port", String.valueOf(smtp.getLocalPort()));
        // The returned session is dropped; the call is made only so that this session becomes the
        // default one.
        Session.getDefaultInstance(mailProps, null);

        Path cfg = dir.resolve("InterchangeSystem.cfg");
        Files.write(cfg, ("[LOGGING]\n"
                + "LOG_FILE = " + dir.resolve("InterchangeSystem.log") + "\n"
                + "[EMAIL]\n"
                + "EMAIL_SEND_TYPE = JAVAMAIL\n"
                + "SMTP_MAILHOST = 127.0.0.1\n"
                + "FROM_ADDRESS = server@localhost\n"
                + "DEFAULT_EMAIL_RECIP = admin@localhost\n").getBytes(StandardCharsets.UTF_8));
        CxContext.msgs = new CxMsgFormat("src/main/resources/messages/InterchangeSystem.txt", "", null);
        CxContext.setGlobalConfig(cfg.toString());
        // The log file given here is the same one the cfg's LOG_FILE names.
        CxContext.setGlobalLogging(dir.resolve("InterchangeSystem.log").toString());
    }

    @AfterEach
    void tearDown() throws Exception
    {
        CxContext.log.closeLogFile();
        // This makes the blocked accept throw; serve's outer catch takes the exception and the
        // listener loop ends.
        smtp.close();
    }

    @Test
    void loggedErrorIsMailedAndInfoIsNot() throws Exception
    {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(7, CxMsgFormat.XRD_INFO, "queue drained"));
        CxContext.log.logMsg(CxContext.msgs.generateMsg(7, CxMsgFormat.XRD_ERROR, "disk full on spool"));

        // The mail arrives on the listener thread, so the test waits up to ten seconds for it.
        String mail = mails.poll(10, TimeUnit.SECONDS);
        assertNotNull(mail, "no mail reached the SMTP listener");
        assertTrue(mail.contains("RCPT TO:<admin@localhost>"), mail);
        assertTrue(mail.contains("disk full on spool"), mail);
        assertTrue(!mail.contains("queue drained"), mail);
        // Once the error's mail is taken, a further short wait must find nothing, which shows the
        // info message was never mailed on its own.
        assertNull(mails.poll(300, TimeUnit.MILLISECONDS), "the info message was mailed too");
    }

    /** A minimal SMTP server: each accepted message is queued as its envelope lines plus its data. */
    private void serve()
    {
        try
        {
            while (true)
            {
                // Connections are served one at a time. try-with-resources closes each socket when
                // QUIT or the end of the stream ends the inner loop.
                try (Socket s = smtp.accept())
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    OutputStream out = s.getOutputStream();
                    reply(out, "220 localhost SMTP");
                    StringBuilder mail = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null)
                    {
                        // Only the upper-cased copy is used for matching; the line as received is
                        // what gets recorded.
                        String cmd = line.toUpperCase();
                        if (cmd.startsWith("QUIT"))
                        {
                            reply(out, "221 bye");
                            break;
                        }
                        if (cmd.startsWith("DATA"))
                        {
                            reply(out, "354 go on");
                            // The data part ends at a line holding only '.', which SMTP uses as
                            // its end-of-data marker.
                            while ((line = in.readLine()) != null && !line.equals("."))
                                mail.append(line).append('\n');
                            // Each queued text is the MAIL and RCPT lines gathered since the last
                            // message, followed by the data. That is why the test can search for
                            // "RCPT TO:<admin@localhost>".
                            mails.add(mail.toString());
                            // Cleared so that a second message on the same connection starts with
                            // its own envelope.
                            mail.setLength(0);
                            reply(out, "250 queued");
                            continue;
                        }
                        if (cmd.startsWith("MAIL") || cmd.startsWith("RCPT"))
                            mail.append(line).append('\n');
                        // Every other command, the greeting command included, simply gets 250.
                        reply(out, "250 ok");
                    }
                }
            }
        }
        catch (Exception closed)
        {
        }
    }

    private static void reply(OutputStream out, String line) throws Exception
    {
        // SMTP lines end in CRLF. Flushing at once lets the client read each reply before it sends
        // its next command.
        out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
