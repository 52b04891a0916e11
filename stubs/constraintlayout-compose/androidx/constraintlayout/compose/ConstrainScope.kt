// Stand-in for the references and constraint scope of androidx.constraintlayout.compose (constraintlayout-compose,
// not served): only what the player's layouts call, createRef(), createRefs() (destructured into up to three
// refs), Modifier.constrainAs(ref) { }, and in that block parent, start/end/top/bottom linkTo(anchor, margin) and
// centerTo. The block records the links; ConstraintLayout.kt places the children by them.
package androidx.constraintlayout.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A side of a child, or of the parent, along the horizontal axis: [isEnd] false for start, true for end. */
data class VerticalAnchor(val id: Any, val isEnd: Boolean)

/** A side of a child, or of the parent, along the vertical axis: [isEnd] false for top, true for bottom. */
data class HorizontalAnchor(val id: Any, val isEnd: Boolean)

/** Names one child of a ConstraintLayout (or the layout itself, as [ConstrainScope.parent]). */
class ConstrainedLayoutReference(val id: Any) {
    val start: VerticalAnchor = VerticalAnchor(id, isEnd = false)
    val end: VerticalAnchor = VerticalAnchor(id, isEnd = true)
    val top: HorizontalAnchor = HorizontalAnchor(id, isEnd = false)
    val bottom: HorizontalAnchor = HorizontalAnchor(id, isEnd = true)

    override fun equals(other: Any?): Boolean = other is ConstrainedLayoutReference && other.id == id

    override fun hashCode(): Int = id.hashCode()
}

/** What createRefs() returns: destructure it into as many as three new references. */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    private val refs = ArrayList<ConstrainedLayoutReference>()

    private fun ref(index: Int): ConstrainedLayoutReference {
        while (refs.size <= index) refs.add(scope.createRef())
        return refs[index]
    }

    operator fun component1(): ConstrainedLayoutReference = ref(0)

    operator fun component2(): ConstrainedLayoutReference = ref(1)

    operator fun component3(): ConstrainedLayoutReference = ref(2)
}

/** A link of one side of a child to an anchor, [margin] away from it. */
class AnchorLink internal constructor(val targetId: Any, val targetIsEnd: Boolean, val margin: Dp)

/** One side of the constrained child, to link to an anchor along the horizontal axis. */
class VerticalAnchorable internal constructor() {
    internal var link: AnchorLink? = null

    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
        link = AnchorLink(anchor.id, anchor.isEnd, margin)
    }
}

/** One side of the constrained child, to link to an anchor along the vertical axis. */
class HorizontalAnchorable internal constructor() {
    internal var link: AnchorLink? = null

    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
        link = AnchorLink(anchor.id, anchor.isEnd, margin)
    }
}

/** The receiver of a constrainAs block: the child's four sides and the parent to link them to. */
class ConstrainScope internal constructor(val id: Any) {
    val parent: ConstrainedLayoutReference = ConstrainedLayoutReference(PARENT_ID)
    val start: VerticalAnchorable = VerticalAnchorable()
    val end: VerticalAnchorable = VerticalAnchorable()
    val top: HorizontalAnchorable = HorizontalAnchorable()
    val bottom: HorizontalAnchorable = HorizontalAnchorable()

    /** Centres the child on [other]: each side linked to the same side of it. */
    fun centerTo(other: ConstrainedLayoutReference) {
        start.linkTo(other.start)
        end.linkTo(other.end)
        top.linkTo(other.top)
        bottom.linkTo(other.bottom)
    }

    internal companion object {
        const val PARENT_ID = "parent"
    }
}

/** The parent data that constrainAs gives a child: its reference and the links its block made. */
internal class ConstrainAsModifier(val scope: ConstrainScope) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = scope

    override fun equals(other: Any?): Boolean = other is ConstrainAsModifier && other.scope === scope

    override fun hashCode(): Int = System.identityHashCode(scope)
}

/** The receiver of a ConstraintLayout's content. */
class ConstraintLayoutScope {
    private var nextId = 0

    /** Starts a new composition of the content: its references are numbered from the first again. */
    internal fun reset() {
        nextId = 0
    }

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(nextId++)

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    /** Constrains this child as [ref], by the links that [constrainBlock] makes. */
    fun Modifier.constrainAs(
        ref: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit
    ): Modifier = this.then(ConstrainAsModifier(ConstrainScope(ref.id).apply(constrainBlock)))
}
