/*
 * Creates PathNode trees: a single named node, or a tree grouped from entries.
 */
package ka.pathfactory;

import java.util.List;

import cleaner.cacheinfo.ByteUnit;
import cleaner.tree.PathNode;

public interface PathFactory {
    PathNode newPathByName(String name);

    PathNode newPathFromList(List<ByteUnit> applicationCaches);

}
