/*
 * Builds PathNode trees from ByteUnit entries. newPathFromList groups entries by path under one
 * fixed-name root and uses newPathByName for each group node. Sizes are summed at both the group
 * and the root level.
 */
package ka.pathfactory;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cleaner.cacheinfo.ByteUnit;
import cleaner.tree.PathNode;
import cleaner.util.ScanHelper;

public final class PathFactoryImpl implements PathFactory {
    @Override
    public PathNode newPathByName(String name) {
        PathNode path = new PathNode();
        path.checked = false;
        path.expanded = false;
        path.size = 0L;
        path.name = name;
        path.category = 51;
        path.hidden = false;
        path.children = new CopyOnWriteArrayList<>();
        return path;
    }

    @Override
    public PathNode newPathFromList(List<ByteUnit> list) {
        PathNode parentPath = new PathNode();
        parentPath.checked = false;
        parentPath.expanded = false;
        parentPath.size = 0L;
        parentPath.name = "str_res_alis_dim_image";
        parentPath.category = 49;
        parentPath.hidden = false;
        parentPath.children = new CopyOnWriteArrayList<>();
        // The TreeMap keeps groups sorted by path, so the root's children come out in path order.
        Map<String, PathNode> pathMap = new TreeMap<>();

        try {
            // Group entries by path, summing sizes per group and overall.
            for (ByteUnit entry : list) {
                // Example: entries (a,10), (b,5), (a,3) give group a of size 13 with two children,
                // group b of size 5 with one child, and a root of size 18.
                PathNode pathNode = pathMap.get(entry.path);
                if (pathNode == null) {
                    pathNode = new PathFactoryImpl().newPathByName(entry.path);
                    pathMap.put(entry.path, pathNode);
                }

                pathNode.size = pathNode.size + entry.size;
                if (pathNode.children != null) {
                    pathNode.children.add(ScanHelper.toPath(entry));
                }

                parentPath.size = parentPath.size + entry.size;
            }
        } catch (Throwable ignored) {
        }

        // This runs even after the loop throws, so a null list or a null entry path leaves only
        // the groups built so far, possibly none.
        if (parentPath.children != null) {
            parentPath.children.addAll(pathMap.values());
        }
        return parentPath;
    }
}
