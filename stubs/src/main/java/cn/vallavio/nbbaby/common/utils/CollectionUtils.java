package cn.vallavio.nbbaby.common.utils;

import java.util.Collection;

/**
 * Stand-in for the maker's shared library (no registry serves it): collection checks.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
