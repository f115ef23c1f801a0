/*
 * Drives BaseRunTimeEntity's activity and nested-end steps with continuation contexts. An
 * overridden _enqueueCC records each context the entity schedules instead of running it, and each
 * test checks how many contexts were queued and which step and exception type they carry.
 */
package PrineVel.BaseRunTimes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An activity step of a map: entered, it starts its child steps; back from them, it goes on.
 */
class BaseRunTimeEntityTest
{
    /** Keeps the queued contexts instead of running them. */
    private final List<RunTimeContinuationCtx> queued = new ArrayList<>();

    /**
     * Anonymous subclass in which only the queueing hook is replaced, so the assertions see the
     * scheduling decisions directly.
     */
    private final BaseRunTimeEntity entity = new BaseRunTimeEntity()
    {
        public void _enqueueCC(RunTimeContinuationCtx cc, String label)
        {
            queued.add(cc);
        }
    };

    @Test
    void activityWithoutChildStepsGoesOnlyToTheNextStep() throws Exception
    {
        // step 3 is an activity with no child start step (-1); its next step is 4
        entity._codeActivity(new RunTimeContinuationCtx(3, 2, -1), -1, 4, -1, new String[0], new int[0], 0);

        assertEquals(1, queued.size());
        assertEquals(4, queued.get(0).nextNode);
    }

    @Test
    void failedChildSectionGoesToTheHandlerOfTheActivity(@TempDir Path dir) throws Exception
    {
        Path msgFile = dir.resolve("InterchangeSystem.txt");
        Files.write(msgFile, "12523\nException at step {1}{2}\n".getBytes(StandardCharsets.UTF_8));
        // CxContext.msgs is static and shared by the whole JVM; here it is pointed at a catalogue
        // with the single entry 12523 before the failure path runs.
        CxContext.msgs = new CxMsgFormat(msgFile.toString(), "", null);

        // the child section of activity 3 ends with failure and returns to it
        RunTimeContinuationCtx end = new RunTimeContinuationCtx(8, 7, 3);
        entity._codeEndNested(end, -1, false);
        // The failed nested end queues one context back to activity 3; removing it means the later
        // count covers only what the activity itself schedules.
        RunTimeContinuationCtx back = queued.remove(0);

        // activity 3 catches any exception with its handler step 9
        entity._codeActivity(back, 5, 4, -1, new String[] {BaseRunTimeEntity.AnyException}, new int[] {9}, 1);

        assertEquals(1, queued.size());
        assertEquals(9, queued.get(0).nextNode);
        // Besides going to step 9, the handler context must carry ConsumerException as its
        // exception type.
        assertEquals(BaseRunTimeEntity.ConsumerException, queued.get(0).exceptionType);
    }
}
