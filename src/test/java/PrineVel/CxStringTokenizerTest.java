package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Business objects are read from their string form through a lazy CxStringTokenizer, one
 * nextToken(false) per field.
 */
class CxStringTokenizerTest
{
    @Test
    void lazyTokenizerReadsLastTokenWithoutTrailingDelimiter()
    {
        CxStringTokenizer toker = new CxStringTokenizer("name\u0003value", true);

        assertEquals("name", toker.nextToken(false));
        assertEquals("value", toker.nextToken(false));
    }
}
