/*
 * Turns a fixed JSON array of per-node allocation records into Allocation objects.
 * AllocationService is the contract, and AllocationApi meets it by parsing an embedded text with a
 * Jackson ObjectMapper built once in the constructor. Each call to allocation() therefore yields a
 * fresh list of newly created objects. No state changes between calls, and no call order is needed
 * beyond constructing the instance. Values pass through unchanged as strings, so unit suffixes and
 * null fields reach the caller exactly as they appear in the text.
 */
package com.dormelio.elk.allocation;

import com.dormelio.elk.httpconnection.HttpClientElastic;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Every instance builds its own collaborators in the single no-argument constructor, so a
 * differently configured mapper cannot be supplied from outside.
 */
public class AllocationApi implements AllocationService{

    private HttpClientElastic httpClient;

    /**
     * The mapper keeps its default settings. An unknown JSON key fails the parse, an absent key
     * leaves the field null, and an explicit JSON null is stored as null. Once configured, a
     * Jackson mapper can be shared across threads for reading, so one per instance is enough for
     * repeated calls.
     */
    private ObjectMapper objectMapper;

    /**
     * Both collaborators are created eagerly, so any exception thrown inside the client's own
     * constructor surfaces here rather than at the first call.
     */
    public AllocationApi(){
        this.httpClient = new HttpClientElastic();
        this.objectMapper = new ObjectMapper();
    }

