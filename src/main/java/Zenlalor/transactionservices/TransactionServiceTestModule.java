/*
 * Provides 37 numbered transaction-service test cases, each as a Setup, RunMethod and CleanUp trio
 * that reports its outcome as a String instead of throwing. Setup asks
 * TransactionServiceTestUtility whether the repository holds nothing for the default collaboration
 * and transaction names. RunMethod drives one scenario through the utility with a new
 * TransactionClientStub, choosing an isolation level, a step count, a random-BO flag and, for
 * tests 13 to 37, a point at which to force a rollback. CleanUp erases the stored transaction
 * info. The three methods of a test share state only through the repository entry keyed by the two
 * default names, which every test uses, so each test's Setup expects the previous test's CleanUp
 * to have emptied that entry.
 */
package Zenlalor.transactionservices;

import Server.TransactionServices.TransactionClient;

public class TransactionServiceTestModule
{
    public static final String copyrights1 = "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme Acme(R) Northwind(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Status returned by every helper when nothing went wrong; every other outcome is one of the
     * texts below or an exception message built on one of the prefixes.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    /**
     * Returned by Setup when verifyRepositoryCleared reports that data is still present for the
     * collaboration and transaction pair.
     */
    public static final String REPOS_NOT_CLEAR = "Repository not clear.";
    /**
     * Prefix for failures reported as TransactionUtilityException; the exception's toString() is
     * appended directly, so the trailing space here is the only separator.
     */
    public static final String TEST_UTILITY_EXCEPTION =
            "Test utility service exception encountered: ";
    /**
     * Prefix for any other exception, with its toString() appended in the same way.
     */
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED =
            "Unknown exception encountered: ";
    /**
     * Result when the rollback exception was caught but verifyRollbackWork returned false.
     */
    public static final String ROLLBACK_VERIFICATION_FAILED =
            "Rollback verification failed.";
    /**
     * Default result of a run that requested a rollback point; it stays in place only if the
     * scenario finishes without throwing the rollback exception.
     */
    public static final String NO_ROLLBACK_ENCOUNTERED =
            "No rollback encountered.";

    /**
     * Used with DEFAULT_TRANSACTION_NAME by every setup check, run and erase in this class, so all
     * 37 tests read and write the same repository entry.
     */
    public static final String DEFAULT_COLLABORATION_NAME =
            "TransactionServiceTestCollaboration";
    public static final String DEFAULT_TRANSACTION_NAME =
            "TransactionServiceTest";

