/*
 * Static helpers for the benchmark package. They map benchmark type names to their integer codes
 * and back, filter a semicolon-separated verb list, and rebuild a list of repository
 * business-object specs from a Java-serialised string.
 */
package PrineVel.BenchMark;

import Server.RepositoryServices.ReposBenchBusObj;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class BenchmarkUtil {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Code 0 and any code not listed, including 3, map to null. The table matches
     * convertStringToIdlBenchmarkType, so a name makes the round trip: "AccessThroughputBenchMark"
     * gives 4, and 4 gives the name back.
     */
    public static String convertIdlBenchmarkTypeToString(int idlType) {

        if (idlType == 0)
            return null;

        String benchType = null;

        if (idlType == 1)
            return "BusinessObjectThroughputBenchMark";
        else if (idlType == 2)
            return "CollaborationThroughputBenchMark";
        else if (idlType == 4)
            return "AccessThroughputBenchMark";
        else if (idlType == 5)
            return "AccessResponseTimeBenchMark";
        else if (idlType == 6)
            return "BusinessProcessThroughputBenchMark";
        else if (idlType == 7)
            return "AgentThroughputBenchMark";
        else
            benchType = null;

        return benchType;
    }

    /**
     * Names are matched without regard to case. Null or an unknown name gives 0, which maps back
     * to null.
     */
    public static int convertStringToIdlBenchmarkType(String benchmarkType) {
        if (benchmarkType == null)
            return 0;
        int idlBenchmarkType = 0;
        if (benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
            return 1;
        else if (benchmarkType.equalsIgnoreCase("CollaborationThroughputBenchMark"))
            return 2;
        else if (benchmarkType.equalsIgnoreCase("AccessThroughputBenchMark"))
            return 4;
        else if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark"))
            return 5;
        else if (benchmarkType.equalsIgnoreCase("BusinessProcessThroughputBenchMark"))
            return 6;
        else if (benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
            return 7;

        return idlBenchmarkType;
    }

    /**
     * Tokens other than the four verbs are dropped, and kept tokens keep their own case and order.
     * For example, "create;Merge;Update" yields create and Update. StringTokenizer skips empty
     * tokens such as the one in ";;".
     */
    public static Enumeration parseVerbs(String verbsList) {
        StringTokenizer strTokenizer = new StringTokenizer(verbsList,
                ";");
        Vector verbs = new Vector();
        while (strTokenizer.hasMoreTokens()) {
            String nextToken = strTokenizer.nextToken();
            if (nextToken.equalsIgnoreCase("Create")
                    || nextToken.equalsIgnoreCase("Delete")
                    || nextToken.equalsIgnoreCase("Update")
                    || nextToken.equalsIgnoreCase("Retrieve"))
                verbs.addElement(nextToken);
        }

        return verbs.elements();
    }

    public static Vector deserialiseReposBenchBusObjStr(
            String busObjSpecStr)
            throws IOException, ClassNotFoundException{
        // The string is turned back into bytes as UTF-8. Constructing the ObjectInputStream reads
        // the stream header, so input that is not a serialisation stream fails here with an
        // IOException.
        byte[] arrayOfBytes = busObjSpecStr.getBytes("UTF8");
        ByteArrayInputStream byteStream = new ByteArrayInputStream(arrayOfBytes);
        ObjectInputStream objInStream = new ObjectInputStream(byteStream);

        // Every call writes the raw bytes to in.txt in the working directory and replaces its
        // earlier contents.
        FileOutputStream fstream = new FileOutputStream("in.txt");
        fstream.write(arrayOfBytes);
        fstream.close();

        Vector benchBusObjVector = new Vector();
        ReposBenchBusObj[] objectArray = null;

        // The stream must hold a single ReposBenchBusObj array; any other type fails with
        // ClassCastException. A null array returns an empty Vector before the stream is closed.
        objectArray = (ReposBenchBusObj[]) objInStream.readObject();

        if (objectArray == null)
            return benchBusObjVector;

        for (int i = 0; i < objectArray.length; i++)
        {
            benchBusObjVector.addElement(objectArray[i]);
        }
        objInStream.close();
        return benchBusObjVector;
    }
}
