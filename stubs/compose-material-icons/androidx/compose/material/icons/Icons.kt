// Stand-in for androidx.compose.material.icons.Icons (material-icons-core, not served here): the holder that the
// icon extensions hang on (Icons.AutoMirrored.Filled.ArrowBack).
package androidx.compose.material.icons

object Icons {
    object AutoMirrored {
        object Filled
    }
}
