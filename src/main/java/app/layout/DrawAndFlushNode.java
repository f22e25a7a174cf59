package app.layout;

import X0.m_2;

import androidx.compose.ui.node.E_2;
import androidx.compose.ui.node.n_2;

import pd.k_2;

public final class DrawAndFlushNode
	extends m_2
	implements n_2
{
	public k_2 drawAction;

	@Override
	public void f(final E_2 contentDrawScope)
	{
		drawAction.invoke(contentDrawScope);
		// Runs after drawAction; DrawNode omits this call.
		contentDrawScope.b();
	}

}
