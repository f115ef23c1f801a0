/*
 * Source and destination business objects are given as string arrays.
 */
package Server;

/**
 * What the map services read of a map definition: its name, version and the business objects
 * it maps from and to.
 */
public interface MapMetaData
{
    String getMapName();

    String getVersion();

    String[] getSrcBOs();

    String[] getDestBOs();
}
