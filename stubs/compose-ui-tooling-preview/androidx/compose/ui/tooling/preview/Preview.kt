// Stand-in for androidx.compose.ui.tooling.preview.Preview (ui-tooling-preview, not served here): the annotation
// that marks a composable for the IDE's preview pane; nothing reads it at run time.
package androidx.compose.ui.tooling.preview

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Repeatable
annotation class Preview(
    val name: String = "",
    val showSystemUi: Boolean = false,
    val showBackground: Boolean = false,
)
