package Fb

/** A carousel of messages shown as one entry: content.CarouselContent. */
typealias CarouselItem = content.CarouselContent
