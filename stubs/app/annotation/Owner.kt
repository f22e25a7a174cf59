// Stand-in: the common base of the annotation argument values in app.annotation (AnnotationValue, EnumValue, ArrayClassValue), as AnnotationData's argument map holds them.
package app.annotation

abstract class Owner
