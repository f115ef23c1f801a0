/*
 * Parses a stream of business object spec records into this schema: read splits the UTF-8 input
 * into records on one delimiter byte, and readBusSpec splits each record on another byte into
 * tokens that it consumes in a fixed order: header, definition fields, counts, attributes, then
 * verbs. Tokens equal to the empty marker become null through getNullable. The constructor only
 * wraps the stream, so nothing is parsed until read is called.
 */
package PrineVel.xbom.bx;

import PrineVel.io.CxStreamTokenizer;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <code>BusObjSpecStreamReader</code> reads a BusObjSpec file format into a BusObjSchema
 */

public class BusObjSpecStreamReader extends BusObjSchema implements BusObjSpecConstants
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Records are split on BO_SPEC_DELIMITER and tokens within a record on TOKEN_DELIMITER, so a
     * token holding either byte would be split apart.
     */
    private static final byte TOKEN_DELIMITER = 3;
    private static final byte BO_SPEC_DELIMITER = 4;
    private static final String BO_EMPTY_STRING = "\5";
    private static final String BO_SPEC_HEADER = "BusObjSpec";

    private final CxStreamTokenizer m_tokens;

    /**
     * Constructor for BusObjSpecStreamReader
     * 
     * @param schemaId The id of the input BusObjSpec stream
     * @param input The input stream from which BusObjSpec data is read
     */
    public BusObjSpecStreamReader(final String schemaId, final InputStream input)
    {
        super(schemaId);
        m_tokens = new CxStreamTokenizer(input, BO_SPEC_DELIMITER, "UTF-8");
    }

    /**
     * Read BusObjSpec data
     * 
     * @throws BusObjDocumentException if the BusObjSpec data is invalid
     * @throws IOException if an IO error occurs
     */
    public void read() throws BusObjDocumentException,
                      IOException
    {
        byte[] s;
        while (m_tokens.hasMoreTokens())
        {
            // Zero-length records are skipped, so they never reach the header check.
            if ((s = m_tokens.fetch()).length > 0)
            {
                super.addBusObjSpecDefinition(readBusSpec(s));
            }
        }
    }

    private BusObjSpecDefinition readBusSpec(final byte[] s) throws BusObjDocumentException,
                                                            IOException
    {
        final ByteArrayInputStream r = new ByteArrayInputStream(s);
        final CxStreamTokenizer bsTokens = new CxStreamTokenizer(r, TOKEN_DELIMITER, "UTF-8");
        // Each record must start with the header token; anything else aborts the read with an
        // exception, while definitions from earlier records stay added to the schema.
        String sHeader = bsTokens.nextToken();
        if (!BO_SPEC_HEADER.equals(sHeader))
        {
            throw new BusObjDocumentException("Invalid Business Object Spec Header: " + sHeader);
        }

        final BusObjSpecDefinition bs = new BusObjSpecDefinition(bsTokens.nextToken(), bsTokens.nextToken(),
                                                                 getNullable(bsTokens.nextToken()));
        // Counts arrive as decimal text, so a non-numeric token throws NumberFormatException
        // rather than BusObjDocumentException.
        final int attrCount = Integer.parseInt(bsTokens.nextToken());
        final int verbCount = Integer.parseInt(bsTokens.nextToken());

        BusObjSpecAttribute attr;
        // Each attribute consumes thirteen tokens in constructor order, and the 6th, 8th and 13th
        // pass through getNullable; for example, attrCount 2 and verbCount 1 consume 26 and then 2
        // tokens after the six leading ones.
        for (int i = 0; i < attrCount; ++i)
        {
            attr = new BusObjSpecAttribute(bsTokens.nextToken(), bsTokens.nextToken(), bsTokens.nextToken(),
                                           bsTokens.nextToken(), bsTokens.nextToken(),
                                           getNullable(bsTokens.nextToken()), bsTokens.nextToken(),
                                           getNullable(bsTokens.nextToken()), bsTokens.nextToken(),
                                           bsTokens.nextToken(), bsTokens.nextToken(), bsTokens.nextToken(),
                                           getNullable(bsTokens.nextToken()));
            bs.add(attr);
        }

        BusObjSpecVerb verb;
        // Verbs follow all attributes, two tokens each, and the second may become null.
        for (int i = 0; i < verbCount; ++i)
        {
            verb = new BusObjSpecVerb(bsTokens.nextToken(), getNullable(bsTokens.nextToken()));
            bs.add(verb);
        }

        return bs;
    }

    private String getNullable(final String s)
    {
        // Only an exact match with the marker maps to null; every other token, including null, is
        // returned as is.
        return BO_EMPTY_STRING.equals(s) ? null : s;
    }
}
