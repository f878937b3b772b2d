/*
 * Reads allocation rows from the allocation service and drops rows whose node is the unassigned
 * marker. It keeps rows above the warning percent and maps each one to a disk-usage record
 * labelled by severity.
 */
package com.dormelio.elk.disk;

import com.dormelio.elk.allocation.AllocationApi;
import com.dormelio.elk.allocation.AllocationService;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiskService {

	private Logger logger = LogManager.getLogger(getClass());
	private AllocationService allocationService = new AllocationApi();

	public List<DiskUsage> getMaximumUsage() throws IOException {

		return allocationService.allocation()
				.stream()
				.filter(allocation -> !allocation.getNode().equals(DiskLevel.UNASSIGNED))
				.filter(allocation -> {
					// A non-numeric disk percent throws NumberFormatException out of the stream.
					double percent = Double.parseDouble(allocation.getDiskPercent());
					return percent > DiskLevel.WARNING;
				})
				.map(allocation -> {
					double percent = Double.parseDouble(allocation.getDiskPercent());
					// Both limits are strict: 80 exactly is filtered out, 90 yields WARNING, and
					// 90.5 yields CRITICAL.
					return DiskUsage.builder()
							.node(allocation.getNode())
							.percent(percent)
							.type(percent > DiskLevel.CRITICAL ? "CRITICAL" : "WARNING")
							.build();
				})
				.collect(Collectors.toList());

	}
}
