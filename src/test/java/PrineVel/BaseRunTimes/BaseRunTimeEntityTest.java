package PrineVel.BaseRunTimes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * An activity step of a map: entered, it starts its child steps; back from them, it goes on.
 */
class BaseRunTimeEntityTest
{
    /** Keeps the queued contexts instead of running them. */
    private final List<RunTimeContinuationCtx> queued = new ArrayList<>();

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

}
