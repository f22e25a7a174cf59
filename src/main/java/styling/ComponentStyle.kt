package styling

/** The look of a control: filled (the primary action) or outlined (a secondary one). */
enum class ComponentStyle { FILLED, OUTLINED }
