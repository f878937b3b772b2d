/*
 * Percent thresholds for classifying disk usage, plus the node marker used for unassigned
 * allocations.
 */
package com.dormelio.elk.disk;

public interface DiskLevel {

	int WARNING = 80;
	int CRITICAL = 90;

	String UNASSIGNED = "UNASSIGNED";
}
