// Stand-in for the shrunk Kotlin runtime's map helpers: maps from pairs, merged maps, size hints.
package p2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import o2.Pair;

public final class j_2 {
    public static LinkedHashMap I0(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static LinkedHashMap J0(Map map, Map other) {
        LinkedHashMap merged = new LinkedHashMap(map);
        merged.putAll(other);
        return merged;
    }

    public static int H0(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
