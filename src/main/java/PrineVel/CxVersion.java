package PrineVel;

import PrineVel.Exceptions.CxVersionFormatException;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * A three-part major.minor.point version in which 0 in any part stands for the "*" wildcard.
 */
public class CxVersion implements Serializable
{
   private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

   private int majorVer;
   private int minorVer;
   private int pointVer;

   /**
    * Kept fixed so that serialized instances stay readable; changing it breaks their
    * deserialization.
    */
   static final long serialVersionUID = 4481863068281565491L;
   /**
    *  Delimiter similar to StringTokenizer reference or delimiter object. 
    */
   public static final String DELIMITER    = ".";

   /**
    * Wild card for the latest version
    */
   public static final int LATEST = 0;

   /**
    * String and Version to represent the latest version 
    */
   public static CxVersion LATESTVERSION = new CxVersion(LATEST,LATEST,LATEST);
   public static String LATESTVERSION_STRING = "*" + DELIMITER
                                                      + "*" + DELIMITER + "*"; 

   // -------------------- constructors ----------------------------------------

   /**
    * Creates an instance from three integers.
    */

   public CxVersion(int major, int minor, int point)
   {
      this.majorVer = major;
      this.minorVer = minor;
      this.pointVer = point;
   }

   /**
    * Creates an instance from a string. A null refers to a value of 
    * 0.0.0.
    */

   public CxVersion(String verString) throws CxVersionFormatException
   {
      if(verString == null)  // Treat null as wild card
      {
         majorVer = LATEST;
         minorVer = LATEST;
         pointVer = LATEST;
      } 
      else
      {
         StringTokenizer theToker = new StringTokenizer(verString, DELIMITER);
         try
         {
            String temp = theToker.nextToken();
            // "*" and "0" are stored alike as LATEST, so once parsed a wildcard cannot be told
            // apart from an explicit zero.
            if (temp.equals("*"))
            {
               majorVer = LATEST;
            }
            else
            {
               majorVer = Integer.parseInt(temp);
            }
            temp = theToker.nextToken();
            if (temp.equals("*"))
            {
               minorVer = LATEST;
            }
            else
            {
               minorVer = Integer.parseInt(temp);
            }
            temp = theToker.nextToken();
            if (temp.equals("*"))
            {
               pointVer = LATEST;
            }
            else
            {
               pointVer = Integer.parseInt(temp);
            }
         } 
         catch(NoSuchElementException e)
         {
            // Fewer than three components, or a non-numeric one, always ends up here as a
            // CxVersionFormatException.
            throw new CxVersionFormatException(CxContext.msgs.generateMsg(87, 6, verString));
         } 
         catch(NumberFormatException e)
         {
            throw new CxVersionFormatException(CxContext.msgs.generateMsg(87, 6, verString));
         }
      }
   }

   // ------------- static methods for comparison ------------------------------

   /**
    * Create a version string
    */
   static public final String toString(int major, int minor, int point)
   {
      // Never substitutes "*", so toString(0, 0, 0) gives "0.0.0" while the instance method gives
      // "*.*.*".
      CxStringBuffer theStringBuf = new CxStringBuffer(64);

      theStringBuf.append(String.valueOf(major));
      theStringBuf.append(DELIMITER);
      theStringBuf.append(String.valueOf(minor));
      theStringBuf.append(DELIMITER);
      theStringBuf.append(String.valueOf(point));

      return theStringBuf.toString();
   }

   /**
    * Used to get a hash code from an Object that's really a version string.
    */
   static public final int hashCode(String verString)
      throws CxVersionFormatException
   {
      // Unlike the constructor, this does not accept "*", so "*.*.*" is rejected as a format
      // error.
      StringTokenizer theToker = new StringTokenizer(verString, DELIMITER);
      try
      {
         String temp = theToker.nextToken();
         int majtemp = Integer.parseInt(temp);
         temp = theToker.nextToken();
         int mintemp = Integer.parseInt(temp);
         temp = theToker.nextToken();
         int pttemp = Integer.parseInt(temp);

         return hashCode( majtemp, mintemp, pttemp );
      } 
      catch(NoSuchElementException e)
      {
         throw new CxVersionFormatException(CxContext.msgs.generateMsg(87, 6, verString));
      } 
      catch(NumberFormatException e)
      {
         throw new CxVersionFormatException(CxContext.msgs.generateMsg(87, 6, verString));
      }
   }

