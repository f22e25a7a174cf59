/*
 * Caller over a Java Field. isGetter goes to FieldAccessor unchanged.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldCaller extends FieldAccessor implements Caller
{
	public FieldCaller (Field field, boolean isGetter)
	{
		super(field, isGetter);
	}
}
