// Stand-in: the common type of the vector-shape nodes in ui.shape (PathData, a group; BorderStyle, a path), as they implement it.
package ui.shape

interface ShapeElement
