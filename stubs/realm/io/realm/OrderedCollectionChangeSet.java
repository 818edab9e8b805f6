/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the positions removed from the old results and inserted into the new ones. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class OrderedCollectionChangeSet {
    private final int[] deletions;
    private final int[] insertions;

    OrderedCollectionChangeSet(List<Object> before, List<Object> now) {
        deletions = missing(before, now);
        insertions = missing(now, before);
    }

    private static int[] missing(List<Object> from, List<Object> in) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < from.size(); i++) if (!RealmStore.containsSame(in, from.get(i))) out.add(i);
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    public int[] getDeletions() { return deletions; }

    public int[] getInsertions() { return insertions; }
}
