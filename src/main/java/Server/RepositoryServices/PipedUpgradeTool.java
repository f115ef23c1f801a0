/*
 * Runs a repository upgrade fed from an input stream. It opens a repository session as admin,
 * using the admin password decrypted from system info. It then builds an UpgradeTool whose console
 * writes to the given output stream. A background thread reads the input into the tool. upgrade
 * returns once that thread starts, and the exit code and error message are read from the shared
 * console.
 */
package Server.RepositoryServices;

import PrineVel.CxEncryptJavaInterface;
import PrineVel.EngineGlobals;
import PrineVel.Tracing.BaseTrace;
import PrineVel.metadata.client.ProcessingInstructions;

import PrideTia.IReposSession;

import Utilities.UIConsole.PipedConsole;
import Utilities.UIConsole.UIExitException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PipedUpgradeTool extends BaseTrace {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private static final String TRACE_SUBSYSTEM = "PIPED_UPGRADE_TOOL";

	/**
	 * Shared by the caller and the worker thread; output goes here and the exit state is kept
	 * here.
	 */
	private PipedConsole m_console;

	private InputStream m_input;

	public PipedUpgradeTool(InputStream in, OutputStream out) {
		super(TRACE_SUBSYSTEM);
		m_console = new PipedConsole();
		m_input = in;
		m_console.SetOutputStream(out);
	}

	public final void upgrade(ProcessingInstructions pi) throws Exception {
		String password = getPassword();
		IReposSession session = EngineGlobals.getEngine().IgetRepositorySession("admin", password);
		UpgradeTool ut = new UpgradeTool(session, pi, m_console);
		new UpgradeReposThread(ut, m_input).start();
	}

	/**
	 * The stored admin value is decrypted with the DBInstallId value as the key, so both entries
	 * must exist.
	 */
	private final String getPassword() throws Exception {
		ReposSysInfo sysHelper = new ReposSysInfo();
		String installID = null, password = null;

		//Get the DBInstallId entity; decrypt admin password (was encrypted w/ DBInstallId)
		ReposSysInfo idKey = sysHelper.retrieve("DBInstallId");
		installID = idKey.getValue();
		CxEncryptJavaInterface cryptHelper = new CxEncryptJavaInterface();
		ReposSysInfo passwordKey = sysHelper.retrieve("admin");
		password = cryptHelper.decrypt(passwordKey.getValue(), installID);
		return password;
	}

	public int getExitCode() {
		return m_console.getExitCode();
	}

	public String getErrMsg() {
		return m_console.getErrMsg();
	}

	/**
	 * Inner, non-static class, so it uses the enclosing tool's console.
	 */
	class UpgradeReposThread extends Thread {
		private UpgradeTool m_ut = null;

		private InputStream m_in = null;

		private UpgradeReposThread(UpgradeTool ut, InputStream in) {
			m_ut = ut;
			m_in = in;
			setName("UpgradeReposThread");
		}

		public void run() {
			if (m_ut == null || m_in == null) {
				return;
			}
			try {
				// Feeds the whole input stream to the upgrade tool.
				m_ut.readFromInput("system-pipe", m_in, false);
				m_in.close();
				m_console.GetOutputStream().close();
			} catch (java.io.IOException ioe) {
				ioe.printStackTrace();
				// The stack trace is printed and the IOException rethrown unchecked, which ends
				// this thread.
				throw new IllegalStateException(ioe.getMessage());
			} catch (UIExitException ee) {
				/* main process will read exit code */
				try {
					// On UIExitException the output is closed too, and the exit code stays in the
					// console for the main process.
					m_console.GetOutputStream().close();
				} catch (java.io.IOException ioe) {
				}
				if (isTraceEnabled(5)) {
					trace(5, "upgrade failed: ");
					ee.printStackTrace();
				}
			}
		}
	}
}
