/*
 * Command-line tool that deploys a repository jar to a named server. The constructor parses the
 * arguments into connection fields and a ProcessingInstructions object. run then logs in over
 * CORBA to get a SOAP transport session, builds a ReposQueryClient on it and deploys the file with
 * those instructions. An argument error ends the process with exit code -2, and a failed run ends
 * it with -3.
 */
package Quanorio.metadata;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.metadata.client.MMSConstants;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.client.ReposQueryClient;

import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.ITransportSession;

import java.io.File;
import java.util.Iterator;

import org.omg.CORBA.SystemException;

public class DeployTool implements ReposAPIConstants, MMSConstants
{
	public static final String copyright = "(C) Copyright Examplecorp Corporation 1997, 2003.";

	/**
	 * Set only by login, which run calls before deploy.
	 */
	ReposQueryClient m_client;
	String m_serverName = null;
	/**
	 * These defaults apply when -u, -p or -i is absent; m_serverName stays null unless -s is
	 * given.
	 */
	String m_login = "admin";
	String m_password = "null";
	String m_deployfile = "repos.jar";
	protected ProcessingInstructions m_pi = new ProcessingInstructions();
	private boolean m_debug = false;
	private boolean m_failed = false;

	/**
	 * A parse error prints its message with the usage text and exits with -2, so an instance only
	 * exists after a successful parse.
	 */
	public DeployTool(String []args)
	{
		try
		{
			parseArgs(args);
		}
		catch (IllegalArgumentException ex)
		{
			String message = ex.getMessage() + "\n" + usage();
			fatal(-2, message);
		}
	}

	private final void parseArgs(String []args)
	{
		for (int i = 0;i < args.length;i++)
		{
			String arg = args[i];
			// Each argument needs a leading '-' and at least three characters, so "-sHost" is
			// accepted and a bare "-s" is rejected.
			if (arg.length() <= 2 || arg.charAt(0) != '-')
			{
				throw new IllegalArgumentException("too few arguments");
			}
			char order = arg.charAt(1);
			// A second '-' marks a long option, matched as a whole word. Otherwise the second
			// character picks a short option whose value is the rest of the argument with no
			// space, so "-uadmin" sets the login to "admin".
			boolean isOpt = (order == '-');
			if (isOpt)
			{
				if ("--overwrite".equals(arg))
				{
					m_pi.addOption("overwrite");
				}
				else if ("--validate-repos".equals(arg))
				{
					m_pi.setOperation("validate");
				}
				else if ("--compile-package".equals(arg))
				{
					m_pi.addOption("compile_package");
				}
				else if ("--debug".equals(arg))
				{
					m_debug = true;
				}
				else if (arg.startsWith("--encoding"))
				{
					// The value is the text after the first '=': "--encoding=UTF-8" gives "UTF-8",
					// and "--encoding" with no '=' is rejected.
					String encoding = getOptionValue(arg);
					m_pi.setReposInEncoding(encoding);
				}
				else
					throw new IllegalArgumentException("unrecognized option '" + arg + "'");
			}
			else
			{
				switch(order)
				{
					case 's':
						m_serverName = arg.substring(2);
						break;
					case 'i':
						m_deployfile = arg.substring(2);
						break;
					case 'u':
						m_login = arg.substring(2);
						break;
					case 'p':
						m_password = arg.substring(2);
						break;
					default:
						throw new IllegalArgumentException("unrecognized option '" + arg + "'");
				}
			}
		}
		// Printed after all arguments are parsed, so the values shown are final wherever --debug
		// appears.
		if (m_debug)
		{
			printArgs();
		}
	}

	private String getOptionValue(String arg)
	{
		int index = arg.indexOf('=');
		if (index < 0)
			throw new IllegalArgumentException("unrecognized option '" + arg + "'");
		return arg.substring(index + 1);
	}

	private void printArgs()
	{
		// The password is not printed.
		log("login:       " + m_login			+"\n" +
			"server name: " + m_serverName	+"\n" +
			"deploy file: " + m_deployfile);

		log("options: ");
		Iterator it = m_pi.getOptions().iterator();
		if (it.hasNext())
		{
			while (it.hasNext())
			{
				log("    - " + (String) it.next());
			}
		}
		else
		{
			log("    -- none --");
		}
	}

	private void login() throws SystemException, ICwServerException
	{
		IEngine engine = null;
		ITransportSession session = null;

		// The ORB is set up with no arguments before binding the engine by server name; the engine
		// then issues a session for the login and password.
		CxCorbaConfig.setOrb(null, (String[])null);
		engine = (IEngine)CxCorbaConfig.cxBind(m_serverName, 
			PrideTia.IEngineHelper.class);
		session = ((IEngineOperations)engine).IgetSOAPSession(m_login, m_password);
		m_client = new ReposQueryClient("DeployTool", "1.0", session);
	}

	public void run()
	{
		try
		{
			login();
			m_client.deploy(new File(m_deployfile), m_pi);
			log("deploy succeeded");
		}
		catch (Exception ze)
		{
			// Any exception from login or deploy is logged and sets m_failed, which main turns
			// into exit code -3.
			log("oops: " + ze.toString());
			m_failed = true;
		}
	}


	private final String usage()
	{
		return 
			"usage: DeployTool -s<server-name> [-i<repos-jarfile>] [-u<login>] [-p<password>]";
	}

	public final static void main(String []args)
	{
		try
		{
			DeployTool dt = new DeployTool(args);
			dt.run();
			if (dt.m_failed)
			{
				fatal(-3, "deploy failed");
			}
		}
		catch (Exception ex)
		{
			fatal(-3, ex.toString());
		}
		// Reached only when fatal was not called.
		System.exit(0);
	}

	private final static void log(String message)
	{
		System.out.println(message);
	}

	private final static void fatal(int exitCode, String message)
	{
		System.err.println(message);
		System.exit(exitCode);
	}
}
