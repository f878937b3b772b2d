/*
 * Holds one row of a per-node disk and shard report as plain strings; Lombok supplies accessors
 * and constructors, and the JSON annotations map dotted keys such as disk.avail onto camel-case
 * fields.
 */
package com.dormelio.elk.allocation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Allocation {
    private String shards;
    private String host;
    private String ip;
    private String node;
    @JsonProperty("disk.indices")
    private String diskIndices;
    @JsonProperty("disk.used")
    private String diskUsed;
    @JsonProperty("disk.avail")
    private String diskAvailable;
    @JsonProperty("disk.total")
    private String diskTotal;
    @JsonProperty("disk.percent")
    private String diskPercent;
}
