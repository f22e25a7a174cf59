/*
 * Describes a member that can be called reflectively: its parameters, varargs flag, return type
 * and backing Java Member, plus a call that takes its arguments as one array.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Callable2
{
	List parameters ();

	boolean isVarargs ();

	Object call (Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

	Member javaMember ();

	Type getReturnType ();
}
