/*
 * Rotates a log file once it reaches a size limit. Archive slot i is arcFileNames[i]. Before the
 * log moves into slot 0, existing archives are shifted up one slot by a recursive rename, and the
 * file in the highest slot, numberOfArchiveLogs - 1, is deleted. Failures are printed to standard
 * output instead of being thrown, so the log may still exist after a failed rotation.
 */
package PrineVel;

import java.io.File;

public class CxFileArchive
{
   private static final String  copyright =
      "(C) Copyright Example Software 1997, 2003.";

   /**
    * arcFileNames must hold at least numberOfArchiveLogs names, or indexing throws; zero or fewer
    * archives means nothing is ever rotated.
    */
   public static void archiveOldFiles(int numberOfArchiveLogs,
                                      String fileName,
                                      String[] arcFileNames,
                                      long maxFileSize)
   {
      File arcFile1 = null;
      File arcFile2 = null;

      if (numberOfArchiveLogs <= 0)
         return;

      File log = new File(fileName);
      // A missing log reports length 0, so it only counts as full when maxFileSize is 0 or less.
      if (log.length() >= maxFileSize)
      {
         // log file has reached the maximum size:
         // delete the oldest archive file and do a cascaded rename

         boolean doRename = renameArchiveFiles(1, numberOfArchiveLogs - 1, arcFileNames);
         // On failure the cascade is tried once more and the second result is ignored; with one
         // archive slot, renameArchiveFiles(1, 0) always returns false, so it is simply called
         // twice.
         if (doRename == false)
            renameArchiveFiles(1, numberOfArchiveLogs - 1, arcFileNames);

         // rename the current log file to the first archive name
         arcFile1 = new File(fileName);
         arcFile2 = new File(arcFileNames[0]);
         if (arcFile1.exists())
         {
            // Whatever is still in slot 0 is deleted so the rename below has a free target.
            if (arcFile2.exists())
            {
               if (arcFile2.delete() == false)
                  System.out.println("Delete of " + arcFileNames[0] + " failed.");
            }
            if (arcFile1.renameTo(arcFile2) == false)
               System.out.println("Rename of " + fileName + " to " + arcFileNames[0] + " failed.");
         }
         arcFile1 = null;
         arcFile2 = null;
      }
   }

   // gets called recursively to do a cascaded rename of the archive logs files
   // also will delete the oldest archive log file
   private static boolean renameArchiveFiles(int i,
                                             int maxNumberFilesIndex,
                                             String[] arcFileNames)
   {
      File arcFile1 = null;
      File arcFile2 = null;
 
      // Slot i receives slot i-1, so i starts at 1 and the last index is numberOfArchiveLogs - 1.
      if ((i > maxNumberFilesIndex) || (i < 0))
         return false;

      arcFile1 = new File(arcFileNames[i-1]);
      arcFile2 = new File(arcFileNames[i]);
      // If slot i-1 is empty nothing is shifted from here on and the call reports success, even
      // when higher slots hold files.
      if (arcFile1.exists())
      {
         // if the archive file in the next slot already exists,
         // free that slot first before renaming into it
         if (arcFile2.exists())
         {
            // With three slots, the call for i=1 finds slot 1 taken and recurses to i=2, which
            // deletes slot 2 and moves 1 to 2; then slot 0 moves to 1.
            if (i >= maxNumberFilesIndex)
            {
               // must be the last archive file
               if (arcFile2.delete() == false)
               {
                  System.out.println("Delete of " + arcFileNames[i] + " failed.");
                  arcFile1 = null;
                  arcFile2 = null;
                  return false;
               }
            }
            else
            {
               // recursively call this function
               if (renameArchiveFiles(i+1, maxNumberFilesIndex, arcFileNames) == false)
               {
                  System.out.println("Rename of " + arcFileNames[i-1] + " to " + arcFileNames[i] + " failed.");
                  arcFile1 = null;
                  arcFile2 = null;
                  return false;
               }
            }
         }

         // When the recursive call returns true without moving slot i, this rename fails and the
         // failure is reported to the caller.
         if (arcFile1.renameTo(arcFile2) == false)
         {
            System.out.println("Rename of " + arcFileNames[i-1] + " to " +
                               arcFileNames[i] + " failed.");
            arcFile1 = null;
            arcFile2 = null;
            return false;
         }
      }

      arcFile1 = null;
      arcFile2 = null;
      return true;
   }
}
