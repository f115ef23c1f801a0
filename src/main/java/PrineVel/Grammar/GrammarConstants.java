/*
 * Numbers the three kinds of symbol, 0 to 2, that the grammar reports for each line it reads.
 */
package PrineVel.Grammar;

/**
 * The kinds of symbol that the spec grammar reads: a tag (a line such as
 * "[BusinessObjectDefinition]"), a name = value pair, or an error.
 */
public interface GrammarConstants
{
    int TAG_SYMBOL = 0;
    int NVPAIR_SYMBOL = 1;
    int ERROR_SYMBOL = 2;
}
