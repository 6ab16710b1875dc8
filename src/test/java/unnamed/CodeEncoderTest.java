/*
 * Runs CodeEncoder's command line with System.out swapped for an in-memory stream, then checks the
 * exact printed text, ending with the platform's line separator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The command line prints the language code packed as an int. */
public class CodeEncoderTest {

	@Test
	public void printsTheEncodedCode() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			CodeEncoder.main(new String[0]);
		} finally {
			// Restored in finally, so later tests print to the real console even if main throws.
			System.setOut(out);
		}
		assertEquals("0x69736C; // isl encoded as ISO 646" + System.getProperty("line.separator"), printed.toString());
	}
}
