/*
 * Cache-wide counts and settings declare no exception, while per-pool limits, addressed by pool
 * name, may throw IConnCacheException, as IgetConnection may. The idle timeout is a long and the
 * scavenge rate a double.
 */
package GalnoBex;

/**
 * Operations of IDL interface GalnoBex::IconnectionCache, as the stub sends them and the POA dispatches them.
 */
public interface IconnectionCacheOperations
{
	Iconnection IgetConnection(String poolName) throws IConnCacheException;
	int IgetOpenConnections();
	int IgetAvailConnections();
	int IgetInUseConnections();
	int IgetScavengedConnections();
	long IgetIdleTimeOut();
	double IgetScavengeRate();
	void IsetIdleTimeOut(long newTimeout);
	void IsetScavengeRate(double newRate);
	int IgetMaxConnections();
	void IsetMaxConnections(int newMaxConns);
	int IgetMinConnsOnPool(String poolName) throws IConnCacheException;
	int IgetMaxConnsOnPool(String poolName) throws IConnCacheException;
	void IsetMinConnsOnPool(String poolname, int newMin) throws IConnCacheException;
	void IsetMaxConnsOnPool(String poolname, int newMax) throws IConnCacheException;
	void IstartTests();
	void IendTests();
}
