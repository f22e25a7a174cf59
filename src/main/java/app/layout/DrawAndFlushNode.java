/*
 * Compose draw node that runs drawAction first and then draws the wrapped content, so the content
 * paints over the action's output.
 */
package app.layout;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.jvm.functions.Function1;

public final class DrawAndFlushNode
	extends Modifier.Node
	implements DrawModifierNode
{
	public Function1 drawAction;

	@Override
	public void draw(final ContentDrawScope contentDrawScope)
	{
		drawAction.invoke(contentDrawScope);
		contentDrawScope.drawContent();
	}

}
