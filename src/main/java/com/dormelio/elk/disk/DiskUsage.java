/*
 * Lombok-generated holder for one node's disk percent and severity label, built through the
 * builder or the constructors.
 */
package com.dormelio.elk.disk;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@Data
public class DiskUsage {

	private String node;
	private String type;
	private double percent;
}
