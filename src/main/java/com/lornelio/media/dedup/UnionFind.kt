/*
 * Each index starts as a set of its own. Path compression and union by rank keep both operations
 * close to constant time when averaged over many calls. An index outside 0 until n throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lornelio.media.dedup

/**
 * Disjoint sets over the indices 0 until n: [union] joins the sets of two indices, [find] gives
 * the root that all members of one set share.
 */
class UnionFind(n: Int) {
    private val parent = IntArray(n) { it }
    private val rank = IntArray(n)

    fun find(i: Int): Int {
        var root = i
        while (parent[root] != root) root = parent[root]
        // Path compression: every index on the way now points straight at the root.
        var x = i
        while (parent[x] != root) {
            val next = parent[x]
            parent[x] = root
            x = next
        }
        return root
    }

    fun union(a: Int, b: Int) {
        val ra = find(a)
        val rb = find(b)
        if (ra == rb) return
        // Union by rank keeps the trees shallow.
        when {
            // Example with 3 indices: in union(0, 1) the ranks tie, so 1 points to 0 and rank[0]
            // becomes 1. In union(2, 0), rank[2] is 0, which is below 1, so 2 is hung under 0.
            rank[ra] < rank[rb] -> parent[ra] = rb
            rank[ra] > rank[rb] -> parent[rb] = ra
            else -> {
                parent[rb] = ra
                rank[ra]++
            }
        }
    }
}
