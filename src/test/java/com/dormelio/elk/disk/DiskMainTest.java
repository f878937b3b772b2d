/*
 * Runs DiskMain's entry point with standard output captured in a buffer, then checks the text for
 * a leading Test line, a padded header row, node rows with their type and percent, and exactly the
 * nodes above warning.
 */
package com.dormelio.elk.disk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DiskMainTest {

	@Test
	void printsTheTableOfNodesAboveWarning() {
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
		try {
			DiskMain.main(new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even when main
			// throws.
			System.setOut(original);
		}
		String out = captured.toString(StandardCharsets.UTF_8);

		assertTrue(out.startsWith("Test" + System.lineSeparator()));
		assertTrue(Pattern.compile("\\| Node +\\| Type +\\| Percent\\|").matcher(out).find());
		assertTrue(Pattern.compile("\\| mbca-node-data-03\\| CRITICAL\\| 98.0 +\\|").matcher(out).find());
		assertTrue(Pattern.compile("\\| grha-node-data-01\\| WARNING \\| 90.0 +\\|").matcher(out).find());
		// The header holds no node-data- text, so eleven matches means the eleven expected nodes
		// each print once.
		assertEquals(11, Pattern.compile("node-data-").matcher(out).results().count());
		assertFalse(out.contains("grha-node-data-05"));
		assertFalse(out.contains("UNASSIGNED"));
	}
}
