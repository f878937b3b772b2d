/*
 * Declares the single operation that supplies the node allocation records.
 */
package com.dormelio.elk.allocation;

import java.io.IOException;
import java.util.List;

public interface AllocationService {
    List<Allocation> allocation() throws IOException;
}