   /**
    * Returns a hash code given three integers.  This is static and public for 
    * convenience.
    */

   static public final int hashCode(int maj, int min, int pt)
   {
      int temp;
      // For 4.2.7 this gives (4*100+2)*1000+7 = 402007. Components of 100 or more can overlap
      // others, e.g. 1.100.0 and 2.0.0 both give 200000, so equal hashes do not imply equal
      // versions.
      temp  = maj * 100 + min;
      temp  = temp * 1000 + pt;

      return temp;
   }

   /**
    * Compares the three integer components of two version instances
    */
   public boolean equals(Object obj)
   {
      if(obj == null || !(obj instanceof CxVersion)) 
      {
         return false;
      }

      if( (((CxVersion)obj).majorVer == majorVer) &&
          (((CxVersion)obj).minorVer == minorVer) &&
          (((CxVersion)obj).pointVer == pointVer))
      {  
         return true;
      } 
      else
      {
         return false;
      }
   }

   /**
    * Compares two versions hierarchically from major version to the point 
    * version.
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareTo(CxVersion other)
   {
      // The result is the difference of the first unequal component, not just -1/0/1; 1.2.9
      // against 1.5.0 gives -3.
      if(this.majorVer == other.majorVer)
      {
         if(this.minorVer == other.minorVer)
         {
            if(this.pointVer == other.pointVer)
            {
               return 0;
            }
            else 
            {
               return this.pointVer - other.pointVer;
            }
         } 
         else  // may get -4 for this.minor is 3 and other.minor 7
         {
            return this.minorVer - other.minorVer;
         }
      } 
      else  // may get 2 for this.major is 4 and other.major 2
      {
         return this.majorVer - other.majorVer;
      } 

   }

   /**
    * Compares to a string representing another version. A null string reference
    * is treated as all major, minor and point versions are zero (0).
    * Exceptions on poorly formed strings result in a match instead.
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareTo(String verString)
   {
      int val= 0;
      try
      {
         // A string that fails to parse compares as 0, the same as a match. Wildcards get no
         // special matching: "*.*.*" becomes 0.0.0, so 1.2.3 compared to it gives 1.
         val = this.compareTo(new CxVersion(verString));
      }
      catch(CxVersionFormatException e)
      {
         // Match on error including return of 0
      }
      return val;
   }

   /**
    * Compares the major portion (first) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareMajor(CxVersion other)
   {
      return this.majorVer - other.majorVer;
   }

   /**
    * Compares the major portion (first) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareMajor(int major)
   {
      return this.majorVer - major;
   }

   /**
    * Compares the minor portion (second) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareMinor(CxVersion other)
   {
      return this.minorVer - other.minorVer;
   }

   /**
    * Compares the minor portion (second) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int compareMinor(int minor)
   {
      return this.minorVer - minor;
   }

   /**
    * Compares the point portion (third) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int comparePoint(CxVersion other)
   {
      return this.pointVer - other.pointVer;
   }

   /**
    * Compares the point portion (third) of a version
    * 
    * @return 0 versions match, <0 other version is newer, >0 this version is newer
    */

   public int comparePoint(int point)
   {
      return this.pointVer - point;
   }

   // ------ others ----------------------------------------------------------

   /**
    * This function returns a version string
    */

   public String toString() {
		// Only an all-zero version prints as "*.*.*"; a partial wildcard such as "1.*.*" prints as
		// "1.0.0".
		if (this.equals(LATESTVERSION)) {
			return LATESTVERSION_STRING;
		} else {
			CxStringBuffer theStringBuf = new CxStringBuffer(64);

			theStringBuf.append(String.valueOf(majorVer));
			theStringBuf.append(DELIMITER);
			theStringBuf.append(String.valueOf(minorVer));
			theStringBuf.append(DELIMITER);
			theStringBuf.append(String.valueOf(pointVer));
			return theStringBuf.toString();
		}
	}
   /**
    * This function returns a hashcode.
    */

   public int hashCode()
   {
      // Uses the same three fields as equals, so equal versions always share a hash code.
      return hashCode(majorVer, minorVer, pointVer);
   }


}
