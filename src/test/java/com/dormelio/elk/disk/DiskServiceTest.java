/*
 * Checks DiskService's filtering and typing by flattening each usage to one string and comparing
 * whole lists, which also pins the order.
 */
package com.dormelio.elk.disk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DiskServiceTest {

	@Test
	void keepsAssignedNodesAboveWarningTypedByCritical() throws IOException {
		// 80 exactly (grha-node-data-05) is left out, 90 exactly stays WARNING, UNASSIGNED is dropped.
		List<String> rows = new DiskService().getMaximumUsage().stream()
				.map(usage -> usage.getNode() + " " + usage.getType() + " " + usage.getPercent())
				.collect(Collectors.toList());

		// Over 90 is CRITICAL and over 80 up to 90 is WARNING, so 92 gives CRITICAL while 81 is
		// the lowest row kept.
		assertEquals(List.of(
				"mbca-node-data-04 CRITICAL 95.0",
				"wsa2-node-data-03 WARNING 84.0",
				"grha-node-data-06 WARNING 81.0",
				"mbca-node-data-02 WARNING 85.0",
				"mbca-node-data-05 CRITICAL 95.0",
				"grha-node-data-04 CRITICAL 97.0",
				"mbca-node-data-01 CRITICAL 92.0",
				"mbca-node-data-07 WARNING 85.0",
				"grha-node-data-03 WARNING 84.0",
				"mbca-node-data-03 CRITICAL 98.0",
				"grha-node-data-01 WARNING 90.0"), rows);
	}
}
