package clicks

/** The screens' shared click switch (tracking.ActionClickListener; kinds above 21 enter a pin digit on the follow-by-pin screen), under the name it imports. */
typealias DigitClickListener = tracking.ActionClickListener