    /**
     * Returns 22 records. The first 21 describe nodes with disk figures. The last has node
     * UNASSIGNED, and all its disk fields, host and ip are null, so callers that read those values
     * must handle null. The IOException comes from the parse: a JSON syntax error or an unknown
     * key in the text throws instead of returning a partial list.
     */
    @Override
    public List<Allocation> allocation() throws IOException {
        // Each object carries the same nine keys, in a different order from the class fields;
        // Jackson matches by name, so order does not matter. Sizes mix units: disk.avail is
        // 143.5gb in the first entry but 1tb in the tenth. Percentages are whole numbers kept as
        // text, such as 95. disk.indices can be far below disk.used, as in the entry with 66
        // shards: 389.5gb indexed, 2.8tb used, 98 percent. Any key added here must also exist on
        // Allocation, or the parse fails. In every entry that has a host, ip holds the same value.
        String body = "[\n" +
                "  {\n" +
                "    \"shards\" : \"243\",\n" +
                "    \"disk.indices\" : \"2.8tb\",\n" +
                "    \"disk.used\" : \"2.8tb\",\n" +
                "    \"disk.avail\" : \"143.5gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"95\",\n" +
                "    \"host\" : \"10.16.51.170\",\n" +
                "    \"ip\" : \"10.16.51.170\",\n" +
                "    \"node\" : \"mbca-node-data-04\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"235\",\n" +
                "    \"disk.indices\" : \"2.2tb\",\n" +
                "    \"disk.used\" : \"2.4tb\",\n" +
                "    \"disk.avail\" : \"470.3gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"84\",\n" +
                "    \"host\" : \"10.0.50.194\",\n" +
                "    \"ip\" : \"10.0.50.194\",\n" +
                "    \"node\" : \"wsa2-node-data-03\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"251\",\n" +
                "    \"disk.indices\" : \"2.4tb\",\n" +
                "    \"disk.used\" : \"2.4tb\",\n" +
                "    \"disk.avail\" : \"567.2gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"81\",\n" +
                "    \"host\" : \"10.32.51.172\",\n" +
                "    \"ip\" : \"10.32.51.172\",\n" +
                "    \"node\" : \"grha-node-data-06\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"238\",\n" +
                "    \"disk.indices\" : \"2tb\",\n" +
                "    \"disk.used\" : \"2.2tb\",\n" +
                "    \"disk.avail\" : \"673.2gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"77\",\n" +
                "    \"host\" : \"10.0.50.234\",\n" +
                "    \"ip\" : \"10.0.50.234\",\n" +
                "    \"node\" : \"wsa2-node-data-01\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"226\",\n" +
                "    \"disk.indices\" : \"2.4tb\",\n" +
                "    \"disk.used\" : \"2.4tb\",\n" +
                "    \"disk.avail\" : \"592.5gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"80\",\n" +
                "    \"host\" : \"10.32.51.171\",\n" +
                "    \"ip\" : \"10.32.51.171\",\n" +
                "    \"node\" : \"grha-node-data-05\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"260\",\n" +
                "    \"disk.indices\" : \"2.3tb\",\n" +
                "    \"disk.used\" : \"2.4tb\",\n" +
                "    \"disk.avail\" : \"448gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"85\",\n" +
                "    \"host\" : \"10.16.50.235\",\n" +
                "    \"ip\" : \"10.16.50.235\",\n" +
                "    \"node\" : \"mbca-node-data-02\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"257\",\n" +
                "    \"disk.indices\" : \"2.8tb\",\n" +
                "    \"disk.used\" : \"2.8tb\",\n" +
                "    \"disk.avail\" : \"144gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"95\",\n" +
                "    \"host\" : \"10.16.51.171\",\n" +
                "    \"ip\" : \"10.16.51.171\",\n" +
                "    \"node\" : \"mbca-node-data-05\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"237\",\n" +
                "    \"disk.indices\" : \"2.8tb\",\n" +
                "    \"disk.used\" : \"2.9tb\",\n" +
                "    \"disk.avail\" : \"72gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"97\",\n" +
                "    \"host\" : \"10.32.51.170\",\n" +
                "    \"ip\" : \"10.32.51.170\",\n" +
                "    \"node\" : \"grha-node-data-04\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"252\",\n" +
                "    \"disk.indices\" : \"2.5tb\",\n" +
                "    \"disk.used\" : \"2.6tb\",\n" +
                "    \"disk.avail\" : \"227.7gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"92\",\n" +
                "    \"host\" : \"10.16.50.234\",\n" +
                "    \"ip\" : \"10.16.50.234\",\n" +
                "    \"node\" : \"mbca-node-data-01\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"238\",\n" +
                "    \"disk.indices\" : \"1.9tb\",\n" +
                "    \"disk.used\" : \"1.9tb\",\n" +
                "    \"disk.avail\" : \"1tb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"63\",\n" +
                "    \"host\" : \"10.0.51.170\",\n" +
                "    \"ip\" : \"10.0.51.170\",\n" +
                "    \"node\" : \"wsa2-node-data-04\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"256\",\n" +
                "    \"disk.indices\" : \"2.5tb\",\n" +
                "    \"disk.used\" : \"2.5tb\",\n" +
                "    \"disk.avail\" : \"452.4gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"85\",\n" +
                "    \"host\" : \"10.16.51.173\",\n" +
                "    \"ip\" : \"10.16.51.173\",\n" +
                "    \"node\" : \"mbca-node-data-07\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"258\",\n" +
                "    \"disk.indices\" : \"2.1tb\",\n" +
                "    \"disk.used\" : \"2.1tb\",\n" +
                "    \"disk.avail\" : \"867.5gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"71\",\n" +
                "    \"host\" : \"10.32.51.173\",\n" +
                "    \"ip\" : \"10.32.51.173\",\n" +
                "    \"node\" : \"grha-node-data-07\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"253\",\n" +
                "    \"disk.indices\" : \"2.3tb\",\n" +
                "    \"disk.used\" : \"2.4tb\",\n" +
                "    \"disk.avail\" : \"451gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"84\",\n" +
                "    \"host\" : \"10.32.50.194\",\n" +
                "    \"ip\" : \"10.32.50.194\",\n" +
                "    \"node\" : \"grha-node-data-03\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"96\",\n" +
                "    \"disk.indices\" : \"1tb\",\n" +
                "    \"disk.used\" : \"2.1tb\",\n" +
                "    \"disk.avail\" : \"771.6gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"74\",\n" +
                "    \"host\" : \"10.32.50.235\",\n" +
                "    \"ip\" : \"10.32.50.235\",\n" +
                "    \"node\" : \"grha-node-data-02\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"215\",\n" +
                "    \"disk.indices\" : \"1.8tb\",\n" +
                "    \"disk.used\" : \"2tb\",\n" +
                "    \"disk.avail\" : \"930.1gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"69\",\n" +
                "    \"host\" : \"10.16.51.172\",\n" +
                "    \"ip\" : \"10.16.51.172\",\n" +
                "    \"node\" : \"mbca-node-data-06\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"238\",\n" +
                "    \"disk.indices\" : \"2.1tb\",\n" +
                "    \"disk.used\" : \"2.1tb\",\n" +
                "    \"disk.avail\" : \"881gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"71\",\n" +
                "    \"host\" : \"10.0.51.173\",\n" +
                "    \"ip\" : \"10.0.51.173\",\n" +
                "    \"node\" : \"wsa2-node-data-07\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"236\",\n" +
                "    \"disk.indices\" : \"2tb\",\n" +
                "    \"disk.used\" : \"2.2tb\",\n" +
                "    \"disk.avail\" : \"671.2gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"77\",\n" +
                "    \"host\" : \"10.0.50.235\",\n" +
                "    \"ip\" : \"10.0.50.235\",\n" +
                "    \"node\" : \"wsa2-node-data-02\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"66\",\n" +
                "    \"disk.indices\" : \"389.5gb\",\n" +
                "    \"disk.used\" : \"2.8tb\",\n" +
                "    \"disk.avail\" : \"39.9gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"98\",\n" +
                "    \"host\" : \"10.16.50.194\",\n" +
                "    \"ip\" : \"10.16.50.194\",\n" +
                "    \"node\" : \"mbca-node-data-03\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"234\",\n" +
                "    \"disk.indices\" : \"1.9tb\",\n" +
                "    \"disk.used\" : \"1.9tb\",\n" +
                "    \"disk.avail\" : \"1tb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"65\",\n" +
                "    \"host\" : \"10.0.51.171\",\n" +
                "    \"ip\" : \"10.0.51.171\",\n" +
                "    \"node\" : \"wsa2-node-data-05\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"236\",\n" +
                "    \"disk.indices\" : \"1.9tb\",\n" +
                "    \"disk.used\" : \"1.9tb\",\n" +
                "    \"disk.avail\" : \"1tb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"64\",\n" +
                "    \"host\" : \"10.0.51.172\",\n" +
                "    \"ip\" : \"10.0.51.172\",\n" +
                "    \"node\" : \"wsa2-node-data-06\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"256\",\n" +
                "    \"disk.indices\" : \"2.4tb\",\n" +
                "    \"disk.used\" : \"2.6tb\",\n" +
                "    \"disk.avail\" : \"269.3gb\",\n" +
                "    \"disk.total\" : \"2.9tb\",\n" +
                "    \"disk.percent\" : \"90\",\n" +
                "    \"host\" : \"10.32.50.234\",\n" +
                "    \"ip\" : \"10.32.50.234\",\n" +
                "    \"node\" : \"grha-node-data-01\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"shards\" : \"345\",\n" +
                "    \"disk.indices\" : null,\n" +
                "    \"disk.used\" : null,\n" +
                "    \"disk.avail\" : null,\n" +
                "    \"disk.total\" : null,\n" +
                "    \"disk.percent\" : null,\n" +
                "    \"host\" : null,\n" +
                "    \"ip\" : null,\n" +
                "    \"node\" : \"UNASSIGNED\"\n" +
                "  }\n" +
                "]\n";
        // Reading into Allocation[] lets Jackson create each element with the no-argument
        // constructor and fill it through the setters Lombok generates, using the JsonProperty
        // names for the dotted keys. Strings are copied as they stand: disk.avail 72gb becomes
        // diskAvailable "72gb" with no conversion. Because the values stay text, comparing them
        // orders by characters, not by size. "1tb" sorts before "72gb" and "100" before "95", so
        // sorting by number needs parsing first.
        Allocation[] allocations = this.objectMapper.readValue(body, Allocation[].class);
        // Arrays.asList wraps the array without copying and gives a fixed-size list. add or remove
        // throws UnsupportedOperationException, while set writes through to the array. The array
        // is local, so the caller holds the only reference. The elements are mutable Lombok beans,
        // and changing them has no effect on later calls, which parse the text again.
        return Arrays.asList(allocations);
    }
}
