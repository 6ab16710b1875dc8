package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.tv.xlet.XletContext;

import org.junit.Test;

/**
 * The rules of the My Scenes marks: ItemModel's 2 s spacing, an end more than 2 s after the start,
 * an unreadable list read as empty; and Green adding no mark to a list of 40.
 */
public class MarkRulesTest {

	@Test
	public void spacingEndUnreadableListAndLimitOf40() throws Exception {
		File persistent = Files.createTempDirectory("persistent").toFile();
		File list = MyScenesTest.list(persistent);
		list.getParentFile().mkdirs();
		// 40 marks, written as count then start and end in ms: 100 to 105 s, then every 10 s on.
		DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
		out.writeInt(40);
		for (int i = 0; i < 40; i++) {
			out.writeInt(100000 + i * 10000);
			out.writeInt(105000 + i * 10000);
		}
		out.close();
		DiscRun run = new DiscRun(persistent);
		try {
			XletContext title = new XletContext() {
				public Object getXletProperty(String key) {
					return key.equals("dvb.org.id") ? "7fff0a01" : "4000";
				}
			};
			ItemModel marks = new ItemModel(title, "rules");
			// Times here are nanoseconds: 10000000000 is 10 s, and 12 s, exactly 2 s later, is
			// refused.
			assertTrue(marks.addMark(10000000000L));
			assertFalse("within 2 s of the last", marks.addMark(12000000000L));
			assertFalse("end 2 s after the start", marks.closeLastEntry(12000000000L));
			// 12.001 s is 2.001 s after the start, just over the 2 s.
			assertTrue(marks.closeLastEntry(12001000000L));
			assertFalse("the last is a clip already", marks.closeLastEntry(20000000000L));
			assertTrue(marks.addMark(12001000000L));
			// A new ItemModel reads the saved list back: the clip and the mark after it.
			assertEquals(2, new ItemModel(title, "rules").size());
			FileOutputStream junk = new FileOutputStream(new File(list.getParentFile(), "rules"));
			// A count of 5 but one byte of entries: the read fails and the list is empty.
			junk.write(new byte[] { 0, 0, 0, 5, 1 });
			junk.close();
			assertEquals(0, new ItemModel(title, "rules").size());
			// Green during the feature: the list holds 40 marks already
			MyScenesTest.toFeature(run);
			run.press(404);
			// Still 40 entries (80 ints): the Green key added none.
			assertEquals(80, MyScenesTest.marks(list).length);
		} finally {
			run.close();
		}
	}
}