    /**
     * Passes only if no data remains for the default names; otherwise returns REPOS_NOT_CLEAR or
     * an exception message.
     */
    public String test1Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Tests 1 to 4 run a single step with random BO enabled and no rollback, one test for each
     * isolation level 0 to 3.
     */
    public String test1RunMethod()
    {
        // A new stub is created for each run, so no client instance is shared between tests.
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                1,
                true);
    }

    /**
     * Removes what the run stored under the default names, so the next test's Setup check can
     * pass.
     */
    public String test1CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test2Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Same as test 1 but with isolation level 1.
     */
    public String test2RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                1,
                true);
    }

    public String test2CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test3Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test3RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                1,
                true);
    }

    public String test3CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test4Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Same as test 1 but with isolation level 3, the last level of the single-step group.
     */
    public String test4RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                1,
                true);
    }

    public String test4CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test5Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Tests 5 to 8 repeat the isolation levels 0 to 3 with three steps instead of one, still with
     * random BO and no rollback.
     */
    public String test5RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true);
    }

    public String test5CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test6Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test6RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true);
    }

    public String test6CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test7Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test7RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true);
    }

    public String test7CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test8Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test8RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true);
    }

    public String test8CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test9Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Tests 9 to 12 repeat the three-step runs for levels 0 to 3 with randomBO set to false.
     */
    public String test9RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                false);
    }

    public String test9CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test10Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test10RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                false);
    }

    public String test10CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test11Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test11RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                false);
    }

    public String test11CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test12Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test12RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                false);
    }

    public String test12CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test13Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Tests 13 to 17 run three steps at isolation level 0 with random BO, each forcing a rollback
     * at a different point: before the transaction step, before the sequence number update, before
     * the object save, before the end step and before the saga commit.
     */
    public String test13RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_TRANSTEP);
    }

    public String test13CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test14Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test14RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // A rollback point makes the default result NO_ROLLBACK_ENCOUNTERED, so this test returns
        // SUCCESS only if the rollback exception is thrown and verifyRollbackWork then confirms
        // the rollback.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_SEQNO_UPDATE);
    }

    public String test14CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test15Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test15RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_OBJECT_SAVE);
    }

    public String test15CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test16Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test16RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_END_STEP);
    }

    public String test16CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test17Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test17RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                0,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_COMMIT_SAGA);
    }

    public String test17CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test18Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test18RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Tests 18 to 22 repeat the five rollback points at isolation level 1.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_TRANSTEP);
    }

    public String test18CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test19Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test19RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_SEQNO_UPDATE);
    }

    public String test19CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test20Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test20RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_OBJECT_SAVE);
    }

    public String test20CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test21Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test21RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_END_STEP);
    }

    public String test21CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test22Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test22RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                1,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_COMMIT_SAGA);
    }

    public String test22CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test23Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test23RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Tests 23 to 27 repeat the five rollback points at isolation level 2.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_TRANSTEP);
    }

    public String test23CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test24Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test24RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_SEQNO_UPDATE);
    }

    public String test24CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test25Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test25RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_OBJECT_SAVE);
    }

    public String test25CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test26Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test26RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_END_STEP);
    }

    public String test26CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test27Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test27RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                2,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_COMMIT_SAGA);
    }

    public String test27CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test28Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test28RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Tests 28 to 32 repeat the five rollback points at isolation level 3.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_TRANSTEP);
    }

    public String test28CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test29Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test29RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_SEQNO_UPDATE);
    }

    public String test29CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test30Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test30RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_OBJECT_SAVE);
    }

    public String test30CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test31Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test31RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_END_STEP);
    }

    public String test31CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test32Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test32RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_COMMIT_SAGA);
    }

    public String test32CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test33Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test33RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Tests 33 to 35 run at isolation level 3 with randomBO false, forcing a rollback before
        // the transaction step, the sequence number update and the object save in turn.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                false,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_TRANSTEP);
    }

    public String test33CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test34Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test34RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                false,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_SEQNO_UPDATE);
    }

    public String test34CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test35Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test35RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                false,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_OBJECT_SAVE);
    }

    public String test35CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test36Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test36RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Isolation level 3, three steps, random BO and a rollback before the end step.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_END_STEP);
    }

    public String test36CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test37Setup()
    {
        return checkIfRepositoryClear(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    public String test37RunMethod()
    {
        TransactionClientStub tranClient = new TransactionClientStub();
        // Isolation level 3, three steps, random BO and a rollback before the saga commit.
        return performTransactionRun(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME,
                tranClient,
                3,
                3,
                true,
                TransactionServiceTestUtility.ROLLBACK_BEFORE_COMMIT_SAGA);
    }

    public String test37CleanUp()
    {
        return eraseTransactionInfo(DEFAULT_COLLABORATION_NAME,
                DEFAULT_TRANSACTION_NAME);
    }

    /**
     * Returns SUCCESS_STRING, REPOS_NOT_CLEAR, or a prefixed exception message; a failure never
     * propagates to the caller.
     */
    private String checkIfRepositoryClear(
            String collaborationName, String tranName)
    {
        String returnString = SUCCESS_STRING;

        try
        {
            // A false result and a thrown exception are reported differently: false gives the
            // fixed REPOS_NOT_CLEAR text, while an exception gives its own description.
            if (!TransactionServiceTestUtility.verifyRepositoryCleared(
                    collaborationName, tranName))
            {
                returnString = REPOS_NOT_CLEAR;
            }
        }
        catch (TransactionUtilityException tue)
        {
            // For an exception whose toString() is "E: disk full", the result is "Test utility
            // service exception encountered: E: disk full".
            returnString =
                    (new StringBuffer(TEST_UTILITY_EXCEPTION)).append(
                            tue.toString()).toString();
        }
        catch (Exception e)
        {
            returnString =
                    (new StringBuffer(UNKNOWN_EXCEPTION_ENCOUNTERED)).append(e.
                            toString()).toString();
        }

        return returnString;
    }

    /**
     * Overload for runs with no forced rollback; it passes NO_ROLLBACK, so a scenario that
     * completes normally yields SUCCESS_STRING.
     */
    private String performTransactionRun(String collaborationName,
            String tranName,
            TransactionClient tranClient,
            int isolationLevel,
            int numSteps,
            boolean randomBO)
    {
        return performTransactionRun(collaborationName,
                tranName,
                tranClient,
                isolationLevel,
                numSteps,
                randomBO,
                TransactionServiceTestUtility.NO_ROLLBACK);
    }

    //Rollback point 0 means no rollback
    private String performTransactionRun(String collaborationName,
            String tranName,
            TransactionClient tranClient,
            int isolationLevel,
            int numSteps,
            boolean randomBO,
            int rollbackPoint)
    {
        //Default SUCCESS value based on rollbackPoint = 0
        String returnString = rollbackPoint == TransactionServiceTestUtility.NO_ROLLBACK ? SUCCESS_STRING :
                NO_ROLLBACK_ENCOUNTERED;

        // A normal return leaves the default chosen above: SUCCESS_STRING for NO_ROLLBACK,
        // otherwise NO_ROLLBACK_ENCOUNTERED, because a requested rollback is expected to surface
        // as TransactionServiceTestRollbackException.
        try
        {
            // The rollback point is passed on unchanged; the utility decides where in the scenario
            // it fires.
            TransactionServiceTestUtility.performTransactionScenario(
                    collaborationName,
                    tranName,
                    tranClient,
                    isolationLevel,
                    numSteps,
                    randomBO,
                    rollbackPoint);
        }
        catch (TransactionServiceTestRollbackException tstre)
        {
            // The rollback exception is handed to verification, and that result replaces the
            // default. In test 14, for example, if the exception is thrown and verification passes
            // the result is "SUCCESS"; if verification fails it is "Rollback verification
            // failed."; if nothing is thrown it stays "No rollback encountered.". The same
            // verification also runs if a NO_ROLLBACK run throws this exception.
            returnString = performRollbackVerification(tstre);
        }
        catch (TransactionUtilityException tue)
        {
            // Caught after the rollback exception, so a utility failure during the scenario is
            // reported with the utility prefix and no rollback verification is attempted.
            returnString =
                    (new StringBuffer(TEST_UTILITY_EXCEPTION)).append(
                            tue.toString()).toString();
        }
        catch (Exception e)
        {
            // Catches any other failure, so a run never throws to its caller and always returns a
            // status.
            returnString =
                    (new StringBuffer(UNKNOWN_EXCEPTION_ENCOUNTERED)).append(e.
                            toString()).toString();
        }

        return returnString;
    }

    /**
     * Passes the caught rollback exception to verifyRollbackWork and turns its answer into a
     * status string. Exceptions from the verification are reported with the same two prefixes as
     * the other helpers.
     */
    private String performRollbackVerification(
            TransactionServiceTestRollbackException tstre)
    {
        String returnString = SUCCESS_STRING;

        try
        {
            // The exception object itself is the only input to verification; no collaboration or
            // transaction name is passed here.
            if (!TransactionServiceTestUtility.verifyRollbackWork(tstre))
            {
                returnString = ROLLBACK_VERIFICATION_FAILED;
            }
        }
        catch (TransactionUtilityException tue)
        {
            returnString =
                    (new StringBuffer(TEST_UTILITY_EXCEPTION)).append(
                            tue.toString()).toString();
        }
        catch (Exception e)
        {
            returnString =
                    (new StringBuffer(UNKNOWN_EXCEPTION_ENCOUNTERED)).append(e.
                            toString()).toString();
        }

        return returnString;
    }

    /**
     * Erases the stored info for the given pair and reports the outcome as a string. An erase
     * failure comes back as a prefixed message rather than an exception.
     */
    private String eraseTransactionInfo(String collaborationName,
                                        String transactionName)
    {
        String returnString = SUCCESS_STRING;

        try
        {
            // Any exception from the utility stops the erase at that point and is turned into the
            // returned message below.
            TransactionServiceTestUtility.clearTranInfo(collaborationName,
                    transactionName);
        }
        catch (TransactionUtilityException tue)
        {
            returnString =
                    (new StringBuffer(TEST_UTILITY_EXCEPTION)).append(
                            tue.toString()).toString();
        }
        catch (Exception e)
        {
            returnString =
                    (new StringBuffer(UNKNOWN_EXCEPTION_ENCOUNTERED)).append(e.
                            toString()).toString();
        }

        // SUCCESS_STRING only if clearTranInfo returned without throwing.
        return returnString;
    }
}
