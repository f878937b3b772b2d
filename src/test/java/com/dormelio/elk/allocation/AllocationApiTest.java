/*
 * Checks that AllocationApi yields all 22 allocation rows in order with string values, that a row
 * carrying only node and shards leaves every other field null, and that Jackson fails on a key
 * Allocation has no field for.
 */
package com.dormelio.elk.allocation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

class AllocationApiTest {

    @Test
    void parsesEveryRowInArrayOrder() throws IOException {
        List<Allocation> allocations = new AllocationApi().allocation();

        assertEquals(22, allocations.size());
        Allocation first = allocations.get(0);
        assertEquals(Arrays.asList("mbca-node-data-04", "243", "2.8tb", "143.5gb", "95"),
                Arrays.asList(first.getNode(), first.getShards(), first.getDiskUsed(),
                        first.getDiskAvailable(), first.getDiskPercent()));
        // Index 21 is the last of the 22 rows, the unassigned row with a shard count and nothing
        // else.
        Allocation last = allocations.get(21);
        assertEquals("UNASSIGNED", last.getNode());
        assertEquals("345", last.getShards());
        assertNull(last.getHost());
        assertNull(last.getIp());
        assertNull(last.getDiskIndices());
        assertNull(last.getDiskUsed());
        assertNull(last.getDiskAvailable());
        assertNull(last.getDiskTotal());
        assertNull(last.getDiskPercent());
    }

    @Test
    void keyWithNoMatchingFieldFailsTheParse() {
        // Jackson fails on unknown properties by default, so disk.size makes readValue throw, and
        // that exception is an IOException.
        assertThrows(IOException.class, () -> new ObjectMapper()
                .readValue("[{\"node\" : \"n1\", \"disk.size\" : \"1tb\"}]", Allocation[].class));
    }
}
