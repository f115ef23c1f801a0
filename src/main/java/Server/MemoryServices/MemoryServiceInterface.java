package Server.MemoryServices;

/**
 * A memory service that the memory check thread can report to.
 */
public interface MemoryServiceInterface
{
}
