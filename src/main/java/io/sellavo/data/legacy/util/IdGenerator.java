/*
 * Produces random negative Integer ids that are absent from a given set.
 */
package io.sellavo.data.legacy.util;

import java.util.Set;

public class IdGenerator {


  public static Integer generateTemporaryId(Set<Integer> idSet) {
    // Math.random() is in [0,1), so the product plus one is in [1, 10000000). The cast truncates
    // this to 1..9999999, and negation gives -9999999..-1. Example: 0.5 gives 5000000.5, then
    // 5000000, then -5000000.
    Integer temporaryId = (int) ((Math.random() * 9999999) + 1) * -1;
    // Redraws until the id is not in the set; a set holding all 9999999 such values would make
    // this loop run forever.
    while (idSet.contains(temporaryId)) {
      temporaryId = (int) ((Math.random() * 9999999) + 1) * -1;
    }
    return temporaryId;
  }
}
