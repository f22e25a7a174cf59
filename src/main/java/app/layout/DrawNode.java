/*
 * Compose draw node that only runs drawAction; draw never calls drawContent, so wrapped content
 * isn't painted by it.
 */
package app.layout;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.jvm.functions.Function1;

public final class DrawNode
	extends Modifier.Node
	implements DrawModifierNode
{
	public Function1 drawAction;

	@Override
	public void draw(final ContentDrawScope contentDrawScope)
	{

		drawAction.invoke(contentDrawScope);
	}

}
