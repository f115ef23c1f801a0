/*
 * A read-only view: severity and message key as ints, the message text, a raw result list and a
 * success flag.
 */
package PrineVel.metadata.client;

import java.util.List;

/**
 * The outcome of a metadata service run (deploy, export, validate): a message key, its text and
 * the artifacts it reports on.
 */
public interface ServiceRunReport
{
	int getSeverity();
	String getErrorMessage();
	int getMessageKey();
	List getResults();
	boolean isSuccess();
}
