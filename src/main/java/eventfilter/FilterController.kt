package eventfilter

/** The filter sheet's adapter, under the name its click switch (FilterActionListener) uses. */
typealias FilterController = FilterAdapter
