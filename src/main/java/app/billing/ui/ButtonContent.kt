/*
 * Supplies the two labels a billing button can show. Each enum constant overrides a composable
 * RowScope extension, so a caller holding a constant can run it inside a Row-based button content
 * lambda. The primary label is a fixed text, centered and full width, in the Material button
 * style. The secondary label joins a localized string with an emphasized literal.
 */
package app.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.theme.AppThemeLocals.LocalTypography as LocalAppTypography
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class ButtonContent {

    primary {
        @Composable
        override operator fun RowScope.invoke() {

            Text(
                text = "Continue to Checkout >",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )

        }
    },

    secondary {
        @Composable
        override operator fun RowScope.invoke() {

            Text(
                text = buildAnnotatedString {

                    // The localized word comes first, and a plain space follows so it does not run
                    // into the styled span.
                    append(stringResource(id = R.string.get))
                    append(" ")
                    // Only text appended inside this block is bold italic, and the span ends when
                    // the block returns.
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        )
                    ) {
                        append("TRACX+")
                    }

                },
                color = Color.White,
                style = LocalAppTypography.current.buttonLabel

            )

        }
    };

    @Composable
    abstract operator fun RowScope.invoke()

}
