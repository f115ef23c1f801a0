package Server.TransactionServices;

import java.util.Vector;

/**
 * Holds an index together with the vector that index refers to
 * for a given transaction.
 *
 */
public class TransactionHashObj {

    private static final String copyright =
            "(C) Copyright Example Corp. 1997, 2003.";

    protected int indexOf;
    protected Vector whichVec;

    /**
     * Pairs a position with the Vector it refers to. The Vector reference is stored as given, so
     * changes to it are seen here.
     */
    public TransactionHashObj(int seq, Vector vec) {
        indexOf = seq;
        whichVec = vec;
    }
}
