package PrineVel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class CxStringTokenizer
{
   private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

   private String    str;
   private int maxPosition;

   private static final int CXTOKEN_TABLE_INIT = 1;
   private static final int CXTOKEN_TABLE_DONE = 2;

   private int m_state = CXTOKEN_TABLE_INIT;
   private boolean m_lazyTokenize = false;
   private int m_currpos;

   private ArrayList m_tokenIndexes;

   private char      delimiter;

   private int[] offsetTable;
   private int   tokenIndex;
   private int   numTokens;

   private static final int DEFAULT_OFFSET_TABLE_SIZE = 56;
   public static final int DELIMITER_ADJUSTMENT      = 1;
   public static final String DEFAULT_DELIMITER_STRING = "\u0003";
   public static final char   DEFAULT_DELIMITER        =
                                 DEFAULT_DELIMITER_STRING.charAt(0);

   /**
    *  constructor, sets up static information as offset table, etc.
    *
    *  @param str a <code>String</code> to be tokenized.
    *  @param delim a <code>char</code> representing the delimiter that
    *  will be used to identify tokens.
    *  @param projectedOffsetTableSize an <code>Integer</code> hint, used
    *  internally.
    *  @param lazy a <code>boolean</code> that enables/disables lazy tokenization.
    */
   public CxStringTokenizer(String str, char delim,
                            int projectedOffsetTableSize, boolean lazy)
   {
      this.str = str;
      maxPosition = str.length();
      this.delimiter = delim;
      this.tokenIndex = 0;
      this.numTokens = 0;
      m_lazyTokenize = lazy;
      m_currpos = 0;

      m_tokenIndexes = new ArrayList(projectedOffsetTableSize);
      if(!m_lazyTokenize)
      {
         buildOffsetTable();
      } 
      else
      {
         fillOffsetTable(false);
      }
   }

   /**
    *  constructor, sets up static information as offset table, etc.
    *
    *  @param str a <code>String</code> to be tokenized.
    *  @param delim a <code>char</code> representing the delimiter that
    *  will be used to identify tokens.
    *  @param lazy a <code>boolean</code> that enables/disables lazy tokenization.
    */
   public CxStringTokenizer(String str, char delim, boolean lazy)
   {
      this(str, delim, DEFAULT_OFFSET_TABLE_SIZE, lazy);
   }

   /**
    *  constructor, sets up static information as offset table, etc
    *
    *  @param str a <code>String</code> to be tokenized.
    *  @param lazy a <code>boolean</code> that enables/disables lazy tokenization.
    */
   public CxStringTokenizer(String str, boolean lazy)
   {
      this(str, DEFAULT_DELIMITER, DEFAULT_OFFSET_TABLE_SIZE, lazy);
   }

   /**
    *  returns true if more tokens exist.
    *  @return a <code>boolean</code> that is true if a subsequent call to
    *        nextToken will produce a valid token.
    */
   public boolean hasMoreTokens()
   {
      return tokenIndex < numTokens;
   }

   /**
    *  returns the number of tokens remaining.
    *  @return an <code>int</code> indicating the number of remaining tokens.
    */
   public int countTokens()
   {
      return numTokens - tokenIndex;
   }

   /**
    *  used to get the current position within the String that
    *  we are tokenizing.
    *  @return an <code>int</code> representing the current index of some
    *  position within the input string.
    */
   public int getCurrentPosition()
   {
      if(m_state == CXTOKEN_TABLE_DONE)
      {
         return offsetTable[tokenIndex];
      } 
      else
      {
         return m_currpos;
      }
   }

   /**
    *  a wrapper of the other nextToken, will grab the next token
    *  and move the current index to the next char past the given delimiter.
    *  @return a <code>String</code> reprenting the next token in the input
    *        string.
    */
   public String nextToken(boolean doSkip)
   {
      if(m_state == CXTOKEN_TABLE_DONE)
      {
         return nextToken();
      }

      fillOffsetTable(doSkip);
      return nextToken();
   }
   
   /**
    *  returns the next token in the input string.
    *  @return a <code>String</code> reprenting the next token in the input
    *        string.
    *  @exception NoSuchElementException if no more tokens exist.
    */
   public String nextToken()
   {
      int startIndex, endIndex;
      String rc;
      if(!hasMoreTokens())
      {
         throw new NoSuchElementException();
      }

      if(m_state == CXTOKEN_TABLE_DONE)
      {
         startIndex = offsetTable[tokenIndex];
         endIndex = offsetTable[tokenIndex + DELIMITER_ADJUSTMENT];
      } 
      else
      {
         startIndex =
               ((Integer)m_tokenIndexes.get(tokenIndex)).intValue();
         endIndex =
               ((Integer)m_tokenIndexes.get(tokenIndex + DELIMITER_ADJUSTMENT)).intValue();
      }

      // now adjust the endIndex backwards in case there are consecutive
      // delimiters
      if(endIndex > startIndex)
      {
         endIndex = adjustEndIndex(endIndex);
      }
      tokenIndex++;

      rc = str.substring(startIndex, endIndex);
      return rc;
   }

   /**
    * this method builds the offset table, which is necessary so that if calls
    * to 'nextToken(...)' are made, we can accurately access these tokens.
    */
   private void buildOffsetTable()
   {
      fillOffsetTable();
      buildOffsetTableArray();
   }

   /**
    * Does the work of looking at 'this.str' and filling in the start offsets
    * of all tokens, followed by the end offset of the string.
    */
   private void fillOffsetTable()
   {
      while (this.m_currpos < this.maxPosition)
      {
         // advance m_currpos to the first non-delim char, else return
         // nothing---
         // if we got past the string.length, we are done.
         this.m_currpos = adjustFrontIndex(this.m_currpos);
         // if still can't find a non-delim, we are done
         if(this.m_currpos >= this.maxPosition)
         {
            break;
         }
         // else the m_currpos is at the first char of the next token,
         // so add it to our offset table
         m_tokenIndexes.add(new Integer(this.m_currpos));
         // now, advance 'm_currpos' to the first delimiter char
         while ((this.m_currpos < this.maxPosition) &&
                (this.str.charAt(this.m_currpos) != this.delimiter))
         {
            this.m_currpos++;
         }
         // if m_currpos is now at a delim char and we have yet to run
         // past string.length(), we will loop back up and go again
      }

      // terminating offset, so the last token has an end index
      m_tokenIndexes.add(new Integer(maxPosition));
   }

   /**
    * 
    * @param doSkip
    *               a <code>boolean</code> value used to indicate whether we
    *               should stop at the first delim encountered, or just get the
    *               next token and ignore the rest
    * 
    */
   private void fillOffsetTable(boolean doSkip)
   {
      if(doSkip)
      {
         this.m_currpos = adjustFrontIndex(this.m_currpos);
         m_tokenIndexes.add(new Integer(this.m_currpos));

         //Find the last delimiter
         int endIndex = this.maxPosition - 1;

         while(endIndex >= 0 && this.str.charAt(endIndex) != this.delimiter)
         {
            endIndex--;
         }

         //We know there are no delimiters till the end of the string
         m_tokenIndexes.add(new Integer(endIndex + DELIMITER_ADJUSTMENT));
         m_tokenIndexes.add(new Integer(this.maxPosition));
         this.numTokens = m_tokenIndexes.size() -1;
         return;
      } 
      else if(this.m_currpos < this.maxPosition)
      {
         // advance m_currpos to the first non-delim char
         this.m_currpos = adjustFrontIndex(this.m_currpos);
         m_tokenIndexes.add(new Integer(this.m_currpos));
         // now, advance 'm_currpos' to the first delimiter char
         while ((this.m_currpos < this.maxPosition) &&
                (this.str.charAt(this.m_currpos) != this.delimiter))
         {
            this.m_currpos++;
         }
         this.numTokens++;
      }
      else if(m_tokenIndexes.size() == this.numTokens)
      {
         // terminating offset, so the last token has an end index
         m_tokenIndexes.add(new Integer(this.maxPosition));
      }
   }

   /**
    * this method is used to fill the ArrayList of token boundries into a third
    * array (offsetTable).
    */
   private void buildOffsetTableArray()
   {
      int offsetTableLength = m_tokenIndexes.size();
      offsetTable = new int[offsetTableLength];
      numTokens = offsetTableLength - DELIMITER_ADJUSTMENT;
      for(int i = 0; i < offsetTableLength; i++)
      {
         offsetTable[i] = ((Integer)m_tokenIndexes.get(i)).intValue();
      }

      m_state = CXTOKEN_TABLE_DONE;
   }

   /**
    * This method will, via the 'str' string, hunt until the
    * 'currentIndex' points to the first non-delimiter character, skipping
    * delimiters if necessary. If it hits the end of the string, it just
    * returns, doing nothing.
    */
   private int adjustFrontIndex(int currentIndex)
   {
      // default, will return if max length was hit
      int currpos = currentIndex;
      while ((currpos < maxPosition) && (str.charAt(currpos) == delimiter))
      {
         currpos++;
      }

      return currpos;
   }

   /**
    * This method will, via the 'str' string, hunt until the
    * 'currentIndex' points to the last non-delimiter character. If it hits the
    * end of the string, it just returns, doing nothing.
    */
   private int adjustEndIndex(int currentIndex)
   {
      // default, will return if max length was hit
      int currpos = currentIndex - DELIMITER_ADJUSTMENT;
      while ((currpos < maxPosition) && (str.charAt(currpos) == delimiter))
      {
         currpos--;
      }

      return currpos + DELIMITER_ADJUSTMENT;
   }

}
