/*
 * A declaration and member declaration that also exposes a type table, a navigator, a Labeled
 * label provider and getFeatures.
 */
package app.common;

import descriptor.Declaration;
import descriptor.MemberDeclaration;

import metadata.TypeTable;

import navigator.Navigator;

public interface ViewHost extends Declaration, MemberDeclaration {
    kotlin.reflect.jvm.internal.impl.protobuf.a_2 getFeatures();
    TypeTable getTypeTable();
    Navigator getNavigator();
    Labeled getLabelProvider();
}
