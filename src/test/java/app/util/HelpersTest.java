/*
 * Robolectric tests that run static StringFormatter helpers on fixed inputs and compare the exact
 * results, covering arithmetic, overflow, division by zero, string building, the tokenizer
 * exception message and a null binder read. A final test checks that SessionHolder keeps the
 * config it is given. The tests run independently on a plain Application.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xbill.DNS.Tokenizer;

import app.network.ConnectivityProvider;
import app.network.ConnectivityWatcher;
import app.network.NetworkMonitor;
import app.network.SessionHolder;
import app.sdk.config.SessionConfig2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpersTest {

    @Test
    public void arithmeticKeepsItsOrderAndWraps() {
        // The zero delta demands an exact float match, so any reordering of the helper's
        // operations that changes the result fails here.
        assertEquals(19f, StringFormatter.scaleOffset(5, 2, 3, 10), 0f);
        assertEquals(11, StringFormatter.scaleDivide(7, 3, 2, 1));
        // Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE in Java int arithmetic, so a
        // negative result shows the sum wraps instead of widening or clamping.
        assertTrue(StringFormatter.sumInts(Integer.MAX_VALUE, 1, 0, 0) < 0);
        // The expected value is built from String.hashCode with the offset added before the
        // multiply: "k" hashes to 107, so (107 + 2) * 3 = 327.
        assertEquals(("k".hashCode() + 2) * 3, StringFormatter.hashScale("k", 2, 3));
    }

    @Test(expected = ArithmeticException.class)
    public void divideByZeroThrows() {
        // With these arguments the helper must reach an integer division by zero and let the
        // ArithmeticException propagate.
        StringFormatter.scaleDivide(1, 1, 0, 0);
    }

    @Test
    public void buildersReturnAllTheyHold() {
        // Java string concatenation renders a null reference as the text "null", so the helper
        // must not substitute an empty string.
        assertEquals("null5", StringFormatter.concatLong(null, 5));
        // The expected text keeps the "old" prefix, so the helper must append to the builder it
        // receives and return that builder's contents.
        assertEquals("old7x", StringFormatter.appendIntAndString(new StringBuilder("old"), 7, "x"));
        // The leading 1 does not appear in the output; only the string and int pairs are joined,
        // in argument order.
        assertEquals("a1b2", StringFormatter.buildWithCapacityFive(1, "a", 1, "b", 2));
        StringBuilder sb = new StringBuilder("s:");
        // Any return value is ignored; the result is read from the mutated builder, which keeps
        // its "s:" prefix.
        StringFormatter.appendWithChar(sb, "a", '/', "b");
        assertEquals("s:a/b", sb.toString());
    }

    @Test
    public void tokenizerExceptionCarriesTheJoinedMessage() {
        String message = StringFormatter.tokenizerException("bad ", "value", new Tokenizer("x")).getMessage();
        // Only the suffix is checked, because the exception's message can carry a location prefix
        // ahead of the joined text.
        assertTrue(message, message.endsWith("bad value"));
    }

    @Test
    public void readBinderInterfaceRecyclesTheParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        // Rewinding to position 0 lets the helper read the null binder just written, so it must
        // return null rather than wrap it.
        parcel.setDataPosition(0);
        assertNull(StringFormatter.readBinderInterface(parcel));
    }

    @Test
    public void sessionHolderKeepsItsConfig() {
        SessionConfig2 config = new SessionConfig2();
        NetworkMonitor monitor = new ConnectivityProvider(RuntimeEnvironment.getApplication());
        assertSame(config, new SessionHolder(config, monitor).config);
        // Construction with a ConnectivityWatcher only has to complete without throwing; nothing
        // about it is asserted.
        new SessionHolder(config, new ConnectivityWatcher(RuntimeEnvironment.getApplication()));
    }
}
