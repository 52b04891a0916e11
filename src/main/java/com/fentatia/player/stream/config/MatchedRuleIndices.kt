package com.fentatia.player.stream.config

import java.util.Stack

/**
 * Tracks which rules matched during config evaluation and their hierarchy.
 * Supports nested rule hierarchies through push/pop operations.
 */
internal class MatchedRuleIndices {
    /**
     * The root has no value, so its string form is just the bracketed list of top-level indices.
     */
    private val root = Node()
    private val stack: Stack<Node> = Stack()
    /**
     * Cached string form. It is cleared whenever the tree gains a node or a new level is entered.
     */
    private var matchedRules: String? = null

    /**
     * Appends a matched rule index to the current node.
     */
    fun append(index: Int) {
        // This needs a prior push(); on an empty stack peek throws.
        stack.peek().subNodes.add(Node(index.toString()))
        matchedRules = null
    }

    /**
     * Removes the current node from the stack.
     */
    fun pop() {
        stack.pop()
    }

    /**
     * Starts at the root, or descends into the last appended node so subsequent appends
     * become its children.
     */
    fun push() {
        if (stack.isEmpty()) {
            stack.push(root)
        } else {
            // This descends into the most recent append. With no prior append at this level,
            // last() throws.
            stack.push(stack.peek().subNodes.last())
            matchedRules = null
        }
    }

    override fun toString(): String {
        if (matchedRules == null) {
            // Spaces from the list formatting are removed. For example, append(0), append(1),
            // push, append(2) gives "[0,1[2]]".
            matchedRules = root.toString().replace(" ", "")
        }
        return matchedRules ?: "[]"
    }

    /**
     * Represents a node in the matched rules hierarchy.
     */
    class Node(
        val value: String? = null,
        val subNodes: MutableList<Node> = ArrayList(),
    ) {
        override fun toString(): String =
            buildString {
                append(value ?: "")
                if (subNodes.isNotEmpty()) {
                    append(subNodes)
                }
            }
    }
}
