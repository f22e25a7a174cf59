/*
 * Stand-ins for the UI toolkit's text-link scope internals that app/lambda/LambdaSwitch (cases
 * 6 and 7) uses: the scope keeps the text and the annotators run on it ([LoadPageJob]); each
 * annotator styles the text through an [AnnotatorScope].
 */
package textlinks

import androidx.compose.ui.text.AnnotatedString

class LoadPageJob(var text: AnnotatedString) {
    val actions: MutableList<Any> = ArrayList()
}

class AnnotatorScope(val text: AnnotatedString) {
    var styledText: AnnotatedString = text
}
