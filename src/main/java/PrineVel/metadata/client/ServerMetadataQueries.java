/*
 * query takes an entity name and a type string and returns a raw List, while the server mode and
 * locale come back as strings; every call may fail in transport or in message handling.
 */
package PrineVel.metadata.client;

import PrineVel.metadata.DeployException;
import PrineVel.metadata.MetadataMessageException;
import PrineVel.metadata.MetadataTransportException;

import java.util.List;

/**
 * The queries a metadata client puts to the server: repository content, server mode and locale.
 */
public interface ServerMetadataQueries
{
	List query(String entityName, String cwType)
		throws MetadataTransportException, MetadataMessageException, DeployException;
	String getServerMode() throws MetadataTransportException, MetadataMessageException;
	String getServerLocale() throws MetadataTransportException, MetadataMessageException;
}
