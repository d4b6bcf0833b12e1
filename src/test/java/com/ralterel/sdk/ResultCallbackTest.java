/*
 * Checks that ResultCallback routes a result by its last argument: mode 0 reaches the p target and
 * mode 3, like any other mode, reaches the w target.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;

import com.adivery.sdk.o1;
import com.adivery.sdk.p;
import com.adivery.sdk.q1;
import com.adivery.sdk.w;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResultCallbackTest {

    @Test
    public void modeZeroGoesToPTargetOtherModesToW() {
        o1 result = new o1();
        List<o1> toP = new ArrayList<>();
        List<o1> toW = new ArrayList<>();
        // The cast gives the method reference its target interface, since p and w both take a(o1)
        // from l.
        new ResultCallback((p) toP::add, null, 1L, new q1(), 0).a(result);
        new ResultCallback((w) toW::add, null, 1L, new q1(), 3).a(result);
        assertEquals(List.of(result), toP);
        assertEquals(List.of(result), toW);
    }
}
